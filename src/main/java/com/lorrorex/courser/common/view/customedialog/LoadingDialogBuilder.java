package com.lorrorex.courser.common.view.customedialog;

public class LoadingDialogBuilder {

    // TODO-GEN method from static=True args=['com.lorrorex.courser.player.view.VideoPlayActivity'] ret=android.app.Dialog

    // TODO-GEN method with static=True args=['com.lorrorex.courser.threescreen.view.InternationLiveActivity'] ret=None
}
