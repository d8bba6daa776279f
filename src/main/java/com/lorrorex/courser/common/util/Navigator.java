package com.lorrorex.courser.common.util;

public class Navigator {

    // TODO-GEN method openMyOrders static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openMyCoupons static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openContinuousStudy static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openMyBalance static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openExchangeCard static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openNearbyStudyCenter static=True args=['android.content.Context', 'java.lang.String'] ret=None

    // TODO-GEN method openFollowedTeachers static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openLedouPage static=True args=['androidx.fragment.app.FragmentActivity', 'java.lang.String'] ret=None

    // TODO-GEN method openWebView static=True args=['android.app.Activity', 'java.lang.String', 'java.lang.String', 'boolean'] ret=None

    // TODO-GEN method openFeedback static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openWebPage static=True args=['android.app.Activity', 'java.lang.String', 'java.lang.String'] ret=None

    // TODO-GEN method openLogin static=True args=['androidx.fragment.app.FragmentActivity'] ret=None

    // TODO-GEN method openTeacherCourses static=True args=['android.content.Context', 'int', 'java.lang.String'] ret=None

    // TODO-GEN method openCourseKanban static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openTeacherHome static=True args=['android.app.Activity', 'int'] ret=None

    // TODO-GEN method openUserHome static=True args=['android.app.Activity', 'java.lang.String'] ret=None

    // TODO-GEN method openSettings static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openMessageBox static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openCredit static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openStudyData static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method openScanner static=True args=['android.content.Context'] ret=None

    // TODO-GEN method openBindPhone static=True args=['androidx.fragment.app.FragmentActivity', 'java.lang.String', 'boolean'] ret=None
}
