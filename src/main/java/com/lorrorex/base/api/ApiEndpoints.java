/*
 * Collects the HTTP addresses the app calls as static strings. Most are built by appending a path,
 * and sometimes a query template, to AppConfig.API_URL; a few use AppConfig.FILE_SERVER_URL or
 * AppConfig.getHostPrefix() instead. Each string is computed once when the class is initialized,
 * so it keeps whatever base value AppConfig supplies at that moment. Templates with %d or %s
 * markers are filled by String.format, with arguments given in marker order: %d accepts only
 * integral values, while %s accepts any object. The single method, buildTeacherGoodsUrl, builds a
 * teacher goods address at call time and adds a comma-joined goods_types parameter only when it
 * gets a non-empty list.
 */
package com.lorrorex.base.api;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

/**
 * Every member is static and the class keeps no instance state, so callers read the strings
 * directly as ApiEndpoints fields. The final fields cannot change after class initialization. The
 * fields declared without final, further down, can be reassigned by any code that can see them,
 * and every later read then gets the new value.
 */
public class ApiEndpoints
{
    /**
     * A string with no percent markers, like this one, is already a complete address and needs no
     * formatting. If one were passed through String.format anyway, it would come back unchanged,
     * because only a percent sign starts a format specifier.
     */
    public static final String checkLoginPwdUrl = AppConfig.API_URL + "applogin/appas/v1/checkLoginPwd";
    public static final String bindWxUrl = AppConfig.API_URL + "applogin/appwx/v1/appbindwx";
    public static final String checkWxBindUrl = AppConfig.API_URL + "applogin/appwx/v1/check/bind";
    public static final String jumpWeChatBindUrl = AppConfig.API_URL + "applogin/appmem/v1/jumpWeChatBind";
    public static final String sliderStartUrl = AppConfig.API_URL + "applogin/appmem/v1/sliderStart";
    public static final String sliderEndUrl = AppConfig.API_URL + "applogin/appmem/v1/sliderEnd";
    public static final String mobileCodeLoginUrl = AppConfig.API_URL + "applogin/appmem/v1/login/mobile_with_code";
    public static final String mobilePwdLoginEncryptUrl = AppConfig.API_URL + "applogin/appmem/v1/mobileAndPwdLoginEncrypt";
    public static final String resendMobileCodeUrl = AppConfig.API_URL + "applogin/appmem/v1/resendMobileCode";
    public static final String createPwdLoginEncryptUrl = AppConfig.API_URL + "applogin/appas/v1/createPwdLoginEncrypt";
    public static final String modifyPwdEncryptUrl = AppConfig.API_URL + "applogin/appas/v1/modify/password/encrypt";
    public static final String forgetPwdLoginUrl = AppConfig.API_URL + "applogin/appas/v1/forgetPwdLogin";
    public static final String verifyCodeLoginUrl = AppConfig.API_URL + "applogin/appas/v1/verifyCodeLogin";
    public static final String checkSecurityUrl = AppConfig.API_URL + "lexueuser/v1/check/security";
    public static final String verifyBindMobileLoginUrl = AppConfig.API_URL + "applogin/appas/v1/verifyBindMobileLogin";
    public static final String verifyNewMobileCodeLoginUrl = AppConfig.API_URL + "applogin/appas/v1/verifyNewMobileCodeLogin";
    public static final String forgetPwdVerifyMobileCodeUrl = AppConfig.API_URL + "applogin/appmem/v1/forgetPwdVerifyMobileCode";
    public static final String resetLoginPwdEncryptUrl = AppConfig.API_URL + "applogin/appmem/v1/resetLoginPwdEncrypt";
    public static final String wxCreateAccountUrl = AppConfig.API_URL + "applogin/appwx/v1/appcrtwxu";
    public static final String adPullResUrl = AppConfig.API_URL + "ad/v1/pullres";
    /**
     * Three %d markers fill cur, size and cgid in that order, so each argument must be an integral
     * type. For example, String.format(freeListUrl, 1, 20, 7) ends in
     * rcmd/v1/freeList?cur=1&size=20&cgid=7. Passing "1" as a String makes String.format throw
     * IllegalFormatConversionException, and passing only two arguments throws
     * MissingFormatArgumentException.
     */
    public static final String freeListUrl = AppConfig.API_URL + "rcmd/v1/freeList?cur=%d&size=%d&cgid=%d";
    public static final String categoryCourseTypeListUrl = AppConfig.API_URL + "category/v2/queryCategoryCourseTypeList?nvlt=%d";
    /**
     * The %s marker accepts any object and renders it with String.valueOf. A null argument
     * therefore becomes the literal text null in the lbtp value rather than raising an error.
     */
    public static final String sublabelsUrl = AppConfig.API_URL + "category/v1/querySublabels?lbtp=%s";
    public static final String reviewUrl = AppConfig.API_URL + "comment/v1/review";
    public static final String teacherReviewUrl = AppConfig.API_URL + "comment/v1/teacher_review";
    public static final String findCommentUrl = AppConfig.API_URL + "comment/v1/findComment?eid=%s";
    /**
     * Shares the cur, size, cgid query shape of freeListUrl, so the same three integral arguments
     * format it. Only the rcmd path segment differs, and the same holds for topicListUrl just
     * below.
     */
    public static final String itsvListUrl = AppConfig.API_URL + "rcmd/v1/itsvlst?cur=%d&size=%d&cgid=%d";
    /**
     * Mixes marker kinds: sta goes through %s and takes any object, while cur goes through %d and
     * must be integral. String.format(cartOrderListUrl, "A", 2) ends in
     * cartorder/v1/list?sta=A&cur=2. Swapping the two arguments throws, because "A" cannot fill a
     * %d.
     */
    public static final String cartOrderListUrl = AppConfig.API_URL + "cartorder/v1/list?sta=%s&cur=%d";
    public static final String topicListUrl = AppConfig.API_URL + "rcmd/v1/topiclst?cur=%d&size=%d&cgid=%d";
    public static final String postListUrl = AppConfig.API_URL + "bbs/v1/postList";
    public static final String goodsDetailUrl = AppConfig.API_URL + "lexuemall/goods/detail/v1/basic?product_id=%d";
    /**
     * Both ids are %d markers, filled product first and then the item. A caller holding the ids as
     * strings must convert them to numbers first, or String.format throws
     * IllegalFormatConversionException.
     */
    public static final String secKillDetailUrl = AppConfig.API_URL + "goods/refactor/sec_kill/detail?product_id=%d&sec_kill_item_id=%d";
    public static final String collectGoodUrl = AppConfig.API_URL + "goods/v1/collectGood";
    public static final String productCommentUrl = AppConfig.API_URL + "vcomment/v1/product?pid=%d&cur=%d";
    public static final String teacherCommentUrl = AppConfig.API_URL + "vcomment/v1/teacher?tid=%s&cur=%d";
    public static final String teacherIntroUrl = AppConfig.API_URL + "teacher/v1/teacher/introduction/info?teacher_id=%d";
    /**
     * Four positional markers of two kinds: teacher_id, page_index and pageSize are %d, and
     * goods_list_type is %s in second place. The arguments must follow that exact order.
     * String.format matches values by position only, so misplaced numbers would either throw or be
     * sent under the wrong name.
     */
    public static final String teacherGoodsUrl = AppConfig.API_URL + "teacher/v2/goods?teacher_id=%d&goods_list_type=%s&page_index=%d&pageSize=%d";
    /**
     * Shares its path with trialLessonUrl below, but adds a course_id marker first. This variant
     * therefore takes a %s course value followed by the two integral ids, while trialLessonUrl
     * takes only the two integral ids.
     */
    public static final String trialLessonCourseUrl = AppConfig.API_URL + "goods/refactor/free/trial_lesson?course_id=%s&goods_id=%d&lesson_id=%d";
    public static final String trialLessonUrl = AppConfig.API_URL + "goods/refactor/free/trial_lesson?goods_id=%d&lesson_id=%d";
    public static final String teacherHomepageUrl = AppConfig.API_URL + "teacher/v2/homepage?teacher_id=%d";
    public static final String keywordCleanUrl = AppConfig.API_URL + "keyword/v1/clean";
    public static final String keywordPersonalUrl = AppConfig.API_URL + "keyword/v1/personal";
    public static final String keywordSearchUrl = AppConfig.API_URL + "keyword/v1/search";
    /**
     * Recommended search keywords, read like keywordSearchUrl and keywordPersonalUrl.
     */
    public static final String searchDataUrl = AppConfig.API_URL + "keyword/v1/recommend";
    /**
     * Four markers in a fixed order: dttp and aver need integral values, and amod and dver take
     * any object. Swapping the first two arguments still formats without error but quietly sends
     * each value under the other's name, because only position decides where a value lands.
     */
    public static final String commConfigUrl = AppConfig.API_URL + "apcfg/v1/commcnf?dttp=%d&aver=%d&amod=%s&dver=%s";
    /**
     * navId, page and pageSize are %d, and courseType is %s in second place.
     * String.format(navigationGoodsUrl, 3, "T", 1, 20) ends in
     * navId=3&courseType=T&page=1&pageSize=20.
     */
    public static final String navigationGoodsUrl = AppConfig.API_URL + "lexuemall/goods/v2/navigation/goods?navId=%d&courseType=%s&page=%d&pageSize=%d";
    public static final String getQtypeUrl = AppConfig.API_URL + "collection/v1/getQtype";
    public static final String ucpUrl = AppConfig.API_URL + "collection/v1/ucp";
    public static final String setUserDataUrl = AppConfig.API_URL + "member/v1/setUserData";
    public static final String uploadHeadPortraitUrl = AppConfig.API_URL + "member/v1/uploadHeadPortrait";
    public static final String getUserDataUrl = AppConfig.API_URL + "member/v1/getUserData";
    public static final String schoolConfigUrl = AppConfig.API_URL + "apcfg/v1/school?rgid=%d";
    public static final String feedbackUrl = AppConfig.API_URL + "collection/v1/feedback";
    public static final String cftListUrl = AppConfig.API_URL + "teacher/v1/cftlst?cgid=%d&cur=%d&size=%d";
    public static final String refundCommitUrl = AppConfig.API_URL + "refund/v1/commit";
    public static final String stnAllUrl = AppConfig.API_URL + "bbs/v1/stnAll";
    public static final String balanceUrl = AppConfig.API_URL + "account/v1/balance";
    public static final String rechargeConfigUrl = AppConfig.API_URL + "account/v1/rechargeConfig";
    /**
     * Both values go through %s, so numbers and strings are both accepted and rendered with their
     * toString form. This avoids the conversion errors a %d marker would raise for a string
     * amount.
     */
    public static final String addRechargeUrl = AppConfig.API_URL + "account/v1/addRecharge?pcst=%s&reat=%s";
    public static final String checkPayPwdUrl = AppConfig.API_URL + "applogin/appas/v1/check/pay/password";
    public static final String transUrl = AppConfig.API_URL + "account/v1/trans?cur=%d&size=%d";
    /**
     * boxid must be integral, while canRecommend is %s. A Boolean given for canRecommend renders
     * as true or false, and null renders as the word null.
     */
    public static final String adGetResUrl = AppConfig.API_URL + "ad/v1/getres?boxid=%d&canRecommend=%s";
    public static final String userCouponsUrl = AppConfig.API_URL + "coupon/v2/user_coupons?show_status=%s&page_index=%d&page_size=%d";
    public static final String couponsForGoodsPaymentUrl = AppConfig.API_URL + "lexuemall/coupon/v1/coupons_for_goods_payment?goods_id=%s&cur=%d&size=%d";
    /**
     * String.format does not percent-encode what it inserts. A value holding &, = or spaces lands
     * in the query as is and changes how the query is split into parameters, so such values need
     * encoding before they are passed here. The same applies to every %s marker in this class that
     * receives free text.
     */
    public static final String upImgUrl = AppConfig.API_URL + "bbs/v1/upImg?imgAuth=%s&isCompress=%s";
    public static final String imgAuthUrl = AppConfig.API_URL + "bbs/v1/imgAuth";
    public static final String upAudioUrl = AppConfig.API_URL + "bbs/v1/upAudio?aLen=%d";
    public static final String postAddUrl = AppConfig.API_URL + "bbs/v1/postAdd";
    public static final String loginOutUrl = AppConfig.API_URL + "applogin/appas/v1/loginOut";
    public static final String modifyAddressUrl = AppConfig.API_URL + "member/v1/modifyAddress";
    public static final String addressListUrl = AppConfig.API_URL + "member/v1/getAddressList";
    public static final String addressUrl = AppConfig.API_URL + "member/v1/getAddress?aid=%d";
    public static final String postDetailUrl = AppConfig.API_URL + "bbs/v1/postDetail";
    /**
     * Six positional markers: the second one, goodsType, is %s, and the other five are %d.
     * String.format ignores surplus arguments but throws MissingFormatArgumentException when fewer
     * than six are supplied, so the argument list must match in both length and order.
     */
    public static final String goodsListByTypeUrl = AppConfig.API_URL + "goods/v1/getGoodsListByGoodsType?lasb=%d&goodsType=%s&rstp=%d&pinx=%d&pinz=%d&dectp=%d";
    public static final String collectsUrl = AppConfig.API_URL + "study/v1/collects?cur=%d&size=%d";
    public static final String coursesUrl = AppConfig.API_URL + "study/v1/courses?lasbs=%s&cur=%d&size=%d";
    public static final String courseListUrl = AppConfig.API_URL + "study/course/list?courseStatus=%s&sortType=%d&pageNum=%d&pageSize=%d";
    public static final String historyUrl = AppConfig.API_URL + "study/v1/history?cur=%d&size=%d";
    public static final String bbsCollectUrl = AppConfig.API_URL + "bbs/v1/collect";
    public static final String bbsReportUrl = AppConfig.API_URL + "bbs/v1/report";
    public static final String bbsPraiseUrl = AppConfig.API_URL + "bbs/v1/praise";
    public static final String bbsFollowUrl = AppConfig.API_URL + "bbs/v1/follow";
    /**
     * cgid is %d here, so it must be a number. In goodsListByCouponUrl just below, cgid is %s and
     * accepts any object, so the two templates cannot always take the same first argument.
     */
    public static final String goodsListUrl = AppConfig.API_URL + "goods/v1/getGoodsList?cgid=%d&pinx=%d&pinz=%d&dectp=%d";
    public static final  String goodsListByCouponUrl = AppConfig.API_URL + "goods/v1/getGoodsListByCouponId?cgid=%s&pinx=%d&pinz=%d&dectp=%d";

