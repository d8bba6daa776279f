/*
 * Builds and runs one image load. The constructor fixes the context, the view and the URL.
 * scaleType() can set how the picture fits. load() applies that fit to the view's hierarchy, then
 * has ImageLoader fetch the URL into the view.
 */
package com.image.loader;

import android.content.Context;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import image.loader.core.ImageLoader;

/**
 * Loads one URL into one drawee view with a chosen scale type.
 */
public class DraweeImageLoader {

    private final Context context;
    private final SimpleDraweeView view;
    private final String url;
    private ScalingUtils.ScaleType scaleType;

    public DraweeImageLoader(Context context, SimpleDraweeView view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    public DraweeImageLoader scaleType(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public void load() {
        // Without a scaleType() call, the hierarchy keeps whatever scale type it already had.
        if (scaleType != null) {
            view.getHierarchy().setActualImageScaleType(scaleType);
        }
        ImageLoader.with(context).load(url).into(view);
    }
}
