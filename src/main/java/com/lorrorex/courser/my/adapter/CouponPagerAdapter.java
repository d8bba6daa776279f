/*
 * Builds one MyCouponsFragment per tab of a coupon pager, taking the page count from the tab list.
 * Each page's fragment receives a Bundle whose "css" and "title" entries depend only on its
 * position.
 */
package com.lorrorex.courser.my.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.my.view.MyCouponsFragment;

import java.util.ArrayList;

public class CouponPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<TabEntity> tabs;

    public CouponPagerAdapter(FragmentManager fm, ArrayList<TabEntity> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null tab list yields no pages.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return MyCouponsFragment.newInstance(buildArgs(position));
    }

    private Bundle buildArgs(int position) {
        Bundle bundle = new Bundle();
        // Positions 0, 1 and 2 map to "FREE", "USED" and "INVALID"; any higher position, such as a
        // fourth tab at position 3, gets an empty Bundle.
        switch (position) {
            case 0:
                bundle.putString("css", "FREE");
                bundle.putString("title", "未使用");
                break;
            case 1:
                bundle.putString("css", "USED");
                bundle.putString("title", "已使用");
                break;
            case 2:
                bundle.putString("css", "INVALID");
                bundle.putString("title", "已失效");
                break;
            default:
                break;
        }

        return bundle;
    }
}