    public static final String categoryTeachersUrl = AppConfig.API_URL + "teacher/v2/category/teachers?category_id=%d&cur=%d&size=%d";
    public static final String teacherCategoryListUrl = AppConfig.API_URL + "teacher/v2/category/list";
    /**
     * tid is %s and optp is %d, in that order. teacherFollowAltUrl further down uses the same path
     * with the two parameters reversed, so each template needs its arguments in its own order.
     */
    public static final String teacherFollowUrl = AppConfig.API_URL + "teacher/v1/flw?tid=%s&optp=%d";
    public static final String followTeachersUrl = AppConfig.API_URL + "account/v1/followTeachers?cur=%d&size=%d";
    public static final String cmtAddUrl = AppConfig.API_URL + "bbs/v1/cmtAdd";
    public static final String cmtDetailUrl = AppConfig.API_URL + "bbs/v1/cmtDetail";
    public static final String replyAddUrl = AppConfig.API_URL + "bbs/v1/replyAdd";
    public static final String stnDetailUrl = AppConfig.API_URL + "bbs/v1/stnDetail?sid=%s";
    public static final String allVersionUrl = AppConfig.API_URL + "apcfg/v1/allver?aver=%d";
    public static final String preOpUrl = AppConfig.API_URL + "op/v1/pre?pid=%s";
    public static final String payOpUrl = AppConfig.API_URL + "op/v1/pay";
    public static final String orderCheckUrl = AppConfig.API_URL + "order/v1/check?pid=%s";
    public static final String buyFreeUrl = AppConfig.API_URL + "buy/v1/free";
    public static final String orderPreUrl = AppConfig.API_URL + "order/v1/pre?pid=%s";
    public static final String orderCreateUrl = AppConfig.API_URL + "order/v1/create";
    public static final String expressUrl = AppConfig.API_URL + "order/v1/express?oi=%s";
    public static final String defaultAddressUrl = AppConfig.API_URL + "member/v1/getDefaultAddress";
    public static final String studyInfoUrl = AppConfig.API_URL + "study/v1/studyInfo";
    public static final String sitemsgGetMessageUrl = AppConfig.API_URL + "sitemsg/v1/getMessage?group=%s&cur=%d&size=%d";
    public static final String readMessageUrl = AppConfig.API_URL + "sitemsg/v1/readMessage";
    public static final String goodsResourceUrl = AppConfig.API_URL + "goods/v1/get/resource?lesson_id=%s";
    /**
     * Same auth/v1/lesson path as lessonAuthUrl below, with an extra leading goods_id. This one
     * takes four %s arguments and the other takes three; giving four values to the shorter
     * template formats without error, but the extra value is silently dropped.
     */
    public static final String lessonAuthGoodsUrl = AppConfig.API_URL + "auth/v1/lesson?goods_id=%s&lesson_id=%s&auth_cause=%s&player_id=%s";
    public static final String lessonAuthUrl = AppConfig.API_URL + "auth/v1/lesson?lesson_id=%s&auth_cause=%s&player_id=%s";
    /**
     * video_id and content are %s, and chat_time must be integral. The content text is inserted
     * without encoding, so a message holding & or # would cut the query short unless it is encoded
     * first.
     */
    public static final String bulletScreenUrl = AppConfig.API_URL + "videobullet/v1/bullet_screen?video_id=%s&chat_time=%d&content=%s";
    public static final String subproUrl = AppConfig.API_URL + "collection/v1/subpro";
    public static final String teacherProfileUrl = AppConfig.API_URL + "teacher/v1/profile";
    public static final String postDelUrl = AppConfig.API_URL + "bbs/v1/postDel?bId=%s&bType=%d";

