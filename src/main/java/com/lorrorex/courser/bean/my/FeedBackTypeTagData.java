/*
 * Extends BaseData with a rpbd carrying mobile, url and time strings and a list of feedback types,
 * each listing tags with an int id and a title, so tags sit two lists deep.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class FeedBackTypeTagData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public String mobile;
        public List<Rpbd.FeedBackType> basis_type_list;
        public String url;
        public String time;

        public static class FeedBackType {
            public List<Rpbd.FeedBackType.FeedBackTypeTag> tag_list;

            public static class FeedBackTypeTag {
                public int tag_id;
                public String title;
            }
        }
    }
}
