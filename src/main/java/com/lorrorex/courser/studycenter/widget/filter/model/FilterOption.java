/*
 * Serializable model of one choice in a filter, carrying an id, a code value, a display name, a
 * summary, a sort order and an enabled flag, with a getter and setter for each. FilterKeys holds
 * three string constants.
 */
package com.lorrorex.courser.studycenter.widget.filter.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类名：FilterOption.java
 * <br>
 * 功能：目录过滤按钮弹框选项表实体 <br>
 */
public class FilterOption implements Serializable {
    /**
     * The annotation is used as a holder for constants: its String fields are implicitly public
     * static final and are read as FilterKeys.SUBJECT and so on. CLASS retention keeps any use of
     * the annotation in class files, but not at run time.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FilterKeys {
        String SUBJECT = "goodsSubject";
        String CLASSIFY_TYPE = "goodsClassifyType";
        String LESSON_TYPE = "goodsLessonType";
    }

    //id
    private int id;
    //type值
    private String code;
    //显示的名称
    private String name;
    //简介
    private String summary;
    //排序
    private int order;

    /**
     * Has a setter, so an option can be switched on or off after it is built.
     */
    private boolean enabled;

    /**
     * The third argument, named type, is stored in code and read back through getCode. No argument
     * is checked, so nulls are stored as they are.
     */
    public FilterOption(int id, String name, String type,
                        String summary, int order, boolean enabled) {
        this.id = id;
        this.name = name;
        this.code = type;
        this.summary = summary;
        this.order = order;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getOrder() {
        return order;
    }

    public String getSummary() {
        return summary;
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setId(int id) {
        this.id = id;
    }
}
