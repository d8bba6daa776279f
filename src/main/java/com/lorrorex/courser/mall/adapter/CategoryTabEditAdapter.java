/*
 * Backs a list of category tabs that can be reordered by dragging, added to and removed from, and
 * records whether anything changed. Each getView call inflates a fresh cell and marks the category
 * whose cgid matches selectedCategory as selected and disabled. It also records that cell's index
 * and title for getSelectedIndex and indexOfSelected. A drag move sets dropPosition and a one-shot
 * pendingHighlight that blanks the dropped cell, and setRemovePosition blanks a cell until
 * removeSelected deletes it.
 */
package com.lorrorex.courser.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.CategoryListData;

import java.util.List;

public class CategoryTabEditAdapter extends BaseAdapter {
    private static final String TAG = "MallDragAdapter";
    private boolean suppressHighlight = false;
    /**
     * Set by moveItem and cleared by the first getView call for dropPosition, so the blank drop
     * marker shows once per move.
     */
    private boolean pendingHighlight = false;
    /**
     * Becomes true on any add, move or removal; nothing here resets it. Read it through
     * hasChanged.
     */
    private boolean changed = false;
    /**
     * When false, the last cell is drawn with empty text, selected and enabled.
     */
    boolean fixedLast = true;
    /**
     * Index whose text is blanked, where -1 means none. removeSelected deletes this index and
     * resets it to -1.
     */
    public int removePosition = -1;
    private TextView selectedTextView;
    private int selectedIndex = 0;
    private int dropPosition;
    private String selectedTitle;
    private List<CategoryListData.DataBean> items;
    private Context context;
    public CategoryListData.DataBean selectedCategory;
    /**
     * When true, the category with cgid 2 is drawn disabled.
     */
    private boolean lockSpecialItem;

    public CategoryTabEditAdapter(Context context, List<CategoryListData.DataBean> items, CategoryListData.DataBean selectedCategory) {
        this.context = context;
        this.items = items;
        this.selectedCategory = selectedCategory;
    }

    public CategoryTabEditAdapter(Context context, List<CategoryListData.DataBean> items, CategoryListData.DataBean selectedCategory, boolean lockSpecialItem) {
        this.context = context;
        this.items = items;
        this.selectedCategory = selectedCategory;
        this.lockSpecialItem = lockSpecialItem;
    }

    public void addItem(CategoryListData.DataBean item) {
        items.add(item);
        changed = true;
        notifyDataSetChanged();
    }

    /**
     * 在拖拽移动的时候将对应的数据重新赋值
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0) {
            return;
        }
        dropPosition = toPosition;
        CategoryListData.DataBean item = getItem(fromPosition);
        if (item == null) {
            return;
        }
        // Moving forward inserts after the target first, so the original index still points at the
        // item. For example, [A,B,C,D] moved from 1 to 3 becomes [A,B,C,D,B], then [A,C,D,B].
        if (fromPosition < toPosition) {
            items.add(toPosition + 1, item);
            items.remove(fromPosition);
        } else {
            // Moving back inserts first, which shifts the original one place right, hence
            // fromPosition + 1. For example, [A,D] style: [A,B,C,D] moved from 3 to 1 becomes
            // [A,D,B,C,D], then [A,D,B,C].
            items.add(toPosition, item);
            items.remove(fromPosition + 1);
        }
        pendingHighlight = true;
        changed = true;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CategoryListData.DataBean getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, so no state set below carries over from a recycled
        // view.
        convertView = LayoutInflater.from(context).inflate(R.layout.tabeditview_item, null);
        selectedTextView = (TextView) convertView.findViewById(R.id.text_item);
        CategoryListData.DataBean item = getItem(position);
        if (item == null) {
            return convertView;
        }
        selectedTextView.setText(item.getCina());
        // Matching is by cgid, and selectedCategory must be non-null here. The last matching
        // position drawn becomes selectedIndex and selectedTitle.
        if (item.getCgid() == selectedCategory.getCgid()) {
            selectedTextView.setSelected(true);
            selectedTextView.setEnabled(false);
            selectedIndex = position;
            selectedTitle = item.getCina();
        }

        if (lockSpecialItem) {
            if (item.getCgid() == 2) {
                selectedTextView.setEnabled(false);
            }
        }

        // While suppressHighlight is true this branch is skipped, and pendingHighlight stays set
        // until a later getView call runs it.
        if (pendingHighlight && position == dropPosition && !suppressHighlight) {
            selectedTextView.setText("");
            selectedTextView.setSelected(true);
            selectedTextView.setEnabled(true);
            pendingHighlight = false;
        }

        if (items != null && !fixedLast && position == items.size() - 1 && items.size() > 0) {
            selectedTextView.setText("");
            selectedTextView.setSelected(true);
            selectedTextView.setEnabled(true);
        }

        if (removePosition == position) {
            selectedTextView.setText("");
        }

        return convertView;
    }

    /**
     * 此处是对删除时的逻辑，移除 removePosition 处的数据
     */
    public void removeSelected() {
        // Needs removePosition to be a valid index set through setRemovePosition; List.remove(-1)
        // throws.
        items.remove(removePosition);
        removePosition = -1;
        changed = true;
        notifyDataSetChanged();
    }

    /**
     * Looks up the selected entry by title, not by cgid, using the title recorded by the last
     * getView. Returns 0 when no entry in the given list matches.
     */
    public int indexOfSelected(List<CategoryListData.DataBean> items) {
        int selectedIndex = 0;
        // 找出当前选中的
        for (int i = 0; i < items.size(); i++) {
            if (selectedTitle.equals(items.get(i).getCina())) {
                selectedIndex = i;
                break;
            }
        }
        return selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Logs each item's cina and returns the live list, not a copy.
     */
    public List<CategoryListData.DataBean> logAndGetItems() {
        for (CategoryListData.DataBean item : items) {
            MyLogger.e("变更list----", item.getCina() + "");
        }
        return items;
    }

    public boolean hasChanged() {
        return changed;
    }

    public boolean isFixedLast() {
        return fixedLast;
    }

    public void setRemovePosition(int removePosition) {
        this.removePosition = removePosition;
        notifyDataSetChanged();
    }

    public void setSuppressHighlight(boolean suppressHighlight) {
        this.suppressHighlight = suppressHighlight;
    }

    public void setItems(List<CategoryListData.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setFixedLast(boolean fixedLast) {
        this.fixedLast = fixedLast;
    }
}
