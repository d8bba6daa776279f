/*
 * Marks one message as read by posting a JSON body with its id and group. Cached and fresh
 * ReadMessageResultData are both forwarded to the caller's callback unchanged, with no success
 * check.
 */
package com.lorrorex.courser.messagebox.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.messagebox.ReadMessageResultData;
import com.lorrorex.courser.messagebox.contract.ReadMsgContract;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadMsgDataSourceImpl implements ReadMsgContract.ReadMsgDataSource {

    @Override
    public void markRead(String id, String group, final ResultCallback2<ReadMessageResultData> callback) {
        // The body keys are msgid and group; for example, id "42" and group "sys" post
        // {"msgid":"42","group":"sys"}.
        JSONObject object = new JSONObject();

        try {
            object.put("msgid", id);
            object.put("group", group);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new PostJsonRequest<>(ApiEndpoints.readMessageUrl, ReadMessageResultData.class)
                .setTag(this)
                .setJsonParams(object)
                .execute(new BaseDataCallback<ReadMessageResultData>() {
                    @Override
                    public void onCacheSuccess(ReadMessageResultData data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(ReadMessageResultData data) {
                        callback.onSuccess(data);
                    }
                });
    }
}
