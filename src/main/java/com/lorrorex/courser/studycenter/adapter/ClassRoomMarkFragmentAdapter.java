/*
 * Feeds a fixed list of ClassRoomMarkFragment pages to a FragmentPagerAdapter, one page per list
 * entry in list order.
 */
package com.lorrorex.courser.studycenter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.studycenter.view.ClassRoomMarkFragment;

import java.util.ArrayList;

public class ClassRoomMarkFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<ClassRoomMarkFragment> fragments = new ArrayList<>();

    public ClassRoomMarkFragmentAdapter(FragmentManager fm, ArrayList<ClassRoomMarkFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null only for a null or empty list; in that case getCount reports 0, so the
        // pager has no position to ask for.
        if (fragments != null && fragments.size() > 0)
            return fragments.get(position);
        else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0)
            return fragments.size();
        else {
            return 0;
        }
    }
}
