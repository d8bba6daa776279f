/*
 * Supplies a pager with a fixed list of prebuilt views, one page per list entry, and treats a null
 * list as zero pages.
 */
package com.lorrorex.courser.chat.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.base.adapter.pager.RecyclingPagerAdapter;

import java.util.List;

/**
 * @desc 礼物viewpager的adatper.
 */
public class GiftViewPagerAdapter extends RecyclingPagerAdapter {

    private List<View> viewList;

    public GiftViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // Ignores convertView and returns the view held at that index, so pages are never rebuilt
        // from recycled views.
        return viewList.get(position);
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }
}
