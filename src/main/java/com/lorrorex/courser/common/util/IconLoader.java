/*
 * Wraps Glide requests for image views and view backgrounds, each started only after
 * isContextValid accepts the view's context. That check unwraps ContextWrapper layers to find an
 * activity and rejects one that is finishing or destroyed. Any other context, such as the
 * application, passes. pauseRequests and resumeRequests apply the same check before pausing or
 * resuming an activity's requests.
 */
package com.lorrorex.courser.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Small icons and backgrounds loaded with Glide; nothing is loaded for a destroyed activity.
 */
public final class IconLoader {

    private IconLoader() {
    }

    /** False when context is (or wraps) an activity that is finishing or destroyed. */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Context c = context;
        // Unwraps until an activity or a context that is not a wrapper is reached.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            // A wrapper whose base is itself would otherwise loop forever.
            if (base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static void load(ImageView view, String url) {
        if (view == null || !isContextValid(view.getContext())) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url);
    }

    /** Loads url; defaultResId shows while loading, on failure and when url is empty. */
    public static void loadIcon(ImageView view, String url, int defaultResId) {
        if (view == null || !isContextValid(view.getContext())) {
            return;
        }
        // Shows the default at once without starting a request for an empty url.
        if (url == null || url.isEmpty()) {
            view.setImageResource(defaultResId);
            return;
        }
        Glide.with(view).load(url).placeholder(defaultResId).error(defaultResId).into(view);
    }

    /** Loads url as the background of view. */
    public static void loadBackground(View view, String url) {
        if (view == null || url == null || url.isEmpty() || !isContextValid(view.getContext())) {
            return;
        }
        // A custom target is used so the drawable becomes the view's background rather than an
        // image. On failure or clearing, the current background is left as it is.
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }
        });
    }

    public static void pauseRequests(Activity activity) {
        if (isContextValid(activity)) {
            Glide.with(activity).pauseRequests();
        }
    }

    public static void resumeRequests(Activity activity) {
        if (isContextValid(activity)) {
            Glide.with(activity).resumeRequests();
        }
    }
}
