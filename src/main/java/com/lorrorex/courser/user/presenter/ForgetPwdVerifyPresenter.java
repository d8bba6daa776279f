/*
 * Runs two independent requests for the forgotten-password flow. verifyMobileCode sends an area
 * code and a code, then maps the reply's brco onto separate SliderVerifyView callbacks.
 * checkSlider checks a slider token and forwards the typed SliderEndData. Neither method keeps
 * state, so they can be called in any order. The view is used without null checks.
 */
package com.lorrorex.courser.user.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.viewmodel.BaseModelImpl;
import com.lorrorex.courser.bean.user.ForgetPwdVerifyMobileCodeData;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.user.remote.SliderTokenRequest;
import com.lorrorex.courser.user.remote.VerifyMobileCodeRequest;
import com.lorrorex.courser.user.view.contract.SliderVerifyView;

public class ForgetPwdVerifyPresenter extends BaseModelImpl {

    SliderVerifyView view;
    SliderTokenRequest sliderModel;
    VerifyMobileCodeRequest verifyModel;

    public ForgetPwdVerifyPresenter(SliderVerifyView view) {
        this.view = view;
        this.sliderModel = new SliderTokenRequest();
        this.verifyModel = new VerifyMobileCodeRequest();
    }

    @Override
    public void onDetach() {

    }

    public void verifyMobileCode(String areacode, String code) {
        verifyModel.verifyMobileCode(areacode, code, new BaseDataCallback() {

            @Override
            public void onSuccess(Object object) {
                ForgetPwdVerifyMobileCodeData result = (ForgetPwdVerifyMobileCodeData) object;
                // A null reply is handled like a failure with no message.
                if (result == null) {
                    view.onSubmitError(null);
                    return;
                }
                ForgetPwdVerifyMobileCodeData.Rpbd rpbd = result.rpbd;
                // Routing by brco applies only when rpco is 200 and a body exists. 20101 passes
                // bptk and 20100 resets the slider. 20102 and 20103 pass bsmg to their own
                // handlers, and any other brco falls to onSubmitError with bsmg.
                if (rpbd != null && result.rpco == 200) {
                    if (rpbd.brco == 20101) {
                        view.onNetworkError(rpbd.bptk);
                    } else if (rpbd.brco == 20100) {
                        view.onSliderReset();
                    } else if (rpbd.brco == 20102) {
                        view.onTokenError(rpbd.bsmg);
                    } else if (rpbd.brco == 20103) {
                        view.onValidationError(rpbd.bsmg);
                    } else {
                        view.onSubmitError(rpbd.bsmg);
                    }
                } else {
                    // A non-200 or body-less reply reports the top-level msg instead.
                    view.onSubmitError(result.msg);
                }
            }

            @Override
            public void onError(Object object) {
                view.onSubmitError(null);
            }
        });
    }

    public void checkSlider(String token) {
        // The data goes on exactly as received; success or error only decides which view method
        // gets it.
        sliderModel.checkSliderToken(token, new BaseDataCallback<SliderEndData>() {
            @Override
            public void onSuccess(SliderEndData object) {
                view.onSliderPassed(object);
            }

            @Override
            public void onError(SliderEndData object) {
                view.onCodeSent(object);
            }
        });
    }
}
