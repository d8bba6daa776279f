/*
 * Holds one comment on a post: text, audio, images, author id and comment id.
 */
package com.lorrorex.courser.model.contact;

import java.util.List;

public class PostCommentInfo {
    public String text_content;
    public String audio_content;
    public List<Object> image_content;
    public int user_id;
    public String comment_id;
}
