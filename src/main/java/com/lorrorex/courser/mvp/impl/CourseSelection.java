/*
 * Plain holder for one course selection, made of a numeric item id and a display name, with
 * getters and setters and no checks.
 */
package com.lorrorex.courser.mvp.impl;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> CourseSelection
 */
public class CourseSelection{
    private long itemId;
    private String itemName;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
