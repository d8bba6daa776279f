package com.lorrorex.courser.util;

public class AppUtils {

    // TODO-GEN method getChannel static=False args=['android.content.Context'] ret=None

    // TODO-GEN method getSubjectId static=True args=['java.lang.String'] ret=int

    // TODO-GEN method isAppOnForeground static=False args=['android.content.Context'] ret=None

    // TODO-GEN method isAppRunning static=False args=['android.content.Context'] ret=None

    // TODO-GEN method bringAppToFront static=False args=['android.content.Context'] ret=None

    // TODO-GEN method getDefaultAvatarPlaceholder static=True args=[] ret=None

    // TODO-GEN method getCountText static=False args=['java.lang.String'] ret=None

    // TODO-GEN method getDefaultAvatar static=True args=['int'] ret=None
}
