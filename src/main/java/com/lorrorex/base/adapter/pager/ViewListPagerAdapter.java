/*
 * Pager adapter that shows a fixed list of page views and reports the same count to a page
 * indicator, using one drawable for every indicator. Pages go through RecyclingPagerAdapter with
 * its single default view type, but getView ignores any recycled view and returns the stored one.
 */
package com.lorrorex.base.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.base.AppResources;
import com.lorrorex.base.view.custom.indicator.IndicatorAdapter;

import java.util.List;

public class ViewListPagerAdapter extends RecyclingPagerAdapter implements IndicatorAdapter {
    private List<View> views;

    public ViewListPagerAdapter(final List<View> views) {
        this.views = views;

    }

    @Override
    public int getIndicatorCount() {

        return views == null ? 0 : views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return "";
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }


    @Override
    public int getIndicatorResId(int index) {
        return AppResources.Drawable.icon_indicator_selector;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {

        return views.get(position);
    }

    public void setViews(List<View> views) {
        // The pager sees the new list only after notifyDataSetChanged.
        this.views = views;
    }
}
