package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class FollowTeacherListData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int tot;
        public boolean cur;
        public int siz;
        public List<Rpbd.FollowTeacherContent> cot;

        public static class FollowTeacherContent {
            public String tion;
            public String tnme;
            public String intr;
            public List<Object> lasb;
            public int tid;
        }
    }
}
