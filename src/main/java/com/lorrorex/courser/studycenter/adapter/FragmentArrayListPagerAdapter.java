/*
 * Exposes a caller-supplied fragment list to a pager. Each page position maps to the fragment at
 * that index, and a null or empty list reports zero pages.
 */
package com.lorrorex.courser.studycenter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrorex.base.adapter.SafeFragmentPagerAdapter;
import com.lorrorex.base.ui.BaseFragment;

import java.util.ArrayList;

public class FragmentArrayListPagerAdapter extends SafeFragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public FragmentArrayListPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return null == fragments || fragments.size() <= 0 ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside the list still reach get, so callers must stay below getCount.
        if(null == fragments || fragments.size() <= 0){
            return null;
        }else{
            return fragments.get(position);
        }
    }
}
