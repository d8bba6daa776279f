/*
 * Starts the app's screens. Each static method builds an explicit Intent for one Activity, copies
 * its arguments into extras under the string keys that screen reads, and starts it from the given
 * Context. Many methods add FLAG_ACTIVITY_NEW_TASK only when the Context is not an Activity,
 * because the framework rejects starting an Activity from another kind of Context without that
 * flag. Some methods delegate to a static start or launch method on the target screen instead. A
 * few hand larger data over through the AppConfigManager singleton or sticky EventBus events, and
 * these must be set or posted before the screen starts. Session login checks guard the cart and
 * the community detail entries, sending logged-out users to the login screen instead.
 */
package com.lorrorex.courser.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.bean.community.EditQuestionAndAnswerBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.bean.live.LiveData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.CampusInList;
import com.lorrorex.courser.bean.product.CampusSelectActivity;
import com.lorrorex.courser.bean.productdetail.ProductContentCourseListData;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.cache.AppConfigManager;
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
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.common.view.map.MapActivity;
import com.lorrorex.courser.common.view.web.CustomWebViewActivity;
import com.lorrorex.courser.community.view.AnswerActivity;
import com.lorrorex.courser.community.view.AnswerDetailActivity;
import com.lorrorex.courser.community.view.ArticleDetailActivity;
import com.lorrorex.courser.community.view.CommunityCenterActivity;
import com.lorrorex.courser.community.view.CommunityCenterSubjectQuestionListActivity;
import com.lorrorex.courser.community.view.CommunitySearchActivity;
import com.lorrorex.courser.community.view.CommunityTeacherDetailActivity;
import com.lorrorex.courser.community.view.CommunityTopicQuestionListActivity;
import com.lorrorex.courser.community.view.HighQualityReadArticleListActivity;
import com.lorrorex.courser.community.view.HighQualityReadTopicListActivity;
import com.lorrorex.courser.community.view.KnowledgeSquareListActivity;
import com.lorrorex.courser.community.view.MyCommunityActivity;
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
import com.lorrorex.courser.experience.view.ExperienceActivity;
import com.lorrorex.courser.experience.view.ExperienceVideoPlayActivity;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.forcelogin.view.ForceLoginActivity;
import com.lorrorex.courser.goldenbean.view.BeanMallWebViewActivity;
import com.lorrorex.courser.goldenbean.view.BeanMissionActivity;
import com.lorrorex.courser.goldenbean.view.GoldenBeanActivity;
import com.lorrorex.courser.goldenbean.view.GoldenBeanDetailActivity;
import com.lorrorex.courser.live.view.LiveActivity;
import com.lorrorex.courser.main.view.FeedBackActivity;
import com.lorrorex.courser.main.view.FeedBackMenuActivity;
import com.lorrorex.courser.main.view.FollowTeacherListActivity;
import com.lorrorex.courser.main.view.HomeWatchLiveActivity;
import com.lorrorex.courser.main.view.MainActivity;
import com.lorrorex.courser.main.view.NewCourseListActivity;
import com.lorrorex.courser.main.view.RapidIncreaseScoreActivity;
import com.lorrorex.courser.main.view.SplashActivity;
import com.lorrorex.courser.main.view.SystematicExplanationActivity;
import com.lorrorex.courser.main.view.WelcomeActivity;
import com.lorrorex.courser.main.view.WonderfulTopicActivity;
import com.lorrorex.courser.main.view.test.AudioPlayActivity;
import com.lorrorex.courser.mall.view.ChooseGiftProductActivity;
import com.lorrorex.courser.mall.view.ConsumptionGuideActivity;
import com.lorrorex.courser.mall.view.LorroRexMallActivity;
import com.lorrorex.courser.messagebox.view.CoffeeInfoCommentMainActivity;
import com.lorrorex.courser.messagebox.view.CoffeeInfoPraiseMainActivity;
import com.lorrorex.courser.messagebox.view.CommunityMsgSubjectActivity;
import com.lorrorex.courser.messagebox.view.MyMessageActivity;
import com.lorrorex.courser.my.view.AboutCourseActivity;
import com.lorrorex.courser.my.view.AddOrEditAddressActivity;
import com.lorrorex.courser.my.view.AddressManageActivity;
import com.lorrorex.courser.my.view.ChooseDecorateActivity;
import com.lorrorex.courser.my.view.ClearCacheActivity;
import com.lorrorex.courser.my.view.EditMoodActivity;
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
import com.lorrorex.courser.my.view.TheCommodityListActivity;
import com.lorrorex.courser.my.view.TransListActivity;
import com.lorrorex.courser.my.view.userinfo.MyUserInfoUpdateNickActivity;
import com.lorrorex.courser.pay.view.ChooseCouponsListActivity;
import com.lorrorex.courser.pay.view.OrderConfirmActivity;
import com.lorrorex.courser.pay.view.PayActivity;
import com.lorrorex.courser.pay.view.PayFinishActivity;
import com.lorrorex.courser.pay.view.ThirdPayActivity;
import com.lorrorex.courser.pay.view.parentpay.ParentPayActivity;
import com.lorrorex.courser.player.view.VideoPlayActivity;
import com.lorrorex.courser.product.view.CampusAllListActivity;
import com.lorrorex.courser.product.view.CampusDetailActivity;
import com.lorrorex.courser.product.view.CampusRecommendActivity;
import com.lorrorex.courser.product.view.ProductContentCourseListActivity;
import com.lorrorex.courser.product.view.ProductDetailEvaluateActivity;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;
import com.lorrorex.courser.product.view.ProductSyllabusListActivity;
import com.lorrorex.courser.product.view.SeckillDetailActivity;
import com.lorrorex.courser.product.view.SharePostersActivity;
import com.lorrorex.courser.productdetail.view.ProductDetailCourseCardActivity;
import com.lorrorex.courser.seckill.view.SecKillPayActivity;
import com.lorrorex.courser.shopcard.view.ShopCardActivity;
import com.lorrorex.courser.studycenter.model.LiveRoomData;
import com.lorrorex.courser.studycenter.model.LiveSessionData;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.studycenter.activity.CourseDetailActivity;
import com.lorrorex.courser.studycenter.activity.CourseSingleDetailActivity;
import com.lorrorex.courser.studycenter.activity.PlayHistoryRecordActivity;
import com.lorrorex.courser.studycenter.activity.UserBuyCourseActivity;
import com.lorrorex.courser.studycenter.view.BrowseDataActivity;
import com.lorrorex.courser.studycenter.view.CacheCourseActivity;
import com.lorrorex.courser.studycenter.view.CacheCourseNotesActivity;
import com.lorrorex.courser.studycenter.view.CourseScreenActivity;
import com.lorrorex.courser.studycenter.view.LiveTimetableActivity;
import com.lorrorex.courser.studycenter.view.MyFavoriteActivity;
import com.lorrorex.courser.studycenter.view.PDFReaderActivity;
import com.lorrorex.courser.studycenter.view.SingleCourseActivity;
import com.lorrorex.courser.studycenter.view.SingleCourseNotesActivity;
import com.lorrorex.courser.studycenter.view.TeacherReviewActivity;
import com.lorrorex.courser.teacher.view.TeacherDetailActivity;
import com.lorrorex.courser.teacher.view.TeacherDiscountActivity;
import com.lorrorex.courser.teacher.view.TeacherHotActivity;
import com.lorrorex.courser.teacher.view.TeacherListActivity;
import com.lorrorex.courser.threescreen.view.InternationLiveActivity;
import com.lorrorex.courser.threescreen.view.MultiLiveActivity;
import com.lorrorex.courser.threescreen.view.NewRecordedActivity;
import com.lorrorex.courser.threescreen.view.ThreeScreenNoInteractActivity;
import com.lorrorex.courser.user.view.BindWeChatActivity;
import com.lorrorex.courser.user.view.ChangePasswordActivity;
import com.lorrorex.courser.user.view.ImprovePersonalActivity;
import com.lorrorex.courser.user.view.ResetPasswordByForgetActivity;
import com.lorrorex.courser.user.view.SelectCityActivity;
import com.lorrorex.courser.user.view.SetNewPasswordActivity;
import com.lorrorex.courser.user.view.SetPasswordActivity;
import com.lorrorex.courser.user.view.SetPasswordBeforeLoginActivity;
import com.lorrorex.courser.user.view.UserLoginActivity;
import com.lorrorex.courser.user.view.VerifyPhoneNumberActivity;
import com.lorrorex.courser.user.view.WeChatBindPhoneNumberActivity;
import com.lorrorex.courser.user.view.accountsafe.AccountSafeActivity;
import com.lorrorex.courser.user.view.accountsafe.BindPhoneNumberActivity;
import com.lorrorex.courser.user.view.accountsafe.ChangePhoneNumberActivity;
import com.lorrorex.courser.user.view.accountsafe.VerifyNewPhoneNumberViewActivity;
import com.lorrorex.courser.wxapi.WeChatApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.GsonUtil;

