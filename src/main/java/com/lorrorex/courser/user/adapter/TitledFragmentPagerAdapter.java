/*
 * Pages fragments in a pager, with a tab title for each page. The page count comes from the titles
 * array alone, so titles and fragments must be set with matching lengths before the pager asks for
 * items.
 */
package com.lorrorex.courser.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public TitledFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String titles[]) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (this.titles != null) {
            size = titles.length;
        }
        return size;
    }

    @Override
    public Fragment getItem(int position) {
        // With no fragments set, every position gives null.
        if (fragments == null) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles win when set; without them the base class supplies its default title.
        if (titles != null) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }

}