    /**
     * csid and prid are %d and plid is %s. String.format(liveGetUrl, 5, 9, "p") ends in
     * live/v1/getlive?csid=5&prid=9&plid=p.
     */
    public static final String liveGetUrl = AppConfig.API_URL + "live/v1/getlive?csid=%d&prid=%d&plid=%s";
    public static final String giftListUrl = AppConfig.API_URL + "live/v1/gftlst";
    public static final String giveGiftUrl = AppConfig.API_URL + "live/v1/gvgft";
    public static final String liveUserListUrl = AppConfig.API_URL + "live/v1/ulst?prid=%d&csid=%d&rmid=%s&cur=%d&size=%d";
    /**
     * Holds the same template as sublabelsUrl, and sublabelsUrlC and sublabelsUrlD hold it too.
     * Formatting any of them with the same lbtp value therefore yields equal strings.
     */
    public static final String sublabelsUrlB = AppConfig.API_URL + "category/v1/querySublabels?lbtp=%s";
    public static final String liveUserTokenUrl = AppConfig.API_URL + "live/v1/getUserToken";

    /**
     * Three %s markers fill did, jpush_registration_id and plat in order. A null registration id
     * renders as the text null rather than leaving the value empty.
     */
    public static final String pushRegisterUrl = AppConfig.API_URL + "device/v1/pushRegister?did=%s&jpush_registration_id=%s&plat=%s";
    public static final String exchangeHistoryUrl = AppConfig.API_URL + "goods/v1/exchangeHistory";
    public static final String exchangeUrl = AppConfig.API_URL + "goods/v1/exchange?coid=%s&pswd=%s";
    public static final String vodProgressReportUrl = AppConfig.API_URL + "edulearn/learning/center/watch/report/vodProgressReport";
    public static final String liveProgressReportUrl = AppConfig.API_URL + "edulearn/learning/center/watch/report/liveProgressReport";
    public static final String liveActionReportUrl = AppConfig.API_URL + "edulearn/learning/center/watch/report/liveActionReport";
    public static final String reportTokenUrl = AppConfig.API_URL + "edulearn/learning/center/watch/report/getToken";
    public static final String studySignUrl = AppConfig.API_URL + "study/v1/sign";
    public static final String sublabelsUrlC = AppConfig.API_URL + "category/v1/querySublabels?lbtp=%s";
    public static final String sublabelsUrlD = AppConfig.API_URL + "category/v1/querySublabels?lbtp=%s";
    public static final String experienceGoodsListUrl = AppConfig.API_URL + "goods/v1/experience/getGoodsList?sbid=%s&gid=%s&pinx=%d&pinz=%d";
    /**
     * Five markers, of which only analyze is %d; pid, rsturd, dn and prid take any object. The
     * fourth argument must therefore be an integral value.
     */
    public static final String experiencePlayVideoUrl = AppConfig.API_URL + "goods/v1/experience/playVideo?pid=%s&rsturd=%s&dn=%s&analyze=%d&prid=%s";
    public static final String liveScheduleUrl = AppConfig.API_URL + "live/v1/getLiveSchedule";
    public static final String todayScheduleUrl = AppConfig.API_URL + "study/course/live/today/schedule";
    public static final String liveScheduleCoursesUrl = AppConfig.API_URL + "live/v1/getLiveScheduleCourcesShow?lscid=%s";
    public static final String classroomCalendarUrl = AppConfig.API_URL + "goods/v1/classroom/calendar";
    public static final String classroomClassUrl = AppConfig.API_URL + "goods/v1/classroom/class?date=%s";

    public static final String bpAsUrl = AppConfig.API_URL + "bp/v1/as";
    public static final String bpGusiUrl = AppConfig.API_URL + "bp/v1/gusi";
    public static final String bpEuUrl = AppConfig.API_URL + "bp/v1/eu";
    public static final String bpGrurUrl = AppConfig.API_URL + "bp/v1/grur";
    public static final String bpGupUrl = AppConfig.API_URL + "bp/v1/gup";
    /**
     * Only the pcd value is filled and it must be integral. The other bp paths above it carry no
     * markers and are used as they stand.
     */
    public static final String bpRsUrl = AppConfig.API_URL + "bp/v1/rs?pcd=%d";
    /**
     * pn and ps are both %d. bpScdUrl below has the identical query shape, so the same two
     * integral arguments format either one.
     */
    public static final String bpSdUrl = AppConfig.API_URL + "bp/v1/sd?pn=%d&ps=%d";
    public static final String bpScdUrl = AppConfig.API_URL + "bp/v1/scd?pn=%d&ps=%d";

    public static final String vodCacheProgressReportUrl = AppConfig.API_URL + "edulearn/learning/center/watch/report/vodCacheProgressReport";
    public static final String setLoginPwdEncryptUrl = AppConfig.API_URL + "applogin/appmem/v1/set/login/password/encrypt";
    /**
     * Resolves to the same address as createPwdLoginEncryptUrl above, because both append the
     * identical path to the same base string.
     */
    public static final String createPwdLoginEncryptAltUrl = AppConfig.API_URL + "applogin/appas/v1/createPwdLoginEncrypt";
    public static final String bindMobileUrl = AppConfig.API_URL + "applogin/appwx/v1/bind/mobile";
    public static final String wxSetPwdEncryptUrl = AppConfig.API_URL + "applogin/appwx/v1/wxSetPwdEncrypt";
    public static final String linkPageUrl = AppConfig.API_URL + "lexueuser/user/v2/query/link_page";
    public static final String recommendIndexUrl = AppConfig.API_URL + "lexuemall/recommend/v1/index";
    public static final String seckillCheckUrl = AppConfig.API_URL + "seckill/v1/check?pid=%s";
    public static final String seckillOpUrl = AppConfig.API_URL + "seckill/v1/op";
    public static final String seckillPreUrl = AppConfig.API_URL + "seckill/v1/pre?pid=%s&itemid=%s";
    /**
     * The first %s fills a path segment, not a query value. For example, String.format(lessonUrl,
     * "L1", "G2") ends in lessons/refactor/v2/lesson/L1?goods_id=G2. A first value holding a slash
     * or question mark would change the path itself. lessonClassUrl adds a third class_id marker
     * after goods_id.
     */
    public static final String lessonUrl = AppConfig.API_URL + "lessons/refactor/v2/lesson/%s?goods_id=%s";
    public static final String lessonClassUrl = AppConfig.API_URL + "lessons/refactor/v2/lesson/%s?goods_id=%s&class_id=%s";
    public static final String cardDetailUrl = AppConfig.API_URL + "study/course/v2/card/detail?goodsId=%s";

    public static final String recommendGoodsUrl = AppConfig.API_URL + "goods/v1/getRecommendGoodsList";
    public static final String vcommentCheckUrl = AppConfig.API_URL + "vcomment/v1/check?csid=%s&cno=%s";
    public static final String vcommentReviewAltUrl = AppConfig.API_URL + "vcomment/v1/review";
    public static final String minCommentUrl = AppConfig.API_URL + "vcomment/v1/min_comment?csid=%s";
    public static final String teacherReviewAltUrl = AppConfig.API_URL + "vcomment/v1/teacher_review";
    public static final String commentDetailUrl = AppConfig.API_URL + "vcomment/v1/comment?cid=%s";

    public static final String courseListRcmdUrl = AppConfig.API_URL + "rcmd/v1/courseList?pinx=%d&pinz=%d";
    public static final String getDecorateUrl = AppConfig.API_URL + "member/v1/getDecorate";
    public static final String updateDecorateUrl = AppConfig.API_URL + "member/v1/updateDecorate?decorateId=%s";
    public static final String userGraphUrl = AppConfig.API_URL + "member/v1/getUserGraph";


