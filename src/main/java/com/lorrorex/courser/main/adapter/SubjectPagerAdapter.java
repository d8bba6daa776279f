/*
 * Serves one ViewPager page per Subject, with page titles taken from subject names. getItem builds
 * a new fragment on each call: subject id 100 gets HomeFragment, any other subject gets
 * HomeSubFragment with the course types of its matching category, and an empty category list gives
 * a blank Fragment. updateData copies both lists into adapter-owned lists; refreshData also
 * notifies. getItemPosition returns POSITION_NONE, so pages already shown are recreated after a
 * refresh.
 */
package com.lorrorex.courser.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrorex.base.adapter.SafeFragmentPagerAdapter;
import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.main.view.HomeFragment;
import com.lorrorex.courser.main.view.HomeSubFragment;

import java.util.ArrayList;
import java.util.List;

public class SubjectPagerAdapter extends SafeFragmentPagerAdapter
{
    private List<Subject> subjects;
    private ArrayList<CategoryListData.DataBean> categories;

    public SubjectPagerAdapter(FragmentManager fm, List<Subject> subjects, List<CategoryListData.DataBean> category)
    {
        super(fm);
        updateData(subjects, category);
    }

    private Fragment createFragment(int position)
    {
        // Stays a blank Fragment when the subject entry at this position is null.
        Fragment fragment = new Fragment();

        Subject subject = subjects.get(position);
        if (subject != null)
        {
            int subjectId = subject.getSubjectId();
            ArrayList<CategoryListData.DataBean.CourseTypesBean> courseTypes = null;
            if (subjectId == 100)
            {
                return HomeFragment.newInstance();
            }
            else
            {
                if (categories == null || categories.isEmpty())
                {
                    return new Fragment();
                }
                // The loop does not stop at a match, so if several categories share the subject's
                // cgid, the last one's course types win. With no match, courseTypes stays null.
                for (CategoryListData.DataBean dataBean : categories)
                {
                    if (dataBean != null)
                    {
                        if (subjectId == dataBean.getCgid())
                        {
                            courseTypes = dataBean.getCourseTypes();
                        }
                    }
                }
                fragment = HomeSubFragment.newInstance(subjectId, subject.getSubjectName(), courseTypes);
            }
        }

        return fragment;
    }

    /**
     * The constructor and refreshData both go through here, so both lists are always copies owned
     * by the adapter rather than the caller's objects.
     */
    private void updateData(List<Subject> subjects, List<CategoryListData.DataBean> category)
    {
        if (this.subjects == null)
        {
            this.subjects = new ArrayList<>();
        }

        this.subjects.clear();
        this.subjects.addAll(subjects);

        if (categories == null)
        {
            categories = new ArrayList<>();
        }
        categories.clear();
        categories.addAll(category);
    }

    public void refreshData(List<Subject> subjects, List<CategoryListData.DataBean> category)
    {
        updateData(subjects, category);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return subjects.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return subjects.get(position).getSubjectName();
    }

    @Override
    public int getItemPosition(Object object)
    {
        // Reporting POSITION_NONE for every page makes the pager destroy and rebuild existing
        // pages on notifyDataSetChanged, so refreshed subjects and categories show up.
        return POSITION_NONE;
    }
}
