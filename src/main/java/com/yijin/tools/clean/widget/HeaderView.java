/*
 * Title bar inflated from view_header with a back arrow, a title and a right-side entry. It works
 * in two modes. setup gives the arrow and title the same click listener for inner pages. setTitle
 * hides the arrow and gives the listener to the right-side entry for the home page. onShow and
 * onHide toggle the right entry.
 */
package com.yijin.tools.clean.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yijin.tools.clean.R;

import app.ad.lockscreen.PrivacyPreferences;

/**
 * 页面标题栏：左侧返回箭头 header_left，标题 header_title，点击二者都交给监听；
 * 首页（setTitle）无返回箭头，右侧 header_right 为资讯入口
 */
public class HeaderView extends LinearLayout {

    public final ImageView headerLeft;
    public final TextView headerTitle;
    public final TextView headerRight;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view puts the layout's children directly inside it, so the following
        // lookups find them.
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        headerLeft = findViewById(R.id.header_left);
        headerTitle = findViewById(R.id.header_title);
        headerRight = findViewById(R.id.header_right);
    }

    public void setup(String title, View.OnClickListener listener) {
        headerTitle.setText(title);
        headerLeft.setOnClickListener(listener);
        headerTitle.setOnClickListener(listener);
    }

    public void setup(int titleRes, View.OnClickListener listener) {
        setup(getResources().getString(titleRes), listener);
    }

    public TextView getHeaderTitle() {
        return headerTitle;
    }

    public void setTitle(int titleRes, View.OnClickListener listener) {
        headerTitle.setText(titleRes);
        // The right entry's visibility is left unchanged here and is decided by onShow.
        headerLeft.setVisibility(GONE);
        headerRight.setOnClickListener(listener);
    }

    /**
     * 页面显示：资讯开启（云控 CLOUD_DISABLE_NEWS_KEY 为 false）时显示右侧入口
     */
    public void onShow(Activity activity) {
        // The flag defaults to true, so the entry stays hidden unless the value has been
        // explicitly stored as false.
        setRightVisibility(PrivacyPreferences.getBoolean(activity, "CLOUD_DISABLE_NEWS_KEY", true) ? GONE : VISIBLE);
    }

    public void onHide() {
        setRightVisibility(GONE);
    }

    public boolean isRightShown() {
        // INVISIBLE and GONE both count as not shown.
        return headerRight.getVisibility() == VISIBLE;
    }

    public void setRightVisibility(int visibility) {
        headerRight.setVisibility(visibility);
    }
}
