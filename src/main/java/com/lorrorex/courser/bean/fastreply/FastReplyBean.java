package com.lorrorex.courser.bean.fastreply;

import com.lorrorex.base.bean.BaseData;

public class FastReplyBean extends BaseData {
    private String rpbd;

    public String getRpbd() {
        return rpbd;
    }

    public static class RpbdBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
