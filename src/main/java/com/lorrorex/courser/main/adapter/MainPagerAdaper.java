/*
 * Supplies a ViewPager with one page per Subject. Subject id 100 gets a shared HomeFragment, and
 * every other subject gets a new HomeSubFragment with the subject id and name as arguments.
 * setNewData swaps in a new subject list: it removes the old fragments from the FragmentManager,
 * rebuilds the list and notifies the pager.
 */
package com.lorrorex.courser.main.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.main.view.HomeFragment;
import com.lorrorex.courser.main.view.HomeSubFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdaper extends FragmentPagerAdapter {

    List<Fragment> fragmentList;

    private List<Subject> titles;
    /**
     * Created once and reused across rebuilds, so every list that contains subject 100 maps to the
     * same instance.
     */
    HomeFragment homeFragment;
    private FragmentManager fm;
    public MainPagerAdaper(FragmentManager fm,List<Subject> list) {
        super(fm);
        this.titles = list;
        this.fm = fm;
        createFragments(titles);
    }


    /**
     * Fragments follow the order of list, so page n shows subject n. A repeated id 100 adds the
     * same HomeFragment more than once.
     */
    private List<Fragment> createFragments(List<Subject> list) {
        if (fragmentList == null) {
            fragmentList = new ArrayList<Fragment>();
        } else {
            fragmentList.clear();
        }
        for (Subject bean : list) {
            int id = bean.getSubjectId();
            Bundle bundle = new Bundle();
            bundle.putInt("cid",id);
            bundle.putString("title", bean.getSubjectName());
            if (id == 100) {
                if (homeFragment == null){
                    homeFragment = new HomeFragment();
                }
                fragmentList.add(homeFragment);
            }else {
                HomeSubFragment homeSubFragment = new HomeSubFragment();
                homeSubFragment.setArguments(bundle);
                fragmentList.add(homeSubFragment);
            }
        }
        return fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a position past the end of the list.
        return (fragmentList!=null && fragmentList.size()>position)?fragmentList.get(position):null;
    }

    public void setNewData(List<Subject> list){
        if (fragmentList != null) {
            // The old fragments are removed and the transaction runs at once, before the new list
            // is built, so the pager does not reattach stale pages.
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment fragment : fragmentList) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        titles = list;
        fragmentList = createFragments(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getSubjectName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged
        // instead of keeping pages at their old positions.
        return POSITION_NONE;
    }
}