    public static final String cartPayUrl = AppConfig.API_URL + "cartop/v1/pay";
    public static final String cartPreUrl = AppConfig.API_URL + "cartop/v1/pre";
    public static final String cartpayCheckUrl = AppConfig.API_URL + "cartpay/v1/check";
    public static final String cartpayOrderUrl = AppConfig.API_URL + "cartpay/v1/order";
    public static final String cartOrderCancelUrl = AppConfig.API_URL + "cartorder/v1/cancel?oi=%s";
    public static final String cartOrderCheckUrl = AppConfig.API_URL + "cartorder/v1/check";
    public static final String cartOrderFindUrl = AppConfig.API_URL + "cartorder/v1/find?oi=%s";
    public static final String cartRefundApplyUrl = AppConfig.API_URL + "cartrefund/v1/apply";
    public static final String cartRefundDetailUrl = AppConfig.API_URL + "cartrefund/v1/detail?rid=%s";
    public static final String cartRefundListUrl = AppConfig.API_URL + "cartrefund/v1/list?cur=%d&size=%d";


    /**
     * A single %s marker receives the whole productIds value. A List passed straight in renders
     * through its toString, for example [1, 2] with brackets and a space, so a caller wanting a
     * bare list of ids has to pass an already-joined string.
     */
    public static final String cartRemoveUrl = AppConfig.API_URL + "cart/v1/remove?productIds=%s";
    public static final String cartListUrl = AppConfig.API_URL + "cart/v1/list";
    public static final String cartSelectUrl = AppConfig.API_URL + "cart/v1/select?productId=%s";
    public static final String cartSelectAllUrl = AppConfig.API_URL + "cart/v1/selectAll";
    public static final String cartUnSelectAllUrl = AppConfig.API_URL + "cart/v1/unSelectAll";
    public static final String cartUnSelectUrl = AppConfig.API_URL + "cart/v1/unSelect?productId=%s";
    public static final String cartUpdateActivityUrl = AppConfig.API_URL + "cart/v1/updateActivity?productId=%s&activityId=%s";
    public static final String cartProductCountUrl = AppConfig.API_URL + "cart/v1/productCount";
    /**
     * Same selectGifts path as cartSelectGiftsByItemUrl below, with productIds added in front.
     * This template takes two %s arguments, productIds first, and the other takes only itemId.
     */
    public static final String cartSelectGiftsUrl = AppConfig.API_URL + "cart/v1/selectGifts?productIds=%s&itemId=%s";
    public static final String cartSelectGiftsByItemUrl = AppConfig.API_URL + "cart/v1/selectGifts?itemId=%s";
    /**
     * isGift is %s, so a Boolean renders as true or false. The three values fill productId,
     * activityId and isGift in that order.
     */
    public static final String cartAddUrl = AppConfig.API_URL + "cart/v1/add?productId=%s&activityId=%s&isGift=%s";

    public static final String activitySearchOtherUrl = AppConfig.API_URL + "activity/v1/searcheOtherActivityProduct?productIds=%s&activityItemId=%s";
    public static final String activityItemUrl = AppConfig.API_URL + "activity/v1/getSimpleActivityItemByItemId?itemId=%s";
    public static final String giveFreeProductsUrl = AppConfig.API_URL + "activity/v1/getGiveFreePruducts?itemId=%s&ruleId=%s";
    public static final String activityGiftSimpleUrl = AppConfig.API_URL + "activity/v1/getActivityGiftSimple?itemId=%s&ruleId=%s";

    public static final String cartProductStatusUrl = AppConfig.API_URL + "cart/v1/productStatus?productId=%s";
    public static final String availableActivityUrl = AppConfig.API_URL + "activity/v1/searchAvailableActivityCacheById?productId=%s";

    public static final String cartSettleUrl = AppConfig.API_URL + "cart/v1/settle";

    /**
     * rglv is the only marker here. areasWithIdUrl below adds an rgid marker, and both of its
     * values must be integral.
     */
    public static final String areasUrl = AppConfig.API_URL + "apcfg/v1/areas?rglv=%d";
    public static final String areasWithIdUrl = AppConfig.API_URL + "apcfg/v1/areas?rglv=%d&rgid=%d";
    public static final String popupAdUrl = AppConfig.API_URL + "rcmd/v1/popup_ad?app_check_grade=%s";


    public static final String topicSelectListUrl = AppConfig.API_URL + "community/topic/v1/select/list?subjectId=%d&pageNum=%d&pageSize=%d";
    public static final String communityIndexUrl = AppConfig.API_URL + "community/subject/v1/communityIndexPage";
    /**
     * subjectId, pageNum, pageSize and sortType are all %d. String.format(questionSelectUrl, 2, 1,
     * 10, 0) ends in subjectId=2&pageNum=1&pageSize=10&sortType=0.
     */
    public static final String questionSelectUrl = AppConfig.API_URL + "community/question/v1/selectQuestion?subjectId=%d&pageNum=%d&pageSize=%d&sortType=%d";
    public static final String questionReportUrl = AppConfig.API_URL + "community/report/v1/question?questionId=%s&reportType=%d";
    public static final String wantAskUrl = AppConfig.API_URL + "community/question/v1/wantAskOrCancelAsk?questionId=%s&wantFlag=%d";
    public static final String topicDetailUrl = AppConfig.API_URL + "community/topic/v1/getTopicDetailAndOwnerQuestion?topicId=%s&pageNum=%d&pageSize=%d";
    public static final String answerUpAudioUrl = AppConfig.API_URL + "answer/file/v1/upAudio?aLen=%d";
    public static final String questionDetailUrl = AppConfig.API_URL + "community/question/v1/getQuestionDetail?questionId=%s";
    public static final String answerListUrl = AppConfig.API_URL + "community/answer/v1/selectAnswerListByQuestionId?questionId=%s&pageNum=%d&pageSize=%d";
    public static final String saveReplyUrl = AppConfig.API_URL + "community/answer/v1/saveReplyForAnswerToUser";
    public static final String replyListUrl = AppConfig.API_URL + "community/answer/v1/selectReplyListByAnswerIdOrderByTime?answerId=%s&pageNum=%d&pageSize=%d";
    public static final String answerDetailUrl = AppConfig.API_URL + "community/answer/v1/getAnswerDetail?answerId=%s";
    public static final String collectQuestionUrl = AppConfig.API_URL + "community/question/v1/collectionQuestionOrCancel?questionId=%s&collectFlag=%s";
    public static final String praiseAnswerUrl = AppConfig.API_URL + "community/answer/v1/praiseOrCancelPraise?answerId=%s&praiseType=%s";
    public static final String acceptAnswerUrl = AppConfig.API_URL + "community/answer/v1/teacherAcceptAnswer?answer_id=%s&accept=%s";
    public static final String markPointUrl = AppConfig.API_URL + "wrong_topic/v1/mark_point";
    public static final String wrongTopicNewBeforeUrl = AppConfig.API_URL + "wrong_topic/v2/new/before?course_id=%s&goods_id=%s&player_id=%s&topic_id=%s";
    /**
     * page_index is %s but page_size is %d. The page size therefore must be numeric, while the
     * page index may be given as a number or a string.
     */
    public static final String wrongTopicListUrl = AppConfig.API_URL + "wrong_topic/v3/list?lesson_id=%s&page_index=%s&page_size=%d";
    public static final String markTopicLessonUrl = AppConfig.API_URL + "edulearn/learning/center/course/mark/topic/lesson";
    public static final String wrongTopicDeleteUrl = AppConfig.API_URL + "wrong_topic/v1/delete";
    /**
     * The %s marker sits inside the path, between course and anchors. The course value becomes a
     * path segment, so String.format(wrongTopicAnchorsUrl, "C7") ends in
     * wrong_topic/v1/course/C7/anchors.
     */
    public static final String wrongTopicAnchorsUrl = AppConfig.API_URL + "wrong_topic/v1/course/%s/anchors";
    public static final String wrongTopicRelocationUrl = AppConfig.API_URL + "wrong_topic/v1/relocation";
    public static final String wrongTopicTagsUrl = AppConfig.API_URL + "wrong_topic/v1/tags";
    public static final String wrongTopicLocationUrl = AppConfig.API_URL + "wrong_topic/v1/location?course_id=%s";
    /**
     * The whole final path segment comes from the single %s argument, and wrongTopicV2AltUrl
     * further down holds the same template. wrongTopicQuestionUrl just below needs two path
     * values: the first before /question/ and the second after it.
     */
    public static final String wrongTopicV2Url = AppConfig.API_URL + "wrong_topic/v2/%s";
    public static final String wrongTopicQuestionUrl = AppConfig.API_URL + "wrong_topic/v2/%s/question/%s";

