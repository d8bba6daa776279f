/*
 * Holds one reply to a post: its text and its audio content.
 */
package com.lorrorex.courser.model.contact;

public class PostReplyInfo {
    public String reply_content;
    public String audio_content;
}
