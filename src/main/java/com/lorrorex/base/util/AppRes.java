/*
 * Keeps one application Context in a static field, so any code can read colors, strings,
 * dimensions, drawables and the configuration by resource id without passing a context. init must
 * run before any getter; until then appContext is null and every getter fails.
 */
package com.lorrorex.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Static access to the application's resources, set up once by init() when the application
 * starts.
 */
public class AppRes {

    private static Context appContext;

    public static void init(Context context) {
        // Storing the application context rather than the one passed in keeps the static field
        // from holding on to an Activity. The given context is used only when
        // getApplicationContext returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static Resources res() {
        return appContext.getResources();
    }

    /**
     * ContextCompat picks the theme-aware platform call where it exists; getDrawable uses it too.
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(appContext, resId);
    }

    public static String getString(int resId) {
        return res().getString(resId);
    }

    public static float getDimension(int resId) {
        return res().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return res().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelOffset(int resId) {
        return res().getDimensionPixelOffset(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(appContext, resId);
    }

    public static Configuration getConfiguration() {
        return res().getConfiguration();
    }
}
