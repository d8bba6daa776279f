/*
 * Loads the paged course-renewal list and creates renewal orders, forwarding results to a
 * BaseDataV2Callback. pageIndex is shared by the two list loaders: loadContinueCourses resets it
 * to page 1, and each loadCotCourses call requests the next page, stepping back one page when that
 * load fails. loadContinueCourses should run first so paging starts from 1. Every request replaces
 * the request field, which release cancels.
 */
package com.lorrorex.courser.api;

import app.net.request.BaseRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.CourseContinueBean;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;
import com.lorrorex.courser.contract6.CourseContinueContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程续报
 */
public class CourseContinueRepository implements CourseContinueContract.Model {

    /**
     * Page of the last list request. It starts at 1, is reset by loadContinueCourses, is
     * pre-incremented by loadCotCourses, and is decremented when that load fails.
     */
    private int pageIndex = 1;
    /**
     * Only the most recently started request is kept, so release cancels that one and not earlier
     * calls still in flight.
     */
    private BaseRequest request;
    private String lastUrl;

    @Override
    public void loadContinueCourses(final BaseDataV2Callback<CourseContinueBean> callback) {
        pageIndex = 1;
        lastUrl = String.format(ApiEndpoints.renewalUrl,pageIndex);
        request = new GetRequest<>(lastUrl,CourseContinueBean.class).setTag(this).execute(new BaseDataV2Callback<CourseContinueBean>(){
            @Override
            public void onCacheSuccess(CourseContinueBean x) {
                  callback.onCacheSuccess(x);
            }

            @Override
            public void onSuccess(CourseContinueBean x) {
                // A null or unsuccessful response is routed through this callback's own
                // onCacheSuccess, so the caller sees it on onCacheSuccess rather than onSuccess.
                if(x == null || !x.isSucceed()){
                    onCacheSuccess(x);
                }else{
                    callback.onSuccess(x);
                }
            }
        });

    }

    @Override
    public void createContinueOrder(long phaseId,long goodsId,long planId, final BaseDataV2Callback<CourseContinueOrderBean> callback) {

        JSONObject object = new JSONObject();
        // A JSONException is only printed. The order request is still sent with whatever fields
        // were put before the failure.
        try {
            object.put("goodsId",goodsId);
            object.put("planId",planId);
            object.put("phaseId",phaseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request = new PostJsonRequest<>(ApiEndpoints.renewalAppointmentUrl,CourseContinueOrderBean.class).setJsonParams(object).setTag(this).execute(new BaseDataV2Callback<CourseContinueOrderBean>(){
            @Override
            public void onCacheSuccess(CourseContinueOrderBean x) {
                if(callback != null)
                  callback.onCacheSuccess(x);
            }

            @Override
            public void onSuccess(CourseContinueOrderBean x) {
                // Both branches null-check callback. A null response reaches neither callback
                // method, while a non-null unsuccessful one goes to onCacheSuccess.
                if(x == null || !x.isSucceed()){
                    if(x!= null && callback != null)
                       callback.onCacheSuccess(x);
                }else{
                    if(callback != null)
                       callback.onSuccess(x);
                }
            }
        });

    }

    @Override
    public void loadCotCourses(final BaseDataV2Callback<CourseContinueBean> callback) {
          // Pre-increment: after loadContinueCourses has fetched page 1, this call asks for page
          // 2.
          lastUrl = String.format(ApiEndpoints.renewalUrl,++pageIndex);
          request = new GetRequest<>(lastUrl,CourseContinueBean.class).setTag(this).execute(new BaseDataV2Callback<CourseContinueBean>(){
              @Override
              public void onCacheSuccess(CourseContinueBean x) {
                  // 加载失败时回退页码
                  --pageIndex;
                  callback.onCacheSuccess(x);
              }

              @Override
              public void onSuccess(CourseContinueBean x) {
                  // Calling this callback's own onCacheSuccess also rolls pageIndex back. A failed
                  // page 2 therefore leaves it at 1, and the next call asks for page 2 again.
                  if(x == null || !x.isSucceed()){
                      onCacheSuccess(x);
                  }else{
                      callback.onSuccess(x);
                  }
              }
          });
    }

    @Override
    public void release() {
        if(null != request)request.cancel();
    }

}
