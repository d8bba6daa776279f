/*
 * Horizontally scrolling row of lesson chips, one KnowledgeTreeLessonItemView per bean, with a
 * single selected chip. setData rebuilds the whole row. Tapping an unselected chip calls
 * selectItem, which flips hasSelect on the old and new beans, rebinds both chips, records the new
 * index and smooth-scrolls to centre the chip; the item listener is notified after that.
 * lessonNames and the children of itemContainer must stay index-aligned, because selectItem and
 * scrollToPosition look up both lists by the same position.
 */
package com.lorrorex.courser.knowledge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorrorex.courser.bean.knowledge.KnowledgeLessonNameBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KnowledgeLessonItemHorizontalScrollView extends HorizontalScrollView {
    private Context context;

    private List<KnowledgeLessonNameBean> lessonNames = new ArrayList<>();
    private List<Map<String, View>> itemViewMaps = new ArrayList<>();

    private int selectedIndex = 0; //最后选择的View位置

    private int lastScrollX = 0; //最后滚动到的位置

    private LinearLayout itemContainer;
    /**
     * One shared params object for every chip: wrap-content width and full row height.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    private OnLessonItemClickListener itemClickListener;

    public KnowledgeLessonItemHorizontalScrollView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public KnowledgeLessonItemHorizontalScrollView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initViews();
    }

    public KnowledgeLessonItemHorizontalScrollView(Context context, AttributeSet attr, int defstyle) {
        super(context, attr, defstyle);
        this.context = context;
        initViews();
    }


    private void initViews() {

        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);

        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        itemContainer.setLayoutParams(containerLayoutParams);

        // The LinearLayout is the single direct child that HorizontalScrollView allows; every chip
        // goes inside it.
        addView(itemContainer);

        itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Rebuilds every chip from scratch. selectedIndex becomes the last bean with hasSelect. If
     * none is marked, it falls back to 0.
     */
    private void bindLessons(List<KnowledgeLessonNameBean> lessons, boolean hasInit) {
        if (itemViewMaps != null && itemViewMaps.size() > 0) {
            for (Map<String, View> map : itemViewMaps) {
                map.clear();
            }
            itemViewMaps.clear();
        }
        // Only bean references are copied, so selectItem's hasSelect changes are visible in the
        // caller's list as well.
        this.lessonNames.clear();
        this.lessonNames.addAll(lessons);
        itemContainer.removeAllViews();

        selectedIndex = 0;
        for (int i = 0; i < lessons.size(); i++) {
            KnowledgeTreeLessonItemView itemView = new KnowledgeTreeLessonItemView(context);
            itemView.setData(lessons.get(i));
            if (lessons.get(i).hasSelect) {
                selectedIndex = i;
            }
            itemContainer.addView(itemView, i, itemLayoutParams);
            // The loop index is copied into a final local so each click handler keeps its own
            // position.
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the chip that is already selected does nothing. Otherwise the row
                    // is updated before the listener receives the view, position and bean.
                    if (selectedIndex != index) {
                        selectItem(selectedIndex, index);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(itemView, index, lessonNames.get(index));
                        }
                    }
                }
            });
        }
    }

    /**
     * Both indices must be valid in lessonNames and itemContainer. unSelectIndex is expected to be
     * the current selectedIndex, since only that chip is redrawn as unselected. Selecting the
     * current index returns immediately.
     */
    public void selectItem(int unSelectIndex, int selectIndex) {
        if (selectIndex == selectedIndex) {
            return;
        }
        lessonNames.get(unSelectIndex).hasSelect = false;
        lessonNames.get(selectIndex).hasSelect = true;
        ((KnowledgeTreeLessonItemView) itemContainer.getChildAt(unSelectIndex)).setData(lessonNames.get(unSelectIndex));
        ((KnowledgeTreeLessonItemView) itemContainer.getChildAt(selectIndex)).setData(lessonNames.get(selectIndex));
        //更新已选择的index
        selectedIndex = selectIndex;

        scrollToPosition(selectIndex, 0);
    }

    private void scrollToPosition(final int itemPosition, final int marginOffset) {
        if (lessonNames.size() == 0) {
            return;
        }

        // scrollX is the chip's left edge plus the offset. lastScrollX skips a second scroll to
        // the same position.
        final int scrollX = itemContainer.getChildAt(itemPosition).getLeft() + marginOffset;

        if (scrollX != lastScrollX) {
            lastScrollX = scrollX;
            int widthItem = itemContainer.getChildAt(itemPosition).getMeasuredWidth();
            // This centres the chip in the viewport. Example: left 300, chip width 120, view width
            // 400 gives 300 + 60 - 200 = 160.
            int scrollXMid = scrollX + widthItem / 2 - getMeasuredWidth() / 2;
            smoothScrollTo(scrollXMid, 0);
        }
    }

    public void setData(List<KnowledgeLessonNameBean> beanList) {
        // Replaces all chips and re-derives the selected index from the beans.
        bindLessons(beanList, false);
    }

    public void setOnItemClickListener(OnLessonItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * an interface to handle item click event
     *
     * @param <T> LessonData to be supplied back to client
     */
    public interface OnLessonItemClickListener<T> {
        /**
         * data is the bean at pos in lessonNames.
         */
        void onItemClick(View view, int pos, T data);
    }
}
