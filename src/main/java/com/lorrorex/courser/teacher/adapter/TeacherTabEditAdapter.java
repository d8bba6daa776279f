/*
 * Backs a grid of category tabs that the user reorders, adds to and deletes from, editing the list
 * passed in directly. moveItem, addCategory and removeSelectedItem change that list and set
 * hasChanged. getView renders each cell and shows it blank, selected or disabled according to the
 * current selection, a pending drop, the add limit and a pending removal. getView also records the
 * selected tab's position and name, which getCurrentPosition and findIndexByName read, so those
 * hold meaningful values only after the selected cell has been drawn.
 */
package com.lorrorex.courser.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.TeacherListCategoryData;

import java.util.List;

/**
 * 页签编辑适配器，支持拖动排序、添加和删除
 */
public class TeacherTabEditAdapter extends BaseAdapter {
    private static final String TAG = "TeacherListDragAdapter";
    private Context context;
    private List<TeacherListCategoryData.Rpbd> categories;
    /**
     * Must be non-null, since getView compares every item's categoryId with it.
     */
    public TeacherListCategoryData.Rpbd selectedCategory;
    private TextView itemTextView;
    //是否忽略高亮
    private boolean ignoreHighlight = false;
    // 是否要高亮
    private boolean highlightPending = false;

    //是否变更过
    private boolean hasChanged = false;
    //判断是否允许添加
    boolean allowAdd = true;
    //点击删除的position
    public int removePosition = -1;
    //当前选中的页签位置
    private int currentPosition = 0;
    //drop的item
    private int dropPosition;
    //选中的页签名称

    private String selectedCategoryName;

    private boolean lockSpecialItem; //是否锁定categoryId为2的项目（不可选）

    public TeacherTabEditAdapter(Context context, List<TeacherListCategoryData.Rpbd> list, TeacherListCategoryData.Rpbd selectedCategory, boolean lockSpecialItem) {
        this.context = context;
        this.categories = list;
        this.selectedCategory = selectedCategory;
        this.lockSpecialItem = lockSpecialItem;
    }

    /**
     * Leaves lockSpecialItem false, so the categoryId 2 tab stays editable.
     */
    public TeacherTabEditAdapter(Context context, List<TeacherListCategoryData.Rpbd> list, TeacherListCategoryData.Rpbd selectedCategory) {
        this.context = context;
        this.categories = list;
        this.selectedCategory = selectedCategory;
    }

    //添加页签
    public void addCategory(TeacherListCategoryData.Rpbd teacherListMenuItem) {
        categories.add(teacherListMenuItem);
        hasChanged = true;
        notifyDataSetChanged();
    }

    //移动顺序
    public void moveItem(int oldPosition, int newPosition) {
        // Negative positions are ignored and leave the list unchanged.
        if (oldPosition < 0 || newPosition < 0) {
            return;
        }
        // The drop position is recorded so the next getView pass can draw that cell as a
        // highlighted blank.
        dropPosition = newPosition;
        TeacherListCategoryData.Rpbd temp = getItem(oldPosition);
        if (temp == null) {
            return;
        }
        // Inserting first and removing second needs an index adjusted for the shift: in
        // [A,B,C,D,E], moving 1 to 3 adds B at 4 and removes index 1, giving [A,C,D,B,E]; moving 3
        // to 1 adds D at 1 and removes index 4, giving [A,D,B,C,E].
        if (oldPosition < newPosition) {
            categories.add(newPosition + 1, temp);
            categories.remove(oldPosition);
        } else {
            categories.add(newPosition, temp);
            categories.remove(oldPosition + 1);
        }
        highlightPending = true;
        hasChanged = true;
        notifyDataSetChanged();
    }

    //根据位置获取具体数值
    @Override
    public TeacherListCategoryData.Rpbd getItem(int position) {
        return categories == null ? null : categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow positions, not items, as tabs move.
        return position;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new cell, so itemTextView always points at the cell being built in
        // this call.
        convertView = LayoutInflater.from(context).inflate(R.layout.tabeditview_item, null);
        this.itemTextView = (TextView) convertView.findViewById(R.id.text_item);

        TeacherListCategoryData.Rpbd item = getItem(position);

        if (item == null) {
            return convertView;
        }

        itemTextView.setText(item.categoryName);
        //当前选中的页签不可编辑
        if (item.categoryId == selectedCategory.categoryId) {
            itemTextView.setSelected(true);
            itemTextView.setEnabled(false);
            // Recording these here keeps them tracking where the selected tab sits after any
            // reordering.
            currentPosition = position;
            selectedCategoryName = item.categoryName;
        }

        //锁定时categoryId为2的页签也不可编辑
        if (lockSpecialItem && item.categoryId == 2) {
            itemTextView.setEnabled(false);
        }

        // The drop cell is blanked and selected once, then highlightPending is cleared so later
        // redraws show it normally; setIgnoreHighlight(true) suppresses this step.
        if (highlightPending && position == dropPosition && !ignoreHighlight) {
            itemTextView.setText("");
            itemTextView.setSelected(true);
            itemTextView.setEnabled(true);
            highlightPending = false;
        }

        // 不允许添加时处理最后一项
        if (categories != null && !allowAdd && position == categories.size() - 1 && categories.size() > 0) {
            itemTextView.setText("");
            itemTextView.setSelected(true);
            itemTextView.setEnabled(true);
        }

        //处理待删除项
        if (removePosition == position) {
            itemTextView.setText("");
        }
        return convertView;
    }

    public boolean getAllowAdd() {
        return allowAdd;
    }

    //删除的方法
    public void removeSelectedItem() {
        // removePosition must be a valid index set through setRemovePosition before this is
        // called.
        categories.remove(removePosition);
        removePosition = -1;
        hasChanged = true;
        notifyDataSetChanged();
    }

    //找到默认的选中项
    public int findIndexByName(List<TeacherListCategoryData.Rpbd> headchannels) {
        // Returns 0 when no name matches, so a missing tab falls back to the first position.
        int selected = 0;
        for (int i = 0; i < headchannels.size(); i++) {
            if (selectedCategoryName.equals(headchannels.get(i).categoryName)) {
                selected = i;
                break;
            }
        }
        return selected;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setRemovePosition(int position) {
        removePosition = position;
        notifyDataSetChanged();
    }

    public void setIgnoreHighlight(boolean isIgnore) {
        ignoreHighlight = isIgnore;
    }

    public List<TeacherListCategoryData.Rpbd> getCategories() {
        // Logs every name, then returns the live list rather than a copy.
        for (TeacherListCategoryData.Rpbd temp : categories) {
            MyLogger.e(TAG, "\u53d8\u66f4list----" + temp.categoryName);
        }
        return categories;
    }

    public boolean hasChanged() {
        return hasChanged;
    }

    public void setCategories(List<TeacherListCategoryData.Rpbd> categories) {
        // Does not refresh the grid; notifyDataSetChanged must be called for the new list to show.
        this.categories = categories;
    }

    public void setAllowAdd(boolean flag) {
        this.allowAdd = flag;
    }

}
