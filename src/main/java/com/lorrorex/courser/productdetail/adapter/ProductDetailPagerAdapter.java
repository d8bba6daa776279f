/*
 * Supplies a ViewPager with HeaderViewPagerFragment pages and their tab titles, taken from two
 * lists set from outside. The lists are kept by reference, and setContentList and setTitleList do
 * not notify the pager themselves.
 */
package com.lorrorex.courser.productdetail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;

import java.util.List;

public class ProductDetailPagerAdapter extends FragmentPagerAdapter {

    private List<HeaderViewPagerFragment> mFragmentList;
    private List<String> mTitleListArray;

    public void setContentList(List<HeaderViewPagerFragment> fragmentList) {
        mFragmentList = fragmentList;
    }

    public void setTitleList(List<String> titleListArray) {
        mTitleListArray = titleListArray;
    }

    public ProductDetailPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // With no list, getCount reports 0, so the pager has no position to request.
        if (mFragmentList == null) {
            return null;
        }
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index, so the title list needs at least as many entries
        // as the fragment list; with no title list the base class's title is returned.
        if (mTitleListArray != null) {
            return mTitleListArray.get(position);
        }else {
            return super.getPageTitle(position);
        }
    }
}
