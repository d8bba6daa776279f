package com.lorrorex.courser.common.dragedit;

import android.content.Context;
import java.util.List;

public class FilterAdapter {
    private String selectedTitle;
    private String selectedValue;
    private int count;
    private List<FilterGroup> data;

    public FilterAdapter(Context arg0) {
    }

    public FilterAdapter() {
    }

    public String getSelectedTitle() {
        return selectedTitle;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public int getCount() {
        return count;
    }

    public void setData(List<FilterGroup> data) {
        this.data = data;
    }

    // TODO-GEN method restoreSelection static=False args=[] ret=None

    // TODO-GEN method clearSelection static=False args=[] ret=None

    // TODO-GEN method backupSelection static=False args=[] ret=None

    // TODO-GEN method checkElement static=False args=['java.lang.String'] ret=boolean

    // TODO-GEN method selectItem static=False args=['com.lorrorex.courser.common.dragedit.FilterAdapter.FilterItem', 'int'] ret=None

    // TODO-GEN method selectDefault static=False args=['com.lorrorex.courser.common.dragedit.FilterAdapter.FilterGroup'] ret=None

    public static class FilterItem {
        private String iconUrl;
        private String title;
        public boolean checked;
        private String value;
        private boolean selected;
        private String name;
        private String key;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    public static class FilterGroup {
        private String title;
        private String key;
        private List<FilterItem> items;
        private List<T> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setItems(List<FilterItem> items) {
            this.items = items;
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        public static class T {
        }
    }
}
