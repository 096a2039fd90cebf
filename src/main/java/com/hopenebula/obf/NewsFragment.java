/*
 * News tab that shows only the content_news_empty text through ContentFragment.
 */
package com.hopenebula.obf;

import com.yijin.tools.clean.R;

/**
 * 资讯标签页
 */
public class NewsFragment extends ContentFragment {

    public static NewsFragment newInstance() {
        return withText(new NewsFragment(), R.string.content_news_empty);
    }
}
