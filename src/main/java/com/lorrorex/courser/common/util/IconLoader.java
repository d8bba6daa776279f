package com.lorrorex.courser.common.util;

public class IconLoader {

    // TODO-GEN method resumeRequests static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method pauseRequests static=True args=['android.app.Activity'] ret=None

    // TODO-GEN method isContextValid static=True args=['android.content.Context'] ret=BOOL

    // TODO-GEN method loadIcon static=True args=['android.widget.ImageView', 'java.lang.String', 'int'] ret=None

    // TODO-GEN method loadImage static=True args=['android.widget.ImageView', 'java.lang.String'] ret=None

    // TODO-GEN method loadBackground static=True args=['com.lorrorex.courser.threescreen.widget.emoji.EmotionView', 'java.lang.String'] ret=None

    // TODO-GEN method load static=True args=['android.widget.ImageView', 'java.lang.String'] ret=None
}
