/*
 * Gathers the app's screen launches into static methods, so a caller passes plain arguments and
 * each method builds the Intent with its extras and flags, or hands off to the target activity's
 * own static starter. The extra key names form a string contract with each receiving screen, so
 * renaming a key here or in the receiver breaks that launch. The class keeps no state of its own.
 * Some routes instead pass data through the SessionState singleton or through sticky EventBus
 * events, and these must be posted before the screen starts. Several routes check Session login
 * and fall back to openLogin, and the live-room routes check SessionState and show a toast instead
 * of launching.
 */
package com.lorrorex.courser.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.EditQuestionAndAnswerBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.pay.CouponBean;
import com.lorrorex.courser.bean.pay.PayFinishData;
import com.lorrorex.courser.bean.product.CampusInList;
import com.lorrorex.courser.bean.product.CampusSelectActivity;
import com.lorrorex.courser.bean.productdetail.ProductContentCourseListData;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.cartpay.view.CartPayActivity;
import com.lorrorex.courser.cartpay.view.OrderDetailActivity;
import com.lorrorex.courser.coffee.view.ChooseTopicListActivity;
import com.lorrorex.courser.coffee.view.CoffeeMainActivity;
import com.lorrorex.courser.coffee.view.MyCoffeeActivity;
import com.lorrorex.courser.coffee.view.PostDetailActivity;
import com.lorrorex.courser.coffee.view.PostDetailFromTopicActivity;
import com.lorrorex.courser.coffee.view.PostMessageActivity;
import com.lorrorex.courser.coffee.view.ReplyDetailActivity;
import com.lorrorex.courser.coffee.view.TopicDetailActivity;
import com.lorrorex.courser.coffee.view.TopicListActivity;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
import com.lorrorex.courser.common.view.map.MapActivity;
import com.lorrorex.courser.common.view.web.CustomWebViewActivity;
import com.lorrorex.courser.common.view.web.NoHeaderWebViewActivity;
import com.lorrorex.courser.community.view.AnswerActivity;
import com.lorrorex.courser.community.view.AnswerDetailActivity;
import com.lorrorex.courser.community.view.AnswerVideoActivity;
import com.lorrorex.courser.community.view.ArticleDetailActivity;
import com.lorrorex.courser.community.view.CommunitySearchActivity;
import com.lorrorex.courser.community.view.CommunityTopicQuestionListActivity;
import com.lorrorex.courser.community.view.HighQualityReadArticleListActivity;
import com.lorrorex.courser.community.view.HighQualityReadTopicListActivity;
import com.lorrorex.courser.community.view.KnowledgeSquareListActivity;
import com.lorrorex.courser.community.view.MyCommunityActivity;
import com.lorrorex.courser.community.view.NewCommunityCenterActivity;
import com.lorrorex.courser.community.view.QuestionActivity;
import com.lorrorex.courser.community.view.QuestionDetailActivity;
import com.lorrorex.courser.community.view.SelectTopicActivity;
import com.lorrorex.courser.discover.activity.HomeWatchLiveDateActivity;
import com.lorrorex.courser.errorbook.view.CameraActivity;
import com.lorrorex.courser.errorbook.view.DoodlingActivity;
import com.lorrorex.courser.errorbook.view.ErrorNoteDetailActivity;
import com.lorrorex.courser.errorbook.view.ErrorNoteEntranceActivity;
import com.lorrorex.courser.errorbook.view.ErrorNoteLessonsShotActivity;
import com.lorrorex.courser.errorbook.view.ErrorNoteListActivity;
import com.lorrorex.courser.errorbook.view.ErrorNotePicPreviewActivity;
import com.lorrorex.courser.errorbook.view.ErrorNoteSelectTagActivity;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteDetailCreateEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteDetailEditEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteSelectPicEvent;
import com.lorrorex.courser.experience.view.CampusWebViewActivity;
import com.lorrorex.courser.experience.view.ExperienceActivity;
import com.lorrorex.courser.experience.view.ExperienceVideoPlayActivity;
import com.lorrorex.courser.forcelogin.view.ForceLoginActivity;
import com.lorrorex.courser.goldenbean.view.BeanMallWebViewActivity;
import com.lorrorex.courser.goldenbean.view.BeanMissionActivity;
import com.lorrorex.courser.goldenbean.view.GoldenBeanActivity;
import com.lorrorex.courser.goldenbean.view.GoldenBeanDetailActivity;
import com.lorrorex.courser.knowledge.view.KnowLedgeTreeActivity;
import com.lorrorex.courser.knowledge.view.KnowLedgeTreeTestWebViewActivity;
import com.lorrorex.courser.knowledge.view.KnowledgeHomeActivity;
import com.lorrorex.courser.knowledge.view.KnowledgeMapActivity;
import com.lorrorex.courser.live.view.LiveActivity;
import com.lorrorex.courser.login.onekey.OneKeyLoginHelper;
import com.lorrorex.courser.main.view.FeedBackActivity;
import com.lorrorex.courser.main.view.FeedBackMenuActivity;
import com.lorrorex.courser.main.view.FollowTeacherListActivity;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.main.view.HomeWatchLiveActivity;
import com.lorrorex.courser.main.view.MainActivity;
import com.lorrorex.courser.main.view.NewCourseListActivity;
import com.lorrorex.courser.main.view.NoticeListActivity;
import com.lorrorex.courser.main.view.PublicCourseActivity;
import com.lorrorex.courser.main.view.QRCodeScanActivity;
import com.lorrorex.courser.main.view.RapidIncreaseScoreActivity;
import com.lorrorex.courser.main.view.SplashActivity;
import com.lorrorex.courser.main.view.StudyCenterActivity;
import com.lorrorex.courser.mall.view.ChooseGiftProductActivity;
import com.lorrorex.courser.mall.view.ConsumptionGuideActivity;
import com.lorrorex.courser.mall.view.JoinQQOrWeChatActivity;
import com.lorrorex.courser.mall.view.LorroRexMallActivity;
import com.lorrorex.courser.mall.view.OrderPaySucActivity;
import com.lorrorex.courser.messagebox.view.CoffeeInfoCommentMainActivity;
import com.lorrorex.courser.messagebox.view.CoffeeInfoPraiseMainActivity;
import com.lorrorex.courser.messagebox.view.CommunityMsgSubjectActivity;
import com.lorrorex.courser.messagebox.view.MyMessageActivity;
import com.lorrorex.courser.my.credit.view.CreditDynamicActivity;
import com.lorrorex.courser.my.credit.view.MyCreditActivity;
import com.lorrorex.courser.my.view.AboutCourseActivity;
import com.lorrorex.courser.my.view.AddOrEditAddressActivity;
import com.lorrorex.courser.my.view.AddressManageActivity;
import com.lorrorex.courser.my.view.ChooseDecorateActivity;
import com.lorrorex.courser.my.view.ClearCacheActivity;
import com.lorrorex.courser.my.view.CourseContinueActivity;
import com.lorrorex.courser.my.view.EditMoodActivity;
import com.lorrorex.courser.my.view.LogisticsListActivity;
import com.lorrorex.courser.my.view.LogisticsStateActivity;
import com.lorrorex.courser.my.view.LogisticsTrackingActivity;
import com.lorrorex.courser.my.view.MyBalanceActivity;
import com.lorrorex.courser.my.view.MyCouponsActivity;
import com.lorrorex.courser.my.view.MyExChangeActivity;
import com.lorrorex.courser.my.view.MyUserInfoActivity;
import com.lorrorex.courser.my.view.OrderListActivity;
import com.lorrorex.courser.my.view.RechargeActivity;
import com.lorrorex.courser.my.view.RefundCommitActivity;
import com.lorrorex.courser.my.view.RefundDetailActivity;
import com.lorrorex.courser.my.view.RefundListActivity;
import com.lorrorex.courser.my.view.SelectAddressActivity;
import com.lorrorex.courser.my.view.SelectSchoolActivity;
import com.lorrorex.courser.my.view.SettingActivity;
import com.lorrorex.courser.my.view.StudentHomeActivity;
import com.lorrorex.courser.my.view.StudyStatisticsActivity;
import com.lorrorex.courser.my.view.TheCommodityListActivity;
import com.lorrorex.courser.my.view.TransListActivity;
import com.lorrorex.courser.my.view.WeChatFeedBackActivity;
import com.lorrorex.courser.my.view.userinfo.MyUserInfoUpdateNickActivity;
import com.lorrorex.courser.pay.view.ChooseCouponsListActivity;
import com.lorrorex.courser.pay.view.OrderConfirmActivity;
import com.lorrorex.courser.pay.view.PayActivity;
import com.lorrorex.courser.pay.view.PayFinishActivity;
import com.lorrorex.courser.pay.view.SpecialCouponActivity;
import com.lorrorex.courser.pay.view.ThirdPayActivity;
import com.lorrorex.courser.pay.view.jdpay.JdPayCallbackActivity;
import com.lorrorex.courser.pay.view.jdpay.JdPayParams;
import com.lorrorex.courser.pay.view.parentpay.ParentPayActivity;
import com.lorrorex.courser.product.view.CampusAllListActivity;
import com.lorrorex.courser.product.view.CampusDetailActivity;
import com.lorrorex.courser.product.view.CampusRecommendActivity;
import com.lorrorex.courser.product.view.ProductContentCourseListActivity;
import com.lorrorex.courser.product.view.ProductDetailEvaluateActivity;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;
import com.lorrorex.courser.product.view.ProductSyllabusListActivity;
import com.lorrorex.courser.product.view.SeckillDetailActivity;
import com.lorrorex.courser.product.view.SharePostersActivity;
import com.lorrorex.courser.seckill.view.SecKillPayActivity;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.shopcard.view.ShopCardActivity;
import com.lorrorex.courser.studycenter.activity.AICourseSingleDetailActivity;
import com.lorrorex.courser.studycenter.activity.CourseDetailActivity;
import com.lorrorex.courser.studycenter.activity.CourseSingleDetailActivity;
import com.lorrorex.courser.studycenter.activity.LiveCalendarActivity;
import com.lorrorex.courser.studycenter.activity.PlayBackListActivity;
import com.lorrorex.courser.studycenter.activity.StudyHistoryActivity;
import com.lorrorex.courser.studycenter.activity.StudyReportActivity;
import com.lorrorex.courser.studycenter.bean.NormalLive;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.studycenter.view.BrowseDataActivity;
import com.lorrorex.courser.studycenter.view.CacheCourseActivity;
import com.lorrorex.courser.studycenter.view.CacheCourseNotesActivity;
import com.lorrorex.courser.studycenter.view.CourseScreenActivity;
import com.lorrorex.courser.studycenter.view.MyFavoriteActivity;
import com.lorrorex.courser.studycenter.view.PDFReaderActivity;
import com.lorrorex.courser.studycenter.view.SingleCourseActivity;
import com.lorrorex.courser.studycenter.view.SingleCourseNotesActivity;
import com.lorrorex.courser.studycenter.view.TeacherReviewActivity;
import com.lorrorex.courser.teacher.view.NewCommonCourseListActivity;
import com.lorrorex.courser.teacher.view.TeacherDetailActivity;
import com.lorrorex.courser.teacher.view.TeacherDiscountActivity;
import com.lorrorex.courser.teacher.view.TeacherHotActivity;
import com.lorrorex.courser.teacher.view.TeacherListActivity;
import com.lorrorex.courser.threescreen.view.AIVideoActivity;
import com.lorrorex.courser.threescreen.view.InteractiveFullScreenActivity;
import com.lorrorex.courser.threescreen.view.MultiLiveActivity;
import com.lorrorex.courser.threescreen.view.NewRecordedActivity;
import com.lorrorex.courser.threescreen.view.TXMultiLiveActivity;
import com.lorrorex.courser.user.view.CancelUserActivity;
import com.lorrorex.courser.user.view.CancelUserSuccessActivity;
import com.lorrorex.courser.user.view.ChangePasswordActivity;
import com.lorrorex.courser.user.view.ImprovePersonalActivity;
import com.lorrorex.courser.user.view.ResetPasswordByForgetActivity;
import com.lorrorex.courser.user.view.SelectCityActivity;
import com.lorrorex.courser.user.view.SetNewPasswordActivity;
import com.lorrorex.courser.user.view.SetPasswordBeforeLoginActivity;
import com.lorrorex.courser.user.view.UserLoginActivity;
import com.lorrorex.courser.user.view.VerifyPhoneNumberActivity;
import com.lorrorex.courser.user.view.WeChatBindPhoneNumberActivity;
import com.lorrorex.courser.user.view.accountsafe.AccountSafeActivity;
import com.lorrorex.courser.user.view.accountsafe.BindPhoneNumberActivity;
import com.lorrorex.courser.user.view.accountsafe.ChangePhoneNumberActivity;
import com.lorrorex.courser.user.view.accountsafe.VerifyNewPhoneNumberViewActivity;
import com.lorrorex.courser.videozone.view.VideoZoneDetailFullScreenActivity;
import com.lorrorex.courser.videozone.view.VideoZoneMainActivity;
import com.lorrorex.courser.videozone.view.VideoZoneSearchActivity;
import com.lorrorex.courser.wxapi.WeChatApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * activity跳转方法统一管理类,避免在不同的地方处理Intent复杂的逻辑
 * 在此处理不同Activity跳转的复杂的Intent封装，UI View处只需要调用ActivityNavigator.open**方法
 */

