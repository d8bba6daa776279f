package com.lorrorex.courser.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.experience.ExperienceShowEvent;

import org.greenrobot.eventbus.EventBus;

public class SchemeRouter {

    /**
     * This prefix is 14 characters long. openScheme strips exactly that many characters to unwrap
     * embedded web addresses, and it also serves as the final app-route prefix check.
     */
    public static final String SCHEME_PREFIX = "lexuegaokao://";

    /**
     * Fallback for any string or host the router does not recognise. The click listener body is
     * empty, so the dialog itself triggers no navigation.
     */
    private static void showUpgradeDialog(Context context) {
        CustomDialogs.showCheckboxDialog(context, "新版本才能体验，请尽快升级", "确定", new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {

            }
        });
    }

    private static void ensureReadyForScheme(Context context) {
        boolean appIsForeground = AppUtils.isAppInForeground(context.getApplicationContext());
        if (false == appIsForeground) {
            boolean displayAppSuccessful = false;
            boolean appIsRunning = AppUtils.isAppRunning(context.getApplicationContext());
            if (appIsRunning) {
                displayAppSuccessful = AppUtils.bringAppToFront(context.getApplicationContext());
            }
            if (false == displayAppSuccessful) {
                ActivityNavigator.openHome(context);
            }
        }
    }

    /**
     * Null items are ignored. Otherwise the item's forward string goes to openScheme, which also
     * ignores null.
     */
    public static void openEntry(Context context, EntryItem entryItem) {
        if (entryItem == null) {
            return;
        }
        openScheme(context, entryItem.getForward());
    }

    public static void openScheme(Context context, String scheme) {
        if (scheme == null) {
            return;
        }
        if (scheme.startsWith("lexuegaokao://http://")
                || scheme.startsWith("lexuegaokao://https://")) {
            ActivityNavigator.openWebPage(context, "", scheme.substring(SCHEME_PREFIX.length(), scheme.length()));
        } else if (scheme.startsWith("offline://http://") ||
                scheme.startsWith("offline://https://")) {
            ActivityNavigator.openCampusWebView(context, scheme.substring("offline://".length(),scheme.length()));
        } else if (scheme.startsWith("http://") ||
                scheme.startsWith("https://")) {
            // This is a plain substring test over the whole link, so showHeader=false anywhere
            // (query, path or fragment) picks the header-less view. The link is passed on
            // unchanged.
            if (scheme.contains("showHeader=false")) {
                ActivityNavigator.openNoHeaderWebView(context, scheme);
            } else {
                ActivityNavigator.openWebPage(context, "", scheme);
            }
        } else if (scheme.startsWith(SCHEME_PREFIX)) {
            // Only the host selects the route; path segments are ignored. Each route reads its own
            // parameters with getQueryParameter, which returns decoded values, or null when a key
            // is absent.
            Uri uri = Uri.parse(scheme);
            if (uri == null) {
                showUpgradeDialog(context);
                return;
            }
            String schemeTag = uri.getHost();
            // Without a host there is nothing to route on, so the upgrade dialog is shown and the
            // method stops.
            if (schemeTag == null) {
                showUpgradeDialog(context);
                return;
            }
            // Any host not listed in the switch below keeps this -1 and reaches the default branch
            // of the second switch.
            int type = -1;
            String schemeType = uri.getHost();
            // Maps each host name to a code used only inside this method. Names match
            // case-sensitively, so "Login" stays -1. Adding a route needs a case here with an
            // unused number and a matching case in the code switch below.
            switch (schemeType) {
                case "login":
                    type = 0;
                    break;
                case "splash":
                    type = 1;
                    break;
                case "productDetail":
                    type = 2;
                    break;
                case "seckillDetail":
                    type = 3;
                    break;
                case "mall":
                    type = 4;
                    break;
                case "pub":
                    type = 5;
                    break;
                case "communityCenter":
                    type = 6;
                    break;
                case "answerDetail":
                    type = 7;
                    break;
                case "questionDetail":
                    type = 8;
                    break;
                case "pubDetail":
                    type = 9;
                    break;
                case "teacher":
                    type = 10;
                    break;
                case "teacherDetail":
                    type = 11;
                    break;
                case "teacherCourseList":
                    type = 12;
                    break;
                case "orderPay":
                    type = 13;
                    break;
                case "orderConfirm":
                    type = 14;
                    break;
                case "liveList":
                    type = 15;
                    break;
                case "recharge":
                    type = 16;
                    break;
                case "rechargeHistory":
                    type = 17;
                    break;
                case "feedback":
                    type = 18;
                    break;
                case "addressManager":
                    type = 19;
                    break;
                case "collectionCourses":
                    type = 20;
                    break;
                case "myFollowTeachers":
                    type = 21;
                    break;
                case "myOrderList":
                    type = 22;
                    break;
                case "personalInfo":
                    type = 23;
                    break;
                case "myCoupon":
                    type = 24;
                    break;
                case "courseCardDetail":
                    type = 25;
                    break;
                case "discountList":
                    type = 26;
                    break;
                case "exchangeCard":
                    type = 27;
                    break;
                case "liveSchedule":
                    type = 28;
                    break;
                case "studyHistory":
                    type = 29;
                    break;
                case "wrongTopic":
                    type = 30;
                    break;
                case "myBeans":
                    type = 31;
                    break;
                case "shopcart":
                    type = 32;
                    break;
                case "orderDetail":
                    type = 33;
                    break;
                case "freeCourseList":
                    type = 34;
                    break;
                case "QASubjectuList":
                    type = 35;
                    break;
                case "articleDetail":
                    type = 36;
                    break;
                case "topicDetail":
                    type = 37;
                    break;
                case "courseDetail":
                    type = 38;
                    break;
                case "signinTask":
                    type = 39;
                    break;
                case "pushSetting":
                    type = 40;
                    break;
                case "WXService":
                    type = 41;
                    break;
                case "minProgram":
                    type = 42;
                    break;
                case "studyCenter": //我的学习中心
                    type = 43;
                    break;
                case "articleTopicList": // 优质内容专题列表
                    type = 44;
                    break;
                case "vip": // VIP 体验
                    type = 45;
                    break;
                case "schoolList":
                    type = 46;
                    break;
                case "renewalPlanList":
                    type = 47;
                    break;
                case "chooseDecorate":
                    type = 48;
                    break;
                case "myCredits":
                    type = 49;
                    break;
                case "studyDashboard":
                    type = 50;
                    break;
                case "logistics":
                    type = 51;
                    break;
                case "weChatFeedback":
                    type = 52;
                    break;
                case "knowledgeMap":
                    type = 53;
                    break;
                case "knowledgeMapHome":
                    type = 54;
                    break;
                case "studyCache":
                    type = 55;
                    break;
                case "cacheVideo":
                    type = 56;
                    break;
                case "videoZone":
                    type = 57;
                    break;
            }

            // Most routes either open a screen directly or first check Session login state,
            // opening login instead when there is no session. Numeric parameters follow one
            // pattern: they stay 0 unless present and made only of digits, so "12a", "-5" or a
            // missing key all give 0.
            switch (type) {
                case 0:
                    ActivityNavigator.openLogin(context);
                    break;
                case 1:
                    ActivityNavigator.openSplash(context);
                    break;
                case 2: // 商品 id
                {
                    String productID = uri.getQueryParameter("productID");
                    long productId = 0;
                    if (!TextUtils.isEmpty(productID) && TextUtils.isDigitsOnly(productID)) {
                        productId = Long.parseLong(productID);
                    }
                    String saleId = uri.getQueryParameter("salesId");
                    String taskId =uri.getQueryParameter("taskId");
                    ActivityNavigator.openProductDetail(context, productId,true, saleId,taskId);
                }
                break;
                case 3: // 秒杀商品 id
                {
                    String productID = uri.getQueryParameter("productID");
                    long productId = 0;
                    if (!TextUtils.isEmpty(productID) && TextUtils.isDigitsOnly(productID)) {
                        productId = Long.parseLong(productID);
                    }
                    // itemID is parsed into activityId, the third argument of the seckill screen.
                    // Each id defaults to 0 on its own.
                    long activityId = 0;
                    String itemID = uri.getQueryParameter("itemID");
                    if (!TextUtils.isEmpty(itemID) && TextUtils.isDigitsOnly(itemID)) {
                        activityId = Long.parseLong(itemID);
                    }
                    ActivityNavigator.openSeckillDetail(context, productId, activityId);
                }
                break;
                case 4:
                    ActivityNavigator.openLorroRexMall(context);
                    break;
                case 5:
                    ActivityNavigator.openCoffeeMain(context);
                    break;
                case 6:
                    // selectIndex is passed as raw text and may be null. It is declared without
                    // braces, so its name is in scope for the rest of the switch, and a later case
                    // cannot reuse it.
                    String selectIndex = uri.getQueryParameter("selectIndex");
                    ActivityNavigator.openCommunityCenter(context,selectIndex);
                    break;
                case 7: // 回答详情页 answerId 回答id
                {
                    // Cases 7 to 9 open their detail screens only for a logged-in session. Their
                    // id strings are passed raw and may be null when the key is absent.
                    if (Session.initInstance().isLogin()) {
                        String answerId = uri.getQueryParameter("answerId");
                        ActivityNavigator.openAnswerDetail(context, answerId);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 8: // 问题详情页 questionId 问题id
                {
                    if (Session.initInstance().isLogin()) {
                        String questionId = uri.getQueryParameter("questionId");
                        ActivityNavigator.openQuestionDetail(context, questionId);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 9: //跳转到孵吧某一帖子 参数分别为pid
                {
                    if (Session.initInstance().isLogin()) {
                        String pid = uri.getQueryParameter("pid");
                        ActivityNavigator.openPostDetail(context, pid, false);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 10: //老师列表主页
                    ActivityNavigator.openTeacherList(context);
                    break;
                case 11: //老师详情
                {
                    int teacherId = 0;
                    // tid is parsed as an int, unlike the long product ids. Case 12 parses it the
                    // same way but also passes a fixed page label.
                    String tid = uri.getQueryParameter("tid");
                    if (!TextUtils.isEmpty(tid) && TextUtils.isDigitsOnly(tid)) {
                        teacherId = Integer.parseInt(tid);
                    }
                    ActivityNavigator.openTeacherDetail(context, teacherId);
                }
                break;
                case 12: //老师自主点播
                {
                    int teacherId = 0;
                    String tid = uri.getQueryParameter("tid");
                    if (!TextUtils.isEmpty(tid) && TextUtils.isDigitsOnly(tid)) {
                        teacherId = Integer.parseInt(tid);
                    }
                    String gotoPage = "老师";
                    ActivityNavigator.openTeacherHot(context, teacherId, gotoPage);
                }
                break;
                case 13: // 支付
                {
                    if (Session.initInstance().isLogin()) {
                        // productID stays a string here, while activeID and phaseId are parsed to
                        // long with 0 as the default. salesId and taskId pass through raw, and an
                        // empty string fills the slot before phaseId.
                        String buyProductId = uri.getQueryParameter("productID");
                        long activeID = 0;
                        String activityId = uri.getQueryParameter("activeID");
                        if (!TextUtils.isEmpty(activityId) && TextUtils.isDigitsOnly(activityId)) {
                            activeID = Long.parseLong(activityId);
                        }
                        String salesId = uri.getQueryParameter("salesId");
                        String taskId = uri.getQueryParameter("taskId");
                        String phaseID =uri.getQueryParameter("phaseId");
                        long phaseId = 0;
                        if (!TextUtils.isEmpty(phaseID) && TextUtils.isDigitsOnly(phaseID)) {
                            phaseId = Long.parseLong(phaseID);
                        }
                        ActivityNavigator.openPay(context, buyProductId, activeID, salesId, taskId,"",phaseId);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 14: //商品购买确认页面
                {
                    if (Session.initInstance().isLogin()) {
                        String buyProductId = uri.getQueryParameter("productID");
                        long activeID = 0;
                        if (!TextUtils.isEmpty(uri.getQueryParameter("activeID"))) {
                            String activityId = uri.getQueryParameter("activeID");
                            if (!TextUtils.isEmpty(activityId) && TextUtils.isDigitsOnly(activityId)) {
                                activeID = Long.parseLong(activityId);
                            }
                        }
                        // schoolID is passed raw and null fills the last argument. As in case 13,
                        // productID stays a string.
                        String gotoSchoolId = uri.getQueryParameter("schoolID");
                        ActivityNavigator.openOrderConfirm(context, buyProductId, activeID, gotoSchoolId, null);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 15: //直播列表
                {
                    // Like the mall, teacher, product and several content routes, the live list
                    // opens with no login check.
                    ActivityNavigator.openHomeWatchLive(context);
                }
                break;
                case 16: // 充值
                {
                    // Cases 16 to 24 share one shape: a logged-in session opens the account screen
                    // named by the host, otherwise login opens. No parameters are read.
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openRecharge(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 17: //充值历史
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openTransList(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 18: //意见反馈
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openFeedBackMenu(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 19: // 地址管理
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openAddressManage(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 20: // 我的收藏
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openMyFavorite(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 21: //老师关注
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openFollowTeacherList(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 22: // 我的订单
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openOrderList(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 23: // 个人资料
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openMyUserInfo(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 24: // 我的优惠券
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openMyCoupons(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 25: //课程卡
                {
                    if (Session.initInstance().isLogin()) {
                        // courseCardDetail reads productID and opens the course detail screen with
                        // it, using 0 when the value is missing or not numeric.
                        long productId = 0;
                        String productIDStr = uri.getQueryParameter("productID");
                        if (!TextUtils.isEmpty(productIDStr) && TextUtils.isDigitsOnly(productIDStr)) {
                            productId = Long.parseLong(productIDStr);
                        }
                        ActivityNavigator.openCourseDetail(context, productId);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 26: // 限时特权
                {
                    // Opens without a login check, with activityItemId defaulting to 0.
                    long activityItemId = 0;
                    String activityItemIdStr = uri.getQueryParameter("activityItemId");
                    if (!TextUtils.isEmpty(activityItemIdStr) && TextUtils.isDigitsOnly(activityItemIdStr)) {
                        activityItemId = Long.parseLong(activityItemIdStr);
                    }
                    ActivityNavigator.openConsumptionGuide(context, activityItemId);
                }
                break;
                case 27: //兑换中心
                {
                    // Cases 27 to 29, 31, 32, 39 and 43 are further login-gated screens that read
                    // no parameters.
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openMyExchange(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 28: //直播日历
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openLiveCalendar(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 29: // 学习历史
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openStudyHistory(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 30: // 我的错题
                {
                    ActivityNavigator.openErrorNoteEntrance(context);
                }
                break;
                case 31: // 我的金币
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openGoldenBean(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 32: // 购物车
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openShopCard(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 33: //订单详情
                {
                    if (Session.initInstance().isLogin()) {
                        String orderId = uri.getQueryParameter("orderId");
                        // For a logged-in user, a missing or non-numeric orderId does nothing at
                        // all: no screen and no dialog.
                        if (!TextUtils.isEmpty(orderId) && TextUtils.isDigitsOnly(orderId)) {
                            ActivityNavigator.openOrderDetail(context, Long.parseLong(orderId));
                        }
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 34: //提分通道
                {
                    // title is passed as raw text and is null when absent.
                    String title = uri.getQueryParameter("title");
                    ActivityNavigator.openRapidIncreaseScore(context, title);
                }
                break;
                case 35: // 提问社区
                {
                    String subjectName = uri.getQueryParameter("subjectName");
                    String subjectId = uri.getQueryParameter("subjectId");
                    int id = 0;
                    if (!TextUtils.isEmpty(subjectId) && TextUtils.isDigitsOnly(subjectId)) {
                        // Integer.valueOf is unboxed into the int id. The block braces keep this
                        // id separate from the one declared in case 46.
                        id = Integer.valueOf(subjectId);
                    }
                    //跳转到社区首页
                    ActivityNavigator.openCommunityCenterBySubject(context, subjectName, id);
                }
                break;
                case 36: // 内容详情
                {
                    String articleId = uri.getQueryParameter("articleId");
                    ActivityNavigator.openArticleDetail(context, articleId);
                }
                break;
                case 37: //专题
                {
                    String topicId = uri.getQueryParameter("topicId");
                    ActivityNavigator.openHighQualityArticleList(context, topicId);
                }
                break;
                case 38: //直播课程详情
                {
                    if (Session.initInstance().isLogin()) {
                        // goodsId, courseId and classId are parsed independently, each falling
                        // back to 0.
                        long goodid = 0;
                        String goodsId = uri.getQueryParameter("goodsId");
                        if (!TextUtils.isEmpty(goodsId) && TextUtils.isDigitsOnly(goodsId)) {
                            goodid = Long.parseLong(goodsId);
                        }
                        long courseId = 0;
                        String courseIdStr = uri.getQueryParameter("courseId");
                        if (!TextUtils.isEmpty(courseIdStr) && TextUtils.isDigitsOnly(courseIdStr)) {
                            courseId = Long.parseLong(courseIdStr);
                        }
                        long classId = 0;
                        String classIdStr = uri.getQueryParameter("classId");
                        if (!TextUtils.isEmpty(classIdStr) && TextUtils.isDigitsOnly(classIdStr)) {
                            classId = Long.parseLong(classIdStr);
                        }
                        // leId ties the link to an account. When present and different from the
                        // logged-in user's leid, a toast is shown and login opens; when absent or
                        // empty, the check is skipped. For example, leId=abc against a session
                        // leid of xyz blocks the course screen.
                        String lorrorexAccount = uri.getQueryParameter("leId");
                        //验证账号一致性
                        if (!TextUtils.isEmpty(lorrorexAccount) && !lorrorexAccount.equals(Session.initInstance().getUserInfo().leid)) {
                            ToastManager.getInstance().showToastCenter("检测账号不一致，切换统一后可跳转", ToastManager.TOAST_TYPE.ERROR);
                            ActivityNavigator.openLogin(context);
                        } else {
                            ActivityNavigator.openCourseSingleDetail(context, goodid, courseId,classId);
                        }
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 39: //赚金币任务中心
                {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openBeanMission(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 40: //消息推送设置
                {
                    ActivityNavigator.openSettings(context);
                }
                break;
                case 41: // 注册微信
                {
                    ActivityNavigator.registerWeChat();
                }
                break;
                case 42: {
                    // userName and the decoded page go to the WeChat call with 0 as the third
                    // argument, and no login is needed.
                    String userName = uri.getQueryParameter("userName");
                    String miniPath = uri.getQueryParameter("page");
                    // getQueryParameter has already decoded once, so this is a second decode. For
                    // example, page=pages%252Findex arrives as pages%2Findex and becomes
                    // pages/index.
                    miniPath = Uri.decode(miniPath);
                    ActivityNavigator.shareToWeChat(userName, miniPath, 0);
                }
                break;
                case 43: {
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openStudyCenter(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 44: // 优质内容专题列表
                    ActivityNavigator.openHighQualityTopicList(context);
                    break;
                case 45: //VIP 体验
                    // Opens no screen here. It posts an event tagged "scheme" on the default
                    // EventBus, so the visible effect depends on whatever subscribes to
                    // ExperienceShowEvent.
                    EventBus.getDefault().post(ExperienceShowEvent.build("scheme"));
                    break;
                case 46: // 高校列表
                    // callbackId is read and defaulted to "" before the login check, so the campus
                    // list never gets null. It is declared without braces, so id stays in scope
                    // for the later cases.
                    String id = uri.getQueryParameter("callbackId");
                    if (TextUtils.isEmpty(id)) {
                        id = "";
                    }
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openCampusAllList(context, id);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case 47: // 续费
                    // Cases 47 to 52 repeat the login-gated shape with no parameters.
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openCourseContinue(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case 48: // 装饰
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openChooseDecorate(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case 49: // 我的积分
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openMyCredit(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case 50: // 学习统计
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openStudyStatistics(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case 51: // 快递
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openLogisticsList(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case 52: // 公众号反馈
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openWeChatFeedBack(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case 53: { //知识点图谱
                    if (Session.initInstance().isLogin()) {
                        // Parses like case 38 but reads lessonId instead of courseId. The
                        // navigator receives classId first, then goodsId, then lessonId.
                        long goodid = 0;
                        String goodsId = uri.getQueryParameter("goodsId");
                        if (!TextUtils.isEmpty(goodsId) && TextUtils.isDigitsOnly(goodsId)) {
                            goodid = Long.parseLong(goodsId);
                        }
                        long lessonId = 0;
                        String courseId = uri.getQueryParameter("lessonId");
                        if (!TextUtils.isEmpty(courseId) && TextUtils.isDigitsOnly(courseId)) {
                            lessonId = Long.parseLong(courseId);
                        }
                        long classId = 0;
                        String classIdStr = uri.getQueryParameter("classId");
                        if (!TextUtils.isEmpty(classIdStr) && TextUtils.isDigitsOnly(classIdStr)) {
                            classId = Long.parseLong(classIdStr);
                        }
                        ActivityNavigator.openKnowledgeMapByLesson(context, classId, goodid, lessonId);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 54: {//新版知识图谱
                    // Requires login but, unlike case 53, reads no ids.
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openKnowledgeHome(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                // studyCache and cacheVideo fall through to the same cached-course screen.
                case 55:
                case 56: {//下载课程
                    if (Session.initInstance().isLogin()) {
                        ActivityNavigator.openCacheCourse(context);
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                }
                break;
                case 57: {//跳转首页视频专区
                    // Opens with a fixed 1 and no login check.
                    ActivityNavigator.openVideoZoneMain(context, 1);
                }
                break;
                // Reached by code -1, which every unlisted host gets, so a new host shows the
                // upgrade dialog until both switches handle it.
                default:
                    showUpgradeDialog(context);
            }
        } else {
            // Any other string, such as "" or "tel:123", matches none of the four prefixes and
            // shows the upgrade dialog.
            showUpgradeDialog(context);
        }
    }
}
