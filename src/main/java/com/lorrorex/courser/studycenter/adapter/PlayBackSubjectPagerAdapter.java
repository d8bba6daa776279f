/*
 * Turns a list of playback subjects into ViewPager pages, one PlayBackFragment per subject,
 * created from its subject code and titled with its subject name. setData swaps in a new list and
 * refreshes. Because getItemPosition returns POSITION_NONE, the pager re-resolves every page after
 * each refresh.
 */
package com.lorrorex.courser.studycenter.adapter;

import androidx.fragment.app.Fragment;

import com.lorrorex.courser.bean.studycenter.PlayBackSubjectListBean;
import com.lorrorex.courser.studycenter.view.PlayBackFragment;

import java.util.List;

public class PlayBackSubjectPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<PlayBackSubjectListBean.DataBean> subjects;

    public PlayBackSubjectPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return PlayBackFragment.newInstance(subjects.get(position).subjectCode);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter puts this id in the fragment tag, so a page's fragment is found
        // again by subject code rather than by slot.
        return String.valueOf(subjects.get(position).subjectCode).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjects.get(position).subjectName;
    }


    public void setData(List<PlayBackSubjectListBean.DataBean> subjects){
        this.subjects = subjects;
        notifyDataSetChanged();
    }
}
