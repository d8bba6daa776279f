/*
 * Builds LiveGameCocosMessage beans from org.json objects and reads the nested data.action string
 * from them. Both static methods read with opt* getters, so absent keys give defaults instead of
 * exceptions. Any failure inside a method is logged through MyLogger and not rethrown.
 */
package com.lorrorex.courser.common.util;

import android.text.TextUtils;

import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.live.game.LiveGameCocosMessage;

import org.json.JSONObject;

/**
 *
 *  解析cocos 消息
 */
public class CocosMessageParser {

    private static final String TAG = "com.lorrorex.courser.common.util.l";

    /**
     * Returns null only for null input. The bean is created before any field is read, so a later
     * failure, such as a malformed receives list, still returns a partly filled bean rather than
     * null. A missing type gives "" and a missing sendType gives 0.
     */
    public static LiveGameCocosMessage parseCocosMessage(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        LiveGameCocosMessage liveGameCocosMessage = null;


        try {
            liveGameCocosMessage = new LiveGameCocosMessage();
            liveGameCocosMessage.setType(jsonObject.optString("type"));
            liveGameCocosMessage.setSendType(jsonObject.optInt("sendType"));
            // optString turns a JSON array into its text, so a receives value of ["a","b"] reaches
            // Gson as that string and becomes a two-element list. When receives is absent, it is
            // left unset.
            String cocosreceiver = jsonObject.optString("receives");
            if (!TextUtils.isEmpty(cocosreceiver) && !TextUtils.isEmpty(cocosreceiver)) {
                liveGameCocosMessage.setReceives(GsonUtil.GsonToList(cocosreceiver, String.class));
            }
            liveGameCocosMessage.setTranslateJSON(jsonObject.toString());
        } catch (Exception e) {
            MyLogger.e(TAG, "native 解析cocosmessage json报错");
        }
        return liveGameCocosMessage;
    }

    /**
     * Gives "nothing" for null input or when data is absent or not an object. When data exists
     * without action, optString gives "" instead. For example, {"data":{"action":"start"}} gives
     * "start".
     */
    public static String getCocosAction(JSONObject jsonObject) {
        String action = "nothing";
        try {
            if (jsonObject != null) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    action = data.optString("action");
                }
            }
        } catch (Exception e) {
            MyLogger.e(TAG, "native 解析cocosNativeMessage json报错");
        }
        return action;
    }
}
