/*
 * Message payload: problem ids, options, correct answers, int timeout and camera, and selectedUser
 * typed as RtmStudentInfo, not the nested SelectedUserBean.
 */
package com.lorrorex.courser.bean.rtm;

import java.util.List;

public class RtmMessageData {
    public String problemId;
    public String interactionId;
    public int timeout;
    public int camera;
    public List<String> correct;
    public String problemType;
    public RtmStudentInfo selectedUser;
    public List<String> options;

    public static class SelectedUserBean {
        public String le_id;
    }
}
