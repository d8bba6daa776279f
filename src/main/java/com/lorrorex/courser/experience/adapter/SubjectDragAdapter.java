/*
 * Backs an editable grid of subjects that can be dragged into a new order, added to and removed
 * from. The adapter edits the list it was given in place. addItem, moveItem and removeHiddenItem
 * set a changed flag that isChanged reports, and getItems hands the reordered list back. The
 * fields hiddenPosition, dropPosition and pendingHighlight carry drag state from those calls into
 * the next getView pass. getView styles each cell and, as a side effect, records which position
 * and name hold the selected subject.
 */
package com.lorrorex.courser.experience.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.experience.SubjectListData;

import java.util.List;

public class SubjectDragAdapter extends BaseAdapter {
    private final static String TAG = "MallDragAdapter";
    private List<SubjectListData.Rpbd> items; // 数据集合
    private Context context;
    /**
     * getView reads selectedSubject.lasb, so this must be non-null before any cell is drawn.
     */
    public SubjectListData.Rpbd selectedSubject;
    private int dropPosition; // 拖动或高亮项的位置
    /**
     * Only the four-argument constructor sets this; the three-argument one leaves it false.
     */
    private boolean restricted;
    private TextView textView;
    private String selectedName; // 选中项的文字
    /**
     * While true, pendingHighlight stays set, so the drop highlight appears on the first getView
     * at dropPosition after this is cleared.
     */
    private boolean skipHighlight = false;
    private boolean pendingHighlight = false; // 拖动之后，是否要高亮被拖项
    private boolean changed = false; // 是否更改了列表
    boolean addEnabled = true;
    public int hiddenPosition = -1; // 隐藏的项目，一般在拖动时不显示；-1表示没有隐藏项目
    /**
     * Written only inside getView, so it holds 0 until the selected cell has been drawn.
     */
    private int selectedPosition = 0;


    /**
     * The list is kept by reference, so every edit made here also changes the caller's list.
     */
    public SubjectDragAdapter(Context context, List<SubjectListData.Rpbd> items,
                              SubjectListData.Rpbd selectedchannel, boolean restricted) {
        this.context = context;
        this.items = items;
        this.selectedSubject = selectedchannel;
        this.restricted = restricted;
    }

    public SubjectDragAdapter(Context context, List<SubjectListData.Rpbd> items,
                              SubjectListData.Rpbd selectedchannel) {
        this.context = context;
        this.items = items;
        this.selectedSubject = selectedchannel;
    }

    public void addItem(SubjectListData.Rpbd subject) {
        items.add(subject);
        changed = true;

        notifyDataSetChanged();
    }

    /**
     * For [A,B,C,D,E] with start 1 and end 3, add(4, B) gives [A,B,C,D,B,E] and remove(1) gives
     * [A,C,D,B,E]. With start 3 and end 1, add(1, D) then remove(4) gives [A,D,B,C,E]. end must
     * stay below the list size or add throws.
     */
    public void moveItem(int start, int end) {
        if (start < 0 || end < 0) {
            return;
        }
        dropPosition = end;
        SubjectListData.Rpbd temp = getItem(start);
        if (temp == null) {
            return;
        }
        if (start < end) {
            items.add(end + 1, temp);
            items.remove(start);
        } else {
            items.add(end, temp);
            items.remove(start + 1); // 由于逆向插入长度变化，所以要加1
        }
        pendingHighlight = true;
        changed = true;

        notifyDataSetChanged(); // 在getView中高亮被拖项
    }

    @Override
    public SubjectListData.Rpbd getItem(int position) {
        // A null list returns null; an index outside the list throws.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Matches by name against selectedName, which getView sets; it returns 0 both when the first
     * entry matches and when none does.
     */
    public int findSelectedIndex(List<SubjectListData.Rpbd> items) {
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (selectedName.equals(items.get(i).lpvna)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // 获取拖动之后的键值排序表
    public List<SubjectListData.Rpbd> getItems() {

        // After logging, the adapter's own list instance is returned, not a copy.
        for (SubjectListData.Rpbd subject : items
        ) {
            MyLogger.e("变更list----", subject.lpvna + "");
        }


        return items;
    }

    public boolean isChanged() {
        return changed;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //create the view
        convertView = LayoutInflater.from(context).inflate(R.layout.tabeditview_item, null);
        // A new view is inflated on every call, so the styling below always starts from the
        // layout's defaults.
        textView = (TextView) convertView.findViewById(R.id.text_item);
        SubjectListData.Rpbd item = getItem(position);
        if (item == null) {
            return convertView;
        }
        textView.setText(item.lpvna);
        // The selected subject shows as selected but disabled, and its position and name are
        // recorded for getSelectedPosition and findSelectedIndex.
        if (item.lasb == selectedSubject.lasb) {
            textView.setSelected(true);
            textView.setEnabled(false);
            selectedPosition = position;
            selectedName = item.lpvna;
        }
        if (restricted && (item.lasb == 2)) {
            textView.setEnabled(false);
        }
        // The dropped cell is blanked and highlighted once; clearing pendingHighlight keeps later
        // passes from highlighting it again.
        if (pendingHighlight && position == dropPosition && !skipHighlight) {
            textView.setText("");
            textView.setSelected(true);
            textView.setEnabled(true);
            pendingHighlight = false;
        }

        // With adding turned off, the last cell is drawn blank and highlighted as a placeholder.
        if (items != null && (!addEnabled && (position == items.size() - 1) && items.size() > 0)) {
            textView.setText("");
            textView.setSelected(true);
            textView.setEnabled(true);
        }

        // The hidden cell keeps its selection styling but shows no text.
        if (hiddenPosition == position) {
            textView.setText("");
        }
        return convertView;
    }

    public boolean isAddEnabled() {
        return addEnabled;
    }

    /**
     * hiddenPosition must name a real entry; at -1, remove throws.
     */
    public void removeHiddenItem() {
        items.remove(hiddenPosition);
        hiddenPosition = -1;
        changed = true;

        notifyDataSetChanged();
    }

    public void setHiddenPosition(int hiddenPosition) {
        this.hiddenPosition = hiddenPosition;

        notifyDataSetChanged();
    }

    public void setSkipHighlight(boolean skipHighlight) {
        this.skipHighlight = skipHighlight;
    }

    /**
     * Swaps the list reference without marking the list as changed.
     */
    public void setItems(List<SubjectListData.Rpbd> data) {
        items = data;

        notifyDataSetChanged();
    }

    /**
     * Takes effect only at the next getView, since no notify call is made here.
     */
    public void setAddEnabled(boolean addEnabled) {
        this.addEnabled = addEnabled;
    }
}
