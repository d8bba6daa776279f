/*
 * Holds a single topic response and turns it into a TopicViewModel for display. getViewModel
 * passes the name, remark, image URL and id through NullSafeConverter.toSafeString so the view
 * model gets no raw nulls from present fields, and falls back to a default-constructed view model
 * when rpbd is absent.
 */
package com.lorrorex.courser.bean.coffee;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
import com.lorrorex.courser.coffee.util.NullSafeConverter;

public class TopicDetailBean extends BaseData {
    @SerializedName("rpbd")
    public RpbdBean rpbd;

    /**
     * Always returns a fresh view model, never null; oNum is not carried over.
     */
    public TopicViewModel getViewModel() {
        TopicViewModel topicViewModel = new TopicViewModel();
        if (rpbd != null) {
            topicViewModel = new TopicViewModel(NullSafeConverter.toSafeString(rpbd.name), NullSafeConverter.toSafeString(rpbd.rmk), NullSafeConverter.toSafeString(rpbd.iUrl), NullSafeConverter.toSafeString(rpbd.sId));
        }
        return topicViewModel;
    }

    public static class RpbdBean {
        /**
         * 专题名称
         */
        @SerializedName("name")
        public String name;
        /**
         * 专题短介绍
         */
        @SerializedName("rmk")
        public String rmk;
        /**
         * 专题图片
         */
        @SerializedName("iUrl")
        public String iUrl;
        /**
         * 专题ID
         */
        @SerializedName("sId")
        public String sId;
        /**
         * 专题排序号，默认0
         */
        @SerializedName("oNum")
        public int oNum;
    }
}
