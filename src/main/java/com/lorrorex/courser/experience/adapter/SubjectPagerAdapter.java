/*
 * Gives a view pager one ExperienceFragment per subject, passing the subject's lasb and lpvna as
 * fragment arguments and using lpvna as the page title. The fragments are built in the constructor
 * and rebuilt by setData. setData first removes the old fragments from the FragmentManager and
 * waits for that to finish. getItemPosition returns POSITION_NONE, so after notifyDataSetChanged
 * the pager treats every existing page as gone and asks getItem again.
 */
package com.lorrorex.courser.experience.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.bean.experience.SubjectListData;
import com.lorrorex.courser.experience.view.ExperienceFragment;

import java.util.ArrayList;
import java.util.List;

public class SubjectPagerAdapter extends FragmentPagerAdapter {
    private List<SubjectListData.Rpbd> subjects; //要显示数据
    /**
     * Kept so that setData can remove the old fragments in a transaction.
     */
    private FragmentManager fragmentManager; //FragmentManager

    /**
     * 各页面的fragment
     */
    List<Fragment> fragments;

    public SubjectPagerAdapter(FragmentManager fm,
                               List<SubjectListData.Rpbd> subjects) {
        super(fm);
        fragmentManager = fm;
        this.subjects = subjects;

        createFragments(subjects);
    }

    /**
     * 创建fragment
     *
     * @param subjects 数据源
     * @return fragment
     */
    private List<Fragment> createFragments(List<SubjectListData.Rpbd> subjects) {
        // An existing list is cleared and reused, so setData gets back the same instance it
        // already held.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        // Null or empty subjects leave the fragment list empty.
        if (subjects != null && subjects.size() > 0) {
            for (SubjectListData.Rpbd subject : subjects) {
                Bundle bundle = new Bundle();

                bundle.putInt("lasb", subject.lasb);
                bundle.putString("lpvna", subject.lpvna);
                Fragment experienceFragment = new ExperienceFragment();
                experienceFragment.setArguments(bundle);
                fragments.add(experienceFragment);
            }
        }
        return fragments;
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjects == null ? "" : subjects.get(position).lpvna;
    }


    public void setData(List<SubjectListData.Rpbd> data) {
        this.subjects = data;
        // FragmentPagerAdapter reattaches any fragment it finds under its page tag. Removing the
        // old ones, and executing the removal at once, makes the pager use the newly built
        // fragments from getItem.
        if (fragments != null) {
            //将正在显示所有的fragment从管理器移除
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            fragmentManager.executePendingTransactions();
        }
        fragments = createFragments(data);

        notifyDataSetChanged();
    }
}
