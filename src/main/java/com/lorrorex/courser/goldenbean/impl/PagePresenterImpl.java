/*
 * Loads the golden-bean page by firing three GET requests at once, storing each successful part on
 * a shared GoldenPageBean and reporting to the PageCallback once all three have answered. An
 * identity check drops answers that belong to an earlier load. A separate request fetches one ball
 * item for an ItemCallback. The counters and the pageData reference are only changed under the
 * instance lock.
 */
package com.lorrorex.courser.goldenbean.impl;

import android.text.TextUtils;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.goldenbean.GoldenPageBean;
import com.lorrorex.courser.bean.goldenbean.GoldenRsBean;
import com.lorrorex.courser.bottle.Bottle;
import com.lorrorex.courser.bottle.BottleDetail;
import com.lorrorex.courser.bottle.BottleItem;
import com.lorrorex.courser.goldenbean.contract.GoldenPageContract;
import com.lorrorex.courser.goldenbean.view.widget.BallItem;

import java.util.ArrayList;
import java.util.List;

public class PagePresenterImpl implements GoldenPageContract.PagePresenter {
    /**
     * Holds the current load's parts; it is replaced by a fresh object on each loadPage, and its
     * identity marks which load a response belongs to.
     */
    private volatile GoldenPageBean pageData = new GoldenPageBean();
    /**
     * Number of the current load's responses counted so far, success or failure; the page result
     * is reported when it reaches 3.
     */
    private volatile int callCount = 0;
    private volatile int successCount = 0;
    /**
     * Error from the most recent failed response of the current load; its msg becomes the error
     * text.
     */
    private BaseData lastError;

    // 三个请求都返回后才回调结果
    private synchronized void dispatchResult(BaseData t, GoldenPageContract.PageCallback callback, boolean isSuccess) {
        // Worked case: grur and gup succeed, gusi fails; the third call leaves callCount 3 and
        // successCount 2, so showError4 gets the gusi error's msg, or an empty string if that
        // result was null or had an empty msg.
        callCount++;
        if(isSuccess){
            successCount++;
        }else {
            lastError = t;
        }

        // The callback runs inside this lock, on whichever thread delivered the third response.
        if(callCount == 3){
            if(successCount == 3){
                // Reached only when all three parts were stored on pageData before being counted.
                callback.onSuccess(pageData.getPageData());
            }else {//显示错误提示
                if(lastError != null && !TextUtils.isEmpty(lastError.msg)){
                    callback.showError4(lastError.msg);
                }else {
                    callback.showError4("");
                }
            }
        }
    }

    // Counts a response only if it belongs to the load that is currently running.
    private synchronized void dispatchResult(GoldenPageBean data, BaseData t, GoldenPageContract.PageCallback callback, boolean isSuccess) {
        if(data == pageData){
            dispatchResult(t, callback, isSuccess);
        }
    }

    // 本地测试数据
    private void loadFakeData(GoldenPageContract.PageCallback callback) {
        BottleDetail bottleDetail = new BottleDetail();
        bottleDetail.setBottle(new Bottle(1,1111,111));
        List<BallItem> list = new ArrayList<>();
        for(int i = 0 ; i < 10 ; i ++){
            list.add(new BallItem(i, (i + 1) * 10, "测试球-" + (i + 1)));
        }

        bottleDetail.setWidgets(list);
        List<BottleItem> items = new ArrayList<>();
        for(int j = 0 ; j < 5; j ++){
            BottleItem bottleItem = new BottleItem();

            bottleItem.setIcon("这里是获取途径的描述这里是获取途径的描述这里是获取途径的描述-" + (j + 1));
            bottleItem.setUrl("途径-" + (j + 1));
            items.add(bottleItem);
        }
        bottleDetail.setItems(items);
        bottleDetail.setSubtitle("这里是通告这里是通告这里是通告这里是通告这里是通告这里是通告这里是通告");
        callback.onSuccess(bottleDetail);
    }

