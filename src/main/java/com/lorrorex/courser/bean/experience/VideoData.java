/*
 * Extends BaseData with one RpbdBean, whose cot list holds Cot items. Each Cot has string lists of
 * subjects, grades and teachers, the rsid, title and id strings, an int ors, the longs extTime and
 * cti, and a String pet.
 */
package com.lorrorex.courser.bean.experience;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class VideoData extends BaseData {
    public RpbdBean rpbd;

    public static class Cot {
        public List<String> subjects;
        public List<String> grades;
        public List<String> teachers;
        public String rsid;
        public String title;
        public String id;
        public int ors;
        public long extTime;
        public String pet;
        public long cti;
    }

    public static class RpbdBean {
        public List<Cot> cot;
    }
}
