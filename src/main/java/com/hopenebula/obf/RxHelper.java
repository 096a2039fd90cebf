/*
 * Adapts a callback-style Source into an RxJava Observable and supplies a transformer that
 * subscribes on the io scheduler and delivers on the main thread.
 */
package com.hopenebula.obf;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 辅助：由回调创建 Observable，io 线程订阅、主线程接收
 */
public class RxHelper {

    public interface Emitter<T> {
        /**
         * 发出一个值，complete 为 true 时随后结束
         */
        void emit(T value, boolean complete);
    }

    public interface Source<T> {
        void subscribe(Emitter<T> emitter);
    }

    @SuppressWarnings("rawtypes")
    public static <T> Observable create(Source<T> source) {
        // Each emit first pushes the value, then completes if asked. The final value is therefore
        // delivered before completion.
        return Observable.<T>create(e -> source.subscribe((value, complete) -> {
            e.onNext(value);
            if (complete) {
                e.onComplete();
            }
        }));
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        // Apply this with compose. Upstream work then runs on the io scheduler, and subscribers
        // receive results on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