    /**
     * Captures the current pageData before the request so the response can later be matched to
     * this load and stored on it.
     */
    private synchronized void loadGrur(final GoldenPageContract.PageCallback callback) {
        final GoldenPageBean data = pageData;
        new GetRequest<>(ApiEndpoints.bpGrurUrl, GoldenPageBean.Grur.class).setTag(this).execute(new BaseDataCallback<GoldenPageBean.Grur>() {
            @Override
            public void onError(GoldenPageBean.Grur result) {
                dispatchResult(data, result, callback, false);
            }

            @Override
            public void onSuccess(GoldenPageBean.Grur result) {
                if(result != null && result.isSuccess()){
                    // Stores the part before counting it, so by the third successful count all
                    // three parts are present.
                    data.grur = result;
                    dispatchResult(data, result, callback, true);
                }else {
                    // A null or unsuccessful response is counted as a failure through the same
                    // path as a network error.
                    onError(result);
                }
            }
        });
    }

    /**
     * Same flow as loadGrur, for the Gup part.
     */
    private synchronized void loadGup(final GoldenPageContract.PageCallback callback) {
        final GoldenPageBean data = pageData;
        new GetRequest<>(ApiEndpoints.bpGupUrl, GoldenPageBean.Gup.class).setTag(this).execute(new BaseDataCallback<GoldenPageBean.Gup>() {
            @Override
            public void onError(GoldenPageBean.Gup result) {
                dispatchResult(data, result, callback, false);
            }

            @Override
            public void onSuccess(GoldenPageBean.Gup result) {
                if(result != null && result.isSuccess()){
                    data.gup = result;
                    dispatchResult(data, result, callback, true);
                }else {
                    onError(result);
                }
            }
        });
    }

    /**
     * Same flow as loadGrur, for the Gusi part.
     */
    private synchronized void loadGusi(final GoldenPageContract.PageCallback callback) {
        final GoldenPageBean data = pageData;
        new GetRequest<>(ApiEndpoints.bpGusiUrl, GoldenPageBean.Gusi.class).setTag(this).execute(new BaseDataCallback<GoldenPageBean.Gusi>() {
            @Override
            public void onError(GoldenPageBean.Gusi result) {
                dispatchResult(data, result, callback, false);
            }

            @Override
            public void onSuccess(GoldenPageBean.Gusi result) {
                if(result != null && result.isSuccess()){
                    data.gusi = result;
                    dispatchResult(data, result, callback, true);
                }else {
                    onError(result);
                }
            }
        });
    }

    @Override
    public synchronized void loadPage(final GoldenPageContract.PageCallback callback) {
        // Counters, the last error and the page data are reset before any request starts, so each
        // load counts its own three responses.
        callCount = 0;
        successCount = 0;
        lastError = null;
        // A new object makes responses still pending from an earlier load fail the identity check,
        // e.g. a late grur answer from the first call is dropped instead of raising the second
        // load's count.
        pageData = new GoldenPageBean();
        // Response order does not matter, since each answer only increments the counters.
        loadGrur(callback);
        loadGusi(callback);
        loadGup(callback);

    }

    @Override
    public void loadItem(BallItem item, final GoldenPageContract.ItemCallback callback) {
        // The item's id fills the endpoint's format placeholder.
        String url = String.format(ApiEndpoints.bpRsUrl, item.getId());
        // Unlike loadPage, this request is not matched to a load, so every response reaches the
        // callback.
        new GetRequest<>(url, GoldenRsBean.class).setTag(this).execute(new BaseDataCallback<GoldenRsBean>() {
            @Override
            public void onError(GoldenRsBean result) {
                // Falls back to an empty message when the result is null or carries no msg.
                if(result != null && !TextUtils.isEmpty(result.msg)){
                    callback.showError(result.msg);
                }else {
                    callback.showError("");
                }
            }

            @Override
            public void onSuccess(GoldenRsBean result) {
                if(result != null && result.isSuccess()){
                    callback.showItem(result.getData());
                }else {
                    onError(result);
                }
            }
        });

    }
}
