/*
 * Feeds a fragment pager from a list of header-view fragments and a list of tab titles, both
 * supplied after construction through the setters. Until fragments are set the pager sees zero
 * pages. Titles are read at the same position as fragments, so that list must be at least as long,
 * and without titles the superclass default title is used.
 */
package com.lorrorex.courser.product.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;

import java.util.List;

/**
 * @program: Courser
 * @description: 课程详情-列表界面的子列表适配器
 **/
public class HeaderPagerAdapter extends FragmentPagerAdapter {
    private List<? extends HeaderViewPagerFragment> fragments;
    private List<String> titles;

    public HeaderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<? extends HeaderViewPagerFragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        if (fragments != null) {
            return fragments.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
