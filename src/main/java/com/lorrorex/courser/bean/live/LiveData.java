package com.lorrorex.courser.bean.live;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.NewCourseListData;

public class LiveData extends BaseData {
    public NewCourseListData.NewCourseListBean rpbd;

    public static class Rpbd {
        public Chat chat;
    }

    public static class Chat {
        public String rmid;
    }
}
