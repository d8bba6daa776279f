package com.lorrorex.courser.bean.fastreply;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

public class FastReplyBean extends BaseData {
    private String rpbd;

    public String getRpbd() {
        return rpbd;
    }

    public static class RpbdBean {
        private TopicViewModel content;

        public TopicViewModel getContent() {
            return content;
        }

        public void setContent(TopicViewModel content) {
            this.content = content;
        }
    }
}
