/*
 * A user's name, chat name, icon and teacher flag; the teacher flag has a getter only.
 */
package com.lorrorex.courser.model.contact;

public class UserProfile {
    private boolean teacher;
    public String name;
    public String chat_name;
    public String icon;

    public boolean isTeacher() {
        return teacher;
    }
}
