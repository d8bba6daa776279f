/*
 * Serializable model of one filter group: an id, a display name, its list of FilterOption choices
 * and a selected flag, each readable and replaceable through plain accessors.
 */
package com.lorrorex.courser.studycenter.widget.filter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 类名：FilterGroup.java
 * <br>
 * 功能：目录过滤按钮数据实体 <br>
 */
public class FilterGroup implements Serializable {

    //id
    private int id;
    //显示的名称
    private String name;

    /**
     * The constructor and setItems keep the list reference they are given rather than a copy, so
     * outside changes to that list show up here.
     */
    private List<FilterOption> items;

    private boolean selected;


    /**
     * No argument is checked, so a null name or list is stored as it is.
     */
    public FilterGroup(int id, String name, List<FilterOption> items, boolean selected) {
        this.id = id;
        this.name = name;
        this.items = items;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public List<FilterOption> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<FilterOption> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }
}
