/*
 * Extends BaseData with a list of RpbdBean entries read through getRpbd. Each entry is one content
 * string, and its setter replaces that string in place, storing null as given.
 */
package com.lorrorex.courser.bean.fastreply;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class FastReplyBean extends BaseData {
    private List<RpbdBean> rpbd;

    public List<RpbdBean> getRpbd() {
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