    public static final String wrongTopicV2AltUrl = AppConfig.API_URL + "wrong_topic/v2/%s";
    /**
     * Both screenshot templates take the wrong_topic id as their first path value. The
     * single-screenshot form adds the screenshot id as a second segment after /screenshots/.
     */
    public static final String wrongTopicScreenshotsUrl = AppConfig.API_URL + "wrong_topic/v2/%s/screenshots";
    public static final String wrongTopicScreenshotUrl = AppConfig.API_URL + "wrong_topic/v2/%s/screenshots/%s";
    public static final String wrongTopicLessonsUrl = AppConfig.API_URL + "wrong_topic/v2/lessons?goods_id=%s";
    public static final String wrongTopicLessonUrl = AppConfig.API_URL + "wrong_topic/v2/lesson/%s";
    public static final String selectSubjectListUrl = AppConfig.API_URL + "community/subject/v1/selectSubjectList";
    public static final String questionInSubjectUrl = AppConfig.API_URL + "community/question/v1/selectQuestionInSubject?pageNum=%d&pageSize=%d&subjectId=%d";
    public static final String userCollectQuestionUrl = AppConfig.API_URL + "community/log/v1/selectUserCollectQuestionPageList?pageNum=%d&pageSize=%d&subjectId=%d";
    public static final String userAnswerQuestionUrl = AppConfig.API_URL + "community/question/v1/selectUserAnswerQuestionList?pageNum=%d&pageSize=%d&subjectId=%d";
    public static final String acceptAnswerListUrl = AppConfig.API_URL + "community/log/v1/selectAcceptAnswerList?pageNum=%d&pageSize=%d";
    public static final String handpickListUrl = AppConfig.API_URL + "community/question/v1/handpickList";
    public static final String knowledgeSquareUrl = AppConfig.API_URL + "community/topic/v1/knowledge/squareList?pageNum=%d&pageSize=%d&subjectId=%d";
    public static final String recommendTopicListUrl = AppConfig.API_URL + "community/topic/v1/recommend/list";
    public static final String answerDataDetailUrl = AppConfig.API_URL + "community/answer/v1/data/answer/detail?answerId=%s";
    public static final String wrongTopicSubjectsUrl = AppConfig.API_URL + "wrong_topic/v2/subjects";
    /**
     * The six parameters appear in alphabetical order, not grouped by meaning. The arguments must
     * come as end, page_index, page_size, start, subject_code, tab: page_index, page_size and tab
     * are %d, and the rest are %s. Passing start before end formats without error but swaps the
     * two dates.
     */
    public static final String wrongTopicSearchUrl = AppConfig.API_URL + "wrong_topic/v3/search?end=%s&page_index=%d&page_size=%d&start=%s&subject_code=%s&tab=%d";
    public static final String notificationCountUrl = AppConfig.API_URL + "community/notification/v2/messages/count";
    /**
     * Differs from unreadMessagesNoTimeUrl just below only by the readTime parameter. All markers
     * are %s, so numeric page values work. Choosing the shorter template is how a request leaves
     * readTime out entirely instead of sending readTime=null.
     */
    public static final String unreadMessagesUrl = AppConfig.API_URL + "community/notification/v1/subject/messages/unread?subjectId=%s&readTime=%s&pageNum=%s&pageSize=%s";
    public static final String unreadMessagesNoTimeUrl = AppConfig.API_URL + "community/notification/v1/subject/messages/unread?subjectId=%s&pageNum=%s&pageSize=%s";
    public static final String messagesReadUrl = AppConfig.API_URL + "community/notification/v1/messages/read";
    public static final String publishAnswerUrl = AppConfig.API_URL + "community/answer/v1/publishQuestionAnswer";
    /**
     * Built on AppConfig.FILE_SERVER_URL rather than API_URL, so this upload address follows a
     * different base from every other endpoint here.
     */
    public static final String fsUploadUrl = AppConfig.FILE_SERVER_URL + "fs/v1/upload";
    /**
     * Ends at v2 with no trailing slash. Any segment appended to it at run time has to start with
     * its own slash.
     */
    public static final String wrongTopicV2BaseUrl = AppConfig.API_URL + "wrong_topic/v2";
    public static final String publishQuestionUrl = AppConfig.API_URL + "community/question/v1/publishQuestion";
    public static final String teacherAnswerListUrl = AppConfig.API_URL + "community/question/v1/teacher/answer/list?page_num=%d&page_size=%d&userId=%s";
    public static final String deleteQuestionUrl = AppConfig.API_URL + "community/question/v1/delete/question?questionId=%s";
    public static final String deleteAnswerUrl = AppConfig.API_URL + "community/answer/v1/delete/answer?answerId=%s";
    /**
     * Same teacher/v1/flw path as teacherFollowUrl, but optp comes first as %d and tid second as
     * %s. Reusing teacherFollowUrl's argument order here would try to put the tid value into %d.
     */
    public static final String teacherFollowAltUrl = AppConfig.API_URL + "teacher/v1/flw?optp=%d&tid=%s";
    public static final String wrongTopicCountUrl = AppConfig.API_URL + "wrong_topic/v3/count?subject_code=%s";
    public static final String subListUrl = AppConfig.API_URL + "goods/refactor/sub/list?product_id=%s";
    public static final String syllabusListUrl = AppConfig.API_URL + "goods/refactor/syllabus/list?product_id=%s";
    /**
     * product_id and courseIds are both %s. A List given for courseIds renders with brackets and
     * spaces through toString, so a joined string is what produces a plain comma list.
     */
    public static final String courseOutlineUrl = AppConfig.API_URL + "goods/refactor/syllabus/getCourseOutLineList?product_id=%s&courseIds=%s";
    public static final String couponsCanBindUrl = AppConfig.API_URL + "lexuemall/coupon/v1/coupons_can_be_bound";
    public static final String couponBindUrl = AppConfig.API_URL + "coupon/v2/bind?activity_id=%s&batch_id=%s";
    public static final String subjectAuthUrl = AppConfig.API_URL + "community/subjectAuth/v1/get/user/subjects/auth"; //获取科目屏蔽权限
    public static final String signStatusUrl = AppConfig.API_URL + "sign/get_status";//签到状态查询
    public static final String signInUrl = AppConfig.API_URL + "sign/in";//签到
    public static final String beansUrl = AppConfig.API_URL + "bp/task/beans";
    public static final String taskProgressUrl = AppConfig.API_URL + "bp/task/progress";
    public static final String taskFinishUrl = AppConfig.API_URL + "bp/task/finish?task_id=%s";
    public static final String taskTakeUrl = AppConfig.API_URL + "bp/task/take?task_id=%s";
    /**
     * The + joins the two source pieces once, at class initialization, into a single template. Its
     * five markers run keyword %s, page_index %d, page_size %d, subject_id %s, search_type %s. The
     * keyword is inserted without encoding.
     */
    public static final String fullTextSearchUrl = AppConfig.API_URL
            + "community/question/v1/full/text/search?keyword=%s&page_index=%d&page_size=%d&subject_id=%s&search_type=%s";
    public static final String articleHandPickUrl = AppConfig.API_URL + "community/article/hand_pick";//精选文章列表
    public static final String articleTopicListUrl = AppConfig.API_URL + "community/article/topic_list?page_index=%d&page_size=%d";//文章话题列表
    public static final String articleListOfTopicUrl = AppConfig.API_URL
            + "community/article/list_of_topic?article_topic_id=%s&page_index=%d&page_size=%d";//文章列表 根据文章的话题id
    public static final String articleCommentListUrl = AppConfig.API_URL
            + "community/article/comment/list_of_article?article_id=%s&page_index=%d&page_size=%d";
    public static final String articleCommentAddUrl = AppConfig.API_URL + "community/article/comment/add";//添加文章评论
    /**
     * biz_id is %s while biz_type and praise_type are %d. Only the first argument may be a string.
     */
    public static final String praiseOrCancelUrl = AppConfig.API_URL
            + "community/praise/praise_or_cancel_praise?biz_id=%s&biz_type=%d&praise_type=%d";
    public static final String articleShareDetailUrl = AppConfig.API_URL
            + "community/article/share_detail?article_id=%s";//文章分享详情
    public static final String senTemplateMessageUrl = AppConfig.API_URL
            + "applogin/wx/v1/send_template_message?open_id=%s&scene=%s";//发送模板消息
    public static final String addDownloadUrl = AppConfig.API_URL
            + "study/course/lesson/resource/add_download";//记录学生节的课件下载
    public static final String nearbySchoolListUrl = AppConfig.API_URL + "school/nearby/school/list";//附近学校列表
    public static final String regionListUrl = AppConfig.API_URL + "school/region/list";//热门城市列表

    /**
     * 学校详情
     */
    public static final String schoolDetailUrl = AppConfig.API_URL + "school/detail?school_id=%s";
    /**
     * All three markers are %s, so page_index and page_size accept numbers as well as strings.
     */
    public static final String schoolGoodsUrl = AppConfig.API_URL + "goods/v1/school/goods?school_id=%s&page_index=%s&page_size=%s";
    public static final String remindConfigUrl = AppConfig.API_URL + "live/v1/get/live/remind/config?user_id=%s";// 能否使用直播提醒功能（是否禁用）
    public static final String studentJoinUrl = AppConfig.API_URL + "live/room/student/join";// 学生进入直播间
    public static final String studentLeaveUrl = AppConfig.API_URL + "live/room/student/leave?user_join_id=%s";// 学生离开直播间
    public static final String answerProblemUrl = AppConfig.API_URL + "edulearn/interactive/answer/problem";// 课件互动-翻页答题

