/*
 * Supplies a ViewPager with one KnowledgePageFragment per subject and uses each subject's combined
 * name as the page title. Each fragment receives the subject's subject and grade strings as the
 * "subject" and "stage" arguments. Fragments are built up front, in the constructor and again in
 * setData, so getItem only indexes into the prepared list. getCount reads the same subject list,
 * so its count matches the fragment list.
 */
package com.lorrorex.courser.knowledge.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.bean.knowledge.KnowledgeSubjectListData;
import com.lorrorex.courser.knowledge.view.KnowledgePageFragment;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSubjectPagerAdapter extends FragmentPagerAdapter{


    List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private List<KnowledgeSubjectListData.SubjectBean> subjects;

    public KnowledgeSubjectPagerAdapter(FragmentManager fm, List<KnowledgeSubjectListData.SubjectBean> subjects) {
        super(fm);
        this.fragmentManager = fm;
        this.subjects = subjects;
        createFragments(subjects);
    }

    /**
     * Reuses the existing list object after clearing it, and leaves it empty when subjects is null
     * or empty.
     */
    private List<Fragment> createFragments(List<KnowledgeSubjectListData.SubjectBean> subjects) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }else{
            fragments.clear();
        }
        if (subjects != null && subjects.size() > 0) {
            for (KnowledgeSubjectListData.SubjectBean bean : subjects) {
                Bundle bundle = new Bundle();
                bundle.putString("subject", bean.subject);
                bundle.putString("stage", bean.grade);

                Fragment f = new KnowledgePageFragment();
                f.setArguments(bundle);
                fragments.add(f);
            }
        }
        return fragments;
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjects == null ? "" : subjects.get(position).subjectAndStageName;
    }

    /**
     * Old fragments are removed and the removal executed at once, before new ones are built.
     * FragmentPagerAdapter looks up existing fragments in the manager by position and would
     * otherwise reattach the old pages instead of calling getItem.
     */
    public void setData(List<KnowledgeSubjectListData.SubjectBean> subjects) {
        this.subjects = subjects;
        if (fragments !=null){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            for(Fragment item :fragments){
                fragmentTransaction.remove(item);
            }
            fragmentTransaction.commit();
            fragmentManager.executePendingTransactions();
        }
        fragments = createFragments(subjects);
        this.notifyDataSetChanged();
    }

    /**
     * Reporting every page as gone makes the ViewPager drop and re-create all pages after
     * notifyDataSetChanged, which picks up the rebuilt fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
