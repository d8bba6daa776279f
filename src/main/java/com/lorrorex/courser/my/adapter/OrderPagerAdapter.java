/*
 * Creates one MyOrderListFragment per order tab, each given a status string chosen by its page
 * position; the page count follows the tab list, and a null list yields no pages.
 */
package com.lorrorex.courser.my.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.my.view.MyOrderListFragment;

import java.util.ArrayList;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<TabEntity> tabs;

    public OrderPagerAdapter(FragmentManager fm, ArrayList<TabEntity> tabEntities) {
        super(fm);
        tabs = tabEntities;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return MyOrderListFragment.newInstance(statusForPosition(position));
    }

    private String statusForPosition(int position) {
        // Position 0 and any position past 3 keep "ALL"; positions 1, 2 and 3 give "CREATED",
        // "PROCESSING" and "FINISH".
        String status = "ALL";
        switch (position) {
            case 1:
                status = "CREATED";
                break;
            case 2:
                status = "PROCESSING";
                break;
            case 3:
                status = "FINISH";
                break;
            default:
                break;
        }
        return status;
    }
}
