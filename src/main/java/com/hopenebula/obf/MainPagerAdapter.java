/*
 * Supplies a list of fragments and tab titles to a view pager; setData replaces both lists at once
 * and notifies the pager.
 */
package com.hopenebula.obf;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各标签页
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager manager) {
        // Only the visible fragment is moved to resumed; the others stay at most started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setData(List<String> titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list may be shorter than the fragments list; extra pages get a null title
        // instead of an index error.
        return position < titles.size() ? titles.get(position) : null;
    }
}
