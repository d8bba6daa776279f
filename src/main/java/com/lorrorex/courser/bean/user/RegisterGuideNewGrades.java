/*
 * Subclass of BaseDataV2 typed with a list of RegisterGuideGradeList, each holding a label id, a
 * label name, an order and a GradeShowListBean list.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.GradeShowListBean;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class RegisterGuideNewGrades extends BaseDataV2<List<RegisterGuideNewGrades.RegisterGuideGradeList>> {
    /**
     * This rpbd is typed as a GoodsInformation list, separately from the RegisterGuideGradeList
     * type argument given to BaseDataV2.
     */
    public List<GoodsInformation> rpbd;

    public static class RegisterGuideGradeList {
        public int labelId;
        public String labelName;
        public int order;
        public List<GradeShowListBean> gradeShowList;
    }
}
