/*
 * Lets the user pick, for each course outline row, one opening date and one live session, and
 * keeps the picks in a list shared with the caller. bindItem labels the row and calls
 * bindClassDates, which builds one chip per date and, for the date flagged as selected, calls
 * bindLiveTimes to build its session chips. Taps on unselected chips go through selectClassDate or
 * selectLiveTime, which move the selection flags in the data objects and update the shared
 * selection list. They then call notifyDataSetChanged so every row is rebuilt from the flags, and
 * notify the SelectionListener.
 */
package com.lorrorex.courser.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.CourseClass;
import com.lorrorex.courser.bean.product.CourseOutlineVOs;
import com.lorrorex.courser.bean.product.LiveTimeVOs;
import com.lorrorex.courser.mvp.impl.CourseSelection;

import java.util.ArrayList;
import java.util.List;

public class RvMultiProductAdapter extends HeaderFooterAdapter<CourseOutlineVOs> {
    /**
     * 选课回调监听
     */
    private SelectionListener selectionListener;

    /**
     * 课程上下文
     */
    private Context context;

    /**
     * 视图展示模式，如 multi_season
     */
    private String displayMode;

    /**
     * Replaced by the list passed to the constructor; that list is changed in place and handed to
     * the listener, so the caller sees every change and must pass a non-null list.
     */
    private ArrayList<CourseSelection> selectedCourses = new ArrayList<>();

    public RvMultiProductAdapter(Context context, String displayMode, ArrayList<CourseSelection> selectedCourses) {
        this.context = context;
        this.displayMode = displayMode;
        this.selectedCourses = selectedCourses;
    }

    public class ItemHolder extends PlaceholderViewHolder {
        @BindView(R.id.tv_courseseason)
        TextView tvCourseseason;
        @BindView(R.id.fle_class_date)
        FlexboxLayout fleClassDate;
        @BindView(R.id.fle_class_time)
        FlexboxLayout fleClassTime;
        @BindView(R.id.tv_indexone)
        TextView tvIndexone;
        @BindView(R.id.tv_indextwo)
        TextView tvIndextwo;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_multiproduct_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, CourseOutlineVOs courseOutlineVOs) {
        if (holder instanceof ItemHolder) {
            // Only the multi_season mode shows the season name. The two index labels below take
            // 2p+1 and 2p+2 with a leading zero: position 0 gives 01 and 02, position 4 gives 09
            // and 010.
            if (TextUtils.equals(displayMode, "multi_season")) {
                ((ItemHolder) holder).tvCourseseason.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tvCourseseason.setText(courseOutlineVOs.getCourseSeasonName());
            } else {
                ((ItemHolder) holder).tvCourseseason.setVisibility(View.GONE);
            }

            ((ItemHolder) holder).tvIndexone.setText("0" + (2 * position + 1));
            ((ItemHolder) holder).tvIndextwo.setText("0" + (2 * position + 2));
            bindClassDates((ItemHolder) holder, courseOutlineVOs, position);
        }
    }