/**
 * Holder of static navigation helpers with no fields, so calls need no instance and share no state
 * with each other. Extra keys are plain string literals repeated per method, so renaming a key
 * means changing both this class and the screen that reads it.
 */
public class ViewUtility {

    /**
     * Without the flag test, calling from an Application or Service Context would throw. When the
     * caller is an Activity, no flag is added and the splash screen joins the caller's task.
     */
    public static void skipToSplashActivity(Context mContext){
        Intent intent = new Intent(mContext, SplashActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Before opening login, records a "register_click" analytics event whose page_name is chosen
     * from the runtime type of mContext. Only six screen types map to a label, and several share
     * one: the topic detail, reply detail and coffee main screens all report the same label, and
     * both product detail screens report another. Any other Context, including a non-Activity one,
     * leaves pageName null, so no event is sent and only navigation happens.
     */
    public static void skipToUserLoginActivity(Context mContext) {
        String pageName=null;
        if(mContext instanceof MainActivity){
            pageName="我的+学习中心";
        }else if(mContext instanceof TopicDetailActivity){
            pageName="咖啡厅";
        }else if(mContext instanceof ReplyDetailActivity){
            pageName="咖啡厅";
        }else if(mContext instanceof CoffeeMainActivity){
            pageName="咖啡厅";
        }else if(mContext instanceof ProductDetailNewActivity){
            pageName="商品详情";
        }else if(mContext instanceof ProductDetailCourseCardActivity){
            pageName="商品详情";
        }
        // TextUtils.isEmpty treats null as empty, so an unmatched caller skips the analytics block
        // entirely.
        if(!TextUtils.isEmpty(pageName)){
            JSONObject eventProperties = new JSONObject();
            try {
                eventProperties.put("page_name",pageName);
                StatisticsHelper.trackEventWithProperties("register_click",eventProperties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The login Intent gets NEW_TASK only for non-Activity callers, the same rule the splash
        // helper uses.
        Intent intent = new Intent(mContext, UserLoginActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * setFlags replaces any existing flags and is applied whatever the Context type, so this
     * screen can be started from any Context and always carries NEW_TASK.
     */
    public static void skipToForceLoginActivity(Context mContext) {
        Intent intent = new Intent(mContext, ForceLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * A "setpassword" tracking event is sent first. The bptk token and the isWx boolean are
     * forwarded unchanged under keys that match their parameter names, and NEW_TASK is set
     * unconditionally as in the forced-login helper.
     */
    public static void skipToSetPasswordBeforeLoginActivity(Context mContext, 
		String bptk, boolean isWx) {
        StatisticsHelper.trackEvent("setpassword");
        Intent intent = new Intent(mContext, SetPasswordBeforeLoginActivity.class);
        intent.putExtra("bptk", bptk);
        intent.putExtra("isWx", isWx);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
	
    /**
     * No NEW_TASK flag is added, so mContext has to be an Activity. The token travels under the
     * upper-case key "TOKEN".
     */
    public static void skipToVerifyNewPhoneNumberActivity(Context mContext, String token) {
        Intent intent = new Intent(mContext, VerifyNewPhoneNumberViewActivity.class);
        intent.putExtra("TOKEN",token);
        mContext.startActivity(intent);
    }

    /**
     * Three values use upper-case keys ("CSTK", "TOKEN", "NUMBER"), while the boolean keeps the
     * camel-case key isWeChatLogin. The target must read exactly these spellings because extra
     * keys are case-sensitive.
     */
    public static void skipToChangePhoneNumberActivity(Context context, String csTk, String token, String tel, boolean isWeChatLogin) {
        Intent intent = new Intent(context, ChangePhoneNumberActivity.class);
        intent.putExtra("CSTK", csTk);
        intent.putExtra("TOKEN", token);
        intent.putExtra("NUMBER", tel);
        intent.putExtra("isWeChatLogin", isWeChatLogin);
        context.startActivity(intent);
    }

    /**
     * Opens the same screen as skipToChangePasswordActivity but without NEW_TASK. It therefore
     * joins the caller's task and needs an Activity Context.
     */
    public static void skipToChangePasswordActivityFromSafe(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    /**
     * The phone number goes under "PHONE" and the account-safety origin flag under "TOSAFE".
     * NEW_TASK is set unconditionally, so any Context can call this.
     */
    public static void skipToSetNewPasswordActivity(Context mContext, String phone, boolean fromAccountSafe) {
        Intent intent = new Intent(mContext, SetNewPasswordActivity.class);
        intent.putExtra("PHONE",phone);
        intent.putExtra("TOSAFE",fromAccountSafe);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Same target as skipToChangePasswordActivityFromSafe, but with NEW_TASK forced, so it works
     * from non-Activity contexts.
     */
    public static void skipToChangePasswordActivity(Context mContext) {
        Intent intent = new Intent(mContext, ChangePasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Sends only the "TOSAFE" origin flag. It shares that key with the set-new-password screen so
     * both steps can be told where the flow began.
     */
    public static void skipToVerifyPhoneNumberActivity(Context mContext, boolean fromAccountSafe) {
        Intent intent = new Intent(mContext, VerifyPhoneNumberActivity.class);
        intent.putExtra("TOSAFE", fromAccountSafe);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Forwards the bptk token under the same "bptk" key used by the set-password-before-login
     * helper.
     */
    public static void skipToResetPasswordByForgetActivity(Context mContext, String bptk) {
        Intent intent = new Intent(mContext, ResetPasswordByForgetActivity.class);
        intent.putExtra("bptk", bptk);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * No extras; NEW_TASK is set unconditionally.
     */
    public static void skipToSetPasswordActivity(Context mContext) {
        Intent intent = new Intent(mContext, SetPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Sends a tracking event before starting, then forwards both tokens unchanged under "bptk" and
     * "pwtk". There is no NEW_TASK flag, so the caller must be an Activity.
     */
    public static void skipToBindWeChatActivity(Context mContext, String bptk, String pwtk) {
        StatisticsHelper.trackEvent("绑定微信号");
        Intent intent = new Intent(mContext, BindWeChatActivity.class);
        intent.putExtra("bptk", bptk);
        intent.putExtra("pwtk", pwtk);
        mContext.startActivity(intent);
    }

    /**
     * The key here is lower-case "token", unlike the upper-case "TOKEN" used by the phone-number
     * screens, so each target reads its own spelling.
     */
    public static void skipToWeChatBindPhoneNumberActivity(Context mContext, String token) {
        Intent intent = new Intent(mContext, WeChatBindPhoneNumberActivity.class);
        intent.putExtra("token", token);
        mContext.startActivity(intent);
    }


    /**
     * The bound phone number travels under "PHONE", the same key the set-new-password screen uses.
     */
    public static void skipToAccountSafeActivity(Context context, String bindPhone) {
        Intent alipayIntent = new Intent(context, AccountSafeActivity.class);
        alipayIntent.putExtra("PHONE", bindPhone);
        context.startActivity(alipayIntent);
    }

    /**
     * This is the only helper that adds FLAG_ACTIVITY_CLEAR_TOP, and only for non-Activity
     * callers. If MainActivity already exists in the target task, the activities above it are
     * finished and it comes forward instead of being stacked again. From an Activity no flags are
     * set.
     */
    public static void skipToMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    public static void skipToWelcomeActivity(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The single-course id is sent under the short key "cid".
     */
    public static void skipToTeacherReviewActivity(Context context, String singleCourseId) {
        Intent intent = new Intent(context, TeacherReviewActivity.class);
        intent.putExtra("cid", singleCourseId);
        context.startActivity(intent);
    }

    /**
     * Plain start with no extras, so the caller must be an Activity.
     */
    public static void skipToExperienceActivity(Context context) {
        context.startActivity(new Intent(context, ExperienceActivity.class));
    }

    /**
     * Uses the non-Activity NEW_TASK guard so the order list can be opened from any Context.
     */
    public static void skipToOrderListActivity(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * free_title is forwarded unchanged as a String extra.
     */
    public static void skipToRapidIncreaseScoreActivity(Context context, String free_title) {
        Intent intent = new Intent(context, RapidIncreaseScoreActivity.class);
        intent.putExtra("free_title", free_title);
        context.startActivity(intent);
    }

    public static void skipToSystematicExplanationActivity(Context context) {
        context.startActivity(new Intent(context, SystematicExplanationActivity.class));
    }
    public static void skipToWonderfulTopicActivity(Context context) {
        context.startActivity(new Intent(context, WonderfulTopicActivity.class));
    }

    /**
     * orderId is stored as a long, so the target must read it with getLongExtra. A typed getter of
     * another type returns its default instead of the value.
     */
    public static void skipToOrderDetailActivity(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Convenience overload that turns the share button on by passing true for is_need_shared.
     */
    public static void skipToWebViewActivity(Context context, String title, String url) {
        skipToWebViewActivity(context, title, url, true);
    }

    /**
     * The three keys are shared with the bean-mall helper, so CustomWebViewActivity and
     * BeanMallWebViewActivity read the same extra names. setFlags is used rather than addFlags,
     * which is equivalent here because the new Intent has no flags yet.
     */
    public static void skipToWebViewActivity(Context context, String title, String url, boolean is_need_shared) {
        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", title);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url);
        intent.putExtra("SHOW_RIGHT_BTN", is_need_shared);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Passes null as the url, so BUNDLE_CUSTOM_WEBKIT_URL is present but holds null.
     */
    @Deprecated
    public static void skipToBeanMallActivity(Context context) {
        skipToBeanMallActivity(context, null);
    }

    /**
     * Fills the web-view extras with a fixed title and the share button enabled. Only the URL
     * comes from the caller.
     */
    public static void skipToBeanMallActivity(Context context, final String url) {
        Intent intent = new Intent(context, BeanMallWebViewActivity.class);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", "乐豆商城");
        intent.putExtra("SHOW_RIGHT_BTN", true);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void skipToFeedBackMenuActivity(Context context) {
        Intent intent = new Intent(context, FeedBackMenuActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Keys come from FeedBackActivity's own constants, so they stay in step with what that screen
     * reads.
     */
    public static void skipToFeedBackActivity(Context context, int type, String typeName, long csid) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra(FeedBackActivity.EXTRA_FEEDBACK_TYPE, type);
        intent.putExtra(FeedBackActivity.EXTRA_TITLE, typeName);
        intent.putExtra(FeedBackActivity.EXTRA_VIDEO_ID, csid);
        // When the caller is the feedback menu, the screen is started for a result, using
        // DEFAULT_FEEDBACK_TYPE as the request code, so the menu's onActivityResult sees the
        // outcome. Any other caller starts it plainly and gets no result back.
        if(context instanceof FeedBackMenuActivity){
            ((Activity)context).startActivityForResult(intent, FeedBackActivity.DEFAULT_FEEDBACK_TYPE);
        } else{
            context.startActivity(intent);
        }
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void skipToCoffeeActivity(Context context) {
        Intent intent = new Intent(context, CoffeeMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Legacy entry that sends each live-room field as its own extra plus the LiveData object. The
     * newer skipToNormalLive sends only the room data object under the same "LiveData" key.
     */
    @Deprecated
    public static void skipToLiveActivity(Context context, long prid, String subjectId, long csid, long tid, String title, String rsturd, LiveData data) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("prid", prid);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("csid", csid);
        intent.putExtra("tid", tid);
        intent.putExtra("title", title);
        intent.putExtra("rsturd", rsturd);
        intent.putExtra("LiveData", data);
        context.startActivity(intent);
    }

    /**
     * Only the room data object is sent, under "LiveData". This is the same key the deprecated
     * overload uses, so LiveActivity reads one key for both entries.
     */
    public static void skipToNormalLive(Context context, LiveRoomData data) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("LiveData", data);
        context.startActivity(intent);
    }

    /**
     * Delegates to the screen's own start method, which owns the Intent and its keys.
     */
    public static void skipToInteractionLive(Context context, LiveSessionData data) {
        InternationLiveActivity.start(context, data);
    }

    /**
     * Delegates to the target's static start, so no extras are built here.
     */
    public static void skipToThreeScreenNoInteractLive(Context context, LiveRoomData data) {
        ThreeScreenNoInteractActivity.start(context, data);
    }

    /**
     * The multi-live screen gets session data, not room data, under the same "LiveData" key name.
     */
    public static void skipToMultiLive(Context context, LiveSessionData data) {
        Intent intent = new Intent(context, MultiLiveActivity.class);
        intent.putExtra("LiveData", data);
        context.startActivity(intent);
    }

    /**
     * Three overloads share this name and the "prid" key. This one sends only the product id, the
     * (long, String) overload adds "school_id", and the (long, boolean) overload adds tracking and
     * "isMyBox". Java picks the overload from the static type of the third argument.
     */
    public static void skipToProductDetailActivity(Context context, long prid) {
        Intent intent = new Intent(context, ProductDetailNewActivity.class);
        intent.putExtra("prid", prid);
        context.startActivity(intent);
    }

    /**
     * Adds the school id under "school_id". Unlike the order-confirm helper, it does this even
     * when schoolId is empty.
     */
    public static void skipToProductDetailActivity(Context context, long prid, String schoolId) {
        Intent intent = new Intent(context, ProductDetailNewActivity.class);
        intent.putExtra("prid", prid);
        intent.putExtra("school_id", schoolId);
        context.startActivity(intent);
    }

    /**
     * The second id is stored under "itemid", the same key the seckill pay helper uses.
     */
    public static void skipToSeckillDetailActivity(Context context, long prid, long id) {
        Intent intent = new Intent(context, SeckillDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prid", prid);
        intent.putExtra("itemid", id);
        context.startActivity(intent);
    }

    /**
     * Only the product id is sent, under "prid".
     */
    public static void skipToProductDetailEvaluateActivity(Context context, long prid) {
        Intent intent = new Intent(context, ProductDetailEvaluateActivity.class);
        intent.putExtra("prid", prid);
        context.startActivity(intent);
    }

    /**
     * Packs the four values into a ProductContentCourseListData and serializes it with GsonUtil
     * into one JSON string under "data". The target has to parse that string back into the same
     * type. The lists travel inside the JSON, so GoodsInformation does not need to be Parcelable
     * for this path.
     */
    public static void skipToProductContentCourseListActivity(List<String> chooseNames, String title, List<GoodsInformation> list, Context context, long prid) {
        ProductContentCourseListData data = new ProductContentCourseListData();
        data.prid = prid;
        data.labs = chooseNames;
        data.title = title;
        data.goodsList = list;
        Intent intent = new Intent(context, ProductContentCourseListActivity.class);
        intent.putExtra("data", GsonUtil.GsonString(data));
        context.startActivity(intent);
    }

    /**
     * Only the product id is sent, under "prid".
     */
    public static void skipToProductSyllabusListActivity(Context context, long prid) {
        Intent intent = new Intent(context, ProductSyllabusListActivity.class);
        intent.putExtra("prid", prid);
        context.startActivity(intent);
    }

    /**
     * No extras, so the caller must be an Activity.
     */
    public static void skipToProductNewCourseListActivity(Context context) {
        Intent intent = new Intent(context, NewCourseListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Records a "view_product_page" event first. It adds NEW_TASK for non-Activity callers and
     * marks the entry point under "isMyBox". Example: passing (ctx, 42L, true) sends prid=42 and
     * isMyBox=true.
     */
    public static void skipToProductDetailActivity(Context context, long itemId, boolean isMyboxEntry) {
        StatisticsHelper.trackEvent("view_product_page");
        Intent intent = new Intent(context, ProductDetailNewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prid", itemId);
        intent.putExtra("isMyBox", isMyboxEntry);
        context.startActivity(intent);
    }

    /**
     * The goods id is stored under "prid", the key the product screens use for the product id.
     */
    public static void skipToProductDetailCourseCardActivity(Context context, long goodsId) {
        Intent intent = new Intent(context, ProductDetailCourseCardActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prid", goodsId);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; the teacher id goes under "tid".
     */
    public static void skipToTeacherActivity(Context context, long tid) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }

    /**
     * Uses TeacherDiscountActivity's constants for its keys. There is no NEW_TASK guard, unlike
     * the matching teacher-hot helper below.
     */
    public static void skipToTeacherDiscountActivity(Context context, long teacherId, String title) {
        Intent intent = new Intent(context, TeacherDiscountActivity.class);
        intent.putExtra(TeacherDiscountActivity.EXTRA_TEACHER_ID, teacherId);
        intent.putExtra(TeacherDiscountActivity.EXTRA_TEACHER_NAME, title);
        context.startActivity(intent);
    }

    /**
     * Same extra layout as the discount helper, using TeacherHotActivity's constants, and it also
     * accepts non-Activity contexts.
     */
    public static void skipToTeacherHotActivity(Context context, long teacherId, String title) {
        Intent intent = new Intent(context, TeacherHotActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(TeacherHotActivity.EXTRA_TEACHER_ID, teacherId);
        intent.putExtra(TeacherHotActivity.EXTRA_TEACHER_NAME, title);
        context.startActivity(intent);
    }

    /**
     * No extras.
     */
    public static void skipToRefundListActivity(Context context) {
        Intent intent = new Intent(context, RefundListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The created time is stored under the short key "crt". This overload sends no "pid", so a
     * getLongExtra read on the target returns its default for that key.
     */
    public static void skipToRefundCommitActivity(Context context, int mrc, long created, long oid, String tip) {
        Intent intent = new Intent(context, RefundCommitActivity.class);
        intent.putExtra("mrc", mrc);
        intent.putExtra("crt", created);
        intent.putExtra("oid", oid);
        intent.putExtra("tip", tip);
        context.startActivity(intent);
    }

    /**
     * Identical to the four-value overload except for the added "pid" long. Java picks this one
     * when five numeric and string arguments are passed in this order.
     */
    public static void skipToRefundCommitActivity(Context context, int mrc, long created, long oid, long pid, String tip) {
        Intent intent = new Intent(context, RefundCommitActivity.class);
        intent.putExtra("mrc", mrc);
        intent.putExtra("crt", created);
        intent.putExtra("oid", oid);
        intent.putExtra("pid", pid);
        intent.putExtra("tip", tip);
        context.startActivity(intent);
    }

    /**
     * The refund id is sent under "rid".
     */
    public static void skipToRefundDetailDetailActivity(Context context, long rid) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("rid", rid);
        context.startActivity(intent);
    }

    public static void skipToMyBalanceActivity(Context context) {
        Intent intent = new Intent(context, MyBalanceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void skipToRechargeActivity(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void skipToSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard so the profile page can be opened from any Context.
     */
    public static void skipToMyUserInfo(Context context) {
        Intent intent = new Intent(context, MyUserInfoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No extras; the nickname editor works without input from the caller.
     */
    public static void skipToMyUserInfoUpadteNick(Context context) {
        Intent intent = new Intent(context, MyUserInfoUpdateNickActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void skipToTransListActivity(Context context) {
        Intent intent = new Intent(context, TransListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The file path goes under "pdfPath" as given; no check is made here that the file exists.
     */
    public static void skipToPDFReaderActivity(Context context, String path) {
        Intent intent = new Intent(context, PDFReaderActivity.class);
        intent.putExtra("pdfPath", path);
        context.startActivity(intent);

    }

    public static void skipToAboutCourseActivity(Context context) {
        Intent intent = new Intent(context, AboutCourseActivity.class);
        context.startActivity(intent);
    }

    public static void skipToClearCacheActivity(Context context) {
        Intent intent = new Intent(context, ClearCacheActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void skipToMyCouponsActivity(Context context) {
        Intent intent = new Intent(context, MyCouponsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The parameter No is stored under lower-case "no", and the list arrives already flattened
     * into a String under "choosedCoupons". The target must decode that string itself.
     */
    public static void skipToChooseCouponsListActivity(Context context, long prid, long activityId, String No, String list) {
        Intent intent = new Intent(context, ChooseCouponsListActivity.class);
        intent.putExtra("prid", prid);
        intent.putExtra("activityId", activityId);
        intent.putExtra("no", No);
        intent.putExtra("choosedCoupons", list);
        context.startActivity(intent);
    }

    public static void navigateIntoSelectSchool(Context context) {
        Intent intent = new Intent(context, SelectSchoolActivity.class);
        context.startActivity(intent);
    }

    /**
     * The province id is an int extra under "select_province_id".
     */
    public static void skipToSelectCity(Context context, int provinceId) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        intent.putExtra("select_province_id", provinceId);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context because it starts for a result. The chosen topic
     * comes back to that Activity's onActivityResult with the same requestCode.
     */
    public static void skipToChooseTopicList(Activity context, int requestCode) {
        Intent intent = new Intent(context, ChooseTopicListActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void navigateIntoAddressManage(Context context) {
        Intent intent = new Intent(context, AddressManageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Both values are longs, under "create_time" and "address_id".
     */
    public static void navigateIntoAddOrEditAddress(Context context, long create_time, long address_id) {
        Intent intent = new Intent(context, AddOrEditAddressActivity.class);
        intent.putExtra("create_time",create_time);
        intent.putExtra("address_id",address_id);
        context.startActivity(intent);
    }

    public static void skipToMyMessageActivity(Context context) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order id is stored as "oid" here but as "orderId" in skipToOrderDetailActivity; each
     * screen reads its own key.
     */
    public static void skipToPayFinishActivity(Context context,long orderId) {
        Intent intent = new Intent(context, PayFinishActivity.class);
        intent.putExtra("oid",orderId);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void navigateIntoHomeWacthLive(Context context) {
        Intent intent = new Intent(context, HomeWatchLiveActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The second flag, under "click_comment_to_this_page", tells the post screen to open focused
     * on the comments. It uses the non-Activity NEW_TASK guard.
     */
    public static void skipToPostDetailActivity(Context mContext, String id, final boolean focusOnCommentArea) {
        Intent intent = new Intent(mContext, PostDetailActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("post_detail_id", id);
        intent.putExtra("click_comment_to_this_page", focusOnCommentArea);
        mContext.startActivity(intent);
    }

    /**
     * Same two keys as skipToPostDetailActivity but a different target and no NEW_TASK guard, so
     * the caller must be an Activity.
     */
    public static void skipToPostDetailFromTopicActivity(Context context, String id, boolean focusOnCommentArea) {
        Intent intent = new Intent(context, PostDetailFromTopicActivity.class);
        intent.putExtra("post_detail_id", id);
        intent.putExtra("click_comment_to_this_page", focusOnCommentArea);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void navigateIntoMyFavoriteActivity(Context context) {
        Intent intent = new Intent(context, MyFavoriteActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void skipToLorroRexMallActivity(Context context) {
        Intent intent = new Intent(context, LorroRexMallActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Alias that forwards straight to skipToImprovePersonalActivity, so both names open the same
     * screen.
     */
    public static void skipToRegisterGuideActivity(Context context) {
        skipToImprovePersonalActivity(context);
    }

    /**
     * This overload sends no "is_priority_display_recommendation" extra, so the list screen falls
     * back to whatever default its boolean read uses.
     */
    public static void skipToTeacherListActivity(Context context) {
        Intent intent = new Intent(context, TeacherListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same start as the no-flag overload, plus the recommendation-first boolean under its own
     * name.
     */
    public static void skipToTeacherListActivity(Context context,boolean is_priority_display_recommendation) {
        Intent intent = new Intent(context, TeacherListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("is_priority_display_recommendation",is_priority_display_recommendation);
        context.startActivity(intent);
    }

    /**
     * No extras.
     */
    public static void navigateIntoUserBuyCourseActivity(Context context) {
        Intent intent = new Intent(context, UserBuyCourseActivity.class);
        context.startActivity(intent);
    }

    public static void navigateIntoPlayHistoryRecordActivity(Context context) {
        Intent intent = new Intent(context, PlayHistoryRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void navigateIntoLiveTimetableActivity(Context context) {
        Intent intent = new Intent(context, LiveTimetableActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void navigateIntoHomeWatchLiveDateActivity(Context context) {
        Intent intent = new Intent(context, HomeWatchLiveDateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void skipToFollowTeacherListActivity(Context context) {
        Intent intent = new Intent(context, FollowTeacherListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Here prid is a String, unlike the long prid in the product-detail helpers, so the confirm
     * screen must read it with getStringExtra.
     */
    public static void skipToOrderConfirmActivity(Context context, String prid, long aid,String schoolId) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prid", prid);
        intent.putExtra("aid", aid);
        // school_id is added only when schoolId is neither null nor empty. Example: "" leaves the
        // key absent, so the target sees no key at all rather than an empty value.
        if(!TextUtils.isEmpty(schoolId)) {
            intent.putExtra("school_id", schoolId);
        }
        context.startActivity(intent);
    }

    /**
     * The second id goes under "aid", the same key the order-confirm helper uses, and prid is
     * again a String.
     */
    public static void skipToPayActivity(Context context, String prid, long id) {
        Intent intent = new Intent(context, PayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prid", prid);
        intent.putExtra("aid", id);
        context.startActivity(intent);
    }

    /**
     * No extras; the cart-pay screen works from its own data.
     */
    public static void skipToCartPayActivity(Context context) {
        Intent intent = new Intent(context, CartPayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Both values are forwarded unchanged, with the requested value stored under "pid".
     */
    public static void skipToThirdPayActivity(Context context, String json, String requested) {
        Intent intent = new Intent(context, ThirdPayActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("pid", requested);
        context.startActivity(intent);
    }

    /**
     * Short form that sends no "right_btn" or "post_id", so the reply screen sees those keys as
     * absent.
     */
    public static void skipToReplyDetailActivity(Context context, String commentId, boolean toReplyComment) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("keyboard_state", toReplyComment);
        context.startActivity(intent);
    }

    /**
     * keyboardState is stored as keyboard_state and isShowedDetail as right_btn. postId goes along so the
     * reply screen knows its post.
     */
    public static void skipToReplyDetailActivity(Context context,String commentId, String postId, boolean keyboardState,boolean isShowedDetail) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("keyboard_state", keyboardState);
        intent.putExtra("right_btn",isShowedDetail);
        intent.putExtra("post_id", postId);
        context.startActivity(intent);
    }

    public static void skipToTopicListActivity(Context context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The TopicViewModel object itself is placed in the extras under "topic_detail_model".
     */
    public static void skipToTopicDetailActivity(Context context,TopicViewModel topicModel) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topic_detail_model", topicModel);
        context.startActivity(intent);
    }

    /**
     * Starting through the fragment routes the result to the fragment's onActivityResult. The
     * Intent needs a Context, so the host activity is taken from getActivity(), which means the
     * fragment must be attached when this is called.
     */
    public static void skipToPostMessageActivity(BaseFragment context, int requestCode) {
        Intent intent = new Intent(context.getActivity(), PostMessageActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Started for a result from a BaseActivity with the topic preselected under "topic_model". The
     * no-topic fragment variant above sends no topic.
     */
    public static void skipToPostMessageActivityWithTopic(BaseActivity context, TopicViewModel topic, int requestCode) {
        Intent intent = new Intent(context, PostMessageActivity.class);
        intent.putExtra("topic_model", topic);
        context.startActivityForResult(intent, requestCode);
    }

    public static void skipToMyCoffeeActivity(Context context) {
        Intent intent = new Intent(context, MyCoffeeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard; no extras.
     */
    public static void skipToMyExChangeActivity(Context context) {
        Intent intent = new Intent(context, MyExChangeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /**
     * All eight values go out as extras. The two payment tokens are also written to the
     * AppConfigManager singleton before the screen starts, so later code can read them from there
     * without the Intent. price is a long extra.
     */
    public static void skipToParentPayActivity(Context context, String alisid, String wxsid, String alipayShi, String wxpayShi, String payDesc, long price, String alipayToken, String wxpayToken) {
        Intent intent = new Intent(context, ParentPayActivity.class);
        intent.putExtra("alisid", alisid);
        intent.putExtra("wxsid", wxsid);
        intent.putExtra("alipayShi", alipayShi);
        intent.putExtra("wxpayShi", wxpayShi);
        intent.putExtra("payDesc", payDesc);
        intent.putExtra("price",price);
        intent.putExtra("alipayToken",alipayToken);
        AppConfigManager.getInstance().setAlipayToken(alipayToken);
        intent.putExtra("wxpayToken",wxpayToken);
        AppConfigManager.getInstance().setWxpayToken(wxpayToken);
        context.startActivity(intent);
    }
    /**
     * Seven course and lesson values are forwarded unchanged. The ids are longs and the names and
     * type are Strings.
     */
    public static void skipToBrowseDataActivity(Context context, long goods_id, String goods_name, String goods_type, long class_id, String class_name,long lesson_id ,String lesson_name) {
        Intent intent = new Intent(context, BrowseDataActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("goods_name", goods_name);
        intent.putExtra("goods_type", goods_type);
        intent.putExtra("class_id",class_id);
        intent.putExtra("class_name",class_name);
        intent.putExtra("lesson_id",lesson_id);
        intent.putExtra("lesson_name",lesson_name);
        context.startActivity(intent);
    }

    /**
     * No extras.
     */
    public static void skipToCacheCourseActivity(Context context) {
        Intent intent = new Intent(context, CacheCourseActivity.class);
        context.startActivity(intent);
    }
    public static void skipToCacheCourseNotesActivity(Context context) {
        Intent intent = new Intent(context, CacheCourseNotesActivity.class);
        context.startActivity(intent);
    }

    /**
     * The path and display name are forwarded unchanged under "file_path" and "file_name".
     */
    public static void skipToAudioPlayActivity(Context context, String file_path, String file_name) {
        Intent intent = new Intent(context, AudioPlayActivity.class);
        intent.putExtra("file_path", file_path);
        intent.putExtra("file_name", file_name);
        context.startActivity(intent);
    }

    /**
     * Same "goods_id" and "goods_name" keys as the course-notes helper.
     */
    public static void skipToSingleCourseActivity(Context context, long goods_id, String goods_name) {
        Intent intent = new Intent(context, SingleCourseActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("goods_name", goods_name);
        context.startActivity(intent);
    }
    /**
     * Legacy video entry that fixes "topicIdPosition" to 0L, while the wrong-topic variant passes
     * a caller value.
     */
    @Deprecated
    public static void skipToVideoPlayActivity(Context context, String csid,
               String subjectId, String rsturd, long prid, long trid,
               boolean needCertificate, String damaIndexUrl, String simpleVideoUrl, String title) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("csid", csid);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("rsturd", rsturd);
        intent.putExtra("prid", prid);
        intent.putExtra("trid", trid);
        intent.putExtra("needCertificate", needCertificate);
        intent.putExtra("damaIndexUrl", damaIndexUrl);
        intent.putExtra("title", title);
        intent.putExtra("topicIdPosition", 0L);
        // simpleVideoUrl is sent only when it is non-empty, so the player sees the key absent
        // rather than empty.
        if (!TextUtils.isEmpty(simpleVideoUrl)) {
            intent.putExtra("simpleVideoUrl", simpleVideoUrl);
        }
        context.startActivity(intent);
    }

    /**
     * Delegates to the recorded-video screen's static start with the whole parameter object.
     */
    public static void skipToThreeScreenRecode(Context context, TapedVideoParam params) {
        NewRecordedActivity.start(context, params);
    }

    /**
     * Same extras as skipToVideoPlayActivity, plus the topic id, the fromLive flag and a
     * caller-supplied topicIdPosition. The player reuses one screen for both entries.
     */
    @Deprecated
    public static void skipToWrongTopicVideoPlayActivity(Context context, String csid,
            String subjectId, String rsturd, long prid, long trid,
            boolean needCertificate, String damaIndexUrl, String simpleVideoUrl,
            String title , String topicId , boolean fromLive , long topicIdPosition) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("csid", csid);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("rsturd", rsturd);
        intent.putExtra("prid", prid);
        intent.putExtra("trid", trid);
        intent.putExtra("needCertificate", needCertificate);
        intent.putExtra("damaIndexUrl", damaIndexUrl);
        intent.putExtra("title", title);
        intent.putExtra("topicId", topicId);
        intent.putExtra("fromLive",fromLive);
        intent.putExtra("topicIdPosition",topicIdPosition);
        // As in the plain video helper, an empty or null simpleVideoUrl leaves the key unset.
        if (!TextUtils.isEmpty(simpleVideoUrl)) {
            intent.putExtra("simpleVideoUrl", simpleVideoUrl);
        }
        context.startActivity(intent);
    }

    public static void navigateIntoEditMood(Context context) {
        Intent intent = new Intent(context, EditMoodActivity.class);
        context.startActivity(intent);
    }

    public static void skipToPraiseMainActivity(Context context) {
        Intent intent = new Intent(context, CoffeeInfoPraiseMainActivity.class);
        context.startActivity(intent);
    }

    public static void skipToCommentMainActivity(Context context) {
        Intent intent = new Intent(context, CoffeeInfoCommentMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The coupon number is sent under the key "coupon_id".
     */
    public static void skipToTheCommodityListActivity(Context context, String couponNo) {
        Intent intent = new Intent(context, TheCommodityListActivity.class);
        intent.putExtra("coupon_id",couponNo);
        context.startActivity(intent);
    }

    public static void skipToSelectAddressActivity(Context context) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        context.startActivity(intent);
    }

    public static void skipToVerifyBindPhoneNumberActivity(Context context) {
        Intent intent = new Intent(context, BindPhoneNumberActivity.class);
        context.startActivity(intent);
    }

    /**
     * Four values go to the trial player. There is no csid, subjectId or URL here, unlike the
     * VideoPlayActivity helpers.
     */
    public static void skipToExperienceVideoPlayActivity(Context context,String rsturd, long prid, boolean needCertificate, String title) {
        Intent intent = new Intent(context, ExperienceVideoPlayActivity.class);
        intent.putExtra("rsturd", rsturd);
        intent.putExtra("prid", prid);
        intent.putExtra("needCertificate", needCertificate);
        intent.putExtra("title", title);


        context.startActivity(intent);
    }

    public static void skipToGoldenBeanActivity(Context context) {
        Intent intent = new Intent(context, GoldenBeanActivity.class);
        context.startActivity(intent);
    }

    public static void skipToGoldenBeanDetail(Context context) {
        Intent intent = new Intent(context, GoldenBeanDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Mirrors skipToOrderConfirmActivity: a String prid, NEW_TASK for non-Activity callers, and
     * "school_id" only when non-empty. The id uses "itemid", as on the seckill detail screen.
     */
    public static void skipToSecKillPayActivity(Context context, String prid, long id, String schoolId) {
        Intent intent = new Intent(context, SecKillPayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prid", prid);
        intent.putExtra("itemid", id);
        if(!TextUtils.isEmpty(schoolId)) {
            intent.putExtra("school_id", schoolId);
        }
        context.startActivity(intent);
    }
     public static void skipToChooseDecorateActivity(Context context) {
        Intent intent =new Intent(context, ChooseDecorateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delegates to the screen's static starter with the product, course and teacher ids.
     */
    public static void skipToCourseSingleDetail(Context context, long prid, long csid, long tid) {
        CourseSingleDetailActivity.startWithClassId(context, prid, csid, tid);
    }

    /**
     * Delegates to the course detail screen's static start with the course id.
     */
    public static void skipToCourseDetail(Context context,long csid) {
        CourseDetailActivity.start(context, csid);
    }

    public static void skipToConsumptionGuide(Context context, @Nullable long[] cids,long prid) {
        ConsumptionGuideActivity.start(context, null,prid);
    }
    /**
     * Passes null as the middle argument of ConsumptionGuideActivity.start and forwards prid.
     */
    public static void skipToConsumptionGuide(Context context,long prid) {
        ConsumptionGuideActivity.start(context, null,prid);
    }

    /**
     * Delegates to the gift-choosing screen's static start with both ids.
     */
    public static void skipToChooseGiftProductActivity(Context context, long consumeProductId, long csid) {
        ChooseGiftProductActivity.start(context, consumeProductId, csid);
    }

    /**
     * When Session reports no login, only the login screen opens and nothing here reopens the cart
     * afterwards. Java picks this overload over the Context one when the argument's static type is
     * Activity.
     */
    public static void skipToShopCard(Activity activity) {
        if (!Session.initInstance().isLogin()) {
            skipToUserLoginActivity(activity);
        } else {
            Intent intent = new Intent(activity, ShopCardActivity.class);
            // The calling Activity's onActivityResult must match this request code to see
            // the cart's result.
            activity.startActivityForResult(intent, ShopCardActivity.REQUEST_CODE);
        }
    }

    /**
     * Context overload used when no result is needed. It checks login the same way, then refuses
     * to stack a second cart over one already shown.
     */
    public static void skipToShopCard(Context activity) {
        if (!Session.initInstance().isLogin()) {
            skipToUserLoginActivity(activity);
        } else {
            //判断是否在购物车页面，解决重复跳转問題
            ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) asks for the most recent task, and its topActivity is the screen
            // currently on top. Example: tapping the cart icon while already on the cart makes
            // className equal ShopCardActivity's name, so the method returns without starting
            // anything.
            ActivityManager.RunningTaskInfo cinfo = manager.getRunningTasks(1).get(0);
            String className = cinfo.topActivity.getClassName();
            if(TextUtils.equals(className, ShopCardActivity.class.getName())){
                return;
            }
            Intent intent = new Intent(activity, ShopCardActivity.class);
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // CLEAR_TOP finishes any activities above an existing cart instance in the task, so it
            // comes forward instead of being duplicated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * The subject id is an int under "subject_id"; the knowledge-square helper sends the same key
     * as a long and the search helper as a String.
     */
    public static void skipToSelectTopicActivity(Context context,int intent_subject_id) {
        Intent intent =new Intent(context, SelectTopicActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("subject_id",intent_subject_id);
        context.startActivity(intent);
    }

    /**
     * This overload sends only an int "subject_id" and no "source_type". That lets
     * QuestionActivity tell it apart from the bean overload, which sets source_type to 1.
     */
    public static void skipToQuestionActivity(Context context,int subjectId) {
        Intent intent =new Intent(context, QuestionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("subject_id",subjectId);
        context.startActivity(intent);
    }

    /**
     * Sends the question bean under "question_data" together with source_type 1. Java picks this
     * overload when the second argument is an EditQuestionAndAnswerBean.
     */
    public static void skipToQuestionActivity(Context context, EditQuestionAndAnswerBean editQuestionAndAnswerBean) {
        Intent intent =new Intent(context, QuestionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("source_type",1);
        intent.putExtra("question_data",editQuestionAndAnswerBean);
        context.startActivity(intent);
    }

    /**
     * Sends the selected question bean under "question_data" without a source_type.
     */
    public static void skipToAnswerActivity(Context context, SelectQuestionListBean selectQuestionListBean) {
        Intent intent = new Intent(context, AnswerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("question_data",selectQuestionListBean);
        context.startActivity(intent);
    }

    /**
     * The id parameter is stored under "answer_id" with source_type 1. This is the String-based
     * counterpart of the bean overload.
     */
    public static void skipToAnswerActivity(Context context, String questionId) {
        Intent intent = new Intent(context, AnswerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("answer_id",questionId);
        intent.putExtra("source_type",1);
        context.startActivity(intent);
    }

    /**
     * pageIndex is parsed to an int for "select_index". A null or non-numeric value makes parseInt
     * throw, and the empty catch then leaves the extra out and still starts the screen. Example:
     * "2" gives select_index 2, while "abc" gives no select_index.
     */
    public static void skipToCommunityCenter(Context context,String pageIndex) {
        Intent intent = new Intent(context, CommunityCenterActivity.class);
        try {
            intent.putExtra("select_index", Integer.parseInt(pageIndex));
        } catch (Exception e) {

        }
        context.startActivity(intent);
    }

    /**
     * The course id is a long under "extra_key_course_csid".
     */
    public static void skipToCourseScreenActivity(Context context, long csId){
        Intent intent = new Intent(context, CourseScreenActivity.class);
        intent.putExtra("extra_key_course_csid",csId);
        context.startActivity(intent);
    }

    /**
     * These keys are camel-case ("subjectName", "subjectID"), unlike the snake-case "subject_name"
     * and "subject_id" in the next helper.
     */
    public static void skipToCommunityCenterQuestionListActivity(Context context,String subjectName, int subjectId) {
        Intent intent = new Intent(context, CommunityCenterSubjectQuestionListActivity.class);
        intent.putExtra("subjectName",subjectName);
        intent.putExtra("subjectID",subjectId);
        context.startActivity(intent);
    }

    /**
     * Three values go to the topic question list; the topic id is a String and the subject id an
     * int.
     */
    public static void skipToCommunityCenterTopListActivity(Context context,String subject_name,String topicId, int subjectId) {
        Intent intent = new Intent(context, CommunityTopicQuestionListActivity.class);
        intent.putExtra("subject_name",subject_name);
        intent.putExtra("topic_id",topicId);
        intent.putExtra("subject_id",subjectId);
        context.startActivity(intent);
    }

    /**
     * A logged-out user is sent to login instead, and the question id is not kept for afterwards.
     */
    public static void skipToCommunityQuestionDetail(Context context, String questionId) {
        if (!Session.initInstance().isLogin()) {
            skipToUserLoginActivity(context);
        } else {
            Intent intent = new Intent(context, QuestionDetailActivity.class);
            intent.putExtra("question_id",questionId);
            context.startActivity(intent);
        }
    }

    /**
     * Login is required first. The boolean extra hides the "go to question" link when the answer
     * was opened from QuestionDetailActivity and shows it from anywhere else. Example: called from
     * the question detail screen, it sends is_show_go_question_detail=false.
     */
    public static void skipToAnswerDetailActivity(Context context,String answerId) {
        if (!Session.initInstance().isLogin()) {
            skipToUserLoginActivity(context);
        } else {
            Intent intent = new Intent(context, AnswerDetailActivity.class);
            intent.putExtra("answer_id",answerId);
            if(context instanceof QuestionDetailActivity){
                intent.putExtra("is_show_go_question_detail", false);
            } else {
                intent.putExtra("is_show_go_question_detail", true);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The screenshot list is handed over through AppConfigManager rather than the Intent, so it
     * has to be stored before the launch call that makes the preview read it. An empty string is
     * passed as the last launch argument.
     */
    public static void skipToErrorNotePicPreviewActivity(Context context, String pid, List<ScreenListBean.RpbdBean.CotBean> screenList, int curIndex) {
        AppConfigManager.getInstance().setScreenShotList(screenList);
        ErrorNotePicPreviewActivity.launchFromTopic(context, pid, curIndex, "");
    }


    /**
     * Stores the error-note list in AppConfigManager first, then launches in subject mode with the
     * ids and a null in the fourth position.
     */
    public static void skipToErrorNotePicPreviewActivity(Context context, String fid, String nid, int curIndex, long rstid, long ctid, int from, List<ErrorNoteListBean.RpbdBean.CotBean> errorNoteList) {
        AppConfigManager.getInstance().setErrorNoteList(errorNoteList);
        ErrorNotePicPreviewActivity.launchFromSubject(context, nid, curIndex, fid, null, rstid, ctid, from);
    }


    /**
     * Stores the note-detail screenshots in AppConfigManager before launching in detail mode. The
     * list itself never goes in the Intent.
     */
    public static void skipToErrorNotePicPreviewActivity(Context context, int curIndex, int from, List<ScreenShotInNoteDetail> list) {
        AppConfigManager.getInstance().setNoteDetailScreenShots(list);
        ErrorNotePicPreviewActivity.launchFromDetail(context, from, curIndex);
    }

    public static void skipToMyCommunityActivity(Context context) {
        Intent intent = new Intent(context,MyCommunityActivity.class);
        context.startActivity(intent);
    }

    /**
     * The subjectId argument is sent under "event_key", not under a subject key.
     */
    public static void skipToDoodlingActivity(Context context, String originalPath, final String subjectId) {
        Intent intent = new Intent(context, DoodlingActivity.class);
        intent.putExtra("photo_image_path", originalPath);
        intent.putExtra("event_key", subjectId);
        context.startActivity(intent);
    }

    /**
     * The event key goes under "extra_event_key", a different spelling from "event_key" in the
     * doodling helper.
     */
    public static void skipToCameraActivity(Context context, final String eventKey){
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("extra_event_key", eventKey);
        context.startActivity(intent);
    }

    /**
     * The subject id is a long here, so a getIntExtra read would not find it.
     */
    public static void skipToKnowledgeSquareListActivity(Context context, long subject_id) {
        Intent intent = new Intent(context,KnowledgeSquareListActivity.class);
        intent.putExtra("subject_id",subject_id);
        context.startActivity(intent);
    }

    /**
     * Records a "special_headclick" event before starting. Both ids are Strings.
     */
    public static void skipToCommunityTeacherDetailActivity(Context context, String teacherUserId, String teacherId) {
        Intent intent = new Intent(context,CommunityTeacherDetailActivity.class);
        intent.putExtra("user_id",teacherUserId);
        intent.putExtra("teacher_id",teacherId);
        StatisticsHelper.trackEvent("special_headclick");
        context.startActivity(intent);
    }

    public static void skipToErrorNoteEntranceActivity(Context context){
        Intent intent = new Intent(context, ErrorNoteEntranceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both values are Strings under "subject_id" and "subject_name".
     */
    public static void skipToErrorNoteListActivity(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, ErrorNoteListActivity.class);
        intent.putExtra("subject_id",subjectId);
        intent.putExtra("subject_name",subjectName);
        context.startActivity(intent);
    }

    /**
     * Delegates to the screen's static launch with the id and name.
     */
    public static void skipToCommunityMsgSubject(Context context, long id, String name){
        CommunityMsgSubjectActivity.launch(context, id, name);
    }

    /**
     * The selected images are posted as a sticky EventBus event before the detail screen starts. A
     * sticky event is kept for subscribers that register later, while a plain post would reach no
     * one because the screen has not subscribed yet.
     */
    public static void skipToCreateErrorNote(Context context, List<ErrorNoteSelectPicEvent.Image> images) {
        EventBus.getDefault().postSticky(ErrorNoteSelectPicEvent.build(images));
        ErrorNoteDetailActivity.startCreate(context);
    }

    /**
     * Opens the error-note detail screen in view mode for the given note id.
     */
    public static void skipToPreviewErrorNoteDetail(Context context, String pid) {
        ErrorNoteDetailActivity.startView(context, pid);
    }

    /**
     * Opens the same detail screen in edit mode for the given note id.
     */
    public static void skipToEditErrorNote(Context context, String pid) {
        ErrorNoteDetailActivity.startEdit(context, pid);
    }

    /**
     * Same sticky-event hand-off as skipToCreateErrorNote, carrying the create request to the tag
     * screen's default start.
     */
    public static void skipToErrorNoteSelectTagCreate(Context context, ErrorNoteCreateRequestBean requestBean) {
        EventBus.getDefault().postSticky(ErrorNoteDetailCreateEvent.build(requestBean));
        ErrorNoteSelectTagActivity.startDefault(context);
    }

    /**
     * Posts the existing note as a sticky edit event, then uses the alternate start so the tag
     * screen runs in edit mode.
     */
    public static void skipToErrorNoteSelectTagEdit(Context context, ErrorNoteDetailData errorNote) {
        EventBus.getDefault().postSticky(ErrorNoteDetailEditEvent.build(errorNote));
        ErrorNoteSelectTagActivity.startAlternate(context);
    }

    /**
     * The cast selects putExtra's Serializable overload, so the runtime list must be Serializable
     * or the cast throws. The maximum count and event key are forwarded unchanged.
     */
    public static void skipToSelectStorgePicActivity(Context context, List<String> selectlist, int maxselectphotonum, final String eventKey) {
        Intent intent = new Intent(context, AlbumPhotoWallActivity.class);
        intent.putExtra("photoselectlist", (Serializable) selectlist);
        intent.putExtra("maxselectphotonum", maxselectphotonum);
        intent.putExtra("eventkey", eventKey);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    public static void skipToImprovePersonalActivity(Context context) {
        Intent intent = new Intent(context,ImprovePersonalActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delegates to the lesson screenshots screen with the lesson id.
     */
    public static void skipLessonsErrorNoteActivity(Context context, long lessonsId) {
        ErrorNoteLessonsShotActivity.launch(context, lessonsId);
    }

    /**
     * Uses the same "goods_id" and "goods_name" keys as skipToSingleCourseActivity.
     */
    public static void skipToSingleCourseNotesActivity(Context context, long goods_id, String goods_name) {
        Intent intent = new Intent(context,SingleCourseNotesActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("goods_name", goods_name);
        context.startActivity(intent);
    }

    /**
     * Uses the non-Activity NEW_TASK guard, written with setFlags, which matches addFlags on a
     * fresh Intent.
     */
    public static void skipToHighQualityReadTopicListActivity(final Context context) {
        Intent intent = new Intent(context,HighQualityReadTopicListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The topic id is sent under "topic_id" with no NEW_TASK guard.
     */
    public static void skipToHighQualityReadArticleListActivity(final Context context, final String topicId) {
        Intent intent = new Intent(context,HighQualityReadArticleListActivity.class);
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }

    /**
     * Here subject_id is a String, unlike the int and long forms elsewhere.
     */
    public static void skipToCommunitySearchActivity(Context context,String subject_id) {
        Intent intent = new Intent(context,CommunitySearchActivity.class);
        intent.putExtra("subject_id",subject_id);
        context.startActivity(intent);
    }

    /**
     * The article id goes under "article_id".
     */
    public static void skipToArticleDetailActivity(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article_id", articleId);
        context.startActivity(intent);
    }

    public static void skipToBeanMissionActivity(Context mContext){
        BeanMissionActivity.start(mContext);
    }

    public static void skipToWeChatSubscribeMsg() {
        // No Context needed; WeChatApi opens the subscribe message on its own.
        WeChatApi.openSubscribeMessage();
    }

    public static void skipToMiniProgram(String sys_id, String page, int type) {
        // sys_id, page and type are passed to WeChatApi unchanged.
        WeChatApi.launchMiniProgram(sys_id, page, type);
    }


    /**
     * Passes null as the second argument to the campus list's static start.
     */
    public static void skipToCampusListActivity(Context context){
        CampusAllListActivity.start(context, null);
    }

    public static void skipToCampusDetail(Context context, String id) {
        CampusDetailActivity.start(context, id);
    }

    /**
     * The only helper that reports success. It returns true once startActivity returns normally,
     * and false when anything in building or starting the Intent throws, after printing the stack
     * trace. The coordinates are passed as the caller's Strings without parsing.
     */
    public static boolean skipToMapActivity(Context context, String schoolname, String latitude, String longitude) {
        try {
            Intent intent = new Intent(context, MapActivity.class);
            intent.putExtra("schoolname", schoolname);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            context.startActivity(intent);
            return  true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hands the campus list straight to the select screen's static open.
     */
    public static void skipToCampusSelect(Context context, List<CampusInList> listBeanList) {
        CampusSelectActivity.open(context, listBeanList);
    }

    /**
     * The launch call takes the name before the id, the reverse of this method's parameter order.
     */
    public static void skipToCampusRecommendActivity(Context context, String selectedSchoolId, String selectedSchoolName){
        CampusRecommendActivity.launch(context, selectedSchoolName, selectedSchoolId);
    }

    /**
     * bannerImage must actually be an ArrayList at runtime because of the cast. The cover image,
     * title and URL go under "banner_first_image", "title" and "url".
     */
    public static void skipToSharePostersActivity(Context context, String coverImage, List<String> bannerImage, String bannerName, String bannerUrl) {
        Intent intent = new Intent(context, SharePostersActivity.class);
        intent.putExtra("banner_first_image", coverImage);
        intent.putStringArrayListExtra("lasb", (ArrayList<String>)bannerImage);
        intent.putExtra("title", bannerName);
        intent.putExtra("url", bannerUrl);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }



}
