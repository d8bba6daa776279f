/*
 * Builds the fragment for each coupon tab. getCount follows the size of the tab list, and getItem
 * packs a filter code and a title for the position into a Bundle. That Bundle goes to
 * MyCouponsFragmentManager.newInstance, which reads both values back under the same "css" and
 * "title" keys.
 */
package com.lorrorex.courser.my.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.my.view.MyCouponsFragmentManager;

import java.util.ArrayList;

public class MyCouponsPagerAdaper extends FragmentPagerAdapter {

    private ArrayList<TabEntity> mTabEntities;

    public MyCouponsPagerAdaper(FragmentManager fm, ArrayList<TabEntity> entities) {
        super(fm);
        mTabEntities = entities;
    }

    @Override
    public Fragment getItem(int position) {
        return MyCouponsFragmentManager.newInstance(getDataType(position));
    }

    /**
     * Only positions 0 to 2 get values; any other position yields an empty Bundle, so that
     * fragment's filter code and title come back null.
     */
    private Bundle getDataType(int position) {
        Bundle bundle = new Bundle();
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
        }
        return bundle;
    }


    @Override
    public int getCount() {
        return mTabEntities == null ? 0 : mTabEntities.size();
    }
}
