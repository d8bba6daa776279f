/*
 * Supplies one OrderListFragment per order tab: the tab count comes from the tab list, and each
 * position maps to an order-status filter string passed to the fragment.
 */
package com.lorrorex.courser.my.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.my.view.OrderListFragment;

import java.util.ArrayList;

public class OrderListFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<TabEntity> mTabEntities;

    public OrderListFragmentAdapter(FragmentManager fm, ArrayList<TabEntity> entities) {
        super(fm);
        mTabEntities = entities;
    }

    @Override
    public Fragment getItem(int position) {
        return OrderListFragment.newInstance(getDataType(position));
    }

    @Override
    public int getCount() {
        return mTabEntities == null ? 0 : mTabEntities.size();
    }

    /**
     * Positions 0 to 3 each have their own filter; any other position keeps the "ALL" default, so
     * a tab list longer than four repeats the full list.
     */
    private String getDataType(int position) {
        String orderType = "ALL";
        switch (position) {
            case 0:
                orderType = "ALL";
                break;
            case 1:
                orderType = "CREATED";
                break;
            case 2:
                orderType = "PROCESSING";
                break;
            case 3:
                orderType = "FINISH";
                break;
        }
        return orderType;
    }
}
