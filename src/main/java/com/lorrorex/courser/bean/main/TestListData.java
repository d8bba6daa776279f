package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * @ClassName TestListData
 * @Description 试卷列表 数据bean
 */

public class TestListData extends BaseDataV2<List<TestListData.Data>> {
    /**
     * One paper in the list payload of BaseDataV2. A missing key leaves the ints at 0 and the
     * strings null.
     */
    public static class Data {

        public String id;//试卷id
        public String name;//试卷名字
        public String subject;//科目
        public String grade;//年级
        public int year;//年份
        public String category;//类别
        public int serialNumber;//序号
        public int classifySerialNumber;//分类下的序号
        public int printNumber;//印刷数量
        public int answerNumber;//答题数量

        public String area;//地区
        public String pdfFile;//文件名
        public String localTestPaperId;//不为空时，表示该试卷已被下载到本地
    }
}
