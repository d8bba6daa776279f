/*
 * Copies every top-level key and value from one JSONObject onto another, overwriting keys that
 * dest already has.
 */
package com.lorrorex.courser.json;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json相关工具类
 *
 */
public class JsonUtils {

    /**
     * 拷贝所有json key值.
     * @param src   源对象
     * @param dest  目标对象
     */
    public static void copyFields(JSONObject src,JSONObject dest) {
        // A JSONException from put is printed and ends the loop, so keys copied before it stay and
        // the rest are skipped.
        try {
            Iterator<String> iterator = src.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = src.opt(key);
                dest.put(key,value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
