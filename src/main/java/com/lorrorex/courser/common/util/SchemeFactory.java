/*
 * Turns a forward string, usually taken from an EntryItem, into navigation inside the app. Web
 * addresses, whether bare or behind the SCHEME prefix, open in the web view. Any other string must
 * start with SCHEME, and the URI host picks the destination in one large switch. Numeric query
 * parameters are parsed only when non-empty and all digits; otherwise 0 is passed on. Many
 * destinations check the Session login first and send logged-out users to the login screen
 * instead, and anything unrecognised ends in a dialog asking the user to upgrade.
 */
package com.lorrorex.courser.common.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.base.user.Session;

public class SchemeFactory {
    /**
     * Prefix that every in-app forward must carry; the web checks in startByForward repeat the
     * same literal.
     */
    public static final String SCHEME = "lexuegaokao://";

    /**
     * A null item is ignored; otherwise its forward string goes through the String overload below.
     */
    public static void startByForward(Context context, EntryItem item) {
        if (item != null) {
            startByForward(context, item.getForward());
        }
    }

    /**
     * The order of checks matters. The prefixed web form also starts with SCHEME, so it must be
     * caught before the SCHEME check; otherwise it would reach the switch and fall to default.
     */
    public static void startByForward(Context context, String scheme) {

        // A null forward does nothing and shows no dialog.
        if (scheme == null) {
            return;
        }
        if (scheme.startsWith("lexuegaokao://http://") || scheme.startsWith("lexuegaokao://https://")) {
            // Only the prefix is cut off; the rest is the web address, passed on unchanged with an
            // empty title.
            String url = scheme.substring("lexuegaokao://".length());
            ViewUtility.skipToWebViewActivity(context, "", url);
            return;
        }
        if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
            ViewUtility.skipToWebViewActivity(context, "", scheme);
            return;
        }
        // Any other scheme, or a string with no scheme, is rejected here with the upgrade dialog.
        if (!scheme.startsWith(SCHEME)) {
            showSchemeIllegalDialog(context);
            return;
        }
        Uri uri = Uri.parse(scheme);
        if (uri == null) {
            showSchemeIllegalDialog(context);
            return;
        }
        // The destination name is the URI host. For SCHEME followed by orderDetail?orderId=42, the
        // host is orderDetail and orderId is read from the query. A forward with no host gets the
        // dialog.
        String path = uri.getHost();
        if (path == null) {
            showSchemeIllegalDialog(context);
            return;
        }
        // Hosts are matched exactly, through String.equals, so case differences land in default.
        switch (path) {
            case "productDetail": {
                String productId = uri.getQueryParameter("productID");
                // Null, empty or non-digit IDs become 0 instead of failing: "123" gives 123, while
                // "12a" and "-5" give 0 because isDigitsOnly rejects them. The same pattern is
                // used for every numeric parameter below.
                long productIdL = !TextUtils.isEmpty(productId) && TextUtils.isDigitsOnly(productId) ? Long.parseLong(productId) : 0;
                ViewUtility.skipToProductDetailActivity(context, productIdL, true);
                break;
            }
            case "liveSchedule": {
                // Login gate, repeated in many cases: a logged-out user is sent to the login
                // screen, and this method does not keep the destination that was requested.
                if (Session.initInstance().isLogin()) {
                    ViewUtility.navigateIntoLiveTimetableActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            }
            case "myCoupon":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToMyCouponsActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;

            case "myFollowTeachers":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToFollowTeacherListActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "collectionCourses":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.navigateIntoMyFavoriteActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "QASubjectuList": {
                String title = uri.getQueryParameter("subjectName");
                String subID = uri.getQueryParameter("subjectId");
                // subjectName goes through as the title and may be null; subjectId is parsed as an
                // int with a default of 0.
                ViewUtility.skipToCommunityCenterQuestionListActivity(context, title, !TextUtils.isEmpty(subID) && TextUtils.isDigitsOnly(subID) ? Integer.valueOf(subID) : 0);
                break;
            }
            case "splash":
                ViewUtility.skipToSplashActivity(context);
                break;
            case "wrongTopic":
                ViewUtility.skipToErrorNoteEntranceActivity(context);
                break;
            case "addressManager":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.navigateIntoAddressManage(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "recharge":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToRechargeActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "rechargeHistory":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToTransListActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "mall":
                ViewUtility.skipToLorroRexMallActivity(context);
                break;

            case "orderPay":
                if (Session.initInstance().isLogin()) {
                    // productID is passed on as a raw string, unparsed, while activeID is parsed
                    // to a long.
                    String orderIDs = uri.getQueryParameter("productID");
                    String activityItem = uri.getQueryParameter("activeID");
                    long activityItemId = !TextUtils.isEmpty(activityItem) && TextUtils.isDigitsOnly(activityItem) ? Long.parseLong(activityItem) : 0;
                    ViewUtility.skipToPayActivity(context, orderIDs, activityItemId);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "myBeans":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToGoldenBeanActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "personalInfo":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToMyUserInfo(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;

            case "discountList": {
                // This case reads the activityItemId parameter, not activeID as the order cases
                // do.
                String activityID = uri.getQueryParameter("activityItemId");
                long activityIdL = !TextUtils.isEmpty(activityID) && TextUtils.isDigitsOnly(activityID) ? Long.parseLong(activityID) : 0;
                ViewUtility.skipToConsumptionGuide(context, activityIdL);
            }
            // The break sits after the block's closing brace, which has the same effect as placing
            // it inside.
            break;

            case "exchangeCard":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToMyExChangeActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;

            case "orderConfirm":
                if (Session.initInstance().isLogin()) {
                    String productID = uri.getQueryParameter("productID");
                    String activityItemID;
                    long activityItemIDL = 0;
                    // activeID stays 0 unless the parameter is present and non-empty.
                    if (!TextUtils.isEmpty(uri.getQueryParameter("activeID"))) {
                        activityItemID = uri.getQueryParameter("activeID");
                        activityItemIDL = activityItemID != null && TextUtils.isDigitsOnly(activityItemID) ? Long.parseLong(activityItemID) : 0;
                    }
                    // schoolID and productID are passed as raw strings and are null when absent.
                    String school = uri.getQueryParameter("schoolID");
                    ViewUtility.skipToOrderConfirmActivity(context, productID, activityItemIDL, school);

                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "shopcart":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToShopCard(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "orderDetail":
                if (Session.initInstance().isLogin()) {
                    String orderId = uri.getQueryParameter("orderId");
                    long orderIdL = !TextUtils.isEmpty(orderId) && TextUtils.isDigitsOnly(orderId) ? Long.parseLong(orderId) : 0;
                    ViewUtility.skipToOrderDetailActivity(context, orderIdL);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "feedback":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToFeedBackMenuActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "courseCardDetail": {
                if (Session.initInstance().isLogin()) {
                    String productID = uri.getQueryParameter("productID");
                    // Reached only by logged-in users; productID is parsed with the usual 0
                    // default.
                    long productIdL = !TextUtils.isEmpty(productID) && TextUtils.isDigitsOnly(productID) ? Long.parseLong(productID) : 0;
                    ViewUtility.skipToCourseDetail(context, productIdL);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
            }
            break;

            case "liveList":
                ViewUtility.navigateIntoHomeWacthLive(context);
                break;
            case "myOrderList":
                if (Session.initInstance().isLogin()) {
                    ViewUtility.skipToOrderListActivity(context);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;

            case "seckillDetail": {
                String productID = uri.getQueryParameter("productID");
                String itemID = uri.getQueryParameter("itemID");
                long productIdL = !TextUtils.isEmpty(productID) && TextUtils.isDigitsOnly(productID) ? Long.parseLong(productID) : 0;
                // The two IDs default to 0 independently, so a forward with only productID still
                // opens the screen with itemID 0.
                long itemIdL = !TextUtils.isEmpty(itemID) && TextUtils.isDigitsOnly(itemID) ? Long.parseLong(itemID) : 0;
                ViewUtility.skipToSeckillDetailActivity(context, productIdL, itemIdL);
            }
            break;
            case "teacherCourseList":
                // Cases without braces share the switch block's scope, so these locals need names
                // distinct from teacherDetail's below. tid is parsed as an int, and a fixed label
                // string is passed last.
                String teacherID2 = uri.getQueryParameter("tid");
                int teacherIdL2 = !TextUtils.isEmpty(teacherID2) && TextUtils.isDigitsOnly(teacherID2) ? Integer.parseInt(teacherID2) : 0;
                ViewUtility.skipToTeacherHotActivity(context, teacherIdL2, "老师");
                break;
            case "teacherDetail":
                String teacherID = uri.getQueryParameter("tid");
                int teacherIdL = !TextUtils.isEmpty(teacherID) && TextUtils.isDigitsOnly(teacherID) ? Integer.parseInt(teacherID) : 0;
                ViewUtility.skipToTeacherActivity(context, teacherIdL);
                break;
            case "communityCenter":
                // selectIndex is passed as a raw string and may be null.
                ViewUtility.skipToCommunityCenter(context, uri.getQueryParameter("selectIndex"));
                break;
            case "login":
                ViewUtility.skipToUserLoginActivity(context);
                break;
            case "freeCourseList":
                ViewUtility.skipToRapidIncreaseScoreActivity(context, uri.getQueryParameter("title"));
                break;

            case "WXService":
                // Unlike the other destinations, this call takes no Context.
                ViewUtility.skipToWeChatSubscribeMsg();
                break;
            case "teacher":
                ViewUtility.skipToTeacherListActivity(context);
                break;
            case "pub":
                ViewUtility.skipToCoffeeActivity(context);
                break;
            case "schoolList":
                ViewUtility.skipToCampusListActivity(context);
                break;
            case "studyCenter":
                // Inside an Activity, an informational dialog with no listener is shown. From any
                // other Context, such as the application context, skipToMainActivity brings the
                // app forward or starts it.
                if (context instanceof Activity) {
                    CustomDialogs.show(context, "请购买课程或前往学习中心观看课程~", "我知道了", (CustomDialog.DialogClickListener) null);
                } else {
                    skipToMainActivity(context);
                }
                break;

            case "pubDetail":
                if (Session.initInstance().isLogin()) {
                    String pid = uri.getQueryParameter("pid");
                    // pid is passed as a string, and the false flag is fixed for every forward.
                    ViewUtility.skipToPostDetailActivity(context, pid, false);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "questionDetail":
                if (Session.initInstance().isLogin()) {
                    String questionId = uri.getQueryParameter("questionId");
                    ViewUtility.skipToCommunityQuestionDetail(context, questionId);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "answerDetail":
                if (Session.initInstance().isLogin()) {
                    String answerId = uri.getQueryParameter("answerId");
                    ViewUtility.skipToAnswerDetailActivity(context, answerId);
                } else {
                    ViewUtility.skipToUserLoginActivity(context);
                }
                break;
            case "signinTask":
                ViewUtility.skipToBeanMissionActivity(context);
                break;
            case "pushSetting":
                ViewUtility.skipToSettingActivity(context);
                break;
            case "articleDetail":
                // Not behind the login gate; articleId is passed as a raw string.
                String articleId = uri.getQueryParameter("articleId");
                ViewUtility.skipToArticleDetailActivity(context, articleId);
                break;
            case "topicDetail":
                String topicId = uri.getQueryParameter("topicId");
                ViewUtility.skipToHighQualityReadArticleListActivity(context, topicId);
                break;

            case "articleTopicList":
                ViewUtility.skipToHighQualityReadTopicListActivity(context);
                break;
            case "courseDetail":
                String goodsId = uri.getQueryParameter("goodsId");
                String courseId = uri.getQueryParameter("courseId");
                String classId = uri.getQueryParameter("classId");
                // goodsId maps to the product argument. Each ID defaults to 0 on its own, so a
                // forward carrying only courseId passes 0 for product and class.
                long product = !TextUtils.isEmpty(goodsId) && TextUtils.isDigitsOnly(goodsId) ? Long.parseLong(goodsId) : 0;
                long course = !TextUtils.isEmpty(courseId) && TextUtils.isDigitsOnly(courseId) ? Long.parseLong(courseId) : 0;
                long clas = !TextUtils.isEmpty(classId) && TextUtils.isDigitsOnly(classId) ? Long.parseLong(classId) : 0;
                ViewUtility.skipToCourseSingleDetail(context, product, course, clas);
                break;
            case "minProgram":
                String userName = uri.getQueryParameter("userName");
                String page = uri.getQueryParameter("page");
                // getQueryParameter has already decoded the value once, so this second decode
                // turns a page value that was percent-encoded twice in the forward into its plain
                // form.
                page = Uri.decode(page);
                // The final 0 is fixed, and no Context is passed.
                ViewUtility.skipToMiniProgram(userName, page, 0);
                break;
            default:
                // Any host not listed above gets the upgrade dialog.
                showSchemeIllegalDialog(context);
                break;
        }
    }

    private static void showSchemeIllegalDialog(Context context) {
        // The listener body is empty, so pressing the confirm button runs nothing beyond what
        // CustomDialogs does itself.
        CustomDialogs.show(context, "新版本才能体验，请尽快升级", "确定", new CustomDialog.DialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton button) {

            }
        });
    }

    /**
     * Returns at once if the app is in the foreground. bringAppToFront is only called when
     * isAppRunning is true. The main activity is started when the app is not running or when
     * bringing it forward returns false.
     */
    private static void skipToMainActivity(Context context) {
        if (AppUtils.isAppInForeground(context.getApplicationContext())) {
            return;
        }
        if (!(AppUtils.isAppRunning(context.getApplicationContext()) && AppUtils.bringAppToFront(context.getApplicationContext()))) {
            ViewUtility.skipToMainActivity(context);
        }
    }
}
