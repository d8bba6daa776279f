/*
 * Supplies pager pages for a list of image URLs. Every page holder it creates gets the same
 * URL-to-file map, which this adapter owns. Binding hands each holder the URL at its position.
 * changeDatas replaces the list contents in place and then asks the pager to rebind every page.
 */
package com.hss01248.image.bigimage;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.view.ViewGroup;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRecyclePagerAdapter extends RecyclePagerAdapter<PhotoPageViewHolder> {
    List<String> urls;
    /**
     * A single map for each adapter instance, handed to every holder that onCreateViewHolder
     * builds.
     */
    private Map<String, java.io.File> cachedFiles;

    public MyRecyclePagerAdapter(List<String> urls) {
        this.urls = urls;
        cachedFiles = new HashMap<>();
    }


    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public PhotoPageViewHolder onCreateViewHolder(ViewGroup container, int position) {
        return new PhotoPageViewHolder(container)
                .setCachedFiles(cachedFiles);
    }

    @Override
    public void onBindViewHolder(PhotoPageViewHolder holder, int position) {
        holder.bind(urls.get(position));
    }

    /**
     * Clears and refills the list the adapter was built with rather than swapping the reference,
     * so any caller that shares that list sees the new contents.
     */
    public void changeDatas(List<String> list) {
         urls.clear();
        urls.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public void onViewRecycled(PhotoPageViewHolder holder) {
        super.onViewRecycled(holder);

    }
}
