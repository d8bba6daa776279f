package com.lorrorex.courser.bean.rtm;

import java.util.List;

public class RtmMessageData {
    public String problemId;
    public String interactionId;
    public int timeout;
    public SelectedUserBean selectedUser;
    public int camera;
    public List<String> correct;
    public List<Object> options;
    public String problemType;

    public static class SelectedUserBean {
        public String le_id;
    }

    public static class CorrectBean {
    }
}
