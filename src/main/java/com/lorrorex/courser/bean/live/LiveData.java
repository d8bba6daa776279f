/*
 * A Serializable BaseData subclass whose rpbd leads through Rpbd and Chat to one rmid string.
 */
package com.lorrorex.courser.bean.live;

import com.lorrorex.base.bean.BaseData;
import java.io.Serializable;

public class LiveData extends BaseData implements Serializable {
    public Rpbd rpbd;

    public static class Rpbd {
        public Chat chat;
    }

    public static class Chat {
        public String rmid;
    }
}
