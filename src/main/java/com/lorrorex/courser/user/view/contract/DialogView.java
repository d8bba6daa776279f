/*
 * Lets a presenter close the screen and hide its loading indicator.
 */
package com.lorrorex.courser.user.view.contract;

public interface DialogView {
    void close();
    void dismissLoading();
}
