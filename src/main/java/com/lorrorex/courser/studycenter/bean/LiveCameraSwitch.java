package com.lorrorex.courser.studycenter.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Camera switch values sent by the server: "no_switch" keeps the teacher's camera, "switch"
 * lets the room switch to the other camera.
 */
@Retention(RetentionPolicy.CLASS)
public @interface LiveCameraSwitch {
    String NO_SWITCH = "no_switch";
    String SWITCH = "switch";
}
