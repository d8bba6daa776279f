package com.lorrorex.courser.adapter.shared;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list of fragments in order; the list can be replaced later through setFragments.
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    /** Set once a non-empty list has been replaced by different fragments; item ids then follow the fragment instead of the position. */
    private boolean replaced;

    /** fragments may be null: the pager is then empty until setFragments. */
    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
    }

    public void setFragments(List<Fragment> fragments) {
        // The caller may pass the list it keeps reusing, so it is copied before clearing ours.
        List<Fragment> copy = fragments != null ? new ArrayList<>(fragments) : new ArrayList<Fragment>();
        replaced |= !this.fragments.isEmpty() && !this.fragments.equals(copy);
        this.fragments.clear();
        this.fragments.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return replaced ? System.identityHashCode(fragments.get(position)) : position;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