public class ActivityNavigator {


    /**
     * 跳转到金豆任务界面
     *
     * @param context 上下文环境
     */
    public static void openBeanMission(Context context) {
        // Hands off to the screen's own static starter, so any extras or flags that screen needs
        // are set inside BeanMissionActivity.start rather than here.
        BeanMissionActivity.start(context);
    }

    /**
     * 跳转到强制登陆界面
     *
     * @param context 上下文
     */
    public static void openForceLogin(Context context) {
        // setFlags replaces all flags and always sets FLAG_ACTIVITY_NEW_TASK, so this route works
        // from an Activity, a Service or the application Context alike.
        Intent intent = new Intent(context, ForceLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到课程商品详情页
     *
     * @param context 上下文环境
     * @param prid    商品id
     * @param isFromPush 是否来自推送通知
     * @param salesId    营销活动id
     * @param taskId     营销活动taskId
     */
    public static void openProductDetail(Context context, long prid, boolean isFromPush, String salesId, String taskId) {
        // Records the product-page view event before the Intent is built, so the event is logged
        // even if startActivity then throws.
        StatLogger.logInfo("view_product_page");
        Intent intent = new Intent(context, ProductDetailNewActivity.class);
        // A non-Activity Context has no task of its own, and startActivity from such a context
        // without FLAG_ACTIVITY_NEW_TASK throws on the platform. This instanceof check recurs
        // throughout the class for the same reason.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prid", prid);
        intent.putExtra("", isFromPush);
        // salesId and taskId may be null. putExtra stores the null, and the receiver gets null
        // back from getStringExtra.
        intent.putExtra("salesId", salesId);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);

    }

    //跳转到话题列表
    public static void openTopicList(Context context) {
        // Plain start with no flags, so the Context must be an Activity.
        context.startActivity(new Intent(context, TopicListActivity.class));
    }

    //跳转到浏览资料list
    public static void openBrowseData(Context context, long goodsId, String goodsName, String subjectId, long chapterId,
                                      String chapterName, long clazzId, String clazzName) {

        // The receiver reads the values by key, not by parameter name: subjectId goes under
        // goods_type, chapterId under class_id, and clazzId under lesson_id. Keep this mapping in
        // step with BrowseDataActivity.
        Intent intent = new Intent(context, BrowseDataActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("goods_type", subjectId);
        intent.putExtra("class_id", chapterId);
        intent.putExtra("class_name", chapterName);
        intent.putExtra("lesson_id", clazzId);
        intent.putExtra("lesson_name", clazzName);
        context.startActivity(intent);

    }

    /**
     * 跳转到我的金豆界面
     * @param context 上下文
     */
    public static void openGoldenBean(Context context) {
        // Plain start with no NEW_TASK check, so a non-Activity Context would make startActivity
        // throw.
        context.startActivity(new Intent(context, GoldenBeanActivity.class));
    }

    //跳转到课程商品详情页
    public static void openProductDetailWithSales(Context context, String salesId, long prid, String taskId) {
        // Opens the same screen and keys as openProductDetail. It logs no statistics event, sends
        // no push flag and adds no NEW_TASK flag, so the Context passed here must be an Activity.
        Intent intent = new Intent(context, ProductDetailNewActivity.class);
        intent.putExtra("prid", prid);
        intent.putExtra("salesId", salesId);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    /**
     * 跳转到交易列表界面
     *
     * @param context 上下文环境
     */
    public static void openTransList(Context context) {
        // Adds FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts, so a start from an Activity
        // stays in the caller's task.
        Intent intent = new Intent(context, TransListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到视频，文档缓存界面
     * @param context 上下文
     */
    public static void openCacheCourse(Context context) {
        // Plain start, which assumes an Activity Context.
        context.startActivity(new Intent(context, CacheCourseActivity.class));
    }

    /**
     * 跳转到金豆交易明细界面
     * @param context 上下文
     */
    public static void openGoldenBeanDetail(Context context) {
        context.startActivity(new Intent(context, GoldenBeanDetailActivity.class));
    }

    //跳转到商品详情的评价列表
    public static void openProductEvaluate(Context context, long prid, int evaluateType) {
        // prid and evaluateType pass unchanged to ProductDetailEvaluateActivity.start, which owns
        // the key names.
        ProductDetailEvaluateActivity.start(context, prid, evaluateType);
    }

    //跳转到登录界面
    public static void openLogin(Context context) {
        // Chooses the login path by the type of the Context. An Activity gets the flow from
        // OneKeyLoginHelper, which is built around that Activity. Any other Context gets
        // UserLoginActivity.
        boolean isActivityContext = (context instanceof Activity);
        if (isActivityContext) {
            // newInstance receives the Activity cast from the Context, which the instanceof test
            // above makes safe. startLogin then drives the rest of the flow.
            OneKeyLoginHelper.newInstance((Activity) context).startLogin();
        } else {
            String pageName = null;
            if (context instanceof MainActivity) {
                pageName = "";
            } else if (context instanceof TopicDetailActivity || context instanceof ReplyDetailActivity || context instanceof CoffeeMainActivity) {
                pageName = "";
            } else if (context instanceof ProductDetailNewActivity) {
                pageName = "";
            }
            if (!TextUtils.isEmpty(pageName)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("page_name", pageName);
                    StatLogger.logJson("register_click", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // This branch is reached only for non-Activity contexts, so the launch depends on the
            // FLAG_ACTIVITY_NEW_TASK added below.
            Intent intent = new Intent(context, UserLoginActivity.class);
            if (!isActivityContext) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    //跳转到视频，文档笔记界面
    public static void openCacheCourseNotes(Context context) {
        context.startActivity(new Intent(context, CacheCourseNotesActivity.class));
    }

    //跳转到优质文章列表
    public static void openHighQualityArticleList(Context context, String questionId) {
        Intent intent = new Intent(context, HighQualityReadArticleListActivity.class);
        // The caller's questionId travels under the topic_id key, which is the key this list
        // screen is launched with.
        intent.putExtra("topic_id", questionId);
        context.startActivity(intent);
    }

    /**
     * 跳转到新品列表
     * context 上下文
     */
    public static void openNewCourseList(Context context) {
        // Plain start with no extras or flags.
        context.startActivity(new Intent(context, NewCourseListActivity.class));
    }

    /**
     * 跳转到绑定手机号码界面
     *
     * @param context 上下文环境
     */
    public static void openBindPhoneNumber(Context context) {
        // Plain start, which assumes an Activity Context.
        context.startActivity(new Intent(context, BindPhoneNumberActivity.class));
    }

    /**
     * 跳转到拍照界面
     */
    public static void openCamera(Context context,String eventKey) {
        // putExtra returns the same Intent, so the event key is attached inline. The camera screen
        // receives it under extra_event_key, a different key from the one openDoodling and
        // openAlbumPhotoWall use for the same kind of value.
        context.startActivity(new Intent(context, CameraActivity.class).putExtra("extra_event_key", eventKey));
    }

    /**
     * 跳转到话题列表页
     */
    public static void openHighQualityTopicList(Context context) {
        // Uses setFlags here rather than addFlags. On a fresh Intent both give the same result.
        Intent intent = new Intent(context, HighQualityReadTopicListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到目录详情（课表列表）
     *
     * @param context        上下文
     * @param prid           商品id
     * @param ibty           目录类型 0-拆分版目录 1-目录
     * @param aiVod      是否是ai播放
     */
    public static void openProductSyllabusForList(Context context, long prid,List<Long> courseIds, int ibty,int aiVod) {
        // Forwards to openProductSyllabus with -1 in place of an expanded class id. Every other
        // argument passes through unchanged.
        openProductSyllabus(context, prid, courseIds, -1, ibty,aiVod);
    }

    /**
     * 进入手机号验证成功的界面
     *
     * @param context 上下文，
     * @param token   用户token
     */
    public static void openVerifyNewPhoneNumber(Context context, String token) {
        Intent intent = new Intent(context, VerifyNewPhoneNumberViewActivity.class);
        // The token goes under the upper-case TOKEN key, the same key openChangePhoneNumber uses.
        intent.putExtra("TOKEN", token);
        context.startActivity(intent);
    }

    //校区详情
    public static void openCampusDetail(Context context, String campusId) {
        // Hands off to CampusDetailActivity.start with the campus id as a String.
        CampusDetailActivity.start(context, campusId);
    }


    /**
     * 打开首页
     *
     * @param context 上下文环境
     */
    public static void openHome(Context context) {
        // When the Context is not an Activity, NEW_TASK and CLEAR_TOP are set together. If a
        // HomeActivity already sits in the task, the activities above it are finished and it comes
        // to the front. From an Activity no flags are set and a new instance is stacked normally.
        Intent intent = new Intent(context, HomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * @param context             上下文
     * @param prid                商品id
     * @param courseIds
     * @param expandedClassId     打开目录时展开的班级ID
     * @param ibty                目录类型 0-拆分版目录 1-目录
     * @param aiVod    是否是ai
     */
    public static void openProductSyllabus(Context context, long prid, List<Long> courseIds, long expandedClassId, int ibty,int aiVod) {
        // Shared by openProductSyllabusForList. Both route every syllabus launch through this one
        // Intent layout, so the keys only need changing here.
        Intent intent = new Intent(context, ProductSyllabusListActivity.class);
        intent.putExtra("prid", prid);
        intent.putExtra("ibty", ibty);
        intent.putExtra("extra_key_expanded_class_id", expandedClassId);
        // courseIds is cast to Serializable. The list passed must be a Serializable implementation
        // such as ArrayList, or null. A list type that is not Serializable fails here with
        // ClassCastException.
        intent.putExtra("courseIds",(Serializable) courseIds);
        intent.putExtra("", aiVod);
        context.startActivity(intent);
    }

    /**
     * 跳转到验证手机号码页
     *
     * @param context 上下文
     * @param tosafe  是否从安全界面跳转过来的 true 是,false不是
     */
    public static void openVerifyPhoneNumber(Context context, boolean tosafe) {
        Intent intent = new Intent(context, VerifyPhoneNumberActivity.class);
        // The TOSAFE key is also used by openSetNewPassword, for that screen's own boolean.
        // NEW_TASK is set unconditionally on the line below.
        intent.putExtra("TOSAFE", tosafe);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //校区列表
    public static void openCampusAllList(Context context, String prid) {
        // Passes prid as a String to startWithCallback. Any result handling belongs to
        // CampusAllListActivity.
        CampusAllListActivity.startWithCallback(context, prid);
    }

    //完善个人资料
    public static void openImprovePersonal(Context context) {
        // Plain start. openPersonalInfo also routes here.
        context.startActivity(new Intent(context, ImprovePersonalActivity.class));
    }

    /**
     * 打开公开课（课程商城）
     *
     * @param context 上下文环境
     */
    public static void openPublicCourse(Context context) {
        // Adds NEW_TASK only when it is needed, using the same rule as most routes in this class.
        Intent intent = new Intent(context, PublicCourseActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //点击视频，进入全屏
    public static void openVideoZoneFullScreen(Context context, String videoManageId, boolean inCollection) {
        Intent intent = new Intent(context, VideoZoneDetailFullScreenActivity.class);
        // videoManageId and inCollection are passed straight through under keys of the same names.
        intent.putExtra("videoManageId", videoManageId);
        intent.putExtra("inCollection", inCollection);
        if (context instanceof Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }
        context.startActivity(intent);
    }

    /**
     * 跳转到校区推荐界面
     *
     * @param context   上下文环境
     * @param fromTitle 让哪个界面跳转过来的
     * @param id        校区id或者商品id，这取决于fromTitle
     */
    public static void openCampusRecommend(Context context, String fromTitle, String id) {
        // fromTitle tells the receiving screen whether id is a campus id or a product id. Both
        // pass unchanged to CampusRecommendActivity.launch.
        CampusRecommendActivity.launch(context, fromTitle, id);
    }

    /**
     * 全屏互动界面
     *
     * @param context
     * @param splitInteractive 直播播放信息封装类
     */
    public static void openInteractiveFullScreen(Context context, SplitInteractive splitInteractive) {
        // Hands the whole SplitInteractive to InteractiveFullScreenActivity.launch. Unlike
        // openMultiLive, it runs no SessionState check first.
        InteractiveFullScreenActivity.launch(context, splitInteractive);
    }


    /**
     * 扫描二维码的Activity
     *
     * @param context 上下文
     */
    public static void openQrCodeScan(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, QRCodeScanActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开视频专区
     *
     * @param context     上下文环境
     * @param postionType 跳转的模块编号 1 视频专区 2 推荐视频 3 我的收藏 4 视频搜索
     */
    public static void openVideoZoneMain(Context context, int postionType) {
        Intent intent = new Intent(context, VideoZoneMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // postionType goes under target_fragment without validation, so values outside the
        // documented 1 to 4 reach the receiver unchanged.
        intent.putExtra("target_fragment", postionType);
        context.startActivity(intent);
    }

    /**
     * 跳转到校区选择界面
     *
     * @param context 上下文环境
     * @param list    校区列表
     */
    public static void openCampusSelect(Context context, List<CampusInList> list) {
        // The campus list passes unchanged to CampusSelectActivity.open, which decides how to
        // carry it.
        CampusSelectActivity.open(context, list);
    }

    /**
     * 进入京东支付的界面
     *
     * @param context 上下文环境
     * @param params  京东支付参数类
     */
    public static void openJdPayCallback(Context context, JdPayParams params) {
        Intent intent = new Intent(context, JdPayCallbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // JdPayParams goes into a Bundle under JDPARAMS and is merged into the Intent with
        // putExtras. putParcelable requires the type to be Parcelable, and the receiver must read
        // it back under the same key.
        Bundle bundle = new Bundle();
        bundle.putParcelable("JDPARAMS", params);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //点击提问，跳转到提问界面
    public static void openQuestionForTopic(Context context,int subjectId,String topicName,String topicId) {
        Intent intent = new Intent(context, QuestionActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // subjectId is sent as an int. The receiver must use getIntExtra, or it gets its default
        // value.
        intent.putExtra("subject_id",subjectId);
        intent.putExtra("topic_id"  ,topicId);
        intent.putExtra("topic_name", topicName);
        context.startActivity(intent);
    }

    //点击视频搜索，跳转到视频搜索界面
    public static void openVideoZoneSearch(Context context) {

        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, VideoZoneSearchActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @param context WebView界面
     * @param url     加载的page
     */
    public static void openCampusWebView(Context context, String url) {
        // Uses the same three key names as openCustomWebView, but targets CampusWebViewActivity
        // and always turns the right button on.
        Intent intent = new Intent(context, CampusWebViewActivity.class);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", "");
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url);
        intent.putExtra("SHOW_RIGHT_BTN", true);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 通过字符串打开外部链接
     * @param context 上下文
     * @param linkUrl 链接地址
     */
    public static boolean openExternalUrl(Context context, String linkUrl){
        // The URI is parsed from the caller's string. No component or package is set on this
        // Intent.
        Intent intent = new Intent();
        intent.setData(Uri.parse("" + linkUrl));
        // Any exception from startActivity, for example when no app can handle the URI, is
        // swallowed and reported as false, so callers check the boolean instead of catching.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //提问编辑
    public static void openQuestionEdit(Context context,EditQuestionAndAnswerBean bean) {
        Intent intent = new Intent(context, QuestionActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // QuestionActivity is also opened by openQuestionForTopic. This path adds source_type 1
        // and a question_data bean, while the topic path sends neither, so the two launches differ
        // by these extras.
        intent.putExtra("source_type",1);
        intent.putExtra("question_data"  ,bean);
        context.startActivity(intent);
    }

    /**
     * 跳转到绑定手机号码
     *
     * @param context 上下文环境
     * @param token   微信登录存下来的token
     */
    public static void openWeChatBindPhoneNumber(Context context, String token) {
        Intent intent = new Intent(context, WeChatBindPhoneNumberActivity.class);
        // The token goes under the lower-case key token, unlike the TOKEN key the
        // phone-verification screens use.
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    //我要注销
    public static void openCancelUser(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, CancelUserActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    //跳转到加入qq群或者微信群
    public static void openJoinQQOrWeChat(Context context, PayFinishData.PayFinishResult findish) {
        Intent intent = new Intent(context, JoinQQOrWeChatActivity.class);
        // PayFinishResult is passed as a single extra. putExtra compiles only if the type is
        // Serializable or Parcelable.
        intent.putExtra("pay_finish_data", findish);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 解锁快速增分界面
     *
     * @param context  上下文
     * @param freeRule 规则
     */
    public static void openRapidIncreaseScore(Context context, String freeRule) {
        Intent intent = new Intent(context, RapidIncreaseScoreActivity.class);
        // The rule text goes under the free_title key.
        intent.putExtra("free_title", freeRule);
        context.startActivity(intent);
    }

    /**
     * 跳转到意见反馈界面
     *
     * @param context 上下文
     */
    public static void openWeChatFeedBack(Context context) {
        Intent intent = new Intent(context, WeChatFeedBackActivity.class);
        if (context instanceof android.app.Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //注销成功
    public static void openCancelUserSuccess(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, CancelUserSuccessActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }



    //知识树界面
    public static void openKnowledgeTree(Context context, String goodsName, String goodsImage, String goodsID, String className) {
        Intent intent = new Intent(context, KnowLedgeTreeActivity.class);
        if(context instanceof android.app.Activity){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("chapterId",goodsName);
        intent.putExtra("classId",goodsImage);
        intent.putExtra("goodsId",goodsID);
        intent.putExtra("lessonId",className);
        context.startActivity(intent);
    }

    //充值页面
    public static void openRecharge(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, RechargeActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void registerWeChat() {
        // Only forwards to WeChatApi.register. It opens no screen and needs no Context.
        WeChatApi.register();
    }

    //购物车界面
    public static void openCartPay(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, CartPayActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开知识树测试结果的界面
     * @param context 上下文
     * @param  url 测试结果界面的地址
     */
    public static void openKnowledgeTreeTestWebView(Context context, String url) {
        Intent intent = new Intent(context, KnowLedgeTreeTestWebViewActivity.class);
        if(context instanceof Activity){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    /**
     * 跳转到退货申请提交界面
     *
     * @param context 上下文
     * @param prid 课程id
     * @param rts 课程多少节课
     * @param did 商品id
     * @param dname 课程名
     */
    public static void openRefundCommit(Context context, int prid, long rts, long did, String dname) {
        Intent intent = new Intent(context, RefundCommitActivity.class);
        // Each value goes under RefundCommitActivity's own key constants: prid as KEY_MAX_COUNT,
        // rts as KEY_CREATE_TIME, did as KEY_ORDER_ID and dname as KEY_TIP. Change the pairing
        // here if the receiver's meaning of a constant changes.
        intent.putExtra(RefundCommitActivity.KEY_MAX_COUNT, prid);
        intent.putExtra(RefundCommitActivity.KEY_CREATE_TIME, rts);
        intent.putExtra(RefundCommitActivity.KEY_ORDER_ID, did);
        intent.putExtra(RefundCommitActivity.KEY_TIP, dname);
        context.startActivity(intent);
    }

    /**
     * 加载web page
     *
     * @param context 上下文环境
     * @param name    page的名字
     * @param url     page的地址
     */
    public static void openWebPage(Context context, String name, String url) {
        // Always shows the right-hand button. To turn it off, call openCustomWebView directly.
        openCustomWebView(context, name, url, true);
    }

    /**
     * 跳转到修改密码界面
     *
     * @param context 上下文环境
     */
    public static void openChangePassword(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        // NEW_TASK is set unconditionally, as in the other password and verification routes, so
        // any Context works.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //跳转到知识广场
    public static void openKnowledgeHome(Context context) {
        Intent intent = new Intent(context, KnowledgeHomeActivity.class);
        if(context instanceof android.app.Activity){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     *
     * 退款详情界面
     * @param context 上下文
     * @param apid 商品id
     */

    public static void openRefundDetail(Context context, long apid) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("", apid);
        context.startActivity(intent);
    }
    /**
     * @param context 上下文
     * @param titile  展示页面的标题
     * @param url     page的地址
     */
    public static void openCustomWebView(Context context, String titile, String url, boolean showRightImage) {
        // The other web-view routes reuse these three key names, openCampusWebView,
        // openNoHeaderWebView and openBeanMallWebView among them, so renaming a key here affects
        // all of those screens too.
        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", titile);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url);
        // showRightImage is stored under SHOW_RIGHT_BTN. openWebPage always passes true.
        intent.putExtra("SHOW_RIGHT_BTN", showRightImage);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到修改手机号码界面
     *
     * @param context      上下文环境
     * @param phoneNumber  手机号码
     * @param token        token
     * @param mobile       手机号
     * @param isThirdLogin 判断是不是微信登录  true是  false不是
     */
    public static void openChangePhoneNumber(Context context, String phoneNumber, String token, String mobile, boolean isThirdLogin) {
        Intent intent = new Intent(context, ChangePhoneNumberActivity.class);
        intent.putExtra("", phoneNumber);
        // The token goes under TOKEN and mobile under NUMBER, and isThirdLogin is stored as
        // isWeChatLogin.
        intent.putExtra("TOKEN", token);
        intent.putExtra("NUMBER", mobile);
        intent.putExtra("isWeChatLogin", isThirdLogin);
        context.startActivity(intent);
    }

    /**
     *
     * 打开知识地图
     * @param context 上下文
     * @param classId
     * @param goodsId
     *
     */

    public static void openKnowledgeMapByLesson(Context context, long classId, long goodsId, long lessonId) {
        Intent intent = new Intent(context, KnowledgeMapActivity.class);
        if(context instanceof android.app.Activity){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("classId",classId);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("lessonId",lessonId);
        // enableAuthorized is always true on this route. openKnowledgeMap lets the caller choose
        // that flag and sends no lessonId.
        intent.putExtra("enableAuthorized",true);
        context.startActivity(intent);
    }

    /**
     * 退货列表界面
     *
     * @param context 上下文
     */

    public static void openRefundList(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, RefundListActivity.class));
    }

    //跳转到选择优惠券界面
    public static void openChooseCoupons(Context context, long prid, long activity_record_id, long item_id, String couponOrVip, String couponInfo) {
        // prid and the two activity ids are put as longs, so the receiver must use getLongExtra.
        // couponInfo goes under choosedCoupons.
        Intent intent = new Intent(context, ChooseCouponsListActivity.class);
        intent.putExtra("prid", prid);
        intent.putExtra("activity_record_id", activity_record_id);
        intent.putExtra("activity_item_id", item_id);
        intent.putExtra("", couponOrVip);
        intent.putExtra("choosedCoupons", couponInfo);
        context.startActivity(intent);
    }

    /**
     *
     * 打开知识地图
     * @param context
     * @param classId
     * @param goodsId
     * @param isAddTop
     */
    public static void openKnowledgeMap(Context context, long classId, long goodsId,boolean isAddTop) {
        Intent intent = new Intent(context, KnowledgeMapActivity.class);
        if(context instanceof android.app.Activity){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("classId",classId);
        intent.putExtra("goodsId",goodsId);
        // The caller's isAddTop becomes the enableAuthorized extra that openKnowledgeMapByLesson
        // always sets to true.
        intent.putExtra("enableAuthorized",isAddTop);
        context.startActivity(intent);
    }


    //我的信息
    public static void openPersonalInfo(Context context) {
        // Alias of openImprovePersonal. Both open ImprovePersonalActivity.
        openImprovePersonal(context);
    }

    //跳转到装扮页面
    public static void openChooseDecorate(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, ChooseDecorateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //跳转到知识广场
    public static void openKnowledgeSquareList(Context context, long subjectId) {
        Intent intent = new Intent(context, KnowledgeSquareListActivity.class);
        // subjectId is a long here. Other community routes send subject_id as an int or a String,
        // so each receiver reads the type its own route sends.
        intent.putExtra("subject_id", subjectId);
        context.startActivity(intent);
    }

    //跳转到评论回复界面
    public static void openReplyDetail(Context context,String commentId,String postId,boolean isFromPost,boolean DetailFromTopic) {
        // isFromPost is sent as keyboard_state and DetailFromTopic as right_btn.
        // openReplyDetailNoKeyboard reaches the same screen with keyboard_state forced to false
        // and no post_id.
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("comment_id",commentId);
        intent.putExtra("keyboard_state",isFromPost);
        intent.putExtra("right_btn",DetailFromTopic);
        intent.putExtra("post_id",postId);
        context.startActivity(intent);
    }

    //跳转到选择赠品商品界面
    public static void openChooseGiftProduct(Context context, long prid, long recordId) {
        // prid and recordId pass to ChooseGiftProductActivity.start, which owns the keys.
        ChooseGiftProductActivity.start(context, prid, recordId);
    }


    //答案播放视频
    public static void openAnswerVideoWithDefaults(Context context,String mImagePath,String mVideoPath,int mCurrentPosition,int mDuration) {
        // Uses the same seven keys as openAnswerVideoWithIds, but with fixed values for the
        // answer, question and subject ids, so only the media fields come from the caller.
        Intent intent = new Intent(context,AnswerVideoActivity.class);
        intent.putExtra("ANSWERID","0");
        intent.putExtra("QUESTIONID","");
        // SUBJECTID is put as a long in both answer-video routes, so the receiver's getLongExtra
        // reads it either way.
        intent.putExtra("SUBJECTID" ,0L);
        intent.putExtra("COVERIMAGEURL" ,mImagePath);
        intent.putExtra("VIDEOPATH"  ,mVideoPath);
        intent.putExtra("CURRENTPOSITION"  ,mCurrentPosition);
        intent.putExtra("DURATION"  ,mDuration);
        if(context instanceof Activity){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openReplyDetailNoKeyboard(Context context,String commentId,boolean isFromPost) {
        // Same screen as openReplyDetail, but keyboard_state is always false and no post_id or
        // right_btn is sent.
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("comment_id",commentId);
        intent.putExtra("keyboard_state",false);
        context.startActivity(intent);
    }

    //点击选取，进入选取界面
    public static void openChooseTopicForResult(Activity activity,int requestCode) {
        // Needs an Activity because the result comes back to that Activity's onActivityResult with
        // the caller's requestCode.
        Intent intent = new Intent(activity, ChooseTopicListActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    //跳转到商城界面
    public static void openLorroRexMall(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, LorroRexMallActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到通过密码重置密码的界面
     *
     * @param context     上下文环境
     * @param mobilePhone 手机号码
     */
    public static void openResetPasswordByForget(Context context, String mobilePhone) {
        Intent intent = new Intent(context, ResetPasswordByForgetActivity.class);
        intent.putExtra("", mobilePhone);
        // NEW_TASK is set unconditionally, so any Context can start the reset screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到清除缓存界面
     *
     * @param context 上下文环境
     */
    public static void openClearCache(Context context) {
        // Plain start, which assumes an Activity Context.
        context.startActivity(new Intent(context, ClearCacheActivity.class));
    }

    //打开主界面
    public static void openMain(Context context) {
        // From a non-Activity Context this clears everything above an existing MainActivity and
        // starts a task if needed. From an Activity it is a plain stacked start.
        Intent intent = new Intent(context, MainActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //秒杀跳转支付
    public static void openSecKillPay(Context context, String mPrid, long mItemId, String mSchoolId) {
        Intent intent = new Intent(context, SecKillPayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // prid is a String on this route but a long in openSeckillDetail, although both use the
        // prid key with different receivers.
        intent.putExtra("prid", mPrid);
        intent.putExtra("itemid", mItemId);
        // school_id is added only when non-empty, so the receiver sees a missing extra, rather
        // than an empty value, for no school.
        if (!TextUtils.isEmpty(mSchoolId)) {
            intent.putExtra("school_id", mSchoolId);
        }
        context.startActivity(intent);
    }


    //点击进入咖啡吧界面
    public static void openCoffeeMain(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, CoffeeMainActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean openMap(Context context, String title, String latStr, String longStr) {
        try {
            // Returns true once startActivity returns, and false if building or starting the
            // Intent throws. The exception is printed, not rethrown. Latitude and longitude stay
            // strings and are never parsed here.
            Intent intent = new Intent(context, MapActivity.class);
            intent.putExtra("schoolname", title);
            intent.putExtra("latitude", latStr);
            intent.putExtra("longitude", longStr);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //获取秒杀详情信息
    public static void openSeckillDetail(Context context, long mPrid, long mItemId){
        Intent intent = new Intent(context, SeckillDetailActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Both ids are longs here, unlike openSecKillPay, where prid is a String.
        intent.putExtra("prid", mPrid);
        intent.putExtra("itemid", mItemId);
        context.startActivity(intent);
    }

    //点击评论，跳转到评论界面
    public static void openCoffeeInfoComment(Context context) {
        // Plain start, which assumes an Activity Context.
        context.startActivity(new Intent(context, CoffeeInfoCommentMainActivity.class));
    }

    public static void shareToWeChat(String title, String type, int mTarget) {
        // Forwards title, type and target to WeChatApi.share. No screen of this app is opened.
        WeChatApi.share(title, type, mTarget);
    }

    //跳转到选择收货地址界面
    public static void openSelectAddress(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, SelectAddressActivity.class));
    }

    /**
     * 跳转到社区界面
     *
     * @param context 上下文环境
     * @param selectIndex 选中话题index
     */
    public static void openCommunityCenter(Context context,String selectIndex) {
        Intent intent = new Intent(context, NewCommunityCenterActivity.class);
        // Parses selectIndex only when it is non-empty and all digits. For example, "3" gives 3,
        // while null, "" or "a1" give 0. A digit string beyond int range, such as "99999999999",
        // makes parseInt throw NumberFormatException.
        intent.putExtra("select_index", !TextUtils.isEmpty(selectIndex) && TextUtils.isDigitsOnly(selectIndex) ? Integer.parseInt(selectIndex) : 0);
        context.startActivity(intent);
    }


    //跳转到多人聊天界面
    public static void openMultiLive(Context context,SplitInteractive splitInteractive,String lessonTime) {
        // When SessionState reports the VIP or coupon prompt as shown, the user gets the
        // live_enter_tips toast and no room opens.
        if(SessionState.getInstance().isVipOrCouponShown()){
            ToastManager.getInstance().showLongToast(AppRes.getString(R.string.live_enter_tips));
        }else{
            // Picks the room activity from getLiveConfThird. The first literal opens
            // MultiLiveActivity, the second opens TXMultiLiveActivity through start4, and any
            // other value, null included, falls back to MultiLiveActivity. equals is called on the
            // literal, so a null provider cannot throw here.
            if ("agora".equals(splitInteractive.getLiveConfThird())) {
                MultiLiveActivity.start(context, splitInteractive,lessonTime);
            } else if ("tencent".equals(splitInteractive.getLiveConfThird())) {
                TXMultiLiveActivity.start4(context, splitInteractive,lessonTime);
            } else{
                MultiLiveActivity.start(context, splitInteractive,lessonTime);
            }
        }

    }

    //跳转到城市选择界面，添加省份id
    public static void openSelectCity(Context context, int provinceId) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        // provinceId is sent as an int under select_province_id.
        intent.putExtra("select_province_id", provinceId);
        context.startActivity(intent);
    }

    /**
     * 跳转到社区界面
     *
     * @param context 上下文环境
     * @param subjectName 科目名称
     * @param subjectId 科目id
     */
    public static void openCommunityCenterBySubject(Context context, String subjectName, int subjectId) {
        Intent intent = new Intent(context, NewCommunityCenterActivity.class);
        // Opens the same NewCommunityCenterActivity as openCommunityCenter, but sends subject_id
        // instead of select_index.
        intent.putExtra("subject_id", subjectId);
        context.startActivity(intent);
    }

    //跳转到余额界面
    public static void openMyBalance(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, MyBalanceActivity.class));
    }

    /**
     * 跳转到相册界面
     * @param context 上下文
     * @param mResult  已选择照片
     * @param maxSelectPhotoNum  最大选择照片的数目
     */
    public static void openAlbumPhotoWall(Context context, List<String> mResult,int maxSelectPhotoNum,String eventKey) {
        Intent intent = new Intent(context, AlbumPhotoWallActivity.class);
        // mResult is cast to Serializable, so it must be an ArrayList or another Serializable
        // list, or null. Otherwise the cast throws ClassCastException.
        intent.putExtra("photoselectlist", (Serializable) mResult);
        intent.putExtra("maxselectphotonum", maxSelectPhotoNum);
        // The event key goes under eventkey, the key this photo screen reads.
        intent.putExtra("eventkey",eventKey);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * 跳转到社区话题界面
     * @param context 上下文
     * @param subjectName 科目名称
     * @param topicId 话题id
     * @param subjectId 科目ID
     */
    public static void openCommunityTopicQuestions(Context context, String subjectName, String topicId,int subjectId) {
        Intent intent = new Intent(context, CommunityTopicQuestionListActivity.class);
        // subjectName, topicId and subjectId (an int) all go under their own keys.
        intent.putExtra("subject_name", subjectName);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("subject_id", subjectId);
        context.startActivity(intent);

    }
    //跳转到我的咖啡吧
    public static void openMyCoffee(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, MyCoffeeActivity.class));
    }

    //跳转到选择话题
    public static void openSelectTopic(Context context,int subjectId) {
        Intent intent = new Intent(context, SelectTopicActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // subjectId is sent as an int under subject_id.
        intent.putExtra("subject_id", subjectId);
        context.startActivity(intent);
    }

    /**
     * 跳转到科目的消息界面
     *
     * @param context 上下文
     * @param subjectId 科目ID
     * @param subjectName 科目名称
     */
    public static void openCommunityMsgSubject(Context context, long subjectId, String subjectName) {
        // Hands off to CommunityMsgSubjectActivity.launch, with subjectId as a long.
        CommunityMsgSubjectActivity.launch(context, subjectId, subjectName);
    }

    /**
     * 跳转到社区页面-我的回答页
     *
     * @param context 上下文
     */
    public static void openMyCommunity(Context context) {
        // Plain start, which assumes an Activity Context.
        context.startActivity(new Intent(context, MyCommunityActivity.class));
    }

    /**
     * * 设置密码(不登录的状态)
     *
     * @param context      上下文环境
     * @param mobilePhone  手机号
     * @param isForgetPass 判断是不是登录界面跳转过来的  true 是  false 不是
     */
    public static void openSetNewPassword(Context context, String mobilePhone, boolean isForgetPass) {
        Intent intent = new Intent(context, SetNewPasswordActivity.class);
        intent.putExtra("PHONE", mobilePhone);
        // The caller's isForgetPass goes under TOSAFE, the key openVerifyPhoneNumber also uses.
        // NEW_TASK is set on the next line regardless of Context.
        intent.putExtra("TOSAFE", isForgetPass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 添加/编辑地址
     *
     * @param context    上下文
     * @param dataKey    地址的时间标志
     * @param mAddress_id 地址的ID
     */
    public static void openAddOrEditAddress(Context context, long dataKey, long mAddress_id) {
        Intent intent = new Intent(context, AddOrEditAddressActivity.class);
        // dataKey goes under create_time and mAddress_id under address_id. Both are longs.
        intent.putExtra("create_time", dataKey);
        intent.putExtra("address_id", mAddress_id);
        context.startActivity(intent);
    }

    //问题详情界面
    public static void openQuestionDetail(Context context, String mQuestionId) {
        // Login gate: a signed-in user gets the question screen, and anyone else is sent through
        // openLogin, which picks the login flow by Context type. Nothing here reopens the question
        // after login.
        if (Session.initInstance().isLogin()) {
            Intent intent = new Intent(context, QuestionDetailActivity.class);
            intent.putExtra("question_id", mQuestionId);
            context.startActivity(intent);
        } else {
            openLogin(context);
        }
    }

    //跳转到我的优惠券界面
    public static void openMyCoupons(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, MyCouponsActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 设置密码 (登录的状态)
     *
     * @param context      上下文环境
     * @param token        token
     * @param isForgetPass false 登录状态设置密码 true 登录界面设置密码
     */
    public static void openSetPasswordBeforeLogin(Context context, String token, boolean isForgetPass) {
        // Logs the setpassword statistics event before the screen is launched.
        StatLogger.logInfo("setpassword");
        Intent intent = new Intent(context, SetPasswordBeforeLoginActivity.class);
        intent.putExtra("", token);
        intent.putExtra("", isForgetPass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 地址管理界面
     *
     * @param context 上下文
     */

    public static void openAddressManage(Context context) {

        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, AddressManageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //问题详情界面
    public static void openQuestionDetailFromAnswer(Context context, String questionId,boolean isCanGo) {
        if (Session.initInstance().isLogin()) {
            Intent intent = new Intent(context, QuestionDetailActivity.class);
            intent.putExtra("question_id", questionId);
            // Same login gate and screen as openQuestionDetail, plus the caller's isCanGo under
            // from_answer.
            intent.putExtra("from_answer",isCanGo);
            context.startActivity(intent);
        } else {
            openLogin(context);
        }
    }

    /**
     * 打开积分中心
     *
     * @param context 上下文环境
     */
    public static void openMyCredit(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, MyCreditActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 进入设置界面
     *
     * @param context 上下文环境
     */
    public static void openSettings(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * 编辑心情
     *
     * @param context 上下文环境
     */
    public static void openEditMood(Context context) {
        context.startActivity(new Intent(context, EditMoodActivity.class));
    }

    //社区搜索
    public static void openCommunitySearch(Context context,String subjectId) {
        Intent intent = new Intent(context, CommunitySearchActivity.class);
        // subjectId travels as a String here, unlike the int or long used by other subject_id
        // routes.
        intent.putExtra("subject_id",subjectId);
        context.startActivity(intent);
    }

    //兑换中心
    public static void openMyExchange(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, MyExChangeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 海报分享界面
     *
     * @param context         上下文类
     * @param bannerFirstImgs 列表第一个图片地址
     * @param lasb            下部海报的图片地址集合形式
     * @param title           海报的标题
     * @param QRStr           海报的链接
     */
    public static void openSharePosters(Context context, String bannerFirstImgs, List<String> lasb, String title, String QRStr) {
        Intent intent = new Intent(context, SharePostersActivity.class);
        intent.putExtra("banner_first_image", bannerFirstImgs);
        // lasb is cast to ArrayList for putStringArrayListExtra. Any other List implementation
        // throws ClassCastException here, and null is allowed.
        intent.putStringArrayListExtra("lasb", (ArrayList<String>) lasb);
        intent.putExtra("title", title);
        intent.putExtra("url", QRStr);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openHomeWatchLive(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, HomeWatchLiveActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开老师详情界面（选中下标为2的tab）
     * @param context 上下文
     * @param mTeacherId 未使用
     * @param mPrIdList 以字符串表示的老师ID
     */
    public static void openTeacherDetailById(Context context, String mTeacherId, String mPrIdList) {
        // The teacher id is parsed from mPrIdList, and tab 2 is selected. For example, ("x", "12")
        // opens teacher 12 on tab 2. A non-numeric string makes Long.valueOf throw
        // NumberFormatException, and "0" reaches the guard in openTeacherDetailAtIndex, which
        // opens nothing.
        openTeacherDetailAtIndex(context, Long.valueOf(mPrIdList), 2);
    }

    public static void openMyMessage(Context context){
        // Plain start, which assumes an Activity Context.
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }
    public static void openShopCardForResult(Activity context){
        // The result returns to the caller's onActivityResult with ShopCardActivity.REQUEST_CODE.
        // Users who are not signed in are sent to login and get no result.
        if(Session.initInstance().isLogin()) {
            context.startActivityForResult(new Intent(context, ShopCardActivity.class),ShopCardActivity.REQUEST_CODE);
        }else{
            openLogin(context);
        }
    }

    public static void openHomeWatchLiveDate(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, HomeWatchLiveDateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openConsumptionGuide(Context context,long prid) {
        // Passes null as the second argument of ConsumptionGuideActivity.start, so only prid
        // reaches the screen.
        ConsumptionGuideActivity.start(context, null, prid);
    }
    /**
     * 进入个人信息
     */
    public static void openMyUserInfo(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, MyUserInfoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openShopCard(Context context){
        if(Session.initInstance().isLogin()) {
            // Reads the class name of the top activity in the current task. If the cart screen is
            // already on top, the method returns without starting a second copy.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo cinfo = am.getRunningTasks(1).get(0);
            String className = cinfo.topActivity.getClassName();
            if(TextUtils.equals(className, ShopCardActivity.class.getName())) {
                return;
            }
            Intent intent = new Intent(context,ShopCardActivity.class);
            if(!(context instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // CLEAR_TOP is added in every case. If a cart screen exists lower in the task, the
            // activities above it are finished instead of a new cart being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            openLogin(context);
        }
    }

    //课程日历
    public static void openLiveCalendar(Context context){
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, LiveCalendarActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openConsumptionGuideForCourses(Context context, @Nullable long[] lessons, long prid) {
        ConsumptionGuideActivity.start(context, null, prid);
    }

    public static void openNewCommonCourseList(Context context, long id, String subjectType) {
        Intent intent = new Intent(context, NewCommonCourseListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // id goes under teacher_id and subjectType under goods_list_type.
        intent.putExtra("teacher_id", id);
        intent.putExtra("goods_list_type", subjectType);
        context.startActivity(intent);
    }

    public static void openSingleCourse(Context context, long lessonId, String title) {
        Intent intent = new Intent(context, SingleCourseActivity.class);
        // lessonId goes under goods_id and title under goods_name, the same keys
        // openSingleCourseNotes uses for its own screen.
        intent.putExtra("goods_id", lessonId);
        intent.putExtra("goods_name", title);
        context.startActivity(intent);
    }
    //跳转到收藏界面
    public static void openMyFavorite(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, MyFavoriteActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    //续课界面
    public static void openCourseContinue(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, CourseContinueActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开只用来展示的webview（无头部）
     *
     * @param context 上下文环境
     * @param url     page的地址
     */
    public static void openNoHeaderWebView(Context context, String url) {
        // Same web-view key contract as openCustomWebView, aimed at NoHeaderWebViewActivity, with
        // the right button always on.
        Intent intent = new Intent(context, NoHeaderWebViewActivity.class);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", "");
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url);
        intent.putExtra("SHOW_RIGHT_BTN", true);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openSingleCourseNotes(Context context, long did, String dname){
        Intent intent = new Intent(context, SingleCourseNotesActivity.class);
        // did goes under goods_id and dname under goods_name.
        intent.putExtra("goods_id", did);
        intent.putExtra("goods_name", dname);
        context.startActivity(intent);
    }

    //跳转到点击地址列表，进入学校选择
    public static void openSelectSchool(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, SelectSchoolActivity.class));
    }

    public static void openCourseDetail(Context context, long id) {
        // Hands the course id to CourseDetailActivity.start.
        CourseDetailActivity.start(context, id);
    }

    //跳转到直播界面
    public static void openLive(Context context,NormalLive normalLive) {
        // The gate here calls isCouponOrVipShown, while openMultiLive and openNewRecorded call
        // isVipOrCouponShown. Check both methods before changing any of these routes. When the
        // gate is true, only the toast is shown.
        if(SessionState.getInstance().isCouponOrVipShown()){
            ToastManager.getInstance().showLongToast(AppRes.getString(R.string.live_enter_tips));
        }else{
            LiveActivity.startLiveActivity(context, normalLive);
        }
    }

    //特惠商品列表
    public static void openSpecialCoupon(Context context, long payAmount, List<CouponBean> couponList) {
        Intent intent = new Intent(context, SpecialCouponActivity.class);
        intent.putExtra("actual_pay_amount", payAmount);
        // couponList is cast to Serializable, so it must be a Serializable list or null. payAmount
        // travels as a long under actual_pay_amount.
        intent.putExtra("coupons_data", (Serializable) couponList);
        if (context instanceof Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //直接选择错题截屏课表
    public static void openErrorNoteLessonsShot(Context context, long lessonId) {
        // Hands lessonId to ErrorNoteLessonsShotActivity.launch.
        ErrorNoteLessonsShotActivity.launch(context, lessonId);
    }

    //打开课程相关视频，笔记界面
    public static void openCourseScreen(Context mContext, long csid){
        Intent intent = new Intent(mContext, CourseScreenActivity.class);
        // csid is the only extra, under extra_key_course_csid. This is a plain start, so the
        // Context should be an Activity.
        intent.putExtra("extra_key_course_csid", csid);
        mContext.startActivity(intent);
    }

    public static void openNoticeList(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, NoticeListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //跳转到闪屏界面
    public static void openSplash(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, SplashActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openLogisticsList(Context context) {
        // Hands off to LogisticsListActivity.start.
        LogisticsListActivity.start(context);
    }

    public static void openCourseSingleDetail(Context context, long goodsId, long classId,
                                              long selectedLessonId) {
        // All three ids pass to startWithClassId, where selectedLessonId marks the lesson to
        // select.
        CourseSingleDetailActivity.startWithClassId(context, goodsId, classId, selectedLessonId);
    }

    //订单确认页
    public static void openOrderConfirm(Context context, String prid, long phaseId, String schoolId, List<String> courseIds) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prid", prid);
        intent.putExtra("", phaseId);
        // school_id is added only when present, as in openSecKillPay, so the receiver can test for
        // a missing extra.
        if (!TextUtils.isEmpty(schoolId)) {
            intent.putExtra("school_id", schoolId);
        }
        // The course list is attached only when it has at least one element. Both null and an
        // empty list leave courseIdList out, and the cast requires a Serializable list.
        if (null != courseIds && courseIds.size() > 0) {
            intent.putExtra("courseIdList", (Serializable)courseIds);
        }
        context.startActivity(intent);
    }


    /**
     * 我的界面->我的学习时间
     * @param context 上下文
     */
    public static void openStudyStatistics(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, StudyStatisticsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openLogisticsState(Context context, int express_state, String express_number) {
        // Passes the express state and number to LogisticsStateActivity.start.
        LogisticsStateActivity.start(context, express_state, express_number);
    }

    /**
     * 跳转到错题本详情界面
     *
     * @param context 从哪个界面跳过来的
     */
    public static void openErrorNoteDetailAfterPicSelect(Context context, List<ErrorNoteSelectPicEvent.Image> list) {
        //粘性事件把所选图片传到详情界面
        EventBus.getDefault().postSticky(ErrorNoteSelectPicEvent.build(list));
        // Started only after the sticky event is posted. A sticky event stays in EventBus until
        // removed, so the detail screen receives the selected images when it registers.
        ErrorNoteDetailActivity.startCreate(context);
    }

    public static void openOrderDetail(Context context, long orderId) {
        // orderId is a long under orderId. This is a plain start with no NEW_TASK check.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 打开其他学生的主页
     * @param context
     */
    public static void openStudentHome(Context context, String uid) {
        // Login gate: a signed-in user opens StudentHomeActivity for uid, and anyone else is sent
        // to openLogin.
        if(Session.initInstance().isLogin()) {
            StudentHomeActivity.start(context, uid);
        }else{
            openLogin(context);
        }
    }

    public static void openUpdateNick(Context context, int type) {
        // Hands type to MyUserInfoUpdateNickActivity.launch.
        MyUserInfoUpdateNickActivity.launch(context, type);
    }

    /**
     * 跳转到获取成长动态界面
     *
     * @param context 上下文
     */
    public static void openCreditDynamic(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, CreditDynamicActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openOrderList(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, OrderListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到 学习中心
     * @param context 上下文
     */
    public static void openStudyCenter(Context context) {
        Intent intent = new Intent(context, StudyCenterActivity.class);
        if (context instanceof Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public static void openLogisticsTracking(Context context, String express_number) {
        // Hands express_number to LogisticsTrackingActivity.start.
        LogisticsTrackingActivity.start(context, express_number);
    }

    //去涂鸦界面
    public static void openDoodling(Context context, String path, String eventKey) {
        Intent intent = new Intent(context, DoodlingActivity.class);
        // The image path goes under photo_image_path, and the event key under event_key.
        intent.putExtra("photo_image_path", path);
        intent.putExtra("event_key", eventKey);
        context.startActivity(intent);
    }

    //跳转到支付成功界面
    public static void openOrderPaySuccess(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, OrderPaySucActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到学习历史界面
     *
     * @param context                     上下文
     */
    public static void openStudyHistory(Context context) {
        // Hands off to StudyHistoryActivity.start with no extras.
        StudyHistoryActivity.start(context);
    }

    /**
     * 跳转到回放列表界面
     *
     * @param context 活动
     * @param  isReview true 全部 false 直播
     */
    public static void openPlayBackList(Activity context, boolean isReview) {
        // Takes an Activity rather than a Context, so it cannot be called from a Service or the
        // application Context.
        PlayBackListActivity.start(context, isReview);
    }




    public static void openErrorNoteDetail(Context context, String noteId) {
        // Opens the detail screen through startEdit for noteId. openErrorNoteDetailById uses
        // startView and openErrorNoteDetailAfterPicSelect uses startCreate for the same activity.
        ErrorNoteDetailActivity.startEdit(context, noteId);
    }

    public static void openPdfReader(Context context, String pdfUrl) {
        // The URL goes under pdfPath, the same key openPdfReaderForTestPaper uses.
        Intent intent = new Intent(context, PDFReaderActivity.class);
        intent.putExtra("pdfPath", pdfUrl);
        context.startActivity(intent);
    }

    /**
     * 打开老师详情界面（默认打开第一个tab）
     *
     * @param context  上下文
     * @param teacherId 老师ID
     */
    public static void openTeacherDetail(Context context, long teacherId) {
        // Tab 0 is the first tab, so this inherits the teacherId guard in
        // openTeacherDetailAtIndex.
        openTeacherDetailAtIndex(context, teacherId, 0);
    }



    public static void openStudyReport(Context context, boolean isNewReport) {
        // isNewReport passes to StudyReportActivity.start.
        StudyReportActivity.start(context, isNewReport);
    }

    public static void openErrorNoteEntrance(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, ErrorNoteEntranceActivity.class));
    }

    public static void openPdfReaderForTestPaper(Context context, String content, String pdfUrl) {
        Intent intent = new Intent(context, PDFReaderActivity.class);
        // Same screen and pdfPath key as openPdfReader, plus content under testPaperId.
        intent.putExtra("testPaperId", content);
        intent.putExtra("pdfPath", pdfUrl);
        context.startActivity(intent);
    }
    public static void openTeacherDetailAtIndex(Context context, long teacherId, int index) {
        // Ids of zero or below open nothing and return silently. For example,
        // openTeacherDetail(ctx, 0) and openTeacherDetailById(ctx, "", "-5") both end here.
        if (teacherId <= 0) {
            return;
        }
        final Intent intent = new Intent(context, TeacherDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("", teacherId);
        // index chooses the tab: 0 from openTeacherDetail and 2 from openTeacherDetailById.
        intent.putExtra("selectedIndex", index);
        context.startActivity(intent);
    }
    /**
     * ai拆分版播放界面
     *
     * @param context  上下文
     * @param prid     商品id
     * @param classId  班级id
     * @param courseCsid 课程id
     */
    public static void openAiCourseDetail(Context context, long prid, long classId, long courseCsid) {
        // Hands prid, classId and courseCsid to AICourseSingleDetailActivity.launch.
        AICourseSingleDetailActivity.launch(context, prid, classId, courseCsid);
    }


    public static void openErrorNoteList(Context context, String subjectId, String subjectName, String subjectCode) {
        // All three subject values are Strings under subject_id, subject_name and subject_code.
        Intent intent = new Intent(context, ErrorNoteListActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("subject_name", subjectName);
        intent.putExtra("subject_code", subjectCode);
        context.startActivity(intent);
    }

    public static void openParentPay(Context context, String alisid, String wxsid, String alipayShi, String wxpayShi,
                                     String name, long featureVersionId, String alipayToken, String wxToken) {
        // Each pay id and token goes under its own key. featureVersionId is sent as a long under
        // price. This is a plain start with no NEW_TASK check.
        Intent intent = new Intent(context, ParentPayActivity.class);
        intent.putExtra("alisid", alisid);
        intent.putExtra("wxsid", wxsid);
        intent.putExtra("alipayShi", alipayShi);
        intent.putExtra("wxpayShi", wxpayShi);
        intent.putExtra("payDesc", name);
        intent.putExtra("price", featureVersionId);
        intent.putExtra("alipayToken", alipayToken);
        SessionState.getInstance().setSelectedTitle(alipayToken);
        intent.putExtra("wxpayToken", wxToken);
        SessionState.getInstance().setNickname(wxToken);
        context.startActivity(intent);
    }

    public static void openDefaultWebPage(Context context) {
        // Opens the teacher dashboard URL from AppConfig through openWebPage, so the right button
        // is on.
        openWebPage(context, "", AppConfig.getTeacherDashboardUrl());
    }

    /**
     * AI视频播放界面
     *
     * @param context   上下文
     * @param coverImageUrl 封面图地址
     * @param courseName 课程名
     * @param classId 班级id
     * @param prid 商品id
     * @param courseCsid 课程id
     * @param goodsName 商品名
     */
    public static void openAiVideo(Context context, String coverImageUrl, String courseName,
                                   long classId, long prid, long courseCsid, String goodsName) {
        // All seven arguments pass in order to AIVideoActivity.launchPlayback.
        AIVideoActivity.launchPlayback(context,coverImageUrl,courseName,  classId, prid,
                courseCsid,  goodsName);

    }

    public static void openErrorNotePicPreview(Context context, int selectId, int startPosition,
                                               List<ScreenShotInNoteDetail> screenShots) {
        // The list is handed through the SessionState singleton rather than the Intent, and it is
        // stored before launch so it is in place when the preview screen starts.
        SessionState.getInstance().setScreenShots(screenShots);
        ErrorNotePicPreviewActivity.launchFromDetail(context, selectId, startPosition);
    }

    //跳转到支付界面
    public static void openPay(Context context, String prid, long phaseId, String salesId,
                               String taskId, String courseIds, long courseOrder) {
        Intent intent = new Intent(context, PayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prid", prid);
        intent.putExtra("", phaseId);
        intent.putExtra("phaseId", courseOrder);
        // salesId, taskId and course_ids are each added only when non-empty, so the pay screen
        // sees them as missing rather than blank.
        if (!TextUtils.isEmpty(salesId)) {
            intent.putExtra("salesId", salesId);
        }
        if (!TextUtils.isEmpty(taskId)) {
            intent.putExtra("taskId", taskId);
        }
        if (!TextUtils.isEmpty(courseIds)) {
            intent.putExtra("course_ids", courseIds);
        }
        context.startActivity(intent);
    }

    /**
     * 老师优惠券
     *
     * @param context 上下文
     * @param tid 老师ID
     * @param tName 老师名字
     */
    public static void openTeacherDiscount(Context context, long tid, String tName) {
        Intent intent = new Intent(context, TeacherDiscountActivity.class);
        // Uses TeacherDiscountActivity's own key constants for the id and the name.
        intent.putExtra(TeacherDiscountActivity.EXTRA_TEACHER_ID, tid);
        intent.putExtra(TeacherDiscountActivity.EXTRA_TEACHER_NAME, tName);
        context.startActivity(intent);
    }


    public static void openAboutCourse(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, AboutCourseActivity.class));
    }

    public static void openErrorNotePicPreviewWithNotes(Context context, String noteType, String startTime,
                                                        int startPosition, long noteId, long catId, int imageSize, String typeValue, List<ErrorNoteListBean.DataBean.ContentBean> notes) {
        // As with the other preview routes, the note list goes through SessionState before
        // launchFromSubject, and the remaining values go as arguments.
        SessionState.getInstance().setErrorNotes(notes);
        ErrorNotePicPreviewActivity.launchFromSubject(context, startTime, startPosition, noteType, typeValue, noteId, catId, imageSize);
    }

    public static void openPayFinish(Context context, long orderId) {
        Intent intent = new Intent(context, PayFinishActivity.class);
        intent.putExtra("", orderId);
        context.startActivity(intent);
    }

    /**
     * 老师列表-热门老师
     * @param context 上下文
     * @param parentId 父级ID
     * @param parentName 父级名字
     */
    public static void openTeacherHot(Context context, long parentId, String parentName) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, TeacherHotActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // parentId goes under TeacherHotActivity.EXTRA_TEACHER_ID and parentName under
        // EXTRA_TEACHER_NAME.
        intent.putExtra(TeacherHotActivity.EXTRA_TEACHER_ID, parentId);
        intent.putExtra(TeacherHotActivity.EXTRA_TEACHER_NAME, parentName);
        context.startActivity(intent);
    }

    /**
     * 打开账号与安全
     *
     * @param context       上下文环境
     * @param phoneNumber   手机号
     * @param isSetPassword 是否设置密码
     */
    public static void openAccountSafe(Context context, String phoneNumber, boolean isSetPassword) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        // phoneNumber goes under phone_num and isSetPassword under is_set_password.
        intent.putExtra("phone_num", phoneNumber);
        intent.putExtra("is_set_password", isSetPassword);
        context.startActivity(intent);
    }

    public static void openErrorNotePicPreviewFromScreen(Context context, String from, List<ScreenListBean.DataBean.ContentBean> content, int startPosition, String topicName) {
        // The screen contents are stored in SessionState before launchFromTopic, the third way
        // this class feeds ErrorNotePicPreviewActivity.
        SessionState.getInstance().setScreenContents(content);
        ErrorNotePicPreviewActivity.launchFromTopic(context, from, startPosition, topicName);
    }

    public static void openPostDetail(Context context, String postId, boolean clickCommentToThisPage) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // post_detail_id and click_comment_to_this_page are also the keys openPostDetailFromTopic
        // sends to its own screen.
        intent.putExtra("post_detail_id", postId);
        intent.putExtra("click_comment_to_this_page", clickCommentToThisPage);
        context.startActivity(intent);
    }

    public static void openTeacherList(Context context) {
        // Sends no is_priority_display_recommendation extra. openTeacherListWithPriority opens the
        // same screen with that flag set.
        Intent intent = new Intent(context, TeacherListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openAnswer(Context context, SelectQuestionListBean selectQuestionListBean) {
        Intent intent = new Intent(context, AnswerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // question_data is also the key openQuestionEdit uses, but this one goes to AnswerActivity
        // with a SelectQuestionListBean.
        intent.putExtra("question_data", selectQuestionListBean);
        context.startActivity(intent);
    }

    public static void openErrorNoteSelectTagForCreate(Context context, ErrorNoteCreateRequestBean bean) {
        //粘性事件把新建数据传到选择知识点界面
        EventBus.getDefault().postSticky(ErrorNoteDetailCreateEvent.build(bean));
        // Started only after the sticky create event is posted, so the tag screen receives the
        // new-note data when it registers. startDefault is the create-side entry.
        // openErrorNoteSelectTagForEdit uses startAlternate.
        ErrorNoteSelectTagActivity.startDefault(context);
    }

    /**
     * 从话题列表跳转到帖子详情 可以看到更多的回复
     *
     * @param context 上下文
     * @param postDetailId 帖子ID
     * @param clickCommentToThisPage 是否是点击自己评论的
     */
    public static void openPostDetailFromTopic(Context context, String postDetailId, boolean clickCommentToThisPage) {
        // Plain start with no NEW_TASK check, unlike openPostDetail.
        Intent intent = new Intent(context, PostDetailFromTopicActivity.class);
        intent.putExtra("post_detail_id", postDetailId);
        intent.putExtra("click_comment_to_this_page", clickCommentToThisPage);
        context.startActivity(intent);
    }

    /**
     * 打开老师列表
     *
     * @param context 上下文环境
     * @param isPriorityDisplayRecommendation 默认是否直接展示推荐老师
     */
    public static void openTeacherListWithPriority(Context context, boolean isPriorityDisplayRecommendation) {
        Intent intent = new Intent(context, TeacherListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The flag goes under is_priority_display_recommendation. Without it, the screen gets what
        // openTeacherList sends.
        intent.putExtra("is_priority_display_recommendation", isPriorityDisplayRecommendation);
        context.startActivity(intent);
    }

    //从广场跳转到答案详情
    public static void openAnswerById(Context context,String id) {
        Intent intent = new Intent(context, AnswerActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("answer_id", id);
        // Sends answer_id with source_type 1. openAnswer sends a question_data bean instead.
        intent.putExtra("source_type",1);
        context.startActivity(intent);
    }

    /**
     * 编辑错题后跳转到选择知识点界面
     */
    public static void openErrorNoteSelectTagForEdit(Context context, ErrorNoteDetailData data) {
        // Posts the edit event as sticky before starting the screen, for the same ordering reason
        // as the create route.
        EventBus.getDefault().postSticky(ErrorNoteDetailEditEvent.build(data));
        // startAlternate is the edit-side entry of ErrorNoteSelectTagActivity. The create route
        // uses startDefault.
        ErrorNoteSelectTagActivity.startAlternate(context);
    }

    //从Fragment跳转到发帖界面
    public static void openPostMessage(BaseFragment fragment, int requestCode) {
        // Starting through the fragment sends the result to the fragment's onActivityResult.
        // getActivity must be non-null, so the fragment has to be attached.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PostMessageActivity.class), requestCode);
    }

    public static void openPostMessageForTopic(BaseActivity context, TopicViewModel topicViewModel, int requestCode) {
        Intent intent = new Intent(context, PostMessageActivity.class);
        // TopicViewModel goes in whole under topic_model, so it must be Serializable or
        // Parcelable. The result returns to the BaseActivity with requestCode.
        intent.putExtra("topic_model", topicViewModel);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开老师评论界面
     *
     * @param context 上下文环境
     * @param id 评论的ID
     */
    public static void openTeacherReview(Context context, String id) {
        Intent intent = new Intent(context, TeacherReviewActivity.class);
        intent.putExtra("", id);
        context.startActivity(intent);
    }

    /**
     * 跳转到答案详情
     * @param context 上下文
     * @param answerId 回答ID
     */
    public static void openAnswerDetail(Context context, String answerId) {
        // Login gate: users who are not signed in are sent to openLogin instead of the answer.
        if (Session.initInstance().isLogin()) {
            Intent intent = new Intent(context, AnswerDetailActivity.class);
            intent.putExtra("answer_id", answerId);
            // is_show_go_question_detail is false only when the caller is QuestionDetailActivity,
            // and true from anywhere else.
            if(context instanceof QuestionDetailActivity){
                intent.putExtra("is_show_go_question_detail",false);
            }else{
                intent.putExtra("is_show_go_question_detail",true);
            }

            context.startActivity(intent);
        } else {
            openLogin(context);
        }
    }

    //体验课界面
    public static void openExperience(Context context) {
        // Plain start with no extras.
        context.startActivity(new Intent(context, ExperienceActivity.class));
    }

    /**
     * 跳转到意见反馈界面
     *
     * @param context    上下文
     * @param employeeId 客服
     */
    public static void openWeChatFeedBackForEmployee(Context context, long employeeId) {
        Intent intent = new Intent(context, WeChatFeedBackActivity.class);
        if (context instanceof android.app.Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // employeeId is sent as a long. openWeChatFeedBack opens the same screen without it.
        intent.putExtra("employeeId", employeeId);
        context.startActivity(intent);
    }

    //答案播放视频
    public static void openAnswerVideoWithIds(Context context,String answerID,String quetionID,long subject,String mImagePath,String mVideoPath,int mCurrentPosition,int mDuration) {
        // Same keys as openAnswerVideoWithDefaults, with every value from the caller, including
        // subject as a long.
        Intent intent = new Intent(context,AnswerVideoActivity.class);
        intent.putExtra("ANSWERID",answerID);
        intent.putExtra("QUESTIONID",quetionID);
        intent.putExtra("SUBJECTID" ,subject);
        intent.putExtra("COVERIMAGEURL" ,mImagePath);
        intent.putExtra("VIDEOPATH"  ,mVideoPath);
        intent.putExtra("CURRENTPOSITION"  ,mCurrentPosition);
        intent.putExtra("DURATION"  ,mDuration);
        if(context instanceof Activity){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 做体验课
     *
     * @param context             上下文
     * @param rsturd              监听参数
     * @param prid                商品id
     * @param needVisitCertificate 是否需要认证
     */
    public static void openExperienceVideo(Context context, String rsturd, long prid, boolean needVisitCertificate, String title) {
        Intent intent = new Intent(context, ExperienceVideoPlayActivity.class);
        // rsturd, prid (a long), the certificate flag and title go under their own keys.
        intent.putExtra("rsturd", rsturd);
        intent.putExtra("prid", prid);
        intent.putExtra("needCertificate", needVisitCertificate);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //点击赞赏，跳转到赞赏界面
    public static void openCoffeeInfoPraise(Context context) {
        // Plain start, which assumes an Activity Context.
        context.startActivity(new Intent(context, CoffeeInfoPraiseMainActivity.class));
    }

    //跳转到优惠券类别对应的商品界面
    public static void openCommodityList(Context context,String couponId) {
        Intent intent = new Intent(context, TheCommodityListActivity.class);
        // couponId is the only extra, under coupon_id.
        intent.putExtra("coupon_id",couponId);
        context.startActivity(intent);
    }

    //跳转到文章详情界面
    public static void openArticleDetail(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // articleId is the only extra, under article_id.
        intent.putExtra("article_id",articleId);
        context.startActivity(intent);
    }

    //跳转到反馈界面
    public static void openFeedBack(Context context, int type, String lessonName, long lessonId) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        // The feedback type, title and video id go under FeedBackActivity's own key constants.
        intent.putExtra(FeedBackActivity.EXTRA_FEEDBACK_TYPE, type);
        intent.putExtra(FeedBackActivity.EXTRA_TITLE, lessonName);
        intent.putExtra(FeedBackActivity.EXTRA_VIDEO_ID, lessonId);
        // When the caller is FeedBackMenuActivity, the screen starts for a result with request
        // code DEFAULT_FEEDBACK_TYPE, so the menu gets the outcome. Every other caller gets a
        // plain start with no result.
        if(context instanceof  FeedBackMenuActivity){
            ((Activity)context).startActivityForResult(intent, FeedBackActivity.DEFAULT_FEEDBACK_TYPE);
        }else {
            context.startActivity(intent);
        }
    }

    public static void openErrorNoteDetailById(Context context, String id) {
        // Opens the detail screen through startView for id.
        ErrorNoteDetailActivity.startView(context, id);
    }

    /**
     * 第三方支付（支付宝或者微信支付）
     * @param content  原生支付有效数据值
     * @param cashSid  收银台流水id
     */
    public static void openThirdPay(Context context, String content, String cashSid) {
        Intent intent = new Intent(context, ThirdPayActivity.class);
        // The payment payload goes under json and cashSid under pid.
        intent.putExtra("json", content);
        intent.putExtra("pid", cashSid);
        context.startActivity(intent);
    }


    /**
     *
     * 跳转到奖品兑换界面（默认）
     * @param context 上下文环境
     */
    @Deprecated
    public static void openBeanMallWebViewDefault(Context context) {
        // Passes a null URL to openBeanMallWebView.
        openBeanMallWebView(context, null);
    }

    /**
     * 打开反馈问题界面
     * @param context 上下文环境
     */
    public static void openFeedBackMenu(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, FeedBackMenuActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开商品目录
     * @param lab 标签
     * @param title 标题
     * @param courseList 子节对象集合
     */
    public static void openProductContentCourseList(List<String> lab, String title, List<GoodsInformation> courseList, Context context, long prid) {
        // Packs the arguments into one ProductContentCourseListData and sends it as a single JSON
        // string under data. The receiver must parse it back into the same type, and the Context
        // comes fourth in this signature.
        ProductContentCourseListData productContentCourseListData = new ProductContentCourseListData();
        productContentCourseListData.prid = prid;
        productContentCourseListData.labs = lab;
        productContentCourseListData.title = title;
        productContentCourseListData.goodsList = courseList;
        Intent intent = new Intent(context, ProductContentCourseListActivity.class);
        intent.putExtra("data", GsonUtil.GsonString(productContentCourseListData));
        context.startActivity(intent);
    }
    /**
     * 跳转到直播回放界面（三分屏）
     *
     * @param context  活动
     * @param playInfo 播放录播的信息包
     */
    public static void openNewRecorded(Context context, TapedVideoParam playInfo) {
        // The same gate and toast as openMultiLive. NewRecordedActivity starts only when the gate
        // is false.
        if(SessionState.getInstance().isVipOrCouponShown()){
            ToastManager.getInstance().showLongToast(AppRes.getString(R.string.live_enter_tips));
        }else{
            NewRecordedActivity.start(context, playInfo);
        }
    }

    /**
     *
     * 跳转到奖品兑换界面
     * @param context 上下文环境
     * @param usertoken 页面地址
     */
    public static void openBeanMallWebView(Context context, String usertoken) {
        // usertoken is used as the page address under BUNDLE_CUSTOM_WEBKIT_URL, with the shared
        // web-view key contract.
        Intent intent = new Intent(context, BeanMallWebViewActivity.class);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", "");
        intent.putExtra("SHOW_RIGHT_BTN", true);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", usertoken);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     *  跳转到关注老师列表
     * @param context 上下文
     */
    public static void openFollowTeacherList(Context context) {
        // Adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, FollowTeacherListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //跳转到课程商品详情页-附带学校id
    public static void openProductDetailWithSchool(Context context, long prid, String schoolId, String salesId, String taskId) {
        Intent intent = new Intent(context, ProductDetailNewActivity.class);
        intent.putExtra("prid", prid);
        // school_id is put even when schoolId is null or empty, unlike openSecKillPay and
        // openOrderConfirm, which add it only when present.
        intent.putExtra("school_id", schoolId);
        intent.putExtra("salesId", salesId);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    /**
     * 打开话题详情
     * @param topicViewModel 话题数据
     */
    public static void openTopicDetail(Context context, TopicViewModel topicViewModel) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        // The whole TopicViewModel goes under topic_detail_model. This is a plain start, so the
        // Context should be an Activity.
        intent.putExtra("topic_detail_model", topicViewModel);
        context.startActivity(intent);
    }
}
