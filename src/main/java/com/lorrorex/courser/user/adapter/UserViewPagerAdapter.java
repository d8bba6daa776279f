/*
 * Feeds the login and registration pages to a ViewPager as fragments with tab titles, and logs an
 * analytics event each time the shown page changes. The fragment list and the title array are set
 * through separate setters, and neither setter notifies the pager. The page count comes from the
 * titles alone, so both must be set, with matching lengths, before the pager is used.
 */
package com.lorrorex.courser.user.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.CourserApplication;

import java.util.List;

/**
 * 登录和注册的共用适配器
 */

public class UserViewPagerAdapter extends FragmentPagerAdapter {

    //fragment列表
    private List<Fragment> fragmentList;
    //标题列表
    private String[] titleListArray;
    //上次记录埋点的页面位置
    private int lastTrackedPosition = -1;

    /**
     * Both lists start null, so the pager has zero pages until setTitleList is called.
     */
    public UserViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * 设置内容列表
     */
    public void setContentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    /**
     * 设置标题列表
     */
    public void setTitleList(String[] titleList) {
        this.titleListArray = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentList == null)
            return null;
        // The position must be below the fragment list size: with three titles and two fragments,
        // position 2 makes get throw IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (titleListArray != null)
            return titleListArray.length;
        return 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // This can be called again for a page that is already shown, so the guard limits logging
        // to one event per change; starting at -1 means the first page shown is always logged.
        if (position == lastTrackedPosition)
            return;
        lastTrackedPosition = position;
        // Each change of the shown page logs an event: position 0 logs QuickLogin and any other
        // position logs CommonLogin.
        switch (position) {
            //快速登录/注册埋点(包括登录和注册)
            case 0:
                CourserApplication.getEventTracker().onEvent("QuickLogin");
                break;
            //普通登录埋点
            default:
                CourserApplication.getEventTracker().onEvent("CommonLogin");
                break;
        }
    }

    /**
     * 显示标签名称
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (titleListArray != null) {
            return titleListArray[position];
        }
        // Without a title array, the superclass default title is returned.
        return super.getPageTitle(position);
    }
}
