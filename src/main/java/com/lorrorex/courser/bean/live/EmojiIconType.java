/*
 * Lists the two type strings emoji entries use; CLASS retention hides the tag from runtime
 * reflection.
 */
package com.lorrorex.courser.bean.live;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 表情聊天信息消息类型
 *
 */

@Retention(RetentionPolicy.CLASS)
public @interface EmojiIconType {
    String EMOJI = "emoji";
    String GIFT = "gift";
}
