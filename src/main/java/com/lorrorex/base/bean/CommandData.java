package com.lorrorex.base.bean;

/**
 * 口令解析结果: the title shown and the scheme the dialog opens.
 */
public class CommandData extends BaseData {

    public RpbdBean rpbd;

    public static class RpbdBean {
        /** Title of the password dialog. */
        public String openView;
        /** Scheme opened from the dialog. */
        public String schema;
    }
}
