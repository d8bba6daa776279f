/*
 * Asks SignRepository for the sign-in award of a student in a session and shows it only when the
 * network response succeeded with a positive amount. Cached results and zero or negative amounts
 * show nothing, and release forwards to the repository.
 */
package com.lorrorex.courser.barrage;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.threescreen.SignAward;
import com.lorrorex.courser.live.api.SignContract;
import com.lorrorex.courser.live.repository.SignRepository;

public class SignAwardPresenter implements SignContract.SignModel {
    private SignContract.SignView2 view;
    private SignContract.SignPresenter repository;

    public SignAwardPresenter(SignContract.SignView2 view) {
        this.view = view;
        repository = new SignRepository();
    }

    @Override
    public void release() {
        repository.release();
    }

    @Override
    public void onSignSubmitted(String studentId, String sessionId) {
        repository.fetchSignAward(studentId, sessionId, new ResultCallback2<SignAward>() {
            @Override
            public void onCacheSuccess(SignAward object) {
                // ignored
            }

            @Override
            public void onSuccess(SignAward object) {
                // data is numeric, so an award of 0 counts as no award and is not shown.
                if (object != null && object.isSucceed()
                        && object.getData() > 0) {
                    view.showSignAward(object);
                }
            }
        });
    }
}
