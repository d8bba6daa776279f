/*
 * Pager adapter over a replaceable list of prebuilt views that also feeds a page indicator. It
 * reports one indicator icon per page, the same selector drawable for each icon, and an empty
 * title for every page.
 */
package com.lorrorex.courser.common.adapter.custom;

import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.IndicatorAdapter;

import java.util.List;
import com.lorrorex.base.adapter.pager.RecyclingPagerAdapter;

public class ViewPagerAdapter extends RecyclingPagerAdapter implements IndicatorAdapter {

    private List<View> viewList;


    public ViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    /**
     * Only replaces the reference; getCount and getIconCount read the new list's size the next
     * time they are queried.
     */
    public void setViewList(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        return viewList.get(position);
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public int getIconCount() {
        // Kept equal to getCount so the indicator shows exactly one icon per page.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public int getIconResId(int index) {
        return R.drawable.icon_indicator_selector;
    }
}
