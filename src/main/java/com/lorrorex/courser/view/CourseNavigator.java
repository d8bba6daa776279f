package com.lorrorex.courser.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorrorex.courser.activity.course.CourseMainActivity;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.LiveCourse;
import com.lorrorex.courser.model.contact.MyOrder;
import com.lorrorex.courser.studycenter.bean.NormalLive;

/**
 * Navigation of the older course, order and home screens. Where a screen of the current app does
 * the same job the call opens that screen.
 */
public class CourseNavigator {

    private CourseNavigator() {
    }

    public static void toSignIn(Context context) {
        ActivityNavigator.openLogin(context);
    }

    /** Same as toSignIn. */
    public static void navigateToSignIn(Activity activity) {
        toSignIn(activity);
    }

    public static void navigateToStudyCenter(Activity activity) {
        ActivityNavigator.openStudyCenter(activity);
    }

    public static void toMain(Context context) {
        ActivityNavigator.openHome(context);
    }

    /** The course screen reads the course from GlobalData. */
    public static void openCourseDetail(Context context, Course course) {
        GlobalData.getInstance().setSelectedCourse(course);
        Intent intent = new Intent(context, CourseMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the course on a tab: TAB_COURSE_TEST opens the test tab, others the info tab. */
    public static void openCourseDetail(Context context, Course course, int tabIndex) {
        GlobalData.getInstance().setSelectedCourse(course);
        Intent intent = new Intent(context, CourseMainActivity.class);
        if (tabIndex == CourseMainActivity.TAB_COURSE_TEST) {
            intent.putExtra(CourseMainActivity.TAB_EXTRA_KEY, CourseMainActivity.TAB_VALUE_TEST);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Same as openCourseDetail with a tab. */
    public static void openCourse(Context context, Course course, int tabIndex) {
        openCourseDetail(context, course, tabIndex);
    }

    /** The address list marks the chosen address itself; the current one is not passed on. */
    public static void openAddressSelect(Activity activity, long selectedAddressId) {
        ActivityNavigator.openSelectAddress(activity);
    }

    /** Confirms an order of one product; the order screen asks the amount and address again. */
    public static void openProductPay(Activity activity, String productId, String productName, int buyNumber,
                                      String coverUrl, long addressId) {
        ActivityNavigator.openOrderConfirm(activity, productId, 0, null, null);
    }

    /** A pre-created order is paid from its order page. */
    public static void openOrderPay(Activity activity, String preOrderId, String productName, String coverUrl) {
        ActivityNavigator.openOrderDetail(activity, Long.parseLong(preOrderId));
    }

    /** A diamond-priced video is bought as its product. */
    public static void toDiamondPay(Activity activity, int videoId, String productId, String videoTitle,
                                    String coverUrl) {
        ActivityNavigator.openProductDetail(activity, Long.parseLong(productId), false, null, null);
    }

    /** Same as toDiamondPay; the product page shows the validity itself. */
    public static void toDiamondPayWithExpiration(Activity activity, int videoId, String productId,
                                                  String videoTitle, String coverUrl, boolean showExpiration,
                                                  long expirationTime) {
        toDiamondPay(activity, videoId, productId, videoTitle, coverUrl);
    }

    /** Keeps the course as the one to download and opens the download list. */
    public static void toDownloadCourse(Activity activity, Course course, int requestCode) {
        GlobalData.getInstance().setDownloadCourse(course);
        ActivityNavigator.openCacheCourse(activity);
    }

    public static void toDownloadList(Context context, boolean fromCourse) {
        ActivityNavigator.openCacheCourse(context);
    }

    /** A bought product is rated from its evaluation page; name, cover and price are shown there. */
    public static void openProductComment(Context context, int productId, String productName, String coverUrl,
                                          boolean fromOrder, int totalPrice) {
        ActivityNavigator.openProductEvaluate(context, productId, 0);
    }

    /** The old live card carries no lesson id, so the live lessons are opened from the live list. */
    public static void openLiveCourse(Context context, LiveCourse course) {
        ActivityNavigator.openHomeWatchLive(context);
    }

    /** A recording is watched from the playback list; the video id is not passed on. */
    public static void openVideo(Context context, int videoId) {
        if (context instanceof Activity) {
            ActivityNavigator.openPlayBackList((Activity) context, false);
        }
    }

    /** The old order item carries no order id, so its order is found in the order list. */
    public static void openOrderDetail(Context context, MyOrder order) {
        ActivityNavigator.openOrderList(context);
    }

    /**
     * A course chat room is joined in the live room screen, which enters the chat room its
     * NormalLive carries; only the room id is known here, so no stream is pulled.
     */
    public static void toChatRoom(Context context, String chatRoomId) {
        LiveRoomChatRoomConf chatRoom = new LiveRoomChatRoomConf();
        chatRoom.setChatRoomId(chatRoomId);
        chatRoom.setCoreChatRoom(chatRoomId);
        NormalLive live = new NormalLive.Builder().setChatRoom(chatRoom).build();
        ActivityNavigator.openLive(context, live);
    }
}
