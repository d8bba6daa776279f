package com.lorrorex.courser.bean.live;

import com.lorrorex.base.bean.BaseData;

public class LiveData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public Chat chat;
    }

    public static class Chat {
        public String rmid;
    }
}
