package com.lorrorex.courser.common.util;

public class ServiceHelper {

    // TODO-GEN method openOnlineService static=True args=['android.app.Activity', 'java.lang.String'] ret=None

    // TODO-GEN method getVisitorId static=True args=['android.app.Activity'] ret=None
}
