/*
 * Backs a pager with a caller-supplied fragment list, using the page position directly as the list
 * index.
 */
package com.lorrorex.courser.studycenter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.base.ui.BaseFragment;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Unlike getCount, this indexes the list directly, so the list must be non-null and the
        // position within its size.
        return fragments.get(position);
    }
}
