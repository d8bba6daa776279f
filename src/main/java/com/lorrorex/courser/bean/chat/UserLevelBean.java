/*
 * Holds a chat level, a display name and a background-color code with plain accessors. The color
 * code is kept as a string, not an int, and level reads 0 until it is set.
 */
package com.lorrorex.courser.bean.chat;

public class UserLevelBean {


    /**
     * chatBackgroundColor : 1 0表示白色，1表示灰色
     * chatName : s1
     * level : 2
     */

    private String chatBackgroundColor;
    private String chatName;
    private int level;

    public String getChatBackgroundColor() {
        return chatBackgroundColor;
    }

    public String getChatName() {
        return chatName;
    }

    public int getLevel() {
        return level;
    }

    public void setChatBackgroundColor(String chatBackgroundColor) {
        this.chatBackgroundColor = chatBackgroundColor;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
