/*
 * Binds BaseDataV2 to WeChatFeedBackBean, a static nested holder of public String fields plus a
 * descriptions list that stays null until assigned.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class WeChatFeedBackData extends BaseDataV2<WeChatFeedBackData.WeChatFeedBackBean> {

    public static class WeChatFeedBackBean {
        public String qrCodeUrl;
        public String title;
        public String subTitle;
        public String dispatchUrl;
        public String minProgramName;
        public List<String> descriptions;
    }
}
