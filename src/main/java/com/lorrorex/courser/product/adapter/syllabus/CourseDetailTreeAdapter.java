/*
 * Shows a course syllabus as a two-level list in a RecyclerView: class headers (level 1) and,
 * beneath them, their lessons, which are linked to their header through parentId. updateItems
 * keeps the full list in allItems and shows only headers plus items already marked expanded.
 * Tapping a header calls toggleExpand, which edits a copy of the visible list on a pool thread and
 * swaps it in from the main thread. Tapping a lesson passes it to the listener. Row binding reads
 * neighbouring rows to choose bottom lines and gap heights, so the whole list is refreshed after
 * every change.
 */
package com.lorrorex.courser.product.adapter.syllabus;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.courser.studycenter.model.CourseTreeItem;
import com.lorrorex.courser.studycenter.widget.CourseTreeCallback;
import com.lorrorex.courser.studycenter.widget.LessonSelectListener;
import com.lorrorex.courser.studycenter.widget.LivePropertyWrapTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Description: 课程列表的Adapter
 */
public class CourseDetailTreeAdapter extends RecyclerView.Adapter implements CourseTreeCallback {
    // 第一级，课程标题行
    private static final int TYPE_FIRST = 1;
    // 第二级，具体课程行
    private static final int TYPE_SECOND = 2;
    // 默认的空行
    private static final int TYPE_EMPTY = 3;

    // 课件层级展示的所有的课件，默认情况下只展示父级课程
    private List<CourseTreeItem> allItems = new ArrayList<>();
    // 可见的课件列表
    private List<CourseTreeItem> visibleItems = new LinkedList<>();

    /**
     * A single formatter is shared by every live row; bindProperties switches its pattern on each
     * use, so it must only be used on the main thread, where binding happens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd EEEE HH:mm", Locale.CHINA);

    /**
     * Used to move the finished list swap from the pool thread back to the main thread, where the
     * adapter may be notified.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when a toggle starts and cleared only by the main-thread post, so at most one background
     * edit of the visible list runs at a time.
     */
    private boolean expanding;

