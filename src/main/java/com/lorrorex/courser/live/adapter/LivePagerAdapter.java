/*
 * Feeds a pager a list of fragments and a parallel list of tab titles, both supplied through
 * setters after construction.
 */
package com.lorrorex.courser.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.base.ui.BaseFragment;

import java.util.List;

public class LivePagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;
    private List<String> titleListArray;

    public LivePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setContentList(List<BaseFragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public void setTitleList(List<String> stringList) {
        this.titleListArray = stringList;
    }

    @Override
    public Fragment getItem(int position) {
        // Until setContentList is called, getCount reports zero, so this null should not be
        // reached by the pager.
        if (null == fragmentList) return null;
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (null != fragmentList) {
            return fragmentList.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share the fragment's position, so the title list needs at least as many entries
        // as the fragment list; without one, the base class default is returned.
        if (null != titleListArray) {
            return titleListArray.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }
}
