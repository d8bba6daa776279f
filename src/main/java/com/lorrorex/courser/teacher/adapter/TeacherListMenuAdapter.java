/*
 * Builds one pager page per teacher category, each a TeacherListFragment whose arguments carry the
 * category's id and name, and labels each tab with that category name. setData swaps the category
 * list, removes the old fragments from the FragmentManager, rebuilds the pages and refreshes the
 * pager; since getItemPosition reports every page as gone, each refresh instantiates the pages
 * again.
 */
package com.lorrorex.courser.teacher.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.bean.main.TeacherListCategoryData;
import com.lorrorex.courser.teacher.view.TeacherListFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherListMenuAdapter extends FragmentPagerAdapter {
    private static final String TAG = "TeacherListMenuAdapter";

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private List<TeacherListCategoryData.Rpbd> categories;

    public TeacherListMenuAdapter(FragmentManager fm, List<TeacherListCategoryData.Rpbd> data) {
        super(fm);
        this.categories = data;
        this.fragmentManager = fm;
        // The fragments field is still null at this point, so createFragments allocates a new
        // list.
        this.fragments = createFragments(data);
    }

    /**
     * Clears and refills the same list instance, so any code that still needs the old fragments
     * must read them before this runs; a null or empty input yields no pages.
     */
    private List<Fragment> createFragments(List<TeacherListCategoryData.Rpbd> categories) {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        } else {
            this.fragments.clear();
        }

        if (categories != null && categories.size() > 0) {
            Bundle bundle;
            for (TeacherListCategoryData.Rpbd category : categories) {
                bundle = new Bundle();
                // Keys "cid" and "cina" hold the category id and name passed to the fragment.
                bundle.putLong("cid", category.categoryId);
                bundle.putString("cina", category.categoryName);
                TeacherListFragment fragment = new TeacherListFragment();
                fragment.setArguments(bundle);
                this.fragments.add(fragment);
            }
        }
        return this.fragments;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories == null ? "" : categories.get(position).categoryName;
    }

    public void setData(List<TeacherListCategoryData.Rpbd> categories) {
        this.categories = categories;
        if (fragments != null) {
            // Old fragments are removed and the removal executed at once, so that when the new
            // pages are instantiated the pager cannot find and reattach the previous instances
            // under their position tags.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = createFragments(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are rebuilt on every notifyDataSetChanged
        return -2;
    }
}
