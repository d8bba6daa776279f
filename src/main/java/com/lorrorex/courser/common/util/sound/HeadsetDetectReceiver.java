package com.lorrorex.courser.common.util.sound;

public class HeadsetDetectReceiver {
}
