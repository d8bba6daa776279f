/*
 * Flattens a list of filter groups into one row list and shows it with two row types: a section
 * header for each group and an element row for each item. Checked state lives in each item's
 * public checked field, so the adapter and the caller's group objects share it. selectItem finds
 * the item's group in data to uncheck its siblings, while the read and bulk methods walk the flat
 * rows, so setData must be called before any selection method. backupSelection and
 * restoreSelection keep item references in a separate list, letting a dialog undo changes when it
 * is cancelled.
 */
package com.lorrorex.courser.common.dragedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.filter.FilterElementView;
import com.lorrorex.courser.common.view.filter.FilterSectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a filter panel: each {@link FilterGroup} is a header row followed by its
 * {@link FilterItem} rows. One item per group is checked; {@link #getSelectedTitle()} and
 * {@link #getSelectedValue()} describe the checked item of the first group that has one.
 */
public class FilterAdapter extends BaseAdapter {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    /**
     * Flat rows in adapter position order: each group object is followed by that group's own item
     * objects. The list is rebuilt only by setData.
     */
    private final List<Object> rows = new ArrayList<>();
    private List<FilterGroup> data;
    /**
     * Holds references, not copies. restoreSelection matches them with contains, which compares by
     * identity because FilterItem does not override equals. After a setData with new item objects,
     * a restore therefore unchecks every item.
     */
    private final List<FilterItem> backup = new ArrayList<>();

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FilterGroup> data) {
        this.data = data;
        rows.clear();
        if (data != null) {
            for (FilterGroup group : data) {
                rows.add(group);
                if (group.getItems() != null) {
                    rows.addAll(group.getItems());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list recycle a convertView only among rows of the same kind. The
        // instanceof checks in getView are a second guard.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof FilterGroup ? TYPE_GROUP : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = rows.get(position);
        if (row instanceof FilterGroup) {
            FilterSectionView view = convertView instanceof FilterSectionView ? (FilterSectionView) convertView
                    : (FilterSectionView) LayoutInflater.from(context).inflate(R.layout.view_filter_filtersectionview, parent, false);
            view.setData((FilterGroup) row);
            return view;
        }
        FilterElementView view = convertView instanceof FilterElementView ? (FilterElementView) convertView
                : (FilterElementView) LayoutInflater.from(context).inflate(R.layout.view_filter_filterelementview, parent, false);
        view.setData((FilterItem) row);
        // A row ends its group when it is the last row or the next row is a header. For rows [G1,
        // a, b, G2, c], b (position 2) and c (position 4) are last, and a (position 1) is not.
        boolean lastInGroup = position + 1 >= rows.size() || rows.get(position + 1) instanceof FilterGroup;
        view.setDivider(false, lastInGroup);
        return view;
    }

    private FilterGroup groupOf(FilterItem item) {
        if (data == null) {
            return null;
        }
        for (FilterGroup group : data) {
            // contains compares by identity, so only the same item object found in a group's list
            // counts.
            if (group.getItems() != null && group.getItems().contains(item)) {
                return group;
            }
        }
        return null;
    }

    /** Checks item and unchecks the other items of its group. */
    public void selectItem(FilterItem item, int position) {
        // If the item belongs to no group in data, group is null and only this item is checked.
        // Other checked items stay checked.
        FilterGroup group = groupOf(item);
        if (group != null) {
            for (FilterItem other : group.getItems()) {
                other.checked = false;
            }
        }
        item.checked = true;
        notifyDataSetChanged();
    }

    /** Checks the first item of group. */
    public void selectDefault(FilterGroup group) {
        if (group != null && group.getItems() != null && !group.getItems().isEmpty()) {
            selectItem(group.getItems().get(0), -1);
        }
    }

    public void clearSelection() {
        for (Object row : rows) {
            if (row instanceof FilterItem) {
                ((FilterItem) row).checked = false;
            }
        }
        notifyDataSetChanged();
    }

    /** Remembers which items are checked, for {@link #restoreSelection()}. */
    public void backupSelection() {
        backup.clear();
        for (Object row : rows) {
            if (row instanceof FilterItem && ((FilterItem) row).checked) {
                backup.add((FilterItem) row);
            }
        }
    }

    /** Checks exactly the items remembered by {@link #backupSelection()}. */
    public void restoreSelection() {
        for (Object row : rows) {
            if (row instanceof FilterItem) {
                ((FilterItem) row).checked = backup.contains(row);
            }
        }
        notifyDataSetChanged();
    }

    /** Checks the item whose value is value; false when there is none. */
    public boolean checkElement(String value) {
        for (Object row : rows) {
            // The first matching row in row order wins. A null value never matches.
            if (row instanceof FilterItem && value != null && value.equals(((FilterItem) row).getValue())) {
                selectItem((FilterItem) row, -1);
                return true;
            }
        }
        return false;
    }

    /**
     * Rows follow group order, so this returns the checked item of the earliest group that has
     * one, or null when nothing is checked.
     */
    private FilterItem firstChecked() {
        for (Object row : rows) {
            if (row instanceof FilterItem && ((FilterItem) row).checked) {
                return (FilterItem) row;
            }
        }
        return null;
    }

    public String getSelectedTitle() {
        FilterItem item = firstChecked();
        return item == null ? null : item.getTitle();
    }

    public String getSelectedValue() {
        FilterItem item = firstChecked();
        return item == null ? null : item.getValue();
    }

    /**
     * One choice of a group: a title (also set as name), a value (also set as key), an optional
     * icon and its checked state.
     */
    public static class FilterItem {
        /**
         * Public so the adapter can set it directly; setSelected writes the same field.
         */
        public boolean checked;
        private String title;
        private String value;
        private String iconUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setName(String name) {
            this.title = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setKey(String key) {
            this.value = key;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setSelected(boolean selected) {
            this.checked = selected;
        }
    }

    /**
     * A titled group of items; key names the query parameter the group filters on.
     */
    public static class FilterGroup {
        private String title;
        private String key;
        private List<FilterItem> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<FilterItem> getItems() {
            return items;
        }

        public void setItems(List<FilterItem> items) {
            this.items = items;
        }

        /**
         * Same effect as setItems. setData reads the list only when it is called, so later changes
         * to it are not shown until setData runs again.
         */
        public void setList(List<FilterItem> items) {
            this.items = items;
        }
    }
}
