/*
 * Extends BaseData with a public rpbd whose private fields, two int counts and a list of GftsBean
 * entries, are read only through getters; each GftsBean holds an icon, a name and an int cnt.
 */
package com.lorrorex.courser.bean.my.teacher;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class TeacherProfile extends BaseData {
    public TeacherRpbd rpbd;

    public static class TeacherRpbd {
        /**
         * Stored apart from the gfts list, so nothing here ties it to the list's size.
         */
        private int gftcnt;
        private int sccnt;
        private List<TeacherRpbd.GftsBean> gfts;

        public int getGftcnt() {
            return gftcnt;
        }

        public int getSccnt() {
            return sccnt;
        }

        public List<TeacherRpbd.GftsBean> getGfts() {
            return gfts;
        }

        public static class GftsBean {
            private String icon;
            private String name;
            private int cnt;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public int getCnt() {
                return cnt;
            }
        }
    }
}
