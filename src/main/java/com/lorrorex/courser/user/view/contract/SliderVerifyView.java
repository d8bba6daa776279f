/*
 * Slider verification callbacks: pass and reset events, a sent code carrying its SliderEndData,
 * and separate message callbacks for network, validation, submit and token errors.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.courser.bean.user.SliderEndData;

public interface SliderVerifyView {
    void onSliderPassed(SliderEndData data);

    void onSliderReset();

    void onNetworkError(String message);

    void onValidationError(String message);

    void onSubmitError(String message);

    void onTokenError(String message);

    void onCodeSent(SliderEndData data);
}
