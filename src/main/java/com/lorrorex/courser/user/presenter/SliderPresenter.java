/*
 * Runs a slider check in two stages and holds back the second stage until at least 1500 ms after
 * the first began. showSliderStart records the start time and requests a start token.
 * onSliderViewEnd records when the view finished. scheduleStartBack runs once both the token and
 * the end are present, in either order, and passes the token to showSliderError either at once or
 * through a Handler delay. showSliderError stores any returned cstk as endStk, which
 * retryEndSlider later feeds to showSliderEnd. Every view callback receives currentKey as read
 * when the reply arrives, so a newer showSliderStart relabels older replies.
 */
package com.lorrorex.courser.user.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.bean.user.SliderStartData;
import com.lorrorex.courser.register.contract.SliderContract;
import com.lorrorex.courser.user.remote.SliderRequest2;

public class SliderPresenter implements SliderContract.SliderView {
    protected SliderContract.SliderCallback view;
    protected SliderRequest2 model;
    /**
     * currentKey is the token of the latest showSliderStart. startStk comes from that call's
     * reply, and endStk comes from the reply to showSliderError.
     */
    private String currentKey, startStk, endStk;
    /**
     * sliderStartBack is set when a usable start token arrived, and sliderViewEnded when
     * onSliderViewEnd was called. Scheduling needs both, and both are cleared when the check
     * finally runs.
     */
    private boolean sliderStartBack, sliderViewEnded;
    /**
     * These are wall-clock marks from showSliderStart and onSliderViewEnd. Their difference
     * decides the delay, and both are zeroed after each scheduling.
     */
    private long startTime, endTime;//滑动验证码最小验证时间

    public SliderPresenter(SliderContract.SliderCallback callback) {
        this.model = new SliderRequest2();
        this.view = callback;
    }

    private void scheduleStartBack() {
        MyLogger.e("slider", "slider sliderStartBack stk=" + startStk + " sliderStartBackState=" +
                sliderStartBack + " sliderViewEndState =" + sliderViewEnded);
        // A token cleared by clearSliderState or by a failed reply leaves nothing to check.
        if (startStk == null) {
            return;
        }
        // Example: a start at 1000 ms and an end at 1600 ms give 600, so delayedCheck is posted
        // 900 ms later. An end at 2800 ms gives 1800, so the check runs now.
        long time = endTime - startTime;
        MyLogger.e("slider", "slider time=" + time);
        if (time >= 1500) {
            sliderStartBack = false;
            sliderViewEnded = false;
            showSliderError(startStk);//如果已经超过1.5秒则直接使用结果
        } else {
            // Zero or negative elapsed time waits the full 1500 ms. This happens, for instance,
            // when both marks were already zeroed or the end mark predates this start.
            if (time <= 0) {
                handler.removeCallbacks(delayedCheck);
                handler.postDelayed(delayedCheck, 1500);
            } else {
                long postTime = 1500 - time;
                if (postTime < 0) {
                    postTime = 0;
                }
                MyLogger.e("slider", "slider postTime=" + postTime);
                // Removing the pending runnable first keeps at most one check queued, so
                // rescheduling restarts the wait instead of running the check twice.
                handler.removeCallbacks(delayedCheck);
                handler.postDelayed(delayedCheck, postTime);
            }
        }
        // With the marks zeroed, a later call without fresh marks falls into the full-delay
        // branch.
        endTime = 0;
        startTime = 0;
    }

    private final int delayMillis = 1500;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter.
     * Construction therefore needs a thread with a Looper, and the delayed check runs on that
     * thread.
     */
    private Handler handler = new Handler();
    private Runnable delayedCheck = new Runnable() {
        @Override
        public void run() {
            sliderStartBack = false;
            sliderViewEnded = false;
            // startStk is read when the runnable fires. If clearSliderState ran in the meantime,
            // showSliderError's empty-token guard turns the check into a no-op.
            showSliderError(startStk);
        }
    };

    /**
     * Records the end and schedules the check if the start token is already in; otherwise the
     * token reply does the scheduling.
     */
    public void onSliderViewEnd() {
        sliderViewEnded = true;
        endTime = System.currentTimeMillis();
        MyLogger.e("slider", "slider sliderViewEnd stk=" + startStk + " sliderStartBackState=" +
                sliderStartBack + " sliderViewEndState =" + sliderViewEnded);
        if (startStk == null) {
            return;
        }
        if (sliderStartBack) {
            scheduleStartBack();
        }
    }

