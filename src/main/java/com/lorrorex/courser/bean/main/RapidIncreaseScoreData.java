package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class RapidIncreaseScoreData extends BaseData {
    public NewCourseListData.NewCourseListBean rpbd;

    public static class Rpbd {
        public List<WonderfulTopicData.Rpbd.Product> cot;
        public boolean cur;
        public int siz;
        public int tot;
    }
}
