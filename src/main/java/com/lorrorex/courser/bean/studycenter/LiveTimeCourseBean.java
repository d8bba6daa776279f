/*
 * Stores one schedule entry in public fields and builds a single teacher line from its nested
 * TrbsBean list.
 */
package com.lorrorex.courser.bean.studycenter;

import java.util.List;

/**
 * Description:直播时间安排课表list
 */
public class LiveTimeCourseBean {

    public String className;
    public String prnme;
    public long tsen;
    public long tsta;
    public int prid;//商品Id/goodsId、trainingId/classId、classId
    public int trid;
    public int csid;//商品Id/goodsId、trainingId/classId、classId
    public int tctp;//教学方式：8录播 2直播 5线下 0/null不展示
    public int rid;
    public String rsturd;
    public String goodsType;
    public int pnum;//播放次数
    public boolean pens;//是否付费
    public int sltas;//时间状态 -1已经结束 0正在进行 1暂未开始
    public int tstcut;//正式课次数
    public String cstt;
    public boolean haveData;//是否有资料
    public boolean haveVideo;//是否有录像
    public List<TrbsBean> trbs;
    public boolean ishvo;//课表使用
    public boolean ishda;//课表使用

    /**
     * Appends each of the first three tnme values followed by two spaces, so the result keeps a
     * trailing separator: teachers "A" and "B" give "A  B  ", and a null trbs gives "".
     */
    public String getTeachersName() {
        String teachers = "";
        if (this.trbs != null) {
            int i = 0;
            for (TrbsBean teacher : this.trbs) {
                if (i < 3) {
                    teachers += teacher.tnme + "  ";
                    i++;
                } else {
                    break;
                }
            }
        }
        return teachers;
    }

    /**
     * getTeachersName reads only tnme from these entries.
     */
    public static class TrbsBean {

        public int tid;
        public String tnme;
        public String tion;
    }
}
