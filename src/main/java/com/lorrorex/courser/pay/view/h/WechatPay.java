/*
 * Builds and signs WeChat Pay requests and launches the WeChat app to pay. pay takes a WxPayParams
 * already filled with prepay data, copies it into a PayReq and sends it through the IWXAPI made in
 * the constructor, registering the app id first. PrepayTask covers the ordering step: on a
 * background thread it builds a signed unifiedorder XML body with buildPayXml, posts it with
 * HttpUtil and turns the XML reply into a flat map with parseXml. The nonce, the order number and
 * the signature all come from HashUtil.hash, and the first two share one SecureRandom.
 */
package com.lorrorex.courser.pay.view.h;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Xml;

import lib.pay.util.HashUtil;
import lib.pay.util.HttpUtil;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.pay.view.PayConfig;
import com.lorrorex.courser.pay.view.PayChannel;
import com.lorrorex.courser.pay.view.PayParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class WechatPay implements PayChannel {

    private static final String TAG = "WechatPay";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Created with a null app id; the id is supplied later by registerApp in sendPayRequest.
     */
    private final IWXAPI api;

    private Activity activity;

    private String prepayId;

    public WechatPay(Activity activity) {
        this.activity = activity;
        this.api = WXAPIFactory.createWXAPI(activity, null);
    }

    /**
     * Hashes 16 fresh random bytes, so each call gives an independent value in HashUtil.hash's
     * string form; generateOrderNo uses the same recipe.
     */
    public static String generateNonce() {
        return HashUtil.hash(randomBytes());
    }

    private String generateOrderNo() {
        return HashUtil.hash(randomBytes());
    }

    private static byte[] randomBytes() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /**
     * Joins the pairs as name=value& in list order, without sorting, then appends key= and the API
     * key, hashes the bytes and upper-cases the result. For appid=A, body=weixin the hashed text
     * is appid=A&body=weixin&key= followed by the key. Because nothing is sorted here, callers
     * must pass the pairs already in ascending name order.
     */
    private String sign(List<NameValuePair> params) {
        StringBuilder packageSign = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            packageSign.append(params.get(i).getName());
            packageSign.append('=');
            packageSign.append(params.get(i).getValue());
            packageSign.append('&');
        }
        packageSign.append("key=");
        packageSign.append(getApiKey());

        String sign = HashUtil.hash(packageSign.toString().getBytes()).toUpperCase();

        MyLogger.d(TAG, "package sign = " + sign);

        return sign;

    }

    private String buildPayXml() {
        try {
            String nonce_str = generateNonce();
            // Pairs are added in ascending name order because sign keeps list order; a new field
            // must be inserted at its sorted position, or the signed text changes.
            List<NameValuePair> params = new LinkedList<>();
            params.add(new BasicNameValuePair("appid", getAppId()));
            params.add(new BasicNameValuePair("body", "weixin"));
            params.add(new BasicNameValuePair("mch_id", getMchId()));
            params.add(new BasicNameValuePair("nonce_str", nonce_str));
            params.add(new BasicNameValuePair("notify_url", getNotifyUrl()));
            params.add(new BasicNameValuePair("out_trade_no", generateOrderNo()));
            params.add(new BasicNameValuePair("spbill_create_ip", getSpbillCreateIp()));
            params.add(new BasicNameValuePair("total_fee", "1"));
            params.add(new BasicNameValuePair("trade_type", "APP"));
            // Signed before the sign pair is appended, so the signature never covers itself.
            String packageSign = sign(params);
            params.add(new BasicNameValuePair("sign", packageSign));
            String xmlstring = toXml(params);
            MyLogger.d(TAG, "genProductArgs xmlstring = " + xmlstring);
            return xmlstring;
        } catch (Exception e) {
            MyLogger.e(TAG, "genProductArgs fail, ex = " + e.getMessage());
            return null;

        }
    }

    private String getAppId() {
        return PayConfig.appId;
    }

    private void sendPayRequest(PayReq req) {
        // 将该app注册到微信
        api.registerApp(req.appId);
        // registerApp must run before sendReq, since the api was created without an app id.
        api.sendReq(req);
    }


    /**
     * Wraps each pair in an element named after the pair, in list order, inside one xml root
     * element; for example the pair appid=A becomes an appid element whose text is A.
     */
    private String toXml(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            sb.append("<" + params.get(i).getName() + ">");

            sb.append(params.get(i).getValue());
            sb.append("</" + params.get(i).getName() + ">");
        }
        sb.append("</xml>");

        MyLogger.d(TAG, "toxml : " + sb.toString());
        return sb.toString();
    }

    @Override
    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getPayInfo() {
        return prepayId;
    }

    @Override
    public void pay(PayParams params) {
        // Only WxPayParams are accepted; any other type is logged and the call returns without
        // contacting WeChat.
        if (!(params instanceof WxPayParams)) {
            MyLogger.e("WxPay", "pay with error params type");
            return;
        }
        WxPayParams payParams = (WxPayParams) params;
        PayReq req = new PayReq();
        req.packageValue = payParams.packageValue;
        req.appId = payParams.appId;
        req.sign = payParams.sign;
        req.partnerId = payParams.partnerId;
        req.prepayId = payParams.prepayId;
        req.nonceStr = payParams.nonceStr;
        req.timeStamp = payParams.timeStamp;
        sendPayRequest(req);
    }


    /**
     * Runs the unifiedorder round trip off the main thread; doInBackground returns the parsed
     * reply map, or null when parseXml fails.
     */
    protected class PrepayTask extends AsyncTask<Void, Void, Map<String, String>> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
            String entity = buildPayXml();
            byte[] buf = null;
            MyLogger.d(TAG, "entity ==" + entity);
            buf = HttpUtil.post(url, entity);
            String content = new String(buf);
            MyLogger.d(TAG, "content==" + content);
            Map<String, String> xml = parseXml(content);
            return xml;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            return;
        }
    }

    /**
     * Walks the pull-parser events and, for each start tag other than the xml root, stores
     * nextText under the tag name; a repeated tag overwrites the earlier value. A reply whose
     * return_code element holds SUCCESS gives {return_code=SUCCESS}. nextText throws when an
     * element holds child tags, and any exception makes the method log and return null instead of
     * a partial map.
     */
    public Map<String, String> parseXml(String xml) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
            parser.setInput(new StringReader(xml)); // 设置输入流
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            // nextText leaves the parser on the end tag, so the following next()
                            // moves past this element.
                            map.put(nodeName, parser.nextText());
                        }
                        break;
                }
                eventType = parser.next();
            }
            return map;
        } catch (Exception e) {
            MyLogger.e(TAG, "decode xml exception: " + (e == null ? "" : e.toString()));
        }
        return null;

    }

    private String getApiKey() {
        return "YOUR_WECHAT_PAY_API_KEY";
    }

    private String getSpbillCreateIp() {
        return "127.0.0.1";
    }

    private String getMchId() {
        return "YOUR_WECHAT_MCH_ID";
    }

    private String getNotifyUrl() {
        return "http://notify.msp.hk/notify.htm";
    }
}
