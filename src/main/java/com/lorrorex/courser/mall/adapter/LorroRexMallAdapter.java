/*
 * Builds one mall page fragment per category and serves them to a ViewPager, using the category
 * names as tab titles. rpbdList sets the page count and titles, and fragmentList holds the pages
 * in the same order. setData removes the old fragments before building new ones, and POSITION_NONE
 * makes the pager drop its cached pages.
 */
package com.lorrorex.courser.mall.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.courser.mall.view.LorroRexMallFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One LorroRexMallFragment per category. All pages are rebuilt whenever setData replaces the category
 * list.
 */
public class LorroRexMallAdapter extends FragmentPagerAdapter {

    private List<CategoryListData.DataBean> rpbdList;
    List<Fragment> fragmentList;
    private FragmentManager fm;

    public LorroRexMallAdapter(FragmentManager fm, List<CategoryListData.DataBean> rpbdList) {
        super(fm);
        this.fm = fm;
        this.rpbdList = rpbdList;
        createFragment(rpbdList);
    }

    /**
     * Clears and reuses the existing list. A null or empty input leaves it empty. Each bundle
     * carries "cid" from getCgid and "cina" from getCina, which the page fragment reads back as
     * its arguments.
     */
    private List<Fragment> createFragment(List<CategoryListData.DataBean> list) {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        } else {
            fragmentList.clear();
        }
        if (list != null && list.size() > 0) {
            for (CategoryListData.DataBean rpbd : list) {
                Bundle bundle = new Bundle();
                bundle.putInt("cid", rpbd.getCgid());
                bundle.putString("cina", rpbd.getCina());
                LorroRexMallFragment fragment = new LorroRexMallFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }
        return fragmentList;
    }

    public void setData(List<CategoryListData.DataBean> rpbdList) {
        this.rpbdList = rpbdList;
        if (fragmentList != null) {
            // Removing the old fragments and executing at once means the manager no longer holds
            // them when the new pages for the same positions are requested.
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment fragment : fragmentList) {
                transaction.remove(fragment);
            }
            transaction.commit();
            fm.executePendingTransactions();
        }

        fragmentList = createFragment(rpbdList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to fetch all items again from getItem
        // after setData.
        return POSITION_NONE;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the category list, not fragmentList. The two agree because
        // createFragment adds one fragment per entry.
        return rpbdList == null ? 0 : rpbdList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rpbdList == null ? "" : rpbdList.get(position).getCina();
    }
}
