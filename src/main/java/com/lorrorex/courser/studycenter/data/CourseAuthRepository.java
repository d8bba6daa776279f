/*
 * Fetches course authorization display data with one GET request at a time: a new loadAuth cancels
 * the request still held from the previous call before starting another. Replies that are null,
 * not successful or lacking an rpbd body go to onCacheSuccess rather than onSuccess. release()
 * cancels the held request when the caller is done.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.CourcesAuthShow;
import com.lorrorex.courser.contract2.CourseAuthContract;

import app.net.request.BaseRequest;

public class CourseAuthRepository implements CourseAuthContract.CourseAuthModel {

    /**
     * Fixed string tag attached to each request issued here.
     */
    private static final String tag = "CourseAuthShowModel";
    /**
     * Most recent request, kept so the next loadAuth or release can cancel it; it is not cleared
     * after cancelling.
     */
    private BaseRequest request;

    @Override
    public void loadAuth(int goodsId, final ResultCallback2<CourcesAuthShow> callback) {
        if(request != null){
            request.cancel();
        }
        request = new GetRequest<>("",CourcesAuthShow.class)
                .setTag(tag)
                .execute(new BaseDataCallback<CourcesAuthShow>() {
                    @Override
                    public void onCacheSuccess(CourcesAuthShow data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(CourcesAuthShow data) {
                        // Failed or empty replies, null included, are downgraded to
                        // onCacheSuccess, so callback must be non-null for both paths.
                        if(data != null && data.isSuccess() && data.getRpbd() != null){
                            callback.onSuccess(data);
                        }else {
                            callback.onCacheSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void release() {
        if(request != null){
            request.cancel();
        }
    }
}
