/*
 * Plain holder of one comment: the author's icon url, gender, name and id, the text, time, grade,
 * comment id and replies.
 */
package com.lorrorex.courser.model.contact;

import java.util.List;

public class CommentData {
    public User_iconBean user_icon;
    public int user_gender;
    public String user_name;
    public String comment_content;
    public long comment_time;
    public List<Object> replys;
    public int user_id;
    public int grade;
    public String comment_id;

    public static class User_iconBean {
        public String url;
    }
}
