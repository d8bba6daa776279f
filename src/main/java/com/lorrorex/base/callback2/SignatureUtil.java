/*
 * Builds HMAC hex signatures keyed with AppConfig.currentAppKey through HmacUtil.hmacHex. sign
 * hashes a raw body, while the other signers first turn their input into a key=value string joined
 * by '&'. GET URLs are URL-decoded and their query segments sorted ignoring case. POST maps are
 * sorted by key case-sensitively with null values dropped, and signQuery joins a TreeMap in key
 * order and then decodes the result.
 */
package com.lorrorex.base.callback2;

import android.text.TextUtils;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.util.MyLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SignatureUtil {

    /**
     * [签名]
     * @param body 请求体
     */
    public static String sign(String body) {
        // A null body returns an empty string without hashing; any other body, even an empty one,
        // is hashed from the platform default charset's bytes.
        if (body == null) {
            return "";
        }

        return HmacUtil.hmacHex(body.getBytes(), AppConfig.currentAppKey.getBytes());
    }

    /**
     * 签名排序参数：对参数进行排序
     * @param params map类型
     * @return 返回地址栏形式参数字符串
     */
    private static String buildSortedQuery(Map<String, String> params) {
        // i marks that no pair has been written yet, so '&' goes only between kept pairs; for
        // example, {b=2, a=1, c=null} gives "a=1&b=2".
        StringBuffer param = new StringBuffer();
        int i = 1;
        for (Map.Entry<String, String> entry : sortEntries(params)) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value != null) {
                if (i == 1) {
                    i = 0;
                } else {
                    param.append("&");
                }

                param.append(key + "=" + value);
            }

            MyLogger.e("czg", "czg getUrlParam key=" + key + "  value=" + value);
        }

        return param.toString();
    }

    /**
     * 对参数签名
     */
    public static String signQuery(TreeMap<String, String> params) {
        // A TreeMap iterates in ascending key order, so buildQuery's output is already sorted.
        String param = buildQuery(params); //参数集合
        try {
            // Decodes the whole joined string, so percent-encoded values are signed in decoded
            // form; if decoding throws, the undecoded string is signed.
            param = URLDecoder.decode(param, "UTF-8");//先解码编码字符串
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyLogger.e("signature", "signature query =>" + param);

        String signature = HmacUtil.hmacHex(param.getBytes(), AppConfig.currentAppKey.getBytes());
        MyLogger.e("signature", "signature =>" + signature);
        if (signature != null && !signature.equals("")) {
            return signature;
        } else {
            return "";
        }
    }

    /**
     * Get[签名/sign_key]
     */
    public static String getSignatureForGet(String url) {
        // A null or empty url skips decoding and ends up signing an empty body.
        if (!TextUtils.isEmpty(url)) {
            try {
                url = URLDecoder.decode(url, "UTF-8");// 先解码编码字符串
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String param = "";
        String body = "";
        if (url != null && !url.equals("")) {
            param = extractSortedQuery(url);
        }

        if (param != null && !param.equals("")) {
            body = param;
        }

        String urlText = "url =>" + url;
        String paramText = "param =>" + body;

        String signature = HmacUtil.hmacHex(body.getBytes(), AppConfig.currentAppKey.getBytes());
        if (signature == null || signature.equals("")) {
            signature = "";
        }
        MyLogger.e("czg","czg getSignatureHeaderForGet param=" + body + " url=" + url + " signature=" + signature);
        return signature;
    }

    /**
     * [Post请求签名]
     */
    public static String getSignatureForPost(Map<String, String> params) {
        String param = "";
        String body = "";
        if (params != null && !params.equals("") && !params.isEmpty() && params.size() > 0) {
            // Keys sort case-sensitively here, uppercase first, unlike the GET path: {a=1, B=2}
            // signs "B=2&a=1", while a URL ending "?a=1&B=2" signs "a=1&B=2".
            param = buildSortedQuery(params);
        }

        if (param != null && !param.equals("")) {
            body = param;
        }
        String signature = HmacUtil.hmacHex(body.getBytes(), AppConfig.currentAppKey.getBytes());
        if (signature == null || signature.equals("")) {
            signature = "";
        }
        MyLogger.e("czg","czg getSignatureHeaderForPost param= [" + body + "] signature=" + signature);
        return signature;
    }

    /**
     * 排序问号参数
     */
    private static String extractSortedQuery(String url) {
        StringBuffer returnParam = new StringBuffer();
        MyLogger.e("czg","czg getUrlParam url=" + url);

        if (TextUtils.isEmpty(url)) {
            return "";
        }

        url = url.trim();

        // A one-character url returns empty, as does a url without '?'; only the text after the
        // first '?' is used.
        if (url.length() > 1) {
            int que = url.indexOf("?");
            if (que < 0) {
                return "";
            }
            String param = url.substring(que + 1);
            String[] params = param.split("&");
            int length = params.length;
            // A single segment returns the raw query text as it is, without re-joining.
            if (length <= 1) {
                MyLogger.e("czg", "czg getUrlParam param=" + param);
                return param;
            }

            // Whole key=value segments are compared ignoring case, so '=' can decide the order:
            // "ab=1&a=2" becomes "a=2&ab=1" because '=' sorts before 'b'.
            Arrays.sort(params, String.CASE_INSENSITIVE_ORDER);

            for (int i=0; i<params.length; i++) {
                if (i != 0) {
                    returnParam.append("&");
                }
                returnParam.append(params[i]);
            }
            MyLogger.e("czg", "czg getUrlParam param=" + param + " sortparam= " + returnParam.toString());
            return returnParam.toString();
        }
        return "";
    }

    /**
     * Joins non-null entries in the map's own iteration order and trims the trailing '&'; a null
     * map, or one with only null values, gives an empty string.
     */
    private static String buildQuery(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                if (value != null) {
                    builder.append(name);
                    builder.append("=");
                    builder.append(value);
                    builder.append("&");
                }
            }

            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }

        return builder.toString();
    }

    /**
     * Orders a copied entry list by String.compareTo on keys, which is case-sensitive; params must
     * be non-null.
     */
    public static List<Map.Entry<String, String>> sortEntries(Map<String, String> params) {
        List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(params.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(final Map.Entry<String, String> o1, final Map.Entry<String, String> o2) {
                return (o1.getKey().toString().compareTo(o2.getKey()));
            }
        });

        return entries;
    }
}
