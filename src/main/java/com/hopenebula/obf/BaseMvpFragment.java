/*
 * Base Fragment for MVP pages. onCreateView inflates getLayoutId, binds ButterKnife views and
 * creates the presenter, attaching it when the fragment implements BaseView. onViewCreated then
 * calls initView, initViews and initData in that order. The lifecycle subject emits DESTROY_VIEW
 * and DESTROY so that streams composed with bindUntilEvent end at those points.
 */
package com.hopenebula.obf;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Fragment 基类：加载布局、绑定视图、创建 presenter，再调用 initView、initViews、initData
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    public final String TAG = getClass().getSimpleName();
    public P presenter;
    public Unbinder unbinder;
    public Context context;
    /**
     * A plain PublishSubject, so an event emitted before a stream subscribes is never seen by that
     * stream.
     */
    public final PublishSubject<FragmentLifecycle> lifecycle = PublishSubject.create();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created after the ButterKnife binding, so the bound views already exist when the
        // presenter is built and attached.
        presenter = createPresenter();
        // A null presenter, or a fragment that does not implement BaseView, simply goes without
        // attachView.
        if (presenter != null && this instanceof BaseView) {
            presenter.attachView((BaseView) this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run after super.onViewCreated, always in this order, so initData can rely on
        // whatever the two view hooks set up.
        initView(view);
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public boolean isFullScreenLayout() {
        return false;
    }

    public void initView(View view) {
    }

    public void initViews() {
    }

    public void initData() {
    }

    /**
     * 在给定生命周期事件到来时结束上游订阅
     */
    public <T> ObservableTransformer<T, T> bindUntilEvent(FragmentLifecycle event) {
        // takeUntil completes the upstream at the first matching lifecycle event. Other events
        // pass by without effect.
        return upstream -> upstream.takeUntil(lifecycle.filter(e -> e == event));
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy so that bound streams end while the fragment is still
        // whole.
        lifecycle.onNext(FragmentLifecycle.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW goes out before the views are unbound, letting bound streams stop before
        // their views go away.
        lifecycle.onNext(FragmentLifecycle.DESTROY_VIEW);
        super.onDestroyView();
        unbinder.unbind();
    }
}