    /**
     * The share_url value is itself an address placed inside a query. Its own ? and & characters
     * would be read as part of this query unless the value is percent-encoded before formatting.
     */
    public static final String qrCodeUrl = AppConfig.API_URL + "goods/refactor/qr_code?share_url=%s";
    /**
     * Ends with a bare question mark and has no markers, so query parameters are appended to it
     * directly rather than filled by String.format. barrageGetUrl further down has the same shape.
     */
    public static final String edulearnRecordInfoUrl = AppConfig.API_URL + "edulearn/record/info?";//回看
    public static final String quickReplyListUrl = AppConfig.API_URL + "live/room/quickReply/listOn";// 快捷回复列表
    public static final String roomStatusUrl = AppConfig.API_URL + "live/room/roomStatusByLessonId?lesson_id=%s";//查询房间状态
    public static final String flashLoginUrl = AppConfig.API_URL + "applogin/appmem/v1/login/flash";//本机号码一键登录(阿里)
    public static final String txFlashLoginUrl = AppConfig.API_URL + "applogin/appmem/v1/login/tx/flash";//本机号码一键登录(腾讯)
    public static final String sendVerificationCodeUrl = AppConfig.API_URL + "applogin/appmem/v2/sendVerificationCode";//获取短信验证码
    public static final String decodeTokenUrl = AppConfig.API_URL + "goods/token/decode";//解析token
    /**
     * content_type is fixed to PRODUCT in the template, so only content_id is filled by the single
     * %s argument.
     */
    public static final String encodeTokenUrl = AppConfig.API_URL + "goods/token/encode?content_id=%s&content_type=PRODUCT";//生成token
    public static final String userInfoByRtcUidsUrl = AppConfig.API_URL + "edulearn/live/room/user/userInfoByRtcUids";//根据rtc互动uids获取用户信息列表
    /**
     * The %d marker is the last path segment, so the value must be integral.
     * String.format(renewalUrl, 42) ends in renewal/v1/user/renewal/42.
     */
    public static final String renewalUrl = AppConfig.API_URL + "lexuemall/renewal/v1/user/renewal/%d";//续报
    public static final String learningHistoryUrl = AppConfig.API_URL + "lexuelearn/learning-center/v1/learning_history";
    public static final String experienceVipUrl = AppConfig.API_URL + "lexuemall/v1/experience/vip";//查询vip权益状态
    public static final String wechatOfficialBindUrl = AppConfig.API_URL + "lexueuser/v1/check/wechat_official/bind";//绑定微信公众号
    public static final String multiNumUrl = AppConfig.API_URL + "lexueuser/center/v1/multi_num";//查询个人账户列表
    /**
     * The integral value lands in the middle of the path, between v1 and public_class, not at the
     * end.
     */
    public static final String publicClassUrl = AppConfig.API_URL + "lexuemall/recommend/v1/%d/public_class";
    /**
     * The timestamp goes through %d, which accepts long as well as int. A large long value is
     * written out in full without overflow.
     */
    public static final String sensitiveWordsUrl = AppConfig.API_URL + "lexuelearn/sensitive-words/pull?timestamp=%d";
    public static final String unansweredUrl = AppConfig.API_URL + "lexuemall/community/question/v1/unanswered?subject_id=%d&page_index=%d&page_size=%d";//查询科目未回答数量
    /**
     * Uses AppConfig.getHostPrefix() instead of API_URL and appends the rest of the host name and
     * a page path. The result depends on that prefix as it stands when the class is initialized,
     * and it has no markers to fill.
     */
    public static final String wrongTopicPageUrl = AppConfig.getHostPrefix() + ".learning-platform.example/fe_homework/wrongTopic/index";//错题本落地页
    public static final String paySuccessUrl = AppConfig.API_URL + "pay/v1/success?oi=%s";//购买成功查询课程
    public static final String reportDataUrl = AppConfig.API_URL + "lexueuser/report/v1/user/report/data";//学分报告首页基本数据
    public static final String lastLearningUrl = AppConfig.API_URL + "lexuelearn/learning-center/v1/last_learning";//查询最近学习课程

    /**
     * The %s value becomes the final path segment of the monthly statistics path. The daily path
     * just below takes its value in the same position.
     */
    public static final String monthLiveLessonsUrl = AppConfig.API_URL + "lexuelearn/live-schedule/v1/month/live/lessons/stat/%s";//近一个月直播日历
    public static final String dailyLiveLessonsUrl = AppConfig.API_URL + "lexuelearn/live-schedule/v1/live/lessons/daily/%s";//获取每日直播课列表
    public static final String goldCoinTopUrl = AppConfig.API_URL + "live/room/gold/coin/listTop?lesson_id=%s";//获取金币排行
    /**
     * student_id, live_room_id and responder_id are each %s and filled in that order.
     */
    public static final String redPacketDrawUrl = AppConfig.API_URL + "app-live/redpacket/student/responder/draw?student_id=%s&live_room_id=%s&responder_id=%s";//答题卡-学生领取红包

    public static final String grantGoldCoinUrl = AppConfig.API_URL + "live/room/gold/coin/grantRedGoldCoin";//教师给学生发放金币
    public static final String goldCoinSignInUrl = AppConfig.API_URL + "live/room/gold/coin/signIn?live_room_id=%s&user_join_id=%s";//学生直播间签到领奖励

    public static final String creditSummaryUrl = AppConfig.API_URL + "lexuelearn/study/data/v1/credit-point/summary";//查询学分概况
    /**
     * month is %s and page_index is %d. String.format(creditRecordsUrl, "M", 1) ends in
     * records?month=M&page_index=1.
     */
    public static final String creditRecordsUrl = AppConfig.API_URL + "lexuelearn/study/data/v1/credit-point/records?month=%s&page_index=%d";//查询学分记录(积分/学分明细)
    public static final String achievementUrl = AppConfig.API_URL + "lexuelearn/study/data/v1/achievement";//查询学习成果
    public static final String otherHomepageUrl = AppConfig.API_URL + "lexueuser/v2/homepage?other_le_id=%s";//查询他人主页信息
    public static final String homepageUrl = AppConfig.API_URL + "lexueuser/v2/homepage";//查询我的主页信息
    public static final String dashboardUrl = AppConfig.API_URL + "lexuelearn/study/data/v1/dashboard";//查询学生学习统计数据
    /**
     * Declared without final, unlike its neighbours. Code can replace this address at run time,
     * and every read after that sees the new string.
     */
    public static String cashOutEntranceUrl = AppConfig.API_URL + "live/room/red/packet/cash/out/entrance?goods_id=%s";//提现入口
    public static final String redPacketRobUrl = AppConfig.API_URL + "live/room/red/packet/rob";//抢红包
    public static String redPacketReceiveRecordUrl = AppConfig.API_URL + "live/room/red/packet/receive/record?live_room_id=%s";//获取当前学生抢到的红包
    public static final String goodsSearchUrl = AppConfig.API_URL + "lexuemall/goods/v2/search?keyword=%s&page_index=%s";//课程列表页搜索商品接口

    public static String liveRoomRecommendGoodsUrl = AppConfig.API_URL + "goods/refactor/live_room/recommend/goods?live_room_goods_id=%s";// 查询直播间推荐信息



    /**
     * The responder and interaction addresses in this group are also non-final static fields. Each
     * read picks up whatever value the field holds at that moment.
     */
    public static String responderJoinUrl = AppConfig.API_URL + "edulearn/live/room/app/responder/join";// 答题卡-学生进入
    public static String responderCallUrl = AppConfig.API_URL + "edulearn/live/room/app/responder/call?id=%s";// 点名回答提问-呼叫学生
    public static String responderEndCallUrl = AppConfig.API_URL + "edulearn/live/room/app/responder/end/call?responderId=%s";// 点名回答提问-结束呼叫
    /**
     * Two %s markers, user_join_id first and interaction_id second. The finish template below uses
     * finish_user_join_id in the first position.
     */
    public static String interactionResponderCallUrl = AppConfig.API_URL + "edulearn/live/room/app/user/interaction/responder/call?user_join_id=%s&interaction_id=%s";// 添加抢答学生
    public static String interactionResponderFinishUrl = AppConfig.API_URL + "edulearn/live/room/app/user/interaction/responder/finish?finish_user_join_id=%s&interaction_id=%s";// 完成抢答学生

    public static String finishLessonCreditTipUrl = AppConfig.API_URL + "edulearn/learning/center/credit/user/finishLessonCreditAddTip?lesson_id=%s";// 查询学分提示文案
    public static String continueLoginCreditUrl = AppConfig.API_URL + "lexueuser/v1/get/continue_login/credit_point";// 获取连续登录天数/任务完成进度/获得的学分
    public static String emojiListUrl = AppConfig.API_URL + "live/room/app/emoji/listByGroup?group=%s";// 表情包列表
    public static String userChatPrivilegeUrl = AppConfig.API_URL + "live/room/app/user/userChatPrivilegeInfo";// 聊天权限
    public static final String cancelAccountUrl = AppConfig.API_URL + "lexueuser/v1/user/cancel_account";//注销账号

