/*
 * Subclass of BaseData whose rpbd holds int tot and siz and a cot list of NewGoodsInformation;
 * unlike the other teacher lists here, it has no cur.
 */
package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import java.util.List;

public class NewTeacherCourseData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public int tot;
        public int siz;
        public List<NewGoodsInformation> cot;
    }
}
