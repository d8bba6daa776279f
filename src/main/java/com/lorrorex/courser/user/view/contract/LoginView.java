/*
 * Extends BaseView2 with a success callback and a way to hide loading.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.base.BaseView2;

public interface LoginView extends BaseView2 {
    void success();
    void hideLoading();
}
