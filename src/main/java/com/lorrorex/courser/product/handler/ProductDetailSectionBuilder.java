/*
 * Decides which product-detail sections appear, and in what order, from a detail response. Each of
 * the two build methods copies the response parts into fields, clears one shared list, and appends
 * Section values in a fixed order based on which parts are present and non-empty. The product
 * variant adds a multiTime check and always includes Syllabus; the skill variant adds Syllabus
 * only under type-specific outline rules. Because a single instance is reused, every call returns
 * the same list object and refills it, and the fields keep values from earlier calls when the
 * response wrapper is null.
 */
package com.lorrorex.courser.product.handler;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.BuyNotesInfo;
import com.lorrorex.courser.bean.product.CourseOutlineVOs;
import com.lorrorex.courser.bean.product.GoodsGroupInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.GoodsSchoolInfo;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.product.LectureInfoBean;
import com.lorrorex.courser.bean.product.ProductDetailDataBean;
import com.lorrorex.courser.bean.product.SkillProductDetailBean;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailSectionBuilder {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ProductDetailSectionBuilder instance;

    /**
     * This list is returned directly from both builders, so a later build call clears and refills
     * a list that callers may still hold.
     */
    private final List<Section> sectionList = new ArrayList<>();

    private GoodsInfo goodsInfo;

    private ActivityServiceInfo activityServiceInfo;

    private LectureInfoBean lectureInfo;

    private GoodsGroupInfo goodsGroupInfo;

    private GoodsInformation recommendGoodsInfo;

    private GoodsSchoolInfo goodsSchoolInfo;

    private BuyNotesInfo buyNotesInfo;

    /**
     * Only buildProductSections assigns this field, and only that method reads it.
     */
    private List<CourseOutlineVOs> courseOutlineVOs;

    private CourseDetailResponse.CourseOutlineBean courseOutline;

    private Context context;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from both
     * creating an instance.
     */
    public static ProductDetailSectionBuilder getInstance() {
        if (instance == null) {
            synchronized (ProductDetailSectionBuilder.class) {
                if (instance == null) {
                    instance = new ProductDetailSectionBuilder();
                }
            }
        }
        return instance;
    }


    public List<Section> buildSkillSections(SkillProductDetailBean skillProductDetailBean) {
        // When rpbd is null, every field keeps whatever the previous build assigned, and the
        // sections are computed from that earlier data.
        if (skillProductDetailBean.rpbd != null) {
            goodsInfo = skillProductDetailBean.rpbd.goodsInfo;
            activityServiceInfo = skillProductDetailBean.rpbd.activityServiceInfo;
            lectureInfo = skillProductDetailBean.rpbd.lectureInfo;
            goodsGroupInfo = skillProductDetailBean.rpbd.goodsGroupInfo;
            recommendGoodsInfo = skillProductDetailBean.rpbd.recommendGoodsInfo;
            goodsSchoolInfo = skillProductDetailBean.rpbd.goodsSchoolInfo;
            buyNotesInfo = skillProductDetailBean.rpbd.buyNotesInfo;
            courseOutline = skillProductDetailBean.rpbd.syllabus;

        }

        // Cleared before appending, so the result reflects this call only, even though the list
        // object is reused.
        sectionList.clear();

        // The banner is added only when goodsInfo has a non-empty biust list.
        if (goodsInfo != null) {
            List<GoodsInfo.BiustBean> biust = goodsInfo.biust;
            if (biust != null && biust.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.goodDetaiADBanner);
            }
        }

        if (goodsInfo != null) {
            sectionList.add(ProductDetailSectionBuilder.Section.ProductDetailInfo);
        }

        if (goodsSchoolInfo != null) {
            sectionList.add(ProductDetailSectionBuilder.Section.GoodsSchool);
        }

        if (goodsInfo != null) {
            sectionList.add(ProductDetailSectionBuilder.Section.Sale);
        }

        // Promotion is added at most once. The checks run in order: an activity or a non-empty
        // add-service list, then a gift with a name or content, then a gift picture with a URL,
        // and finally a non-empty coupon face-value list.
        if (activityServiceInfo.activityInfo != null || (activityServiceInfo.addServiceList != null && activityServiceInfo.addServiceList.size() > 0)) {
            sectionList.add(ProductDetailSectionBuilder.Section.Promotion);
        } else if (activityServiceInfo.goodsGift != null && (!TextUtils.isEmpty(activityServiceInfo.goodsGift.giftName) || !TextUtils.isEmpty(activityServiceInfo.goodsGift.giftContent))) {
            sectionList.add(ProductDetailSectionBuilder.Section.Promotion);
        } else if (activityServiceInfo.goodsGift != null && activityServiceInfo.goodsGift.giftPicture != null && !TextUtils.isEmpty(activityServiceInfo.goodsGift.giftPicture.url)) {
            sectionList.add(ProductDetailSectionBuilder.Section.Promotion);
        } else {
            if (activityServiceInfo.couponFaceValueList != null && activityServiceInfo.couponFaceValueList.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.Promotion);
            }
        }

        // Lecture requires both the showTeacher flag and at least one teacher.
        if (lectureInfo != null && lectureInfo.showTeacher) {
            if (lectureInfo.teacherList != null && lectureInfo.teacherList.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.Lecture);
            }
        }

        if (goodsGroupInfo != null && goodsGroupInfo.goodsList != null && goodsGroupInfo.goodsList.size() > 0) {
            sectionList.add(ProductDetailSectionBuilder.Section.ContainsCourse);
        }
        // For multi-lesson goods, Syllabus needs a non-empty lesson list. For course or
        // offline-site goods, a single class needs its own lessons, while two or more classes are
        // enough on their own. For example, two classes with empty lesson lists still add
        // Syllabus, but one class with no lessons adds nothing.
        if (courseOutline != null && goodsInfo != null) {
            if (GoodsType.MULTI_LESSON.value().equals(goodsInfo.goodsType)) {
                if (courseOutline.getLessonList() != null && courseOutline.getLessonList().size() > 0) {
                    sectionList.add(ProductDetailSectionBuilder.Section.Syllabus);
                }
            }
            if (GoodsType.COURSE.value().equals(goodsInfo.goodsType) || GoodsType.OFFLINE_SITE.value().equals(goodsInfo.goodsType)) {
                List<CourseDetailResponse.CourseClassListBean> courseClassList = courseOutline.getCourseClassList();
                if (courseClassList != null && courseClassList.size() > 0) {
                    if (courseClassList.size() == 1) {
                        if (courseClassList.get(0).getLessonList() != null && courseClassList.get(0).getLessonList().size() > 0) {
                            sectionList.add(ProductDetailSectionBuilder.Section.Syllabus);
                        }
                    } else {
                        sectionList.add(ProductDetailSectionBuilder.Section.Syllabus);
                    }
                }
            }
        }

        // The recommendation section is added only when isrm equals exactly 2.
        if (recommendGoodsInfo != null && recommendGoodsInfo.isrm == 2) {
            sectionList.add(ProductDetailSectionBuilder.Section.RecommendedCourse);
        }

        // CourseInformation is added when the diust list is non-empty; otherwise it falls back to
        // a non-empty ptdil string.
        if (goodsInfo != null) {
            List<GoodsInfo.DiustBean> diust = goodsInfo.diust;
            if (diust != null && diust.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.CourseInformation);
            } else {
                if (goodsInfo.ptdil != null && !TextUtils.isEmpty(goodsInfo.ptdil)) {
                    sectionList.add(ProductDetailSectionBuilder.Section.CourseInformation);
                }
            }
        }

        // Any non-zero commentShowMode shows StudentAssessment; zero hides it.
        if (goodsInfo != null && goodsInfo.commentShowMode != 0) {
            sectionList.add(ProductDetailSectionBuilder.Section.StudentAssessment);
        }

        // BuyClassNotes is added when there is at least one note image or, failing that, non-empty
        // buyNotes text.
        if (buyNotesInfo != null) {
            List<BuyNotesInfo.NoteImageListBean> noteImageList = buyNotesInfo.noteImageList;
            if (noteImageList != null && noteImageList.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.BuyClassNotes);
            } else {
                if (buyNotesInfo.buyNotes != null && !TextUtils.isEmpty(buyNotesInfo.buyNotes)) {
                    sectionList.add(ProductDetailSectionBuilder.Section.BuyClassNotes);
                }
            }
        }


        // Returns the shared list itself, which the next build call will clear.
        return sectionList;
    }

    /**
     * Follows the same order and rules as buildSkillSections, with two differences: multiTime is
     * inserted after Promotion, and Syllabus is always included.
     */
    public List<Section> buildProductSections(ProductDetailDataBean info) {
        // A null data object leaves every field, including courseOutlineVOs, as set by the
        // previous build.
        if (info.getData() != null) {
            goodsInfo = info.getData().goodsInfo;
            activityServiceInfo = info.getData().activityServiceInfo;
            lectureInfo = info.getData().lectureInfo;
            goodsGroupInfo = info.getData().goodsGroupInfo;
            recommendGoodsInfo = info.getData().recommendGoodsInfo;
            goodsSchoolInfo = info.getData().goodsSchoolInfo;
            buyNotesInfo = info.getData().buyNotesInfo;
            courseOutline = info.getData().syllabus;
            courseOutlineVOs = info.getData().courseOutlineVOs;
        }

        sectionList.clear();

        if (goodsInfo != null) {
            List<GoodsInfo.BiustBean> biust = goodsInfo.biust;
            if (biust != null && biust.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.goodDetaiADBanner);
            }
        }

        if (goodsInfo != null) {
            sectionList.add(ProductDetailSectionBuilder.Section.ProductDetailInfo);
        }

        if (goodsSchoolInfo != null) {
            sectionList.add(ProductDetailSectionBuilder.Section.GoodsSchool);
        }

        if (goodsInfo != null) {
            sectionList.add(ProductDetailSectionBuilder.Section.Sale);
        }

        if (activityServiceInfo.activityInfo != null || (activityServiceInfo.addServiceList != null && activityServiceInfo.addServiceList.size() > 0)) {
            sectionList.add(ProductDetailSectionBuilder.Section.Promotion);
        } else if (activityServiceInfo.goodsGift != null && (!TextUtils.isEmpty(activityServiceInfo.goodsGift.giftName) || !TextUtils.isEmpty(activityServiceInfo.goodsGift.giftContent))) {
            sectionList.add(ProductDetailSectionBuilder.Section.Promotion);
        } else if (activityServiceInfo.goodsGift != null && activityServiceInfo.goodsGift.giftPicture != null && !TextUtils.isEmpty(activityServiceInfo.goodsGift.giftPicture.url)) {
            sectionList.add(ProductDetailSectionBuilder.Section.Promotion);
        } else {
            if (activityServiceInfo.couponFaceValueList != null && activityServiceInfo.couponFaceValueList.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.Promotion);
            }
        }

        // multiTime comes after Promotion and before Lecture, and requires at least one course
        // outline entry.
        if (courseOutlineVOs != null && courseOutlineVOs.size() > 0) {
            sectionList.add(Section.multiTime);
        }

        if (lectureInfo != null && lectureInfo.showTeacher) {
            if (lectureInfo.teacherList != null && lectureInfo.teacherList.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.Lecture);
            }
        }

        if (goodsGroupInfo != null && goodsGroupInfo.goodsList != null && goodsGroupInfo.goodsList.size() > 0) {
            sectionList.add(ProductDetailSectionBuilder.Section.ContainsCourse);
        }

        // Unlike the skill path, Syllabus is added here without checking goodsInfo, the outline or
        // the goods type.
        sectionList.add(ProductDetailSectionBuilder.Section.Syllabus);

        if (recommendGoodsInfo != null && recommendGoodsInfo.isrm == 2) {
            sectionList.add(ProductDetailSectionBuilder.Section.RecommendedCourse);
        }

        if (goodsInfo != null) {
            List<GoodsInfo.DiustBean> diust = goodsInfo.diust;
            if (diust != null && diust.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.CourseInformation);
            } else {
                if (goodsInfo.ptdil != null && !TextUtils.isEmpty(goodsInfo.ptdil)) {
                    sectionList.add(ProductDetailSectionBuilder.Section.CourseInformation);
                }
            }
        }

        if (goodsInfo != null && goodsInfo.commentShowMode != 0) {
            sectionList.add(ProductDetailSectionBuilder.Section.StudentAssessment);
        }

        if (buyNotesInfo != null) {
            List<BuyNotesInfo.NoteImageListBean> noteImageList = buyNotesInfo.noteImageList;
            if (noteImageList != null && noteImageList.size() > 0) {
                sectionList.add(ProductDetailSectionBuilder.Section.BuyClassNotes);
            } else {
                if (buyNotesInfo.buyNotes != null && !TextUtils.isEmpty(buyNotesInfo.buyNotes)) {
                    sectionList.add(ProductDetailSectionBuilder.Section.BuyClassNotes);
                }
            }
        }

        return sectionList;
    }

    /**
     * The list order comes from the builders, not from this declaration order. For example,
     * StudentAssessment is declared before Syllabus but is appended after CourseInformation.
     */
    public enum Section {
        //广告位
        goodDetaiADBanner,
        //课程类目信息
        ProductDetailInfo,
        //机构信息
        GoodsSchool,
        /**
         * Added by both builders whenever goodsInfo is present.
         */
        Sale,
        //报名课程 赠商品 赠优惠券
        Promotion,
        //讲师信息
        Lecture,
        // 多个课程的组合课程
        ContainsCourse,
        //学员评价
        StudentAssessment,
        // 课程大纲
        Syllabus,
        // 相关课程推荐
        RecommendedCourse,
        // 课程详情
        CourseInformation,
        //购买须知
        BuyClassNotes,
        //多场次信息
        multiTime;


    }
}
