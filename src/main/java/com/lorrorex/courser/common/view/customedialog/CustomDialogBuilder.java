/*
 * A static weak map keeps one builder per Context, so repeated calls from a screen reach the
 * builder that holds its current loading and progress dialogs. The first with() call for an
 * Activity also registers application-wide lifecycle callbacks; when that activity is destroyed
 * they unregister themselves and call release(), which dismisses both dialogs and drops the map
 * entry. Showing a new loading or progress dialog first dismisses the old one, so a builder holds
 * at most one of each.
 */
package com.lorrorex.courser.common.view.customedialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lorrorex.courser.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loading and progress dialogs of one screen. {@link #with(Context)} (and its aliases) returns
 * the same builder for the same context, so the dialogs it made can be dismissed later through
 * {@link #dismissAll()} or {@link #release()}.
 */
public class CustomDialogBuilder {

    /**
     * Both lookups and removals run under the class lock: with() is static synchronized, and
     * release() locks the same class object.
     */
    private static final Map<Context, CustomDialogBuilder> BUILDERS = new WeakHashMap<>();

    private final Context context;
    private Dialog loadingDialog;
    private ProgressDialog2 progressDialog;

    private CustomDialogBuilder(Context context) {
        this.context = context;
    }

    public static synchronized CustomDialogBuilder with(Context context) {
        CustomDialogBuilder builder = BUILDERS.get(context);
        if (builder == null) {
            builder = new CustomDialogBuilder(context);
            BUILDERS.put(context, builder);
            // The lifecycle hook is registered only when the builder is first created, so each
            // activity gets one callback per builder.
            releaseOnDestroy(builder);
        }
        return builder;
    }

    private static void releaseOnDestroy(final CustomDialogBuilder builder) {
        // Contexts that are not an Activity get no automatic release and stay in the map until
        // release() is called.
        if (!(builder.context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) builder.context;
        final Application app = activity.getApplication();
        // With no application, or an activity that is already destroyed, onActivityDestroyed would
        // never arrive for it, so no callback is registered.
        if (app == null || activity.isDestroyed()) {
            return;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // These callbacks fire for every activity in the app; the identity check acts only
                // on this builder's activity, and unregistering stops later activities from
                // reaching it.
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    builder.release();
                }
            }
        });
    }

    public static CustomDialogBuilder getInstance(Context context) {
        return with(context);
    }

    public static CustomDialogBuilder from(Context context) {
        return with(context);
    }

    public static CustomDialogBuilder create(Context context) {
        return with(context);
    }

    public static CustomDialogBuilder createBuilder(Context context) {
        return with(context);
    }

    public static CustomDialogBuilder builder(Context context) {
        return with(context);
    }

    /** Shows a loading dialog with msg; null when the activity is finishing. */
    public Dialog showLoadingDialog(boolean cancelable, String msg) {
        // The previous loading dialog is closed first so it does not stay on screen with no
        // reference left to dismiss it.
        dismissLoadingDialog();
        loadingDialog = CustomDialogs.showLoadingDialog(context, msg, cancelable, true);
        return loadingDialog;
    }

    public Dialog createLoadingDialog(boolean cancelable, String msg) {
        return showLoadingDialog(cancelable, msg);
    }

    public Dialog loading(boolean cancelable, String msg) {
        return showLoadingDialog(cancelable, msg);
    }

    /** Shows a progress dialog whose text can be updated; null when the activity is finishing. */
    public ProgressDialog2 showProgress(boolean cancelable, String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Dialog dialog = CustomDialogs.showProgressDialog(context, msg, cancelable, true);
        // Only a non-null dialog is wrapped, so progressDialog is null whenever nothing was shown;
        // ProgressDialog2 can therefore rely on a non-null dialog.
        progressDialog = dialog == null ? null : new ProgressDialog2(dialog);
        return progressDialog;
    }

    public ProgressDialog2 progress(boolean cancelable, String msg) {
        return showProgress(cancelable, msg);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so the next call starts from null.
        loadingDialog = null;
    }

    /** Dismisses the loading and the progress dialog. */
    public void dismissAll() {
        dismissLoadingDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** Dismisses everything and forgets this builder. */
    public void release() {
        dismissAll();
        // After removal, a later with() on the same context builds a fresh builder and registers a
        // new lifecycle callback.
        synchronized (CustomDialogBuilder.class) {
            BUILDERS.remove(context);
        }
    }

    /**
     * A progress dialog whose message can be changed while it shows.
     */
    public static class ProgressDialog2 {
        private final Dialog dialog;

        ProgressDialog2(Dialog dialog) {
            this.dialog = dialog;
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        /** Replaces the message and the cancelable flag. */
        public void updateProgress(boolean cancelable, String msg) {
            dialog.setCancelable(cancelable);
            // If the dialog's layout has no view with this id, only the cancelable flag changes.
            TextView text = dialog.findViewById(R.id.dialog_progress_textview);
            if (text != null) {
                text.setText(msg);
            }
        }

        public void dismiss() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
