/*
 * Feeds a pager with one VideoZoneSubFragment per Subject, titled by the subject's name. The
 * adapter copies the given list into its own list. It builds a fresh fragment for each position
 * from the subject's navigation id, name and sort id. Every page reports POSITION_NONE, so
 * replaceSubjects makes the pager rebuild all pages.
 */
package com.lorrorex.courser.videozone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrorex.base.adapter.SafeFragmentPagerAdapter;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.videozone.view.VideoZoneSubFragment;

import java.util.ArrayList;
import java.util.List;

public class SubjectPagerAdapter extends SafeFragmentPagerAdapter {

    /**
     * The adapter's own copy, created on the first updateSubjects call; it is non-null once
     * construction finishes.
     */
    private List<Subject> subjects;

    public SubjectPagerAdapter(FragmentManager fm,List<Subject> subjects){

        super(fm);

        updateSubjects(subjects);

    }

    private Fragment createFragment(int position) {
        // Every call creates a new fragment instance from the subject at this position.
        return VideoZoneSubFragment.newInstance(subjects.get(position).video_zone_navigation_id,subjects.get(position).video_subject_name,subjects.get(position).sortId);
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the pager; a null
     * argument makes addAll throw.
     */
    private void updateSubjects(List<Subject> subjects) {

        if (this.subjects == null) {
            this.subjects = new ArrayList<>();
        }

        this.subjects.clear();
        this.subjects.addAll(subjects);

        notifyDataSetChanged();

    }

    public void replaceSubjects(List<Subject> subjects) {

        updateSubjects(subjects);

        notifyDataSetChanged();

    }


    @Override
    public int getCount() {
        return this.subjects.size();
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.subjects.get(position).getSubjectName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every object makes notifyDataSetChanged drop and recreate all pages,
        // including ones whose subject did not change.
        return POSITION_NONE;
    }

}
