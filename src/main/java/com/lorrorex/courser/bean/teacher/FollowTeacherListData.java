package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.experience.VideoData;
import java.util.List;

public class FollowTeacherListData extends BaseData {
    public RpbdBean rpbd;

    public static class Rpbd {

        public static class FollowTeacherContent {
            public String tion;
            public String tnme;
            public String intr;
            public List<Object> lasb;
            public int tid;
        }
    }

    public static class RpbdBean {
        public int tot;
        public boolean cur;
        public int siz;
        public List<VideoData.Cot> cot;
    }
}
