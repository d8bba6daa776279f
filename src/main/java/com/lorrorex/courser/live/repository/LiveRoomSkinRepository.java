/*
 * Reads the list of live-room skins and sets the user's chosen skin by ID. Both are GET requests
 * whose cached and network results go unchanged to an optional callback. Each operation keeps its
 * latest request in a field; a repeated call replaces that reference, and release cancels the two
 * most recent requests.
 */
package com.lorrorex.courser.live.repository;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.threescreen.LiveRoomSkin;
import com.lorrorex.courser.bean.threescreen.SetLiveRoomSkin;
import com.lorrorex.courser.live.api.LiveRoomSkinContract;

/**
 * 直播间皮肤
 *
 */
public class LiveRoomSkinRepository implements LiveRoomSkinContract.LiveRoomSkinPresenter {
    /**
     * Set by fetchLiveRoomSkin; null until it runs.
     */
    private BaseRequest<LiveRoomSkin> liveRoomSkinRequest;
    /**
     * Set by setLiveRoomSkin; null until it runs.
     */
    private BaseRequest<SetLiveRoomSkin> setLiveRoomSkinRequest;

    @Override
    public void setLiveRoomSkin(String id, final ResultCallback2<SetLiveRoomSkin> callback) {
        // Setting a skin is a GET whose URL carries the skin ID through the template's format
        // specifier.
        String url = String.format(ApiEndpoints.setUserSkinUrl, id);
        setLiveRoomSkinRequest = new GetRequest<>(url, SetLiveRoomSkin.class).setTag(this)
                .execute(new BaseDataV2Callback<SetLiveRoomSkin>() {
                    @Override
                    public void onCacheSuccess(SetLiveRoomSkin data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(SetLiveRoomSkin data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // The fields are not cleared after cancel, so a second release cancels the same requests
        // again.
        if (liveRoomSkinRequest != null) {
            liveRoomSkinRequest.cancel();
        }
        if (setLiveRoomSkinRequest != null) {
            setLiveRoomSkinRequest.cancel();
        }
    }

    @Override
    public void fetchLiveRoomSkin(final ResultCallback2<LiveRoomSkin> callback) {
        // The skin list endpoint takes no arguments, so the URL is used without formatting.
        liveRoomSkinRequest = new GetRequest<>(ApiEndpoints.skinListUrl, LiveRoomSkin.class).setTag(this)
                .execute(new BaseDataV2Callback<LiveRoomSkin>() {
                    @Override
                    public void onCacheSuccess(LiveRoomSkin data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(LiveRoomSkin data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }
}
