/*
 * Supplies a pager with fragments and tab titles held in two lists set from outside. The page
 * count follows the fragment list, and titles fall back to the default when no title list was set.
 */
package com.lorrorex.courser.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.base.ui.BaseFragment;

import java.util.List;

/**
 * UI 模块适配器：FragmentPagerAdapter
 * <p>
 * 用以提供一组互相导航的划分子模块（fragment）
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the list by reference and does not call notifyDataSetChanged, so a change made after
     * the adapter is attached must be followed by that call.
     */
    public void setFragments(List<BaseFragment> fragmentList) {
        fragments = fragmentList;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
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
        // When titles is set it is indexed by page position, so it needs at least as many entries
        // as the fragment list.
        return titles != null ? titles.get(position) : super.getPageTitle(position);
    }
}
