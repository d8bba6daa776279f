/*
 * A response type whose payload is a list of DataBean entries. Each entry holds cgid, cina, tsup,
 * nvlt, priority and a list of CourseTypesBean items, and each item has a name, a value and a
 * navId. Every level implements Serializable.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseDataV2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryListData extends BaseDataV2<List<CategoryListData.DataBean>> implements Serializable {

    /**
     * As a non-static inner class, each DataBean keeps a hidden reference to its enclosing
     * CategoryListData. Serializing it therefore also writes that outer object, and code that
     * creates one needs an outer instance.
     */
    public class DataBean implements Serializable {

        public int cgid;
        public String cina;
        public String tsup;
        public ArrayList<CourseTypesBean> courseTypes;
        /**
         * nvlt and priority have no accessors and are reached only as public fields.
         */
        public int nvlt;
        public int priority;

        public int getCgid() {
            return cgid;
        }

        public String getCina() {
            return cina;
        }

        public ArrayList<CourseTypesBean> getCourseTypes() {
            return courseTypes;
        }

        public String getTsup() {
            return tsup;
        }

        public void setCgid(int cgid) {
            this.cgid = cgid;
        }

        public void setCina(String cina) {
            this.cina = cina;
        }

        public void setCourseTypes(ArrayList<CourseTypesBean> courseTypes) {
            this.courseTypes = courseTypes;
        }

        public void setTsup(String tsup) {
            this.tsup = tsup;
        }

        /**
         * Also an inner class, so each instance holds a reference to the DataBean that contains
         * it.
         */
        public class CourseTypesBean implements Serializable {

            public String courseTypeName;
            public String courseTypeValue;
            public int navId;

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public String getCourseTypeValue() {
                return courseTypeValue;
            }

            public int getNavId() {
                return navId;
            }

            public void setCourseTypeName(String courseTypeName) {
                this.courseTypeName = courseTypeName;
            }

            public void setCourseTypeValue(String courseTypeValue) {
                this.courseTypeValue = courseTypeValue;
            }

            public void setNavId(int navId) {
                this.navId = navId;
            }
        }
    }
}
