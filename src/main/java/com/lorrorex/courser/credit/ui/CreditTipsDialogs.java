/*
 * Static helpers that show credit-earned tips. One fetches a ContinueLoginResponse and, when its
 * isShow flag is set, shows its title and creditPoint in a GetCreditDialog on the current
 * activity. Two others show that dialog directly. The last one scales a CreditTipsInPlayerView in
 * at the bottom of a container, holds it, scales it out and removes it. Each helper returns
 * without showing anything while AppConfig.isPushEnabled() is true, and no state is kept between
 * calls.
 */
package com.lorrorex.courser.credit.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.ActivityTracker;
import com.lorrorex.courser.bean.my.credit.ContinueLoginResponse;
import com.lorrorex.courser.my.credit.view.CreditTipsInPlayerView;
import com.lorrorex.courser.my.credit.view.GetCreditDialog;

public class CreditTipsDialogs {
    /**
     * Length in ms of each of the grow and shrink animations; the hold between them is a separate
     * 3000 ms delay.
     */
    private static final long ANIMATION_DURATION = 500;
    private static final String TAG = "a";

    public static void showContinueLoginCredit() {
        new GetRequest<ContinueLoginResponse>(ApiEndpoints.continueLoginCreditUrl,
                                              ContinueLoginResponse.class)
                .setTag(TAG)
                .execute(new BaseDataV2Callback<ContinueLoginResponse>() {
                    @Override
                    public void onSuccess(ContinueLoginResponse response) {
                        // A null, unsucceeded or empty response ends silently, with nothing shown.
                        if (response == null || !response.isSucceed() || response.getData() == null) {
                            return;
                        }
                        ContinueLoginResponse.Credit data = response.getData();
                        if (data.isShow) {
                            // Uses whatever activity ActivityTracker reports when the response
                            // arrives; showCreditTips then checks it for null and for finishing.
                            showCreditTips(ActivityTracker.getCurrentActivity(), data.title, data.creditPoint);
                        }
                    }

                    // Cached data is ignored, so only a live response can open the dialog.
                    @Override
                    public void onCacheSuccess(ContinueLoginResponse response) {

                    }
                });
    }

    /**
     * 显示积分的弹框提示
     *
     * @param activity
     * @param content  提示内容
     * @param credit   增加的积分
     */
    public static void showCreditTips(Activity activity, String content, int credit) {
        if (AppConfig.isPushEnabled()) {
            return;
        }
        // A null or finishing activity is skipped, so no dialog is shown on an activity that is
        // going away.
        if (activity != null && !activity.isFinishing()) {
            new GetCreditDialog(activity).showCreditTips(content, credit);
        }
    }

    /**
     * 显示积分的弹框提示
     *
     * @param activity
     * @param content  提示内容
     * @param credit   增加的积分
     */
    public static void showCreditTipsWithListener(Activity activity, String content, int credit,
                                                  DialogInterface.OnDismissListener listener) {
        // On this early return the dismiss listener is never passed on, so a caller waiting for it
        // gets no callback.
        if (AppConfig.isPushEnabled()) {
            return;
        }
        if (activity != null) {
            new GetCreditDialog(activity).showCreditTipsWithListener(content, credit, listener);
        }
    }

    public static void showTipsInPlayer(ViewGroup parentView, final int bottomMargin, String content, int credit) {
        if (AppConfig.isPushEnabled()) {
            return;
        }
        if (parentView == null) {
            return;
        }
        // Empty text or a credit of 0 or less shows nothing.
        if (TextUtils.isEmpty(content) || credit <= 0) {
            return;
        }
        final CreditTipsInPlayerView tipsView = new CreditTipsInPlayerView(parentView.getContext());
        tipsView.setTips(content, credit);

        // 此处需要measure view 获得它的宽高
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The same UNSPECIFIED spec for width and height lets the view take its natural size,
        // which then becomes its exact layout size below.
        tipsView.measure(width, width);
        int viewWidth = tipsView.getMeasuredWidth();
        int viewHeight = tipsView.getMeasuredHeight();
        // Only FrameLayout and RelativeLayout parents get the view. For any other ViewGroup
        // nothing is added, yet the animation below still runs and its end listener finds no child
        // to remove.
        if (parentView instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeight);
            params.bottomMargin = bottomMargin;
            params.gravity = Gravity.BOTTOM;
            tipsView.setLayoutParams(params);
            // Starts at zero width so that it stays invisible until the grow animation runs.
            tipsView.setScaleX(0);
            parentView.addView(tipsView);
        } else if (parentView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = bottomMargin;
            tipsView.setLayoutParams(params);
            tipsView.setScaleX(0);
            parentView.addView(tipsView);
        }

        // A pivot at the left edge makes the scaling grow rightwards from the left side.
        tipsView.setPivotX(0);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorShow = ObjectAnimator.ofFloat(tipsView, "scaleX", 0, 1)
                .setDuration(ANIMATION_DURATION);
        ObjectAnimator animatorDismiss = ObjectAnimator.ofFloat(tipsView, "scaleX", 1, 0)
                .setDuration(ANIMATION_DURATION);
        // The shrink waits 3000 ms after the grow ends, so the tip lives about 500 + 3000 + 500 =
        // 4000 ms in all.
        animatorDismiss.setStartDelay(3000);
        animatorSet.playSequentially(animatorShow, animatorDismiss);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked because the view is not added at all under an unsupported parent.
                if (parentView.indexOfChild(tipsView) >= 0) {
                    parentView.removeView(tipsView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling also removes the tip, so it is not left half-scaled in the parent.
                if (parentView.indexOfChild(tipsView) >= 0) {
                    parentView.removeView(tipsView);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animatorSet.start();
    }
}
