/*
 * Holds lesson details for a screenshot. The constructor is private, so the bean is built only
 * through its Builder. Each Builder method stores one value and returns the same Builder, so calls
 * chain; build copies the current values into a new bean. The bean's fields are public and not
 * final, so they can still change after build.
 */
package com.lorrorex.courser.bean.threescreen;

import java.io.Serializable;

public class ScreenShotBean implements Serializable{

    public long lessonId;
    public String lessonName;
    public String subjectName;
    public long productId;
    public String subjectId;
    public int liveMode;
    public String rsturd;
    private ScreenShotBean(Builder builder) {
        lessonId = builder.lessonId;
        lessonName = builder.lessonName;
        subjectName = builder.subjectName;
        productId = builder.productId;
        subjectId = builder.subjectId;
        liveMode = builder.liveMode;
        rsturd = builder.rsturd;
    }

    public static final class Builder {
        private long lessonId;
        private String lessonName;
        private String subjectName;
        private long productId;
        private String subjectId;
        private int liveMode;
        private String rsturd;

        public Builder() {
        }

        /**
         * Each call makes a new bean from the current values, so one Builder can build several.
         * Values never set stay 0 or null.
         */
        public ScreenShotBean build() {
            return new ScreenShotBean(this);
        }

        public Builder lessonId(long val) {
            lessonId = val;
            return this;
        }

        public Builder lessonName(String val) {
            lessonName = val;
            return this;
        }

        public Builder subjectName(String val) {
            subjectName = val;
            return this;
        }

        public Builder productId(long val) {
            productId = val;
            return this;
        }

        public Builder subjectId(String val) {
            subjectId = val;
            return this;
        }

        public Builder liveMode(int val) {
            liveMode = val;
            return this;
        }

        public Builder rsturd(String val) {
            rsturd = val;
            return this;
        }
    }
}