    /**
     * 绑定开课日期数据
     */
    private void bindClassDates(final ItemHolder holder, final CourseOutlineVOs courseOutlineVOs, final int position) {
        // Chips are rebuilt on every bind, so those from the holder's previous bind are removed
        // first; the session container is cleared unconditionally so a row without a selected date
        // shows no sessions.
        if (holder.fleClassDate.getChildCount() > 0)
            holder.fleClassDate.removeAllViews();
        holder.fleClassTime.removeAllViews();
        List<CourseClass> courseClass = courseOutlineVOs.getCourseClass();
        for (int i = 0; i < courseClass.size(); i++) {
            final CourseClass courseClassItem = courseClass.get(i);
            TextView tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(courseClassItem.getOpeningDateStr());
            // Chips keep their natural width (flex shrink 0) and get 15dp above and 20dp to the
            // right as spacing.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DisplayUtils.dpToPx(context, 15), DisplayUtils.dpToPx(context, 20), 0);
            params.setFlexShrink(0f);
            tv.setPadding(DisplayUtils.dpToPx(context, 8),
                    DisplayUtils.dpToPx(context, 9),
                    DisplayUtils.dip2px(context, 6.5f),
                    DisplayUtils.dpToPx(context, 9));
            // A flag of 1 marks the selected date: it gets the highlighted styling, and only its
            // sessions are shown.
            if (courseClassItem.getCheckDateState() == 1) {
                tv.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_1a0082fe_corner6));
                tv.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
                bindLiveTimes(holder, courseClassItem.getLiveTimeVOs(), position);
            } else {
                tv.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_white_corner6_stroke646464));
                tv.setTextColor(context.getResources().getColor(R.color.cl_646464));
            }
            // Tapping the already selected date does nothing.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courseClassItem.getCheckDateState() != 1) {
                        selectClassDate(courseOutlineVOs, courseClassItem, position);
                    }
                }
            });
            holder.fleClassDate.addView(tv, params);
        }
    }

    /**
     * 绑定直播时间(课时)数据
     */
    private void bindLiveTimes(ItemHolder holder, final List<LiveTimeVOs> liveTimes, final int position) {
        if (holder.fleClassTime.getChildCount() > 0)
            holder.fleClassTime.removeAllViews();
        for (int i = 0; i < liveTimes.size(); i++) {
            final LiveTimeVOs liveTime = liveTimes.get(i);
            TextView tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(liveTime.getLiveTimeName());
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DisplayUtils.dpToPx(context, 15), DisplayUtils.dpToPx(context, 20), 0);
            params.setFlexShrink(0f);
            tv.setPadding(DisplayUtils.dpToPx(context, 8),
                    DisplayUtils.dpToPx(context, 9),
                    DisplayUtils.dip2px(context, 6.5f),
                    DisplayUtils.dpToPx(context, 9));
            // Same flag rule as the dates: 1 is the selected session.
            if (liveTime.getCheckLiveState() == 1) {
                tv.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_1a0082fe_corner6));
                tv.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
            } else {
                tv.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_white_corner6_stroke646464));
                tv.setTextColor(context.getResources().getColor(R.color.cl_646464));
            }

            // Only an unselected session reacts to a tap.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (liveTime.getCheckLiveState() != 1)
                        selectLiveTime(liveTimes, liveTime, position);
                }
            });
            holder.fleClassTime.addView(tv, params);
        }
    }

    /**
     * 选择直播课程日期
     */
    private void selectClassDate(CourseOutlineVOs courseOutlineVOs, CourseClass dateItemBean, int position) {
        // Falls back to index 0 when no date is flagged, so the first date's sessions are then the
        // ones cleared.
        int selectClassDateIndex = 0;
        List<CourseClass> courseClass = courseOutlineVOs.getCourseClass();
        for (int i = 0; i < courseClass.size(); i++) {
            if (courseClass.get(i).getCheckDateState() == 1) {
                selectClassDateIndex = i;
                courseClass.get(i).setCheckDateState(0);
                break;
            }
        }
        dateItemBean.setCheckDateState(1);
        // The sessions cleared are those of the previously selected date, and the new date's first
        // session becomes the pick, so the new date needs at least one session. Example: with date
        // A selected with session a1 and a tap on B, A and a1 lose their flags, a1's class id
        // leaves the selection list, and B's first session is flagged and added.
        selectLiveTime(courseClass.get(selectClassDateIndex).getLiveTimeVOs(), dateItemBean.getLiveTimeVOs().get(0), position);
    }

    private void selectLiveTime(List<LiveTimeVOs> liveTimes, LiveTimeVOs timesItemBean, int position) {
        // Clears every flagged session in the list and drops its class id from the selection list
        // before the new entry is added, so the old pick is not left behind.
        for (int j = 0; j < liveTimes.size(); j++) {
            if (liveTimes.get(j).getCheckLiveState() == 1) {
                liveTimes.get(j).setCheckLiveState(0);
                //  在清除旧数据对象前，先移除列表容器数据对应ID的旧数据对象
                removeSelectedCourse(liveTimes.get(j).getClassId());
            }
        }
        // A null session only clears the old pick; otherwise a selection holding the session's
        // class id and a date-and-name label is added, at the front for row 0 and at the end for
        // any other row.
        if (timesItemBean != null) {
            CourseSelection cs = new CourseSelection();
            cs.setItemId(timesItemBean.getClassId());
            cs.setItemName(timesItemBean.getOpeningDateStr() + " · " + timesItemBean.getLiveTimeName());
            //  更新列表容器数据
            if (position == 0) {
                selectedCourses.add(0, cs);
            } else {
                selectedCourses.add(cs);
            }

            timesItemBean.setCheckLiveState(1);
        }
        // Rebinding all rows redraws the chips from the changed flags, since chips are created at
        // bind time and not updated in place.
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedCourses);
        }
    }

    /**
     * Removes only the first entry whose item id equals classId; nothing happens when none matches
     * or the list is empty.
     */
    public void removeSelectedCourse(long classId) {
        boolean isContain = false;
        int index = 0;
        if (selectedCourses != null && selectedCourses.size() > 0) {
            for (int i = 0; i < selectedCourses.size(); i++) {
                if (selectedCourses.get(i).getItemId() == classId) {
                    isContain = true;
                    index = i;
                    break;
                }
            }
        }
        if (isContain) {
            selectedCourses.remove(index);
        }
    }

    /**
     * 选课变化回调
     */
    public interface SelectionListener {
        /**
         * Receives the shared selection list itself after each change.
         */
        void onSelectionChanged(ArrayList<CourseSelection> courseSelections);
    }

    /**
     * The listener may stay unset; selectLiveTime checks it for null.
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
