/*
 * Backs the error-note tabs with ErrorNoteListFragment pages. The tab list fixes the page count,
 * while the fragments come from setFragmentList. The edit and clear calls reach the fragment at a
 * given tab through getItem.
 */
package com.lorrorex.courser.errorbook.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.errorbook.view.ErrorNoteListFragment;

import java.util.ArrayList;
import java.util.List;

public class ErrorNoteFragmentAdapter extends FragmentPagerAdapter{

    private ArrayList<TabEntity> mTabEntities;
    private List<ErrorNoteListFragment> fragmentList;
    public ErrorNoteFragmentAdapter(FragmentManager fm, ArrayList<TabEntity> tabEntities) {
        super(fm);
        mTabEntities = tabEntities;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null until setFragmentList has been called, so the list must be set before the
        // pager first asks for pages.
        if (fragmentList == null) {
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return (mTabEntities == null) ? 0 : mTabEntities.size();
    }

    public void setEditState(boolean state, int position) {
        // Assumes the fragment list covers this position; the position is also passed on to the
        // fragment.
        ErrorNoteListFragment errorNoteListFragment = (ErrorNoteListFragment) getItem(position);

        errorNoteListFragment.setEditMode(state,position);
    }

    public void setFragmentList(List<ErrorNoteListFragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public void clearDel(int position) {
        ErrorNoteListFragment errorNoteListFragment = (ErrorNoteListFragment) getItem(position);
        errorNoteListFragment.clearSelection();
    }

    /**
     * The tab index is used directly as the data type.
     */
    public int getDataType(int position) {
        return position;
    }
}
