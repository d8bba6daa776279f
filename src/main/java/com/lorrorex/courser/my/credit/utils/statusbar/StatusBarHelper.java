/*
 * Sets up the activity window's status bar in one of three ways: as a solid colour, as a
 * transparent bar that a collapsing app bar tints once it collapses far enough, or with content
 * laid out behind it. Each entry point first adjusts the window flags, the status bar colour and
 * the system UI visibility. It then turns off fitsSystemWindows on the first child of the content
 * frame and asks for insets again, so the layout is redone under the new settings.
 * setupCollapsingToolbar registers an offset listener that hands colour changes to
 * animateStatusBarColor. That method drives one static animator shared by every caller, and the
 * listeners reach the window only through a WeakReference.
 */
package com.lorrorex.courser.my.credit.utils.statusbar;

import static android.os.Build.VERSION_CODES.LOLLIPOP;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.ref.WeakReference;

@TargetApi(LOLLIPOP) class StatusBarHelper {
    /**
     * Shared by all windows. Each new animation cancels the running one first, so two animations
     * never write competing colours to the bar.
     */
    private static ValueAnimator statusBarAnimator;

    /**
     * Looks up the framework dimen "status_bar_height" by name. getIdentifier returns 0 when it is
     * not found, and then the method returns 0 and the toolbar gains no extra height.
     */
    private static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }

    static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The platform applies setStatusBarColor only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags are changed before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Resetting the visibility to 0 drops the layout-fullscreen and layout-stable flags that
        // setStatusBarLightMode may have set earlier, so the content moves back below the bar.
        window.getDecorView().setSystemUiVisibility(0);
        // Precondition: setContentView has already run. With no child, the insets step is skipped.
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    static void setupCollapsingToolbar(Activity activity, final AppBarLayout appbar,
                                       final CollapsingToolbarLayout collapsingToolbar, final Toolbar toolbar,
                                       int color) {
        final Window window = activity.getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Starts transparent. The actual starting colour is chosen further down from the app bar's
        // current scroll offset.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(0);

        // Pass the insets through unchanged so the collapsing layout does not consume them
        ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return insets;
            }
        });
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }

        ((View) appbar.getParent()).setFitsSystemWindows(false);
        appbar.setFitsSystemWindows(false);
        toolbar.setFitsSystemWindows(false);

        // The tag marks a toolbar that has already been extended by the status bar height
        if (toolbar.getTag() == null) {
            FrameLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            int statusHeight = getStatusBarHeight(activity);
            lp.height += statusHeight;
            toolbar.setLayoutParams(lp);
            toolbar.setPadding(toolbar.getPaddingLeft(),
                               toolbar.getPaddingTop() + statusHeight,
                               toolbar.getPaddingRight(),
                               toolbar.getPaddingBottom());
            toolbar.setTag(true);
        }

        // The offset is 0 when the app bar is fully expanded and grows negative as it scrolls up.
        // Example: with an app bar height of 600 and a scrim trigger of 200, an offset of -450
        // gives 450 > 400, so the bar takes the solid colour. An offset of -300 keeps it
        // transparent.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
            int i = ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
            if (Math.abs(i) > (appbar.getHeight() -
                    collapsingToolbar.getScrimVisibleHeightTrigger())) {
                window.setStatusBarColor(color);
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        collapsingToolbar.setFitsSystemWindows(false);

        final WeakReference<Window> windowRef = new WeakReference<>(window);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Window currentWindow = windowRef.get();
                if (currentWindow != null) {
                    if (Math.abs(verticalOffset) >
                            (appBarLayout.getHeight() - collapsingToolbar.getScrimVisibleHeightTrigger())) {
                        // The animation starts only when the bar is not already at the target
                        // colour. Without this check, every offset callback during a scroll would
                        // restart it.
                        if (currentWindow.getStatusBarColor() != color) {
                            animateStatusBarColor(currentWindow.getStatusBarColor(), color,
                                                  collapsingToolbar.getScrimAnimationDuration(), windowRef);
                        }
                    } else {
                        if (currentWindow.getStatusBarColor() != Color.TRANSPARENT) {
                            animateStatusBarColor(currentWindow.getStatusBarColor(), Color.TRANSPARENT,
                                                  collapsingToolbar.getScrimAnimationDuration(), windowRef);
                        }
                    }
                }
            }
        });
        // Precondition: the collapsing layout has at least one child.
        collapsingToolbar.getChildAt(0).setFitsSystemWindows(false);
        // Uses the same colour as the status bar target, so the collapsing layout's own scrim and
        // the bar match.
        collapsingToolbar.setStatusBarScrimColor(color);
    }

    /**
     * Animates the bar between two ARGB colours with per-channel interpolation. The callers pass
     * the collapsing layout's scrim duration, so the bar and the scrim change together. Each frame
     * writes the colour only while the window has not been collected.
     */
    private static void animateStatusBarColor(int fromColor, int toColor,
                                              long duration, final WeakReference<Window> windowRef) {
        if (statusBarAnimator != null) {
            statusBarAnimator.cancel();
        }
        statusBarAnimator = ValueAnimator
                .ofArgb(fromColor, toColor)
                .setDuration(duration);
        statusBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Window window = windowRef.get();
                if (window != null) {
                    int color = (Integer) animation.getAnimatedValue();
                    window.setStatusBarColor(color);
                }
            }
        });
        statusBarAnimator.start();
    }

    /**
     * With true, the bar becomes transparent and the decor view lays the content out behind it
     * with stable insets. With false, the translucent flag is set and the visibility flags are
     * cleared. In both cases the content child then stops fitting system windows and insets are
     * dispatched again.
     */
    static void setStatusBarLightMode(Activity activity, boolean setToLightMode) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (setToLightMode) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // While FLAG_TRANSLUCENT_STATUS is set, the platform draws its own translucent bar and
            // ignores any colour passed to setStatusBarColor.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(0);
        }
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }
}
