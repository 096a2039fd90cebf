/*
 * Subclasses supply the layout and the presenter. Every hook runs inside onCreate after the views
 * are bound, and the ButterKnife binding made there is released in onDestroy.
 */
package app.ad.lockscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hopenebula.obf.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：设置布局、绑定视图（*_ViewBinding）、创建 presenter，再依次调用
 * initView、initViews、initData、loadData
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    public P presenter;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because it looks views up in the layout just set;
        // the presenter and the hooks below can then rely on bound fields.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        initView();
        initViews();
        initData();
        loadData();
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
