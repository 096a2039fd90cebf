/*
 * Shows one centred line of text whose string resource id comes from the fragment arguments, so
 * subclasses must build themselves through withText.
 */
package com.hopenebula.obf;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * 内容服务（资讯、视频、广告页）的标签页：这些服务不在本程序内，页面只显示提示文字
 */
public class ContentFragment extends Fragment {

    public static final String ARG_TEXT = "text";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        // requireArguments throws if no arguments were set; the int is used as a resource id, not
        // as text.
        text.setText(requireArguments().getInt(ARG_TEXT));
        return text;
    }

    /**
     * Generic so a subclass gets its own type back, as NewsFragment does; it replaces any earlier
     * arguments with a fresh bundle.
     */
    public static <T extends ContentFragment> T withText(T fragment, int text) {
        Bundle args = new Bundle();
        args.putInt(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }
}
