/*
 * Keeps a weak reference to the most recently started activity, so other code can reach it without
 * keeping it alive. On each resume it passes the activity's local class name to DebugManager. It
 * acts only after being registered as lifecycle callbacks, which CourserApplication.initComponents
 * does.
 */
package com.lorrorex.courser;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.devtools.DebugManager;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so one tracked activity is shared across the process. A stopped or destroyed
     * activity stays referenced until the next start replaces it or the collector clears it.
     */
    private static WeakReference<Activity> currentActivityRef;

    /**
     * Returns null before any activity has started, or after the referenced activity has been
     * collected.
     */
    public static Activity getCurrentActivity() {
        if (currentActivityRef != null && currentActivityRef.get() != null) {
            return currentActivityRef.get();
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null) {
            DebugManager.getInstance().showDebugInfo(activity.getLocalClassName());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        if (currentActivityRef != null) {
            currentActivityRef.clear();
            currentActivityRef = null;
        }
        currentActivityRef = new WeakReference<>(activity);

        MyLogger.e("CourserApplication", "name === " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
