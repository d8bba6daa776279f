package com.lorrorex.base.bean;

/**
 * 口令生成结果: the share text and the page it opens.
 */
public class PasswordData extends BaseData {

    public RpbdBean rpbd;

    public static class RpbdBean {
        /** Text the user copies and shares. */
        public String shareView;
        /** Page the password opens. */
        public String openView;
    }
}
