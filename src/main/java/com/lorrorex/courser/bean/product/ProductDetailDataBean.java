/*
 * Product-detail response whose single DataBean gathers every section the detail screen may need.
 * The inline comments mark which sections exist only for one course type, so any field can be null
 * for the other type and must be checked before use.
 */
package com.lorrorex.courser.bean.product;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.bean.PasswordData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;

import java.io.Serializable;
import java.util.List;

public class ProductDetailDataBean extends BaseDataV2<ProductDetailDataBean.DataBean> implements Serializable {

    public static class DataBean {
        public GoodsInfo goodsInfo; //商品信息
        /**
         * Maps the JSON key courseSyllabus onto the field syllabus; the key must not change with
         * the field name.
         */
        @SerializedName("courseSyllabus")
        public CourseDetailResponse.CourseOutlineBean syllabus; //内核课内存在，大纲信息
        /**
         * A primitive boolean, so a missing key reads as false and the new phase syllabus stays
         * hidden.
         */
        @SerializedName("isShowPhase")
        public boolean isShowPhase; // 内核课内存在，是否显示内核课新大纲
        public PasswordData passwordData; //密码数据，有赠品的时候有点时候没有
        public GoodsSchoolInfo goodsSchoolInfo;//校区课存在，校区课推荐课
        public GoodsInformation recommendGoodsInfo;//内核课内存在，推荐课信息
        public GoodsGroupInfo goodsGroupInfo;//内核课内存在，拼团信息
        public ActivityServiceInfo activityServiceInfo;//内核课内存在，此班课优惠信息
        public BuyNotesInfo buyNotesInfo; //内核课内存在，购买须知信息
        public List<CourseOutlineVOs> courseOutlineVOs; //校区课内存在，课程介绍
        public LectureInfoBean lectureInfo; //校区课内存在，推荐讲师信息
        /**
         * Null when the server sends no renewal section; see RenewalPlanInfo for its phase strings
         * and time windows.
         */
        public RenewalPlanInfo renewalPlanInfo; // 续费信息
    }
}
