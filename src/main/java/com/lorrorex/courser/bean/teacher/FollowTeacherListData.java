/*
 * Subclass of BaseData whose rpbd carries int tot, cur and siz, plus a cot list of
 * FollowTeacherContent.
 */
package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class FollowTeacherListData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int tot;
        public int cur;
        public int siz;
        public List<Rpbd.FollowTeacherContent> cot;

        /**
         * Each entry holds four strings, an int tid and lasb, a list of strings.
         */
        public static class FollowTeacherContent {
            public String tion;
            public String tnme;
            public String intr;
            public List<String> lasb;
            public int tid;
        }
    }
}
