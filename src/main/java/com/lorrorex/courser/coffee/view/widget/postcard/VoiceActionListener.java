/*
 * Callback a voice view uses to report user actions.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

/**
 * desc:语音操作回调
 */
public interface VoiceActionListener {
    void onVoiceAction(PostActionType action);
}
