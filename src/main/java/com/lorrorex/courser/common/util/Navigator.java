package com.lorrorex.courser.common.util;

import android.content.Context;

/**
 * Page navigation of the "me" page, handed on to {@link ActivityNavigator}.
 */
public final class Navigator {

    private Navigator() {
    }

    public static void openLogin(Context context) {
        ActivityNavigator.openLogin(context);
    }

    /** Web page with a title. */
    public static void openWebPage(Context context, String title, String url) {
        ActivityNavigator.openWebPage(context, title, url);
    }

    /** Web view with a title; showRightImage shows the share button. */
    public static void openWebView(Context context, String title, String url, boolean showRightImage) {
        ActivityNavigator.openCustomWebView(context, title, url, showRightImage);
    }

    /** The bean mall, opened with the user's token. */
    public static void openLedouPage(Context context, String token) {
        ActivityNavigator.openBeanMallWebView(context, token);
    }

    /** The shopping cart (login first when logged out). */
    public static void openShoppingCart(Context context) {
        ActivityNavigator.openShopCard(context);
    }

    public static void openMyOrders(Context context) {
        ActivityNavigator.openOrderList(context);
    }

    public static void openMyCoupons(Context context) {
        ActivityNavigator.openMyCoupons(context);
    }

    public static void openContinuousStudy(Context context) {
        ActivityNavigator.openCourseContinue(context);
    }

    public static void openMyBalance(Context context) {
        ActivityNavigator.openMyBalance(context);
    }

    public static void openExchangeCard(Context context) {
        ActivityNavigator.openMyExchange(context);
    }

    /** Study centres near the user, for a product (empty for all). */
    public static void openNearbyStudyCenter(Context context, String productId) {
        ActivityNavigator.openCampusAllList(context, productId);
    }

    public static void openFollowedTeachers(Context context) {
        ActivityNavigator.openFollowTeacherList(context);
    }

    public static void openFeedback(Context context) {
        ActivityNavigator.openWeChatFeedBack(context);
    }

    /** Password setup after a login that still needs it, with the bind token. */
    public static void openBindPhone(Context context, String token, boolean isForgetPass) {
        ActivityNavigator.openSetPasswordBeforeLogin(context, token, isForgetPass);
    }

    /** A teacher's hot courses. */
    public static void openTeacherCourses(Context context, int teacherId, String teacherName) {
        ActivityNavigator.openTeacherHot(context, teacherId, teacherName);
    }

    /** The teacher's course board (a web page). */
    public static void openCourseKanban(Context context) {
        ActivityNavigator.openDefaultWebPage(context);
    }

    public static void openTeacherHome(Context context, int teacherId) {
        ActivityNavigator.openTeacherDetail(context, teacherId);
    }

    public static void openUserHome(Context context, String userId) {
        ActivityNavigator.openStudentHome(context, userId);
    }

    public static void openSettings(Context context) {
        ActivityNavigator.openSettings(context);
    }

    public static void openMessageBox(Context context) {
        ActivityNavigator.openMyMessage(context);
    }

    public static void openCredit(Context context) {
        ActivityNavigator.openMyCredit(context);
    }

    public static void openStudyData(Context context) {
        ActivityNavigator.openStudyStatistics(context);
    }

    public static void openScanner(Context context) {
        ActivityNavigator.openQrCodeScan(context);
    }
}
