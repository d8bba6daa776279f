/*
 * Extends BaseView2 with a failure-message callback and a success callback.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.base.BaseView2;

public interface RetryView extends BaseView2 {
    void onFailure(String message);
    void success();
}
