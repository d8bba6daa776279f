/*
 * Wraps a server response whose rpbd is copied into a Bottle by getData. When rpbd is null,
 * getData returns a freshly constructed Bottle with none of these values set.
 */
package com.lorrorex.courser.bean.goldenbean;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bottle.Bottle;

public class GoldenRsBean extends BaseData {

    public String rped;
    public String rpds;
    public RpbdBean rpbd;

    public static class RpbdBean {

        public long pds = -1;
        public int styid = -1;//风格的id
        public String styl = "";
        public long tr = -1;
        public long tc = -1;

    }

    /**
     * pds becomes the id, styid the level, styl the title, tr the start time and tc the end time;
     * the -1 defaults pass through when the JSON leaves out those keys.
     */
    public Bottle getData() {
        Bottle bottle = new Bottle();
        if (rpbd != null) {
            bottle.setId(rpbd.pds);
            bottle.setLeave(rpbd.styid);
            bottle.setTitle(rpbd.styl);
            bottle.setStartTime(rpbd.tr);
            bottle.setEndTime(rpbd.tc);
        }
        return bottle;
    }

}
