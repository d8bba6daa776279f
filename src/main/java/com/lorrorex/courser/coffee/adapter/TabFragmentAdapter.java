/*
 * Pages a ViewPager through a list of BaseFragment instances by index. Returning POSITION_NONE
 * from getItemPosition makes every notifyDataSetChanged drop and re-create the pages from the
 * current list.
 */
package com.lorrorex.courser.coffee.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.ui.BaseFragment;

import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragments;
    private BaseActivity activity;

    public TabFragmentAdapter(BaseActivity activity, List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list is reported as zero pages, so getItem is not asked for any position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
