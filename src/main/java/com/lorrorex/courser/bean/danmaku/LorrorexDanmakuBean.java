/*
 * Represents one danmaku item. The public chat_time and content fields are written directly, while
 * role, added and userId go through accessors. The added flag starts false and changes only
 * through setAdded.
 */
package com.lorrorex.courser.bean.danmaku;

public class LorrorexDanmakuBean {
    public int chat_time;
    public String content;
    private String role;
    private boolean added;
    private String userId;

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isAdded() {
        return added;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
