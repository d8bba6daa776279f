/*
 * Holds a message: a type string plus data with an action, a publishGameId and extra holding
 * returnData.
 */
package com.lorrorex.courser.bean.threescreen;

public class GameNativeMessageInfo {

    public String type;
    public WebData data;

    public static class WebData {
        public String action;
        public ExtraData extra;
        public String publishGameId;
    }

    public static class ExtraData {
        public String returnData;
    }
}