    public static final String settingInfoUrl = AppConfig.API_URL + "lexueuser/v1/get/setting_info";//查询用户通知设置信息
    public static final String savePushSwitchUrl = AppConfig.API_URL + "lexueuser/v1/save/push_switch";//保存用户通知设置

    /**
     * Only lesson_id is filled, through %s.
     */
    public static final String stuTopSubClassUrl = AppConfig.API_URL + "edulearn/live/room/gold/coin/app/listStuTopSubClass?lesson_id=%s";//获取当前课堂下小班排行名单。

    /**
     * upload_bucket_type is the only marker. Because the field is not final, the template itself
     * can be replaced before formatting.
     */
    public static  String ossStsTokenUrl = AppConfig.API_URL + "lexuemall/oss/sts/token/get?upload_bucket_type=%s";//获取OSS访问授权临时信息

    public static  String skinListUrl = AppConfig.API_URL + "live/room/skin/list";//直播间皮肤列表

    public static String watchUserActionUrl = AppConfig.API_URL + "edulearn/learning/center/watch/report/userAction";//上报回放行为接口

    public static String setUserSkinUrl = AppConfig.API_URL + "live/room/skin/setUserSkin?skin_id=%s";//保存用户皮肤

    public static  String classStatusUrl = AppConfig.API_URL + "edulearn/live/room/classStatus";//直播间状态

    public static String grantRedGoldCoinV2Url = AppConfig.API_URL + "live/room/gold/coin/v2/grantRedGoldCoin";//老师给红包v2

    public static String lureLinkInfoUrl = AppConfig.API_URL + "edumall/crm/lure/link/info?product_id=%s";//营销链接信息

    public static String homePageInfoUrl = AppConfig.API_URL + "edulearn/home/page/info";//我的首页接口
    public static String cancelStudyReportTipUrl = AppConfig.API_URL + "edulearn/home/page/cancelStudyReportRedPoint";//删除学情报告红点
    public static String studyReportSubjectListUrl = AppConfig.API_URL + "edulearn/learn/report/subject/list";//获取开通报告科目
    public static String studyReportListUrl = AppConfig.API_URL + "edulearn/learn/report/list";
    /**
     * Holds the same path as cancelStudyReportTipUrl above, so both resolve to one address.
     */
    public static String cancelStudyReportTipAltUrl = AppConfig.API_URL + "edulearn/home/page/cancelStudyReportRedPoint";//删除学习报告红点
    public static String playBackSubjectListUrl = AppConfig.API_URL + "edulearn/lexuelearn/play_back/subject/list";//回放课程离心列表
    public static String playBackLessonListUrl = AppConfig.API_URL + "edulearn/lexuelearn/play_back/lesson/list";//回放课列表
    public static String brushGradeTipsUrl = AppConfig.API_URL + "live/v1/brush_grade_tips/callback";//提人弹窗点击按钮后回调通知后端

    public static String loginStatusVerifyCodeUrl = AppConfig.API_URL + "applogin/appmem/login/status/send/verification/code";//发送短信验证码



    public static final String livingFloatWindowUrl = AppConfig.API_URL + "live/room/living/float/window";//查询直播中悬浮窗状态

    public static final String hasRefundListUrl = AppConfig.API_URL + "cartrefund/v1/has_list";//查询有退款记录的商品
    public static final String goodsFilterFactorUrl = AppConfig.API_URL + "edulearn/learning/center/v2/goods_filter_factor";//查询商品过滤因子
    public static final String couponsForOrderPaymentUrl = AppConfig.API_URL + "lexuemall/coupon/v1/coupons_for_order_payment";//查询订单可使用优惠券列表
    public static final String goodsListV3Url = AppConfig.API_URL + "edulearn/learning/center/v3/goods_list";

    public static final String renewalAppointmentUrl = AppConfig.API_URL + "lexuemall/renewal/v2/appointment";//商品续报预约工作人员联系电话
    public static final String currentPaperPublishUrl = AppConfig.API_URL + "edulearn/live/room/test/paper/currentPublish";//直播中查询当前考卷
    public static final String currentInteractionUrl = AppConfig.API_URL + "edulearn/live/room/interaction/userCurrentInteraction";//查询当前互动



    /**
     * commentShowMode is %s here but %d in appCommentListUrl below. A String mode value works for
     * this template, but it throws IllegalFormatConversionException in the other one.
     */
    public static String commentTagCountUrl = AppConfig.API_URL + "vcomment/v2/getAppCommentTagAndCount?productId=%s&commentShowMode=%s";//查询评论标签列表
    /**
     * Five markers: productId and tagName are %s, and commentShowMode, currentPage and pageSize
     * are %d. They must be supplied in the order the query lists them.
     */
    public static final String appCommentListUrl = AppConfig.API_URL + "vcomment/v2/getAppCommentList?productId=%s&commentShowMode=%d&tagName=%s&currentPage=%d&pageSize=%d";//查询评论内容列表

    public static String buyStatusUrl = AppConfig.API_URL + "lexuemall/goods/detail/v1/buy_status?product_id=%s";// 购买状态
    public static String packetUserListUrl = AppConfig.API_URL + "live/room/app/emoji/packet/user/list";
    public static String executeUpgradeUrl = AppConfig.API_URL + "version/upgrade/executeVersionUpgrade";// 版本更新检测接口

    public static final String fontListUrl = AppConfig.API_URL + "edulearn/user/font/list";//字体列表
    public static final String useFontUrl = AppConfig.API_URL + "edulearn/user/font/use?font_id=%s";

    /**
     * lesson_id is %d here, so it must be numeric. Many other lesson templates in this class take
     * it through %s.
     */
    public static final String lessonBaseInfoUrl = AppConfig.API_URL + "edulearn/learning/center/course/mark/topic/lesson/baseInfo?lesson_id=%d";//基本信息
    public static final String feedbackLabelsUrl = AppConfig.API_URL + "live/room/app/studentFeedback/getFeedBackLabels";//查询学生反馈填写标签
    public static final String saveFeedbackUrl = AppConfig.API_URL + "live/room/app/studentFeedback/saveStudentFeedBack";//保存学生反馈

    /**
     * All three values must be integral. Passing the two times as long values works with %d;
     * passing them as strings throws.
     */
    public static String lessonPhaseUrl = AppConfig.API_URL + "lessons/phase/getLessonPhase?lessonId=%d&liveStartTime=%d&liveEndTime=%d";
    public static String anchorPointListUrl = AppConfig.API_URL + "live/anchor/point/list?lesson_id=%d";// 课程老师锚点

    public static String logisticsPageUrl = AppConfig.API_URL + "user/logistics/page";//物流列表
    public static String logisticsDetailUrl = AppConfig.API_URL + "user/logistics/detail?id=%s";//查询物流详情
    public static String logisticsTrailsUrl = AppConfig.API_URL + "user/logistics/trails?id=%s";//查询物流轨迹信息
    public static String logisticsUpdateAddressUrl = AppConfig.API_URL + "user/logistics/update/address";//填写物流

    public static String aiLessonLinkUrl = AppConfig.API_URL + "edulearn/learning/center/v1/ai/lesson_link";//AI课程跳转链接

    public static String userLearnPathUrl = AppConfig.API_URL + "live/ai/link/learn/userLearnPath";//用户总路径详情信息接口
    public static String userLearnInfoUrl = AppConfig.API_URL + "live/ai/link/learn/userLearnInfo";//用户当前学习信息接口
    public static String learnComponentUrl = AppConfig.API_URL + "live/ai/link/learn/learnComponent";//查询当前组件的学习路径信息
    public static String aiLessonLearnActionUrl = AppConfig.API_URL + "edulearn/learning/center/ai/lesson/learn/action";//ai课学习行为上报

    public static String barrageSaveUrl = AppConfig.API_URL + "edulearn/record/barrage/save";//学生弹幕上报
    /**
     * Ends with a question mark and carries no markers, like edulearnRecordInfoUrl. Parameters are
     * appended after it.
     */
    public static String barrageGetUrl = AppConfig.API_URL + "edulearn/record/barrage/new/get?";

    public static String noPurchasedClickUrl = AppConfig.API_URL + "community/no/purchased/user/click";//未购买时件点击

