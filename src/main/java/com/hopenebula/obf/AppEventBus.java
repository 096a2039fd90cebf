/*
 * Process-wide event bus built on an RxJava subject. post pushes any object to every current
 * subscriber, and toObservable filters the stream down to one class. getDefault and getInstance
 * return the same instance.
 */
package com.hopenebula.obf;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 应用内事件总线：post 发送，toObservable 按类型订阅
 */
public class AppEventBus {

    private static final AppEventBus INSTANCE = new AppEventBus();

    /**
     * toSerialized lets several threads call onNext. As a PublishSubject it replays nothing, so a
     * subscriber only sees events posted after it subscribes.
     */
    public final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static AppEventBus getDefault() {
        return INSTANCE;
    }

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
