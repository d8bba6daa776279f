/*
 * Holds rpbd with one voiceToken string; it does not extend BaseData.
 */
package com.lorrorex.courser.bean.coffee;

public class VoiceBean {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public String voiceToken;
    }
}
