/*
 * Bundles three server responses, under grur, gup and gusi, and getPageData merges them into a
 * single BottleDetail. Each part is applied only when it and its rpbd are non-null, so a missing
 * part leaves the matching BottleDetail values unset rather than failing. Each part's isSuccess
 * also requires its rpbd to be present.
 */
package com.lorrorex.courser.bean.goldenbean;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bottle.Bottle;
import com.lorrorex.courser.bottle.BottleDetail;
import com.lorrorex.courser.bottle.BottleItem;
import com.lorrorex.courser.goldenbean.view.widget.BallItem;

import java.util.ArrayList;
import java.util.List;

public class GoldenPageBean {
    public Grur grur;
    public Gup gup;
    public Gusi gusi;

    /**
     * isSuccess is true only when the base check passes and rpbd was delivered.
     */
    public static class Grur extends BaseData{

        @Override
        public boolean isSuccess() {
            return super.isSuccess() && rpbd != null;
        }

        public RpbdBean rpbd;

        public static class RpbdBean {

            /**
             * The empty-string defaults stay when the JSON leaves out a key, because Gson keeps
             * values set by the no-argument constructor.
             */
            public String nc = "";
            public String surl = "";
            public String curl = "";

            public List<TrpBean> trp = new ArrayList<>();

            public static class TrpBean {
                public String rn = "";
                public String imur = "";
                public String tsf = "";
            }

        }

    }

    public static class Gusi extends BaseData {
        public RpbdBean rpbd;

        @Override
        public boolean isSuccess() {
            return super.isSuccess() && rpbd != null;
        }

        public static class RpbdBean {
            public String lid = "";
            /**
             * -1 marks a number the server did not send.
             */
            public int tr = -1;
            public int tp = -1;
            public int tc = -1;
            public String hurl = "";
            public String styl = "";
            public int styid = -1;//风格的id
        }
    }

    public static class Gup extends BaseData{

        public String rped;
        public List<RpbdBean> rpbd;
        public String rpds;

        @Override
        public boolean isSuccess() {
            return super.isSuccess() && rpbd != null;
        }

        public static class RpbdBean {
            public int ps;
            public String pcn;
            public int pcc;
        }
    }


    public BottleDetail getPageData() {
        BottleDetail bottleDetail = new BottleDetail();
        if (grur != null && grur.rpbd != null) {
            bottleDetail.setSubtitle(grur.rpbd.nc);
            bottleDetail.setCode(grur.rpbd.curl);
            bottleDetail.setImage(grur.rpbd.surl);
            List<BottleItem> bottleItems = new ArrayList<>();
            // The fields map as rn to url, tsf to icon and imur to title. The type label uses the
            // list position, so null entries still use up a number: for [a, null, c] the labels
            // are Task_1 and Task_3.
            if (grur.rpbd.trp != null && grur.rpbd.trp.size() > 0) {
                for (int i = 0; i < grur.rpbd.trp.size(); i++) {
                    Grur.RpbdBean.TrpBean item = grur.rpbd.trp.get(i);
                    if (item != null) {
                        BottleItem bottleItem = new BottleItem();
                        bottleItem.setUrl(item.rn);
                        bottleItem.setIcon(item.tsf);
                        bottleItem.setTitle(item.imur);
                        bottleItem.setType("Task_" + (i + 1));
                        bottleItems.add(bottleItem);
                    }
                }
            }
            // The list is set even when it is empty, so whenever grur has data the detail gets an
            // empty list rather than null.
            bottleDetail.setItems(bottleItems);
        }
        if (gusi != null && gusi.rpbd != null) {
            bottleDetail.setName(gusi.rpbd.hurl);
            // Bottle receives tp, tr and tc in that order.
            Bottle bottle = new Bottle(gusi.rpbd.tp, gusi.rpbd.tr, gusi.rpbd.tc);
            bottle.setTitle(gusi.rpbd.styl);
            bottle.setLeave(gusi.rpbd.styid);
            bottleDetail.setBottle(bottle);
        }
        // The widgets are set only for a non-empty list; otherwise the BottleDetail keeps its own
        // default.
        if (gup != null && gup.rpbd != null && gup.rpbd.size() > 0) {
            List<BallItem> widgetsStatus = new ArrayList<>();
            for (Gup.RpbdBean item : gup.rpbd) {
                if (item != null) {
                    // BallItem takes pcc, ps and pcn in that order; null entries are skipped.
                    widgetsStatus.add(new BallItem(item.pcc, item.ps, item.pcn));
                }
            }
            bottleDetail.setWidgets(widgetsStatus);
        }
        return bottleDetail;
    }
}
