/*
 * Backs a reorderable set of Subject tags shown as tabeditview_item views. It works on the
 * caller's list in place: addSubject, moveItem and removeMarked edit that list, set hasChanged and
 * trigger a redraw. getView then reads changedPending, dropPosition, dragLocked, removePosition
 * and showAddButton to blank the slot that received a drop, the slot marked for removal, or the
 * last slot. getView also records where the current subject sits, which findSelectedIndex needs
 * later.
 */
package com.lorrorex.courser.common.dragedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.database.greendao.bean.Subject;

import java.util.List;

/**
 * 标签编辑拖拽adapter
 */
public class SubjectDragAdapter extends BaseAdapter {

    private static final String TAG = "DragAdapter";

    /**
     * Both view fields are overwritten on every getView call and only refer to the most recently
     * built item.
     */
    private TextView dashBgView;
    private TextView textItem;


    /** 控制删除TextView */
    public int removePosition = -1;

    private boolean dragLocked = false;

    /** 当有拖拽动作时设置为true，当有移动时不显示避免影响用户体验 */
    private boolean changedPending = false;
    /** 是否修改过数据 */
    private boolean hasChanged = false;
    /** 是否显示底部添加按钮 */
    boolean showAddButton = true;

    /**
     * Set by moveItem and read by getView to find the slot that just received a drop.
     */
    private int dropPosition;
    /** 当前选中的tag */
    String selectedName;
    private Context context;
    private List<Subject> subjects;
    /** 当前选中的item */
    private int selectedPosition = 0;
    public Subject currentSubject;

    /** 是否允许编辑 */
    private boolean editable = false;

    public SubjectDragAdapter(Context context, List<Subject> subjects, Subject currentSubject) {
        this.context = context;
        this.subjects = subjects;
        this.currentSubject = currentSubject;
    }

    public SubjectDragAdapter(Context context, List<Subject> subjects, Subject currentSubject,
            boolean editable) {
        this.context = context;
        this.subjects = subjects;
        this.currentSubject = currentSubject;
        this.editable = editable;
    }

    /**
     * 添加自定义tab
     */
    public void addSubject(Subject subject) {
        subjects.add(subject);
        hasChanged = true;
        notifyDataSetChanged();
    }

    /**
     * Inserts the item at its new place before removing it from the old one. Moving 1 to 3 in
     * [A,B,C,D] gives [A,B,C,D,B], then [A,C,D,B]; moving 3 to 1 gives [A,D,B,C,D], then
     * [A,D,B,C]. Both positions are expected to be existing indices.
     */
    public void moveItem(int origPos, int newPos) {
        if ((origPos < 0) || (newPos < 0)) {
            return;
        }

        dropPosition = newPos;

        final Subject tab = getItem(origPos);

        if (tab == null) {
            return;
        }

        if (origPos < newPos) {
            subjects.add(newPos + 1, tab);
            subjects.remove(origPos);
        } else {
            subjects.add(newPos, tab);
            subjects.remove(origPos + 1);
        }
        changedPending = true;
        hasChanged = true;
        notifyDataSetChanged();
    }

    @Override
    public Subject getItem(int position) {
        // Returns null for a null list or for any position outside 0..size-1 instead of throwing.
        if (subjects == null || (subjects != null && subjects.size() <= position || position < 0)) {
            return null;
        }
        return this.subjects.get(position);
    }

    /**
     * Returns the index of the first subject whose name equals selectedName, or 0 if none matches;
     * selectedName must already be set, which happens in getView.
     */
    public int findSelectedIndex(List<Subject> list) {
        int selectedIndex = 0;

        for (int i = 0; i < list.size(); i++) {
            Subject item = list.get(i);
            if (selectedName.equals(item.getSubjectName())) {
                selectedIndex = i;
                break;
            }

        }

        return selectedIndex;

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Logs each subject, then returns the live list including any edits.
     */
    public List<Subject> getSubjects() {
        for (Subject subject : subjects) {
            MyLogger.e(TAG + "变更list----",
                    subject.getSubjectName() + "--cid--" + subject.getSubjectId() + "--shorId--");
        }
        return subjects;
    }

    public boolean hasChanged() {
        return hasChanged;
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when moveItem shifts it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.tabeditview_item, null);
        dashBgView = view.findViewById(R.id.drag_dash_bg);
        textItem = view.findViewById(R.id.text_item);
        Subject subject = getItem(position);
        if (subject == null) {
            return view;
        }
        textItem.setText(subject.getSubjectName());
        // 高亮当前选中的item
        if (subject.getSubjectId() == currentSubject.getSubjectId()) {
            textItem.setSelected(true);
            // 不允许编辑不可点击
            textItem.setEnabled(false);
            // selectedPosition and selectedName only reflect the current subject once its view has
            // been built.
            selectedPosition = position;
            selectedName = subject.getSubjectName();
        }
        // After a move, the slot at dropPosition is drawn blank once and the flag is cleared so
        // later redraws show its text again; a locked drag skips this.
        if (changedPending && (position == dropPosition) && !dragLocked) {
            textItem.setText("");
            textItem.setSelected(true);
            // 正在拖拽状态TextView可以点击
            textItem.setEnabled(true);
            changedPending = false;
        }

        // 设置底部添加按钮
        if (subjects != null && !showAddButton && position == subjects.size() - 1 && subjects.size() > 0) {
            // 最后一个不显示
            textItem.setText("");
            textItem.setSelected(true);
            textItem.setEnabled(true);
        }

        // 非当前选中的 100/101 科目不可拖拽
        if (subject.getSubjectId() != currentSubject.getSubjectId()) {
            // Subjects other than the current one whose video_subject_id is 100 or 101 are
            // disabled and given the default background, so they cannot be dragged.
            int videoSubjectId = subject.video_subject_id;
            if (videoSubjectId == 100 || videoSubjectId == 101) {
                textItem.setEnabled(false);
                textItem.setBackground(context.getResources().getDrawable(R.drawable.drag_select_default_bg));
            }
        }

        // Blanks the slot marked by setRemovePosition until removeMarked deletes it.
        if (removePosition == position) {
            textItem.setText("");
        }
        return view;
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }

    public void removeMarked() {
        // removePosition must be a valid index; the default -1 would make remove throw.
        subjects.remove(removePosition);
        removePosition = -1;
        hasChanged = true;
        notifyDataSetChanged();
    }

    public void resetSubjects(List<Subject> subjects) {
        this.subjects = subjects;
        // Makes the first subject current, so the list must not be empty; hasChanged is left
        // unchanged.
        this.currentSubject = subjects.get(0);
        notifyDataSetChanged();
    }

    public void setRemovePosition(int position) {
        this.removePosition = position;
        notifyDataSetChanged();
    }

    public void setDragLocked(boolean locked) {
        dragLocked = locked;
    }

    public void setSubjectsOnly(List<Subject> subjects) {
        // Swaps the list without notifying, so the caller must trigger a redraw.
        this.subjects = subjects;
    }

    public void setShowAddButton(boolean showAddButton) {
        // Does not redraw; the new value takes effect the next time views are rebuilt.
        this.showAddButton = showAddButton;
    }

}
