/*
 * Carries the parameters of a third-party payment request as public fields read by Gson, with
 * getters that give them camel-case names. Only params also has a setter. Three annotations map
 * keys to differently named fields (token_id, bargainor_id, package), and the rest repeat the
 * field name.
 */
package com.lorrorex.courser.bean.pay;

import com.google.gson.annotations.SerializedName;

public class ThirdPayData{

    public String getAppkey(){
        return app_key;
    }
    public String getNonceStr() {
        return nonce_str;
    }

    public String getParams() {
        return params;
    }

    public String getPayTimeout() {
        return pay_timeout;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getAppid() {
        return app_id;
    }

    public String getSignType() {
        return sign_type;
    }

    public String getPub_acc() {
        return pub_acc;
    }

    public String getPrepayID() {
        return prepay_id;
    }

    public String getNonce() {
        return nonce;
    }

    public String getServerTradeNO() {
        return server_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getBargainorId() {
        return bargainorId;
    }

    public String getTradeSign() {
        return trade_sign;
    }

    public String getPackageSign() {
        return package_sign;
    }

    public String getNotifyURL() {
        return notify_url;
    }

    public String getPayTime() {
        return pay_time;
    }

    public String getPayType() {
        return pay_type;
    }


    /**
     * This is the only setter, so params is the one value meant to be replaced after parsing. The
     * other fields stay as received unless they are assigned directly, which their public access
     * allows.
     */
    public void setParams(String params) {
        this.params = params;
    }

    @SerializedName("app_key")
    public String app_key;
    public String pay_time;
    public String pay_timeout;
    public String nonce_str;//	随机字符串，不长于32位
    public String params;
    @SerializedName("token_id")
    public String tokenId;
    @SerializedName("app_id")
    public String app_id;
    @SerializedName("sign_type")
    public String sign_type;//签名类型
    @SerializedName("pub_acc")
    public String pub_acc;//【公众号】
    public String prepay_id;//支付编号
    /**
     * Separate from nonce_str: the key nonce fills this field and getNonce returns it, while
     * getNonceStr returns nonce_str.
     */
    @SerializedName("nonce")
    public String nonce;//随机字符串
    public String server_trade_no;
    public String subject;//	商品描述
    public String body;//	商品描述
    @SerializedName("bargainor_id")
    public String bargainorId;//	商家号
    public String trade_sign;//签名
    /**
     * package is a reserved word in Java, so the annotation is needed to bind that key to
     * package_sign, which is read through getPackageSign.
     */
    @SerializedName("package")
    public String package_sign;//签名
    public String notify_url;//通知地址不超过127个字符
    public String pay_type;//支付类型

}