    public static String userRoleUrl =   AppConfig.API_URL +  "community/question/v1/userRole";
    public static String employeeWebChatByLeUrl =   AppConfig.API_URL +  "lexueuser/user/belong/employee/web_chat/info?le_id=%s"; //查询员工web_chat信息
    public static String employeeWebChatUrl =   AppConfig.API_URL +  "lexueuser/employee/web_chat/info?employee_id=%s"; //查询员工web_chat信息
    public static String saveUserEventUrl =   AppConfig.API_URL +  "lexuemall/help_center/v1/saveUserEvent"; //保存用户事件（自定义）

    public static String knowledgeStarUrl =   AppConfig.API_URL +  "edulearn/learning/center/v1/knowledge/star"; //知识星球列表
    public static String knowledgeMapDetailUrl =   AppConfig.API_URL +  "live/ai/knowledge/link/learn/knowledgeMapDetail"; //知识星图详情
    public static String starChapterLessonListUrl =   AppConfig.API_URL +  "live/ai/knowledge/star/chapter/lesson/list"; //知识星图章节下课程详情
    public static String knowledgeStarLessonMasterUrl =   AppConfig.API_URL +  "edulearn/learning/center/v1/knowledge/star/lesson_master";
    public static String knowledgePointSummaryUrl =   AppConfig.API_URL +  "live/ai/knowledge/link/learn/knowledgePointPromoteSummary";
    public static String knowledgeLessonSummaryUrl =   AppConfig.API_URL +  "live/ai/knowledge/link/learn/knowledgeLessonPromoteSummary";

    /**
     * test_paper_id is filled through a single %s marker.
     */
    public static String incrPrintUrl =   AppConfig.API_URL +  "live/test/paper/incr_print?test_paper_id=%s"; //训练营打印试卷 test_paper_id

    public static String subjectClassifyListUrl =  AppConfig.API_URL +  "live/ai/knowledge/star/goods/subject/classify/list"; //星图科目
    public static String starGoodsPageListUrl =  AppConfig.API_URL +  "live/ai/knowledge/star/goods/page_list";

    public static String videoBannersUrl =  AppConfig.API_URL +  "edulearn/video/info/banners"; //轮播图
    public static String classifyVideoPageUrl =  AppConfig.API_URL +  "edulearn/video/info/classifyVideoPageInfo"; //视频分类内容
    public static String recommendVideoPageUrl =  AppConfig.API_URL +  "edulearn/video/info/recommendVideoPageInfo"; //推荐视频
    public static String classifyAllShowUrl =  AppConfig.API_URL +  "edulearn/video/classify/allShowInfo"; //智能视频分类
    public static String collectionVideoPageUrl =  AppConfig.API_URL +  "edulearn/video/info/collectionVideoPageInfo"; //视频分类分页
    /**
     * The id is filled through %s, as in videoDetailUrl and playOperateUrl below.
     */
    public static String collectionInfoUrl =  AppConfig.API_URL +  "edulearn/video/info/collectionInfo?id=%s"; //视频分类详情

    public static String videoDetailUrl =  AppConfig.API_URL +  "edulearn/video/info/videoDetailInfo?id=%s"; //视频详情
    public static String collectVideoUrl =  AppConfig.API_URL +  "edulearn/video/user/operate/collection"; //收藏
    public static String unCollectVideoUrl =  AppConfig.API_URL +  "edulearn/video/user/operate/unCollection"; //取消收藏
    public static String praiseVideoUrl =  AppConfig.API_URL +  "edulearn/video/user/operate/praise"; //视频点赞
    public static String unPraiseVideoUrl =  AppConfig.API_URL +  "edulearn/video/user/operate/unPraise"; //视频取消点赞
    public static String playOperateUrl =  AppConfig.API_URL +  "edulearn/video/user/operate/playOperate?id=%s"; //视频播放前后信息
    public static String videoAuthPathUrl =  AppConfig.API_URL +  "edulearn/video/manage/auth/path"; //视频播放地址
    public static String showVideosUrl =  AppConfig.API_URL +  "edulearn/video/user/operate/showVideos"; //收藏列表
    public static String videoProgressReportUrl =  AppConfig.API_URL +  "edulearn/learning/center/watch/report/userVideoProgressReport"; //视频上报

    public static String clearSearchRecordUrl =  AppConfig.API_URL +  "edulearn/video/info/clearSearchRecord"; //视频搜索记录
    public static String searchVideoUrl =  AppConfig.API_URL +  "edulearn/video/info/searchVideo"; //视频搜索
    public static String searchRecordUrl =  AppConfig.API_URL +  "edulearn/video/info/searchRecord"; //视频搜索记录
    public static String noticePageUrl =  AppConfig.API_URL +  "edulearn/video/notice/pageNoticeInfo"; //视频消息通知
    public static String clearNewNoticeUrl =  AppConfig.API_URL +  "edulearn/video/notice/clearNewNoticeTag"; //视频消息通知
    public static String haveNewNoticeUrl =  AppConfig.API_URL +  "edulearn/video/notice/haveNewNotice"; //视频消息通知

    public static String commentPageUrl =  AppConfig.API_URL +  "edulearn/video/comment/appCommentPage"; //评论列表
    public static String addCommentUrl =  AppConfig.API_URL +  "edulearn/video/comment/add"; //添加评论
    public static String deleteCommentUrl =  AppConfig.API_URL +  "edulearn/video/comment/delete"; //删除评论
    public static String addReplyUrl =  AppConfig.API_URL +  "edulearn/video/comment/reply/add"; //添加回复
    public static String replyInfosUrl =  AppConfig.API_URL +  "edulearn/video/comment/replyInfosByCommentId"; //回复列表
    public static String reportCommentUrl =  AppConfig.API_URL +  "edulearn/video/comment/report/add"; //举报评论
    public static String reportConfUrl =  AppConfig.API_URL +  "edulearn/video/comment/report/reportConfContent"; //举报评论

    /**
     * Holds the same address as recommendVideoPageUrl above.
     */
    public static String recommendVideoPageAltUrl =  AppConfig.API_URL +  "edulearn/video/info/recommendVideoPageInfo"; //推荐视频
    /**
     * Built on AppConfig.getHostPrefix() rather than API_URL. pageNum=1 and pageSize=5 are fixed
     * in the template, so only ct is filled. recommendArticleUrl below likewise fixes limit=5 and
     * leaves only ct.
     */
    public static String recommendTestPaperUrl = AppConfig.getHostPrefix() + ".learning-platform.example/live/app/test/paper/recommend/list?pageNum=1&pageSize=5&ct=%s";//推荐试卷
    public static String recommendArticleUrl = AppConfig.getHostPrefix() + ".learning-platform.example/community/article/listRecommendArticle?limit=5&ct=%s";//推荐文章
    

    // 讲师商品列表地址，goodTypes 非空时追加逗号分隔的 goods_types 参数
    public static String buildTeacherGoodsUrl(long teacherId, @Nullable  List<String> goodTypes ,int chageType,int soredType,
                                              int page,int count){
        // goodTypesStr stays null unless the list is non-null and has at least one element. That
        // null later selects the shorter template, so an empty list and a null list both produce
        // an address with no goods_types parameter.
        String goodTypesStr = null;
        if (goodTypes!=null&&goodTypes.size()>0){
            // Joins the names with commas by checking hasNext after each append, so a separator
            // goes only between items. For example, ["a", "b", "c"] becomes a,b,c, and a one-item
            // list gives just that item with no trailing comma. A null element is appended by
            // StringBuilder as the text null, and an empty string leaves an empty slot, as in
            // a,,c.
            Iterator<String> typeV = goodTypes.iterator();
            StringBuilder names = new StringBuilder();
            for(;typeV.hasNext();){
                String name = typeV.next();
                names.append(name);

                if (typeV.hasNext()){
                    names.append(",");
                }
            }
            goodTypesStr = names.toString();
        }

        // Every marker here is %s, so the long teacherId and the int arguments are written in
        // decimal and cannot cause a conversion error. The marker order is tid, charge_type,
        // sortType, cur, size, matching the argument order used below. This path is
        // teacher/v1/goods, not the teacher/v2/goods path of teacherGoodsUrl.
        String formatV = AppConfig.API_URL + "teacher/v1/goods?tid=%s&charge_type=%s&sortType=%s&cur=%s&size=%s";

        // Example: teacherId 12, chageType 0, soredType 1, page 2, count 10 and goodTypes ["x",
        // "y"] give teacher/v1/goods?tid=12&charge_type=0&sortType=1&cur=2&size=10&goods_types=x,y
        // after the base. The joined names are inserted as they are, without encoding.
        if (goodTypesStr!=null){
            // The extra marker is appended before formatting, so one String.format call fills all
            // six values. The joined text is the sixth argument and lands after size.
            String url = formatV+"&goods_types=%s";
            return String.format(url,  teacherId, chageType, soredType, page, count, goodTypesStr);

        }

        // With no type list, the five-marker template is formatted directly. The result ends at
        // size and has no goods_types key at all, rather than an empty one.
        return String.format(formatV,  teacherId, chageType, soredType, page, count);
    }
}
