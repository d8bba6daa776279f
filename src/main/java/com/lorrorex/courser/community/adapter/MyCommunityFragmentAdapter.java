/*
 * Supplies the user's community pages to a ViewPager: position 0 is MyQuestionFragment, 1 is
 * MyStoreQuestionsFragment and 2 is MyAnswersFragment, and each is created new whenever the pager
 * asks for it.
 */
package com.lorrorex.courser.community.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.community.view.MyAnswersFragment;
import com.lorrorex.courser.community.view.MyQuestionFragment;
import com.lorrorex.courser.community.view.MyStoreQuestionsFragment;

/**
 * 我的 ViewPager 适配器
 */

public class MyCommunityFragmentAdapter extends FragmentPagerAdapter {

    private String[] tabs;

    public MyCommunityFragmentAdapter(FragmentManager fm, String[] tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new MyQuestionFragment();
                break;
            case 1:
                fragment = new MyStoreQuestionsFragment();
                break;
            case 2:
                fragment = new MyAnswersFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the tabs array, and a null array gives zero pages.
        return tabs == null ? 0 : tabs.length;
    }

}