    @Override
    public void showSliderStart(String token) {
        currentKey = token;
        // Clearing startStk before the request means an end signal that arrives before the reply
        // only records its time.
        startStk = null;
        startTime = System.currentTimeMillis();
        model.loadSliderEnd(token, new ResultCallback2<SliderStartData>() {
            @Override
            public void onSuccess(SliderStartData data) {
                // A null reply calls nothing. Brco 203 with a non-empty stk is the only case that
                // arms the check; any other reply, or an error, disarms it and reports through
                // onStartSliderLoaded.
                if (data != null) {
                    if (data.rpbd != null && data.rpbd.brco == 203) {//成功
                        if (!TextUtils.isEmpty(data.rpbd.stk)) {
                            startStk = data.rpbd.stk;
                            sliderStartBack = true;
                            MyLogger.e("slider", "slider onSuccess stk=" + startStk + " sliderStartBackState=" +
                                    sliderStartBack + " sliderViewEndState =" + sliderViewEnded);
                            // If the view has already ended, its end mark is set, so scheduling
                            // can happen right away.
                            if (sliderViewEnded) {
                                scheduleStartBack();
                            }
                            if (view != null) {
                                view.onStartSliderCached(currentKey, data);
                            }
                        } else {
                            sliderStartBack = false;
                            startStk = null;
                            if (view != null) {
                                view.onStartSliderLoaded(currentKey, data);
                            }
                        }
                    } else {
                        sliderStartBack = false;
                        if (view != null) {
                            view.onStartSliderLoaded(currentKey, data);
                        }
                    }
                }
            }

            @Override
            public void onError(SliderStartData data) {
                sliderStartBack = false;
                startStk = null;
                if (view != null) {
                    view.onStartSliderLoaded(currentKey, data);
                }
            }
        });
    }

    @Override
    public void onDetach() {

    }

    /**
     * Clears the tokens only: the flags, the time marks and any pending delayedCheck stay, and
     * that check then finds startStk null and does nothing.
     */
    public void clearSliderState() {
        startStk = null;
        endStk = null;
        currentKey = null;
        model.unregister();
    }

    public void retryEndSlider() {
        // This does nothing while no cstk is stored, because showSliderEnd ignores empty tokens.
        showSliderEnd(endStk);
    }

    @Override
    public void showSliderEnd(String stk) {
        if (TextUtils.isEmpty(stk)) {
            return;
        }
        model.loadSliderSettings(stk, new ResultCallback2<SliderEndData>() {
            @Override
            public void onSuccess(SliderEndData data) {
                // On success, only rpco 40005 goes to onEndSliderLoaded, the same method the error
                // path uses. Any other success, including null data, goes to onEndSliderDefault.
                if (data != null && data.rpco == 40005) {
                    if (view != null) {
                        view.onEndSliderLoaded(currentKey, data);
                    }
                } else {
                    if (view != null) {
                        view.onEndSliderDefault(currentKey, data);
                    }
                }
            }

            @Override
            public void onError(SliderEndData data) {
                if (view != null) {
                    view.onEndSliderLoaded(currentKey, data);
                }
            }
        });
    }

    @Override
    public void showSliderError(String stk) {
        if (TextUtils.isEmpty(stk)) {
            return;
        }
        model.loadSliderStart(stk, new ResultCallback2<SliderEndData>() {
            @Override
            public void onSuccess(SliderEndData data) {
                // A non-empty cstk is saved for retryEndSlider, and a body without one clears the
                // saved value. A null body or an error keeps the previous endStk.
                if (data != null && data.rpbd != null && !TextUtils.isEmpty(data.rpbd.cstk)) {
                    endStk = data.rpbd.cstk;
                    if (view != null) {
                        view.onEndSliderRetry(currentKey, data);
                    }
                } else {
                    if (data != null && data.rpbd != null) {
                        endStk = null;
                    }
                    if (view != null) {
                        view.onEndSliderCached(currentKey, data);
                    }
                }
            }

            @Override
            public void onError(SliderEndData data) {
                if (view != null) {
                    view.onEndSliderCached(currentKey, data);
                }
            }
        });
    }
}