    private LessonSelectListener<LessonListBean> lessonSelectListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2, including TYPE_EMPTY, gets an empty row with no bound
        // fields.
        switch (viewType) {
            case TYPE_FIRST:
                View firstView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_course_detail_tree_item_first, parent, false);
                return new FirstViewHolder(firstView);
            case TYPE_SECOND:
                View secondView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_course_detail_tree_item_second, parent, false);
                return new SecondViewHolder(secondView);
            default:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_course_detail_tree_item_empty, parent, false);
                return new EmptyViewHolder(emptyView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Guards against a bind request arriving for a position past the current list, which can
        // happen while the list is being replaced.
        if (position >= visibleItems.size()) {     // 下标越界处理
            return;
        }

        // 获取当前ItemView标记的数据
        final CourseTreeItem item = visibleItems.get(position);
        // 绑定相应的ViewHolder
        switch (getItemViewType(position)) {
            case TYPE_FIRST:
                // The view type and the data class must both match before the cast; a header item
                // holding other data is left unbound but still gets its tag and click listener.
                if (holder instanceof FirstViewHolder && item.data instanceof CourseDetailResponse.CourseClassListBean) {
                    FirstViewHolder firstViewHolder = (FirstViewHolder) holder;
                    bindFirstViewHolder(firstViewHolder, item, position);
                }
                break;

            case TYPE_SECOND:
                if (holder instanceof SecondViewHolder && item.data instanceof LessonListBean) {
                    SecondViewHolder secondViewHolder = (SecondViewHolder) holder;
                    bindSecondViewHolder(secondViewHolder, position, item);
                }
                break;

            default:
                break;
        }

        // 标记当前的ItemView的数据
        holder.itemView.setTag(item);

        // The listener reads the item from the view's tag rather than from the captured position,
        // so a click acts on whatever item was bound to this row most recently.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                CourseTreeItem courseTreeItem = (CourseTreeItem) view.getTag();
                if (courseTreeItem == null) {
                    // The tracking call is made on every exit path, including the early returns.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (courseTreeItem.data == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The holder's current view type is checked together with the data class, so a
                // recycled row cannot be treated as a header when it holds lesson data.
                if (holder.getItemViewType() == TYPE_FIRST && courseTreeItem.data instanceof CourseDetailResponse.CourseClassListBean) {  // 点击的是课程标题
                    toggleExpand(courseTreeItem);
                } else if (holder.getItemViewType() == TYPE_SECOND && courseTreeItem.data instanceof LessonListBean) {     // 点击的是具体课程
                    if (lessonSelectListener != null) {
                        lessonSelectListener.onLessonSelected((LessonListBean) courseTreeItem.data);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Expands a collapsed header by inserting its children from allItems right after it, or
     * collapses an expanded one by removing its children from the visible list.
     */
    public void toggleExpand(final CourseTreeItem item) {
        // While a toggle is running, further toggles are dropped.
        if (expanding) return;

        expanding = true;
        // A copy is edited so the list the RecyclerView is reading stays unchanged until the swap
        // on the main thread.
        final List<CourseTreeItem> newItems = new LinkedList<>(visibleItems);

        // The list change is made to a copy on a pool thread. The copy replaces visibleItems, and
        // the expanding flag and the redraw are reset, only by the main-thread post at the end.
        ThreadPoolManager.getInstance().addAsyncTask(new Runnable() {
            @Override
            public void run() {
                // Collapsing removes only the direct children, meaning items whose parentId equals
                // this header's id, and marks each of them as not expanded.
                if (item.expanded) {     // 当前标题处于展开状态
                    item.expanded = false;

                    // 删除visibleItems中对应的子级课程
                    Iterator<CourseTreeItem> iterator = newItems.iterator();
                    while (iterator.hasNext()) {
                        CourseTreeItem courseTreeItem = iterator.next();
                        // An item whose parentId is 0 or less is never treated as a child, even if
                        // a header's id is 0.
                        if (courseTreeItem.parentId > 0 && courseTreeItem.parentId == item.id) {
                            courseTreeItem.expanded = false;
                            iterator.remove();
                        }
                    }
                } else {            // 当前标题处于收起状态
                    item.expanded = true;

                    // Example: with the header at index 2 and three matching lessons, the lessons
                    // go to indexes 3, 4 and 5, and every later row moves down by three.
                    int parentItemIndex = newItems.indexOf(item);   // 父级课程在课程列表中的位置
                    List<CourseTreeItem> children = new LinkedList<>(); // 孩子课程列表
                    for (CourseTreeItem courseTreeItem : allItems) {    // 遍历所有的课程列表，并将其父级课程是当前标题的课程放入孩子列表
                        if (courseTreeItem.parentId > 0 && courseTreeItem.parentId == item.id) {
                            // Children are marked expanded so that a later updateItems call with
                            // these same objects keeps them visible.
                            courseTreeItem.expanded = true;
                            children.add(courseTreeItem);
                        }
                    }

                    newItems.addAll(parentItemIndex + 1, children); // 将孩子列表的内容添加到父级课程元素之后
                }

                // The swap, the flag reset and the redraw happen together on the main thread, so
                // the adapter never sees a half-edited list.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        visibleItems = newItems;
                        expanding = false;
                        // A full refresh is needed rather than a ranged insert or remove, because
                        // the header's arrow, the bottom lines and the gap heights of neighbouring
                        // rows all depend on the new layout.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 绑定第一级的ViewHolder
     */
    private void bindFirstViewHolder(@NonNull FirstViewHolder holder, CourseTreeItem item, int position) {
        CourseDetailResponse.CourseClassListBean courseClassListBean = (CourseDetailResponse.CourseClassListBean) item.data;
        holder.titleTv.setText(courseClassListBean.getClassName());

        // The preset count is used when it is positive; otherwise the current count is shown.
        // Example: preset 0 and current 12 gives 共12讲.
        int courseCount = courseClassListBean.getPresetLessonCount() > 0 ? courseClassListBean.getPresetLessonCount() :
                courseClassListBean.getCurrentLessonCount();
        String course = String.format("共%s讲", courseCount);
        holder.courseCountTv.setText(course);

        if (item.expanded) {          // 当前标题处于展开状态
            holder.expandSingIv.setImageResource(R.drawable.course_details_uparrow);
            holder.bottomLineView.setVisibility(View.INVISIBLE);        // 标题处于展开状态时不显示底部下划线
        } else {                // 当前标题处于收起状态
            // A collapsed header in the last row has no row below it, so its bottom line is
            // hidden.
            if (position == getItemCount() - 1) {   // 当前标题是列表最后一项时不需要显示底部下划线
                holder.bottomLineView.setVisibility(View.INVISIBLE);
            } else {
                holder.bottomLineView.setVisibility(View.VISIBLE);
            }

            holder.expandSingIv.setImageResource(R.drawable.course_details_downarrow);
        }
    }

    /**
     * 绑定第二级的ViewHolder
     */
    private void bindSecondViewHolder(@NonNull SecondViewHolder holder, int position, CourseTreeItem item) {
        LessonListBean lessonListBean = (LessonListBean) item.data;

        // The new-lesson sign is always hidden here, so a recycled row never shows it.
        holder.newSignIv.setVisibility(View.INVISIBLE);

        // 选择课程的序号
        holder.numberTv.setText(String.format(Locale.getDefault(), "%02d", lessonListBean.getLessonNumber()));
        // 课程名称
        holder.titleTv.setText(lessonListBean.getLessonName());
        // 设置讲师／时间／时长
        bindProperties(holder, lessonListBean);
        // 课程学习进度
        bindLearnProgress(holder, lessonListBean);

        // 课程下载状态
        holder.donwloadStateIv.setVisibility(View.GONE);

        // Children of a header get the grey background; lessons with no positive parentId get
        // white.
        if (item.parentId > 0) {       // 当前的课程是叶级课程
            holder.itemView.setBackgroundResource(R.drawable.bg_course_detail_tree_item_f8f8f8_selector);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_course_detail_tree_item_white_selector);
        }


        updateGapLayout(holder, position);
    }

    /**
     * 根据当前的holder的位置更新布局信息
     */
    private void updateGapLayout(@NonNull SecondViewHolder holder, int position) {
        // Top gap: x40 for the first row, x60 right after a header, x30 between lessons. Bottom
        // gap: x60 before a header or at the end, x30 before another lesson. Example: lessons at
        // 3, 4 and 5 under the header at 2 with the next header at 6 get a top gap of x60 for row
        // 3 and a bottom gap of x60 for row 5, with x30 on the other sides.
        holder.topGapView.setVisibility(View.VISIBLE);
        if (position == 0) {  // 是顶部课程
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x40));
            holder.topGapView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams;
            if (getItemViewType(position - 1) == TYPE_FIRST) {     // 上一个是标题
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x60));
            } else {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            }

            holder.topGapView.setLayoutParams(layoutParams);
        }

        RelativeLayout.LayoutParams layoutParams;
        if (position < getItemCount() - 1) {        // 不是底部课程
            if (getItemViewType(position + 1) == TYPE_FIRST) {     // 下一个是标题
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x60));
            } else {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            }
        } else {        // 底部课程
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x60));
        }

        // Fresh LayoutParams carry none of the rules from the XML, so the rule placing the gap
        // below the properties container has to be added again.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_course_properties_container);
        holder.bottomGapView.setLayoutParams(layoutParams);
        holder.bottomGapView.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定课程属性（课程类型，讲师名称／开放时间，上课时长）
     */
    private void bindProperties(SecondViewHolder holder, LessonListBean lessonListBean) {
        // 课程属性
        if ("vod".equals(lessonListBean.getLessonType())) {
            // Video lessons read as 视频 | teacher | duration; only the first teacher is used, and
            // that part is skipped if the first teacher has no name.
            StringBuilder builder = new StringBuilder("视频");
            if (lessonListBean.getTeacherInfos() != null && lessonListBean.getTeacherInfos().size() > 0 &&
                    !TextUtils.isEmpty(lessonListBean.getTeacherInfos().get(0).getTnme())) {
                builder.append("  |  ");
                builder.append(StringUtils.showName(lessonListBean.getTeacherInfos().get(0).getTnme()));
            }
            builder.append("  |  ").append(DateTimeUtils.secToTime(lessonListBean.getFileDuration()));
            holder.propertiesTv.setText(builder.toString());
        } else {
            StringBuilder builder = new StringBuilder("直播");
            if (lessonListBean.getTeacherInfos() != null && lessonListBean.getTeacherInfos().size() > 0 &&
                    !TextUtils.isEmpty(lessonListBean.getTeacherInfos().get(0).getTnme())) {
                builder.append("  |  ");
                builder.append(StringUtils.showName(lessonListBean.getTeacherInfos().get(0).getTnme()));
            }

            // The pattern is set again each time because the previous live row left the formatter
            // on HH:mm.
            dateFormat.applyPattern("yyyy.MM.dd EEEE HH:mm");
            String startTime = dateFormat.format(new Date(lessonListBean.getLiveStartTime()));
            dateFormat.applyPattern("HH:mm");
            // Only the hour and minute of the end time are shown, after the full start date,
            // weekday and time.
            String endTime = dateFormat.format(new Date(lessonListBean.getLiveEndTime()));

            // The marker appended here must match the one passed to setReplaceText below.
            builder.append("[holder]").append(startTime).append("-").append(endTime);
            holder.propertiesTv.setReplaceText("[holder]", "  |  ");
            holder.propertiesTv.setText(builder.toString());
            // Line spacing is set only for live lessons, whose properties text can run onto a
            // second line.
            holder.propertiesTv.setLineSpacing(AppRes.getDimension(R.dimen.x16), 1.0f);     // 设置行间距
        }
    }

    /**
     * 绑定课程的学习进度
     */
    private void bindLearnProgress(SecondViewHolder holder, LessonListBean lessonListBean) {
        holder.lastLearnTv.setVisibility(View.GONE);
        // The progress view is shown only for free video lessons, as a free preview label with a
        // play icon; every other lesson hides it and returns early.
        boolean isFreePlayVideo = "vod".equals(lessonListBean.getLessonType()) && lessonListBean.getFreeVideo();

        if (isFreePlayVideo) {
            holder.learnProgressTv.setVisibility(View.VISIBLE);
        } else {
            holder.learnProgressTv.setVisibility(View.GONE);
            return;
        }

        // 免费试看
        Drawable mDrawable = AppRes.getDrawable(R.drawable.list_play_icon);
        holder.learnProgressTv.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
        holder.learnProgressTv.setEnabled(true);
        holder.learnProgressTv.setText("免费试看");
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so the item list decides which of the three layouts
        // onCreateViewHolder inflates.
        return visibleItems.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * The incoming list is copied into the adapter's own list, so later changes to the caller's
     * list do not change the tree.
     */
    private void setAllItems(List<CourseTreeItem> all) {
        if (allItems.size() > 0) {
            allItems.clear();
        }
        allItems.addAll(all);
    }

    private void setVisibleItems(List<CourseTreeItem> all) {
        if (visibleItems.size() > 0) {
            visibleItems.clear();
        }
        visibleItems.addAll(all);
    }

    /**
     * 更新所有的课件
     */
    public void updateItems(List<CourseTreeItem> all) {
        // Both lists start as the full input; the visible one is then reduced to level-1 items
        // plus any item already marked expanded. Example: one collapsed header with three
        // collapsed lessons shows only the header.
        setAllItems(all);
        setVisibleItems(all);

        List<CourseTreeItem> toRemoveItems = new LinkedList<>();
        for (CourseTreeItem treeItem : all) {
            // 所有的二级及以上元素都是处于非展开状态时，将其移除出去
            if (!treeItem.expanded && treeItem.level != 1) {
                toRemoveItems.add(treeItem);
            }
        }

        // removeAll matches by equals, so items that count as equal to a removed item are removed
        // as well.
        visibleItems.removeAll(toRemoveItems);

        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class when the
     * holder is created.
     */
    static class FirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_title)
        TextView titleTv;
        @BindView(R.id.iv_course_expand_sign)
        ImageView expandSingIv;
        @BindView(R.id.tv_course_count)
        TextView courseCountTv;
        @BindView(R.id.view_course_bottom_line)
        View bottomLineView;

        FirstViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class SecondViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_new_sign)
        ImageView newSignIv;                           // 是否升级的标签
        @BindView(R.id.tv_course_number)
        TextView numberTv;                             // 课程序号
        @BindView(R.id.tv_course_title)
        TextView titleTv;                              // 课程标题
        @BindView(R.id.tv_course_property)
        LivePropertyWrapTextView propertiesTv;            // 课程属性
        @BindView(R.id.tv_course_download_state)
        ImageView donwloadStateIv;                     // 下载状态
        @BindView(R.id.tv_course_is_last_learn)
        TextView lastLearnTv;                          // 是否是最后一次观看
        @BindView(R.id.tv_course_learn_progress)
        TextView learnProgressTv;                      // 课程学习进度

        @BindView(R.id.view_course_top_gap)
        View topGapView;
        @BindView(R.id.view_course_bottom_gap)
        View bottomGapView;

        SecondViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holder has no fields, so binding an empty row only sets its tag and click listener.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The listener may stay null; lesson clicks are then ignored apart from tracking.
     */
    public void setLessonSelectListener(LessonSelectListener<LessonListBean> lessonSelectListener) {
        this.lessonSelectListener = lessonSelectListener;
    }

    @Override
    public boolean isCourseClassView(View view) {
        // Returns true only for a row tagged in onBindViewHolder with an item whose data is a
        // course class, which means a header row.
        return view.getTag() != null && view.getTag() instanceof CourseTreeItem &&
                ((CourseTreeItem) view.getTag()).data instanceof CourseDetailResponse.CourseClassListBean;
    }

    public void onExpandAllChanged(boolean expanded) {
    }
}
