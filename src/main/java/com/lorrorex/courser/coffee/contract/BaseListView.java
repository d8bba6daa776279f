/*
 * List-screen view contract adding loading dismissal, a Context and typed toast messages to
 * BaseView.
 */
package com.lorrorex.courser.coffee.contract;

import android.content.Context;

import com.lorrorex.base.BaseView;
import com.lorrorex.base.util.ToastManager;

public interface BaseListView<T> extends BaseView<T> {
    void hideLoading();

    Context getContext();

    void showToast(String msg, ToastManager.TOAST_TYPE type);
}
