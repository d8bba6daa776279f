/*
 * Two outcome callbacks: a failure carrying a message, or a plain success.
 */
package com.lorrorex.courser.user.view.contract;

public interface FailureView {
    void onFailure(String message);
    void success();
}
