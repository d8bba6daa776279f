package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class AboutData extends BaseData {
    public List<AboutItem> rpbd;

    /**
     * One about entry: the introduction and the contact text.
     */
    public static class AboutItem {
        public String Intr;
        public String ctct;
    }
}
