/*
 * Supplies one LogisticsListFragment per tab, with the page count following the size of the
 * tabTitles list, and picks each fragment's status filter from its position.
 */
package com.lorrorex.courser.my.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrorex.base.adapter.SafeFragmentPagerAdapter;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.my.view.LogisticsListFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends SafeFragmentPagerAdapter {
    private ArrayList<TabEntity> tabTitles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<TabEntity> tabTitles) {
        super(fm);
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages.
        return tabTitles == null ? 0 : tabTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return LogisticsListFragment.newInstance(getStatusFilter(position));
    }

    /**
     * Positions 0 to 3 map to ALL, wait_send, wait_receive and received; any other position, such
     * as 4, keeps the starting value ALL.
     */
    private String getStatusFilter(int position) {
        String statusFilter = "ALL";
        switch (position) {
            case 0:
                statusFilter = "ALL";
                break;
            case 1:
                statusFilter = "wait_send";
                break;
            case 2:
                statusFilter = "wait_receive";
                break;
            case 3:
                statusFilter = "received";
                break;
        }

        return statusFilter;
    }
}
