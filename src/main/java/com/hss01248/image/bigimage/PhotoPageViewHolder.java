package com.hss01248.image.bigimage;

import android.net.Uri;
import android.view.ViewGroup;

import com.github.piasy.biv.view.BigImageView;
import com.hss01248.image.BigImageLoader;
import com.hss01248.image.cache.DiskCache;

import java.io.File;
import java.util.Map;

import am.util.viewpager.adapter.RecyclePagerAdapter;

/**
 * One page of the big-image pager: a BigImageView filling the page. Files already downloaded
 * (in the shared map or the disk cache) are shown from disk; others are loaded from their URL.
 */
public class PhotoPageViewHolder extends RecyclePagerAdapter.PagerViewHolder {

    private final BigImageView imageView;
    private Map<String, File> cachedFiles;

    public PhotoPageViewHolder(ViewGroup container) {
        super(new BigImageView(container.getContext()));
        imageView = (BigImageView) itemView;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The map of URL to downloaded file shared by all pages of the adapter. */
    public PhotoPageViewHolder setCachedFiles(Map<String, File> cachedFiles) {
        this.cachedFiles = cachedFiles;
        return this;
    }

    /** Shows the picture of url on this page. */
    public void bind(String url) {
        File file = cachedFiles == null ? null : cachedFiles.get(url);
        if (file == null || !file.exists()) {
            file = DiskCache.getInstance().getCachedFile(url);
        }
        if (file != null) {
            if (cachedFiles != null) {
                cachedFiles.put(url, file);
            }
            imageView.showImage(Uri.fromFile(file));
        } else {
            BigImageLoader.load(imageView, url);
        }
    }
}
