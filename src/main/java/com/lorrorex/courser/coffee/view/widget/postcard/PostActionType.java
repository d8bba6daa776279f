package com.lorrorex.courser.coffee.view.widget.postcard;

/**
 * What the user tapped on a post card; passed to {@link VoiceActionListener#onVoiceAction}.
 */
public enum PostActionType {
    CONTENT_CLICK,
    SHOW_MORE_CLICK,
    PICTURE_CLICK,
    VOICE_CLICK,
    TOPIC_CLICK,
    USER_ICON_CLICK,
    FOCUS_ON_CLICK,
    COMMENT_CLICK,
    STAR_CLICK,
    DIS_STAR_CLICK,
    COLLECT_CLICK,
    DIS_COLLECT_CLICK,
    MORE_OPERATIONS_CLICK
}
