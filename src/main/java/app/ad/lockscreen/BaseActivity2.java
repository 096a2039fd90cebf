/*
 * Base activity whose subclasses give the layout and presenter and may opt into drawing under the
 * status bar through isFullScreenLayout. A single initData hook runs once the views and presenter
 * exist, and onDestroy releases the binding.
 */
package app.ad.lockscreen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hopenebula.obf.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 主页面基类：全屏布局时内容延伸到状态栏下；设置布局、绑定视图、创建 presenter 后调用 initData
 */
public abstract class BaseActivity2<P extends BasePresenter> extends AppCompatActivity {

    public Context mContext;
    public P mPresenter;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isFullScreenLayout()) {
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the reported insets steady. Both are set before setContentView inflates the content.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        initData();
    }

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public boolean isFullScreenLayout() {
        return false;
    }

    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
