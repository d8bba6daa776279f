/*
 * Supplies the fragments for a three-tab pager. The page count comes from the titles array, and
 * each position builds a new fragment of a fixed type.
 */
package com.lorrorex.courser.community.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.community.view.MyQuestionFragment;
import com.lorrorex.courser.community.view.MyQuestionFragment2;
import com.lorrorex.courser.community.view.MyStoreQuestionsFragment;

public class CommunityPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public CommunityPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null titles array gives an empty pager; otherwise there is one page per title.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions 0, 1 and 2 map to fixed fragment types; any other position leaves the result
        // null.
        switch (position) {
            case 0:
                fragment = new MyQuestionFragment2();
                break;
            case 1:
                fragment = new MyStoreQuestionsFragment();
                break;
            case 2:
                fragment = new MyQuestionFragment();
                break;
        }
        return fragment;
    }
}
