/*
 * Fetches the discover-page resources of a given type and relays the parsed DiscoverData to the
 * caller unchanged. The URL is built from the type and the locally stored VIP switch, and both are
 * read again on every request.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.courser.bean.main.DiscoverData;
import com.lorrorex.courser.contract4.DiscoverContract;

public class DiscoverRepository implements DiscoverContract.DiscoverRequester {

    @Override
    public void requestDiscover(int type, String layoutResId, ResultCallback2<DiscoverData> callback) {
        new GetRequest<DiscoverData>(buildDiscoverUrl(type), DiscoverData.class).setTag(this).execute(new BaseDataCallback<DiscoverData>() {
            @Override
            public void onFail(DiscoverData discoverData) {
                callback.onFail(discoverData);
            }

            @Override
            public void onSuccess(DiscoverData discoverData) {
                callback.onSuccess(discoverData);
            }
        });
    }

    public String buildDiscoverUrl(int type) {
        // Reads the stored vip_switch flag, which defaults to true when it was never saved. The
        // cast assumes the preference holds a Boolean.
        boolean isOnOpenVip = (Boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", Boolean.TRUE);
        // Concatenation turns the flag into the text "true" or "false"; for example, type 2 with
        // the switch off fills the template with 2 and false.
        String switchStr = isOnOpenVip + "";
        return String.format(ApiEndpoints.adGetResUrl, type, switchStr);
    }
}
