/*
 * Extends BaseData with a list of category entries, each pairing an int id with a name string.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class TeacherListCategoryData extends BaseData {
    public List<Rpbd> rpbd;

    public static class Rpbd {
        public int categoryId;
        public String categoryName;
    }
}
