/*
 * Pages a fixed list of prebuilt views: each position returns the view at that index, ignoring any
 * recycled view, and a null list yields zero pages.
 */
package com.lorrorex.courser.chat.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.base.adapter.pager.RecyclingPagerAdapter;

import java.util.List;

public class ViewListAdapter extends RecyclingPagerAdapter {

    private List<View> views;

    public ViewListAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }
}
