/*
 * Shows one StudyReportFragment per study-record subject in a ViewPager, created from the subject
 * code and titled with the subject name. setData replaces the list, and POSITION_NONE makes the
 * pager rebuild its page positions after each refresh.
 */
package com.lorrorex.courser.studycenter.adapter;

import androidx.fragment.app.Fragment;

import com.lorrorex.courser.bean.studycenter.StudyRecordSubjectBean;
import com.lorrorex.courser.studycenter.view.StudyReportFragment;

import java.util.List;

public class StudyReportPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<StudyRecordSubjectBean.DataBean> subjects;

    public StudyReportPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return StudyReportFragment.newInstance(subjects.get(position).subjectCode);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjects.get(position).subjectName;
    }

    @Override
    public long getItemId(int position) {
        // The hash of the code's string form becomes the fragment tag id, so moving a subject to a
        // new slot reuses its existing fragment.
        return String.valueOf(subjects.get(position).subjectCode).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    public void setData(List<StudyRecordSubjectBean.DataBean> subjects){
        this.subjects = subjects;
        notifyDataSetChanged();
    }
}
