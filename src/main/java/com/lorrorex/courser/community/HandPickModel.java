/*
 * Gathers the data for the hand-picked community page: the hand-pick block, today's selection list
 * and banner ads, each from its own GET. Collect and like toggles are delegated to a
 * CommunityDetailRepository. The two bean loads pass only non-null beans with isSuccess true to
 * the caller's onSuccess and route the rest to onFailure. The ad load hands the raw callback
 * straight to the request. Each load replaces pendingRequest, so releaseRequests cancels only the
 * most recently started one.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.courser.bean.community.CollectionResultBean;
import com.lorrorex.courser.bean.community.HandPickBean;
import com.lorrorex.courser.bean.community.TodaySelectionBean;
import com.lorrorex.courser.bean.main.BannerAdData;
import com.lorrorex.courser.community.contract.HandPickContract;

import app.net.request.BaseRequest;

import java.util.HashMap;

public class HandPickModel implements HandPickContract.HandPickPresenter {

    /**
     * Handle of the latest load, overwritten by loadHandPick, loadTodaySelection and
     * loadBannerAds.
     */
    private BaseRequest pendingRequest;
    /**
     * Created once per model and reused for every collect and like call.
     */
    private CommunityDetailRepository collectionHelper;

    public HandPickModel() {
        collectionHelper = new CommunityDetailRepository();
    }

    @Override
    public void loadHandPick(final BaseDataCallback<HandPickBean> callback) {
        pendingRequest = new GetRequest<>(ApiEndpoints.articleHandPickUrl, HandPickBean.class)
                .execute(new BaseDataCallback<HandPickBean>() {

                    @Override
                    public void onSuccess(HandPickBean data) {
                        if (data != null && data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            onFailure(data);
                        }
                    }

                    @Override
                    public void onFailure(HandPickBean error) {
                        callback.onFailure(error);
                    }
                });
    }

    @Override
    public void setItemCollected(String itemId, boolean actionType, final BaseDataCallback<CollectionResultBean> callback) {
        // Delegates with the same arguments. The outcome reaches callback through the repository,
        // not through pendingRequest, so releaseRequests does not touch it.
        collectionHelper.collectQuestion(itemId, actionType, callback);
    }

    @Override
    public void releaseRequests() {
        // pendingRequest is null before any load has started, and cancelling reaches only the
        // request stored last.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }


    @Override
    public void loadTodaySelection(final BaseDataCallback<TodaySelectionBean> callback) {
        pendingRequest = new GetRequest<>(ApiEndpoints.handpickListUrl, TodaySelectionBean.class)
                .execute(new BaseDataCallback<TodaySelectionBean>() {
                    @Override
                    public void onFailure(TodaySelectionBean error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(TodaySelectionBean data) {
                        // A null or unsuccessful result is passed to onFailure with the same bean.
                        if (data != null && data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            onFailure(data);
                        }
                    }
                });
    }

    @Override
    public void loadBannerAds(BaseDataCallback adCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // canRecommend is the vip_switch preference rendered as the text true or false, defaulting
        // to true when unset. The (boolean) cast needs the stored value to be a Boolean.
        params.put("bxids", "19");
        params.put("canRecommend", "" + (boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", true));
        // adCallback receives BannerAdData results with no success filtering here.
        pendingRequest = new GetRequest<>(ApiEndpoints.adPullResUrl, BannerAdData.class)
                .addParams(params)
                .execute(adCallback);
    }

    @Override
    public void setItemLiked(final String itemId, boolean actionType, final BaseDataCallback<CollectionResultBean> callback) {
        // Follows the same pattern as setItemCollected, using the repository's followQuestion.
        collectionHelper.followQuestion(itemId, actionType, callback);
    }
}
