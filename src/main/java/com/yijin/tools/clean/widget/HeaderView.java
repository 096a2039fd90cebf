package com.yijin.tools.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yijin.tools.clean.R;

/**
 * 页面标题栏：左侧返回箭头 header_left，标题 header_title，点击二者都交给监听
 */
public class HeaderView extends LinearLayout {

    public final ImageView headerLeft;
    public final TextView headerTitle;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        headerLeft = findViewById(R.id.header_left);
        headerTitle = findViewById(R.id.header_title);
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
}
