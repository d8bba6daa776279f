/*
 * Delivers a list of LiveTimeVOs entries to the receiver together with an int selectPosition, in
 * one call.
 */
package com.lorrorex.courser.mvp.callback;

import com.lorrorex.courser.bean.product.LiveTimeVOs;

import java.util.List;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> LiveTimeCallback
 */
public interface LiveTimeCallback {
    void onLiveTimes(int selectPosition, List<LiveTimeVOs> liveTimes);
}
