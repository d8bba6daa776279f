/*
 * Pages error-note list fragments under subject tabs, taking the page count from the tab titles
 * and the pages from a list supplied later through setFragments. refreshPage and setPageChecked
 * look up the fragment at a position and forward a selection clear or an edit-mode change with
 * that position. getItem returns null until setFragments runs, and the fragment list needs at
 * least as many entries as there are titles.
 */
package com.lorrorex.courser.errorbook.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.errorbook.view.ErrorNoteListFragment;

import java.util.ArrayList;
import java.util.List;

public class SubjectPagerAdapter extends FragmentPagerAdapter {
    private List<ErrorNoteListFragment> fragments;
    private ArrayList<TabEntity> titles;

    public SubjectPagerAdapter(FragmentManager fm, ArrayList<TabEntity> titles) {
        super(fm);
        this.titles = titles;
    }

    public void refreshPage(int position) {
        ErrorNoteListFragment errorNoteListFragment = (ErrorNoteListFragment) getItem(position);
        errorNoteListFragment.clearSelection();
    }

    public void setPageChecked(boolean checked, int position) {
        ErrorNoteListFragment errorNoteListFragment = (ErrorNoteListFragment) getItem(position);
        errorNoteListFragment.setEditMode(checked, position);
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            return null;
        }
        return fragments.get(position);
    }

    public void setFragments(List<ErrorNoteListFragment> fragments) {
        this.fragments = fragments;
    }

    /**
     * The tab index equals the page position.
     */
    public int getTabIndex(int position) {
        return position;
    }
}
