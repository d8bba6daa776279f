/*
 * Performs two gift network calls: a JSON POST that sends a gift and a GET that fetches the gift
 * list. Each builds a fresh request, executes it and passes cached and network results unchanged
 * to the supplied ResultCallback2, skipping this when the callback is null. No fields are kept, so
 * calls are independent of each other.
 */
package com.lorrorex.courser.repository2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.git.GiftData;
import com.lorrorex.courser.bean.git.SendGiftData;
import com.lorrorex.courser.chat.contract.GiftContract;

import org.json.JSONObject;

public class GiftPresenterImpl implements GiftContract.GiftPresenter {

    @Override
    public void sendGift(final int giftCount, final long channelId, final long giftId, final long productId, final long targetId, final ResultCallback2 callback) {
        // The keys differ from the parameter names: giftCount goes out as cnt, channelId as csid,
        // giftId as gftid, productId as prid and targetId as tid, all as numeric JSON values.
        final JSONObject jsonParams = new JSONObject();
        // If a put throws, the exception is swallowed and the request is still posted with
        // whatever keys were added before it.
        try {
            jsonParams.put("cnt", giftCount);
            jsonParams.put("csid", channelId);
            jsonParams.put("gftid", giftId);
            jsonParams.put("prid", productId);
            jsonParams.put("tid", targetId);
        } catch (Exception e) {
        }
        // The JSONObject built above becomes the request body.
        new PostJsonRequest<SendGiftData>(ApiEndpoints.giveGiftUrl, SendGiftData.class)
                .setJsonParams(jsonParams)
                .execute(new BaseDataCallback<SendGiftData>() {
                    @Override
                    public void onSuccess(SendGiftData data) {
                        // Results are forwarded untyped, because the callback is a raw
                        // ResultCallback2.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onCacheSuccess(SendGiftData data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void loadGiftList(final ResultCallback2 callback) {
        // Unlike sendGift, this GET sends no parameters.
        new GetRequest<GiftData>(ApiEndpoints.giftListUrl, GiftData.class)
                .execute(new BaseDataCallback<GiftData>() {
                    @Override
                    public void onSuccess(GiftData data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onCacheSuccess(GiftData data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }
                });
    }


}
