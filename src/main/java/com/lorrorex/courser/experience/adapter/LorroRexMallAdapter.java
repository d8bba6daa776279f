/*
 * Builds one ExperienceFragment per subject entry, passing its lasb and lpvna as arguments, and
 * uses lpvna as the tab title. setData replaces the whole page set: it removes the old fragments
 * from the FragmentManager and builds new ones. POSITION_NONE then makes the ViewPager instantiate
 * every page again.
 */
package com.lorrorex.courser.experience.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrorex.courser.bean.experience.SubjectListData;
import com.lorrorex.courser.experience.view.ExperienceFragment;

import java.util.ArrayList;
import java.util.List;

//  商城商品适配器

public class LorroRexMallAdapter extends FragmentPagerAdapter {

    private List<SubjectListData.Rpbd> rpbdList;

    private FragmentManager fm;
    List<Fragment> fragmentList;

    public LorroRexMallAdapter(FragmentManager fm, List<SubjectListData.Rpbd> rpbdList) {
        super(fm);
        this.fm = fm;
        this.rpbdList = rpbdList;
        createFragment(rpbdList);
    }

    private List<Fragment> createFragment(List<SubjectListData.Rpbd> rpbdList) {
        // The same list object is cleared and refilled; a null or empty input leaves it empty,
        // matching getCount's zero.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        } else {
            fragmentList.clear();
        }
        if (rpbdList != null && rpbdList.size() > 0) {

            for (SubjectListData.Rpbd rpbd: rpbdList) {

                Bundle args = new Bundle();
                args.putInt("lasb", rpbd.lasb);
                args.putString("lpvna", rpbd.lpvna);

                    ExperienceFragment fragment = new ExperienceFragment();
                    fragment.setArguments(args);
                    fragmentList.add(fragment);
            }
        }
        return fragmentList;
    }

    public void setData(List<SubjectListData.Rpbd> rpbdList) {
        this.rpbdList = rpbdList;
        if (fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragmentList) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removals now. FragmentPagerAdapter looks up fragments by a position-based
            // tag, and this leaves it no old fragment to reattach when pages are rebuilt.
            fm.executePendingTransactions();
        }
        fragmentList = createFragment(rpbdList);
        notifyDataSetChanged();

    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Counts rpbdList while getItem reads fragmentList; the two have the same length because
        // createFragment makes exactly one fragment per entry.
        return rpbdList == null ? 0 : rpbdList.size();

    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (rpbdList == null) {
            return "";
        }
        return rpbdList.get(position).lpvna;

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
