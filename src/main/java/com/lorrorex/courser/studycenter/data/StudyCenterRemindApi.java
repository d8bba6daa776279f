/*
 * Fetches remind data from one endpoint and keeps at most one request alive, because each load
 * cancels the previous one first. Results whose success flag is false or whose data is null reach
 * the caller through onCacheSuccess. A null caller callback is tolerated on both paths.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.StudyCenterRemindResponse;
import com.lorrorex.courser.contract2.StudyRemindContract.StudyRemindModel;
import app.net.request.BaseRequest;

public class StudyCenterRemindApi implements StudyRemindModel {

    /**
     * Handle of the newest remind request; cancel and the next loadRemind act on it.
     */
    private BaseRequest<StudyCenterRemindResponse> remindCall;

    @Override
    public void loadRemind(final ResultCallback2<StudyCenterRemindResponse> callback) {
        // Cancels any earlier request so that only the newest one stays active.
        cancel();
        remindCall = new GetRequest<StudyCenterRemindResponse>(ApiEndpoints.wechatOfficialBindUrl, StudyCenterRemindResponse.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<StudyCenterRemindResponse>() {
                    @Override
                    public void onCacheSuccess(StudyCenterRemindResponse data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(StudyCenterRemindResponse data) {
                        // onSuccess is passed on only when all three conditions hold; otherwise
                        // the data, possibly null, goes through this object's own onCacheSuccess.
                        if (data != null && data.isSucceed() && data.getData() != null) {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        } else {
                            onCacheSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        if (remindCall != null) {
            remindCall.cancel();
        }
    }
}
