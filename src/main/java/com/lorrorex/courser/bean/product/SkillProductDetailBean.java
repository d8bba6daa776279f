/*
 * Skill-course detail response on the older BaseData wrapper, with its payload in the rpbd field.
 * Rpbd repeats most sections of ProductDetailDataBean.DataBean but lacks courseOutlineVOs and
 * renewalPlanInfo.
 */
package com.lorrorex.courser.bean.product;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.bean.PasswordData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;

import java.io.Serializable;

public class SkillProductDetailBean extends BaseData implements Serializable {
    public Rpbd rpbd;

    /**
     * A non-static inner class, so each Rpbd is tied to an enclosing SkillProductDetailBean
     * instance.
     */
    public class Rpbd{
        public GoodsInfo goodsInfo; //商品信息
        /**
         * Same key mapping as ProductDetailDataBean: JSON courseSyllabus goes to syllabus.
         */
        @SerializedName("courseSyllabus")
        public CourseDetailResponse.CourseOutlineBean syllabus; //内核课内存在，大纲信息
        @SerializedName("isShowPhase")
        public boolean isShowPhase; // 内核课内存在，是否显示内核课新大纲
        public PasswordData passwordData; //密码数据，有赠品的时候有点时候没有
        public GoodsSchoolInfo goodsSchoolInfo;//校区课存在，校区课推荐课
        public GoodsInformation recommendGoodsInfo;//内核课内存在，推荐课信息
        public GoodsGroupInfo goodsGroupInfo;//内核课内存在，拼团信息
        public ActivityServiceInfo activityServiceInfo;//内核课内存在，此班课优惠信息
        public BuyNotesInfo buyNotesInfo; //内核课内存在，购买须知信息
        public LectureInfoBean lectureInfo; //校区课内存在，推荐讲师信息
    }
}
