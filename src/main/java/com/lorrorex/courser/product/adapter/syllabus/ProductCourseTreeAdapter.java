/*
 * Shows a two-level syllabus in a RecyclerView: class rows (type 1) expand and collapse their
 * lesson rows (type 2), and any other type is drawn as an empty row. setTreeData stores the flat
 * TreeNode list in allNodes and copies it to visibleNodes minus the collapsed non-level-1 nodes.
 * onBindViewHolder draws visibleNodes by position and sends clicks either to toggleExpand or to
 * the item callback. toggleExpand builds a new visible list on a pool thread and swaps it in on
 * the main looper, guarded by isExpanding. For live lessons a nested kernel-course list can be
 * opened per row, and expandedLessons remembers which ones are open so recycled rows redraw them.
 */
package com.lorrorex.courser.product.adapter.syllabus;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.multitype.ClickUtils2;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.KernelCourseBean;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.mvp.callback.KernelCourseCallback;
import com.lorrorex.courser.product.widget.KernelCourseView;
import com.lorrorex.courser.studycenter.bean.TreeNode;
import com.lorrorex.courser.studycenter.widget.ItemCallback;
import com.lorrorex.courser.studycenter.widget.DataCallback;
import com.lorrorex.courser.studycenter.widget.HeaderChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 课表树 adapter
 */
public class ProductCourseTreeAdapter extends RecyclerView.Adapter implements HeaderChecker {
    /**
     * getItemViewType returns TreeNode.type unchanged, so node types must use these values; any
     * other value falls to the empty row in onCreateViewHolder.
     */
    private static final int TYPE_FIRST_ITEM = 1;
    private static final int TYPE_SECOND_ITEM = 2;
    private static final int TYPE_EMPTY_ITEM = 3;
    /**
     * Every node from the last setTreeData, kept in order. Expanding copies a node's children from
     * here, and collapsing never removes anything from it.
     */
    private List<TreeNode> allNodes = new ArrayList<>();//所有节点 包括部位折叠起来的节点
    /**
     * The rows on screen: index equals adapter position. toggleExpand replaces the whole list
     * rather than editing it.
     */
    private List<TreeNode> visibleNodes = new LinkedList<>();//目前需要展示的节点树
    /**
     * Keys from lessonKey for lessons whose kernel-course list is open, mapped to their nodes;
     * setTreeData does not reset it.
     */
    private HashMap<String, TreeNode> expandedLessons = new HashMap<>();//当前已经展开的课程
    private ItemCallback<LessonListBean> itemClickListener;//课程点击的回调

    /**
     * Set on the main thread before the pool task starts and cleared only in the posted result, so
     * toggles that come in between are dropped.
     */
    private boolean isExpanding;//当前是否在执行一个展开或折叠动作
    private boolean liveMode;//是否是直播模式
    /**
     * Shared formatter; bindProperties applies a new pattern before each format, so its starting
     * pattern does not reach the screen.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd EEEE HH:mm", Locale.CHINA);
    /**
     * A value of 1 blanks the lesson property text; any other value shows a duration or a live
     * start time.
     */
    private int displayMode;
    private DataCallback<LessonListBean> freeVideoClickListener;
    /**
     * Posts the result of toggleExpand back to the UI thread, where visibleNodes and the notify
     * call must be touched.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_EMPTY_ITEM and any unknown type both go to the default branch.
        switch (viewType) {
            case TYPE_FIRST_ITEM:
                View firstItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.product_course_tree_item_first, parent, false);
                return new FirstViewHolder(firstItemView);
            case TYPE_SECOND_ITEM:
                View secondView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.product_course_tree_item_second, parent, false);
                return new SecondViewHolder(secondView);
            default:
                View emptyView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.product_course_tree_item_empty, parent, false);
                return new EmptyViewHolder(emptyView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // A position past the visible list returns without binding, so that row keeps its old
        // content, tag and listener.
        if (position >= visibleNodes.size()) {
            return;
        }
        final TreeNode node = visibleNodes.get(position);
        int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_FIRST_ITEM://一级目录
                // Both the holder class and the data type must match; if either does not, the row
                // is left unbound but is still tagged and clickable below.
                if (holder instanceof FirstViewHolder && node.data instanceof CourseDetailResponse.CourseClassListBean) {
                    bindFirstItem((FirstViewHolder) holder, node, position);
                }
                break;
            case TYPE_SECOND_ITEM://二级目录
                if (holder instanceof SecondViewHolder && node.data instanceof LessonListBean) {
                    bindSecondItem((SecondViewHolder) holder, position, node);
                }
                break;
        }
        // The tag carries the node to the click listener and to isHeader. The listener reads the
        // tag at click time, so it sees whatever node the row holds when clicked, not the one
        // captured at bind time.
        holder.itemView.setTag(node);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TreeNode v_node = (TreeNode) v.getTag();
                if (v_node == null) {
                    return;
                }
                if (v_node.data == null) {
                    return;
                }
                // The row type at click time chooses the action: class rows toggle, lesson rows go
                // to itemClickListener, and empty rows or mismatched data do nothing.
                if (holder.getItemViewType() == TYPE_FIRST_ITEM && v_node.data instanceof CourseDetailResponse.CourseClassListBean) {//一级目录点击
                    toggleExpand(v_node);
                } else {//二级目录点击
                    if (holder.getItemViewType() == TYPE_SECOND_ITEM && v_node.data instanceof LessonListBean) {
                        if (itemClickListener != null) {
                            itemClickListener.accept((LessonListBean) v_node.data);
                        }
                    }
                }

            }
        });
    }

    /**
     * Lesson row; its fields are filled by ButterKnife.bind in the constructor from the ids in the
     * annotations.
     */
    static class SecondViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_new_sign)
        ImageView newSignIv;//新课标签
        @BindView(R.id.tv_course_number)
        TextView numberTv;//第(...)节
        @BindView(R.id.tv_course_title)
        TextView titleTv;//课程标题
        @BindView(R.id.tv_course_property)
        TextView propertiesTv;//课程时长或直播时间
        @BindView(R.id.tv_course_download_state)
        ImageView donwloadStateIv;//下载状态
        @BindView(R.id.tv_course_learn_progress)
        TextView learnProgressTv;//学习进度
        @BindView(R.id.view_course_top_gap)
        View topGapView;//上间距
        @BindView(R.id.view_course_bottom_gap)
        View bottomGapView;//下间距
        @BindView(R.id.kernel_course_view)
        KernelCourseView kernelCourseView;
        @BindView(R.id.iv_open_arrow)
        ImageView iv_open_arrow;
        @BindView(R.id.second_line)
        View secondLine;

        SecondViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Class row holding the title, the lesson count, the expand arrow and the top and bottom
     * spacers.
     */
    static class FirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_title)
        TextView titleTv;

        @BindView(R.id.iv_course_expand_sign)
        ImageView expandSingIv;
        @BindView(R.id.tv_course_count)
        TextView courseCountTv;
        @BindView(R.id.first_item_view_top)
        View firstItemViewTop;
        @BindView(R.id.first_item_view_bottom)
        View firstItemViewBottom;

        FirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row with no bound views, used for TYPE_EMPTY_ITEM and for any unknown type.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置课表数据
     */
    public void setTreeData(List<TreeNode> curTrees, boolean isLiveMode, int mode) {
        // visibleNodes starts as a full copy and then loses the nodes that are neither level 1 nor
        // expanded. So the incoming isExpanded flags decide what is shown first: a collapsed class
        // A with collapsed lessons a1 and a2 shows only A.
        setAllNodes(curTrees);
        this.liveMode = isLiveMode;
        displayMode = mode;
        setVisibleNodes(curTrees);
        //移除未展开的非一级目录节点
        List<TreeNode> toRemove = new LinkedList<>();
        for (TreeNode node : curTrees) {
            if (!node.isExpanded && node.level != 1) {
                toRemove.add(node);
            }
        }
        visibleNodes.removeAll(toRemove);
        notifyDataSetChanged();

    }

    public void setLoading(boolean isShow) {

    }

    private void setAllNodes(List<TreeNode> curTrees) {
        // allNodes holds the same node objects as the caller's list, so later isExpanded changes
        // are seen through both.
        if (allNodes.size() > 0) {
            allNodes.clear();
        }
        allNodes.addAll(curTrees);
    }

    //一级目录绑定数据
    private void bindFirstItem(@NonNull FirstViewHolder holder, TreeNode node, int position) {
        CourseDetailResponse.CourseClassListBean classItem = (CourseDetailResponse.CourseClassListBean) node.data;
        holder.titleTv.setText(classItem.getClassName());
        // The larger of the preset and current counts is shown; preset 10 and current 12 gives
        // "共12讲".
        int lectureCount = Math.max(classItem.getPresetLessonCount(), classItem.getCurrentLessonCount());
        String count = String.format("共%s讲", lectureCount);
        holder.courseCountTv.setText(count);

        // Only the row at position 0 shows the top spacer.
        if (position == 0) {//首项 显示头部间距
            ViewUtils.visibleView(holder.firstItemViewTop);
        } else {
            ViewUtils.goneView(holder.firstItemViewTop);
        }
        // An expanded class shows the up arrow and hides its bottom spacer; a collapsed one shows
        // the down arrow and keeps the spacer.
        if (node.isExpanded) {
            holder.expandSingIv.setImageResource(R.drawable.course_details_uparrow);//向上、展开
            ViewUtils.goneView(holder.firstItemViewBottom);
        } else {
            holder.expandSingIv.setImageResource(R.drawable.course_details_downarrow);//向下、关闭
            ViewUtils.visibleView(holder.firstItemViewBottom);
        }

    }

    //二级目录绑定数据
    private void bindSecondItem(@NonNull final SecondViewHolder holder, int position, final TreeNode node) {
        final LessonListBean item = (LessonListBean) node.data;
        // The new-lesson badge keeps its space but is always hidden here.
        holder.newSignIv.setVisibility(View.INVISIBLE);
        holder.numberTv.setText(String.format(Locale.getDefault(), "第%d节", item.getLessonNumber()));
        holder.titleTv.setText(item.getLessonName());

        bindProperties(holder, item);
        //绑定免费试看
        bindFreeVideo(holder, item);
        // The download-state icon is hidden on every lesson row.
        holder.donwloadStateIv.setVisibility(View.GONE);

        // Recycled rows are reset from expandedLessons: an open lesson redraws its kernel list
        // from the copy cached on the item, and any other lesson hides the list.
        if (expandedLessons.keySet().contains(lessonKey(item))) {
            holder.iv_open_arrow.setImageResource(R.drawable.course_details_uparrow);
            holder.kernelCourseView.setData(item.getKernelCourseList());
            ViewUtils.visibleView(holder.kernelCourseView);
        } else {
            holder.iv_open_arrow.setImageResource(R.drawable.course_details_downarrow);
            ViewUtils.goneView(holder.kernelCourseView);
        }
        switch (item.getCompositeLessonType()) {
            case "both":
            case "live":
                if (liveMode) {
                    final long liveStartTime = item.getLiveStartTime();
                    final long liveEndTime = item.getLiveEndTime();
                    // 40 * 60 * 1000 = 2,400,000 ms, so only live lessons lasting at least 40
                    // minutes get the arrow. A lesson from 0 to 1,800,000 ms (30 minutes) has it
                    // hidden.
                    boolean moreThanOneMinute = liveEndTime - liveStartTime >= 40 * 60 * 1000;
                    if (moreThanOneMinute) {
                        ViewUtils.visibleView(holder.iv_open_arrow);
                        // onLoadStart keeps the arrow pointing down until data arrives.
                        // onKernelCourses turns it up and, if the list is still hidden, shows it
                        // and caches the beans on the item under its lessonKey.
                        holder.kernelCourseView.setDataListener(new KernelCourseCallback() {
                            @Override
                            public void onLoadStart() {
                                holder.iv_open_arrow.setImageResource(R.drawable.course_details_downarrow);
                            }

                            @Override
                            public void onKernelCourses(List<KernelCourseBean.DataBean> beans) {
                                holder.iv_open_arrow.setImageResource(R.drawable.course_details_uparrow);
                                if (!holder.kernelCourseView.isShowing()) {//当前未展开时 展开
                                    ViewUtils.visibleView(holder.kernelCourseView);
                                    // Only the first result for a key is cached; if the key is
                                    // already present, the new beans are not stored on the item.
                                    if (!expandedLessons.containsKey(lessonKey(item))) {
                                        item.setKernelCourseList(beans);
                                        node.data = item;
                                        expandedLessons.put(lessonKey(item), node);
                                    }
                                }
                            }
                        });
                        // A tap hides an open list and forgets its key. When the list is closed, a
                        // tap reopens it from the cached list or, if nothing is cached, asks the
                        // view to load it for the lesson id and live window, with the result
                        // coming back through the listener above.
                        holder.iv_open_arrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (holder.kernelCourseView.isShowing()) {
                                    holder.iv_open_arrow.setImageResource(R.drawable.course_details_downarrow);
                                    ViewUtils.goneView(holder.kernelCourseView);
                                    expandedLessons.remove(lessonKey(item));
                                } else {
                                    // A non-null list here was stored by an earlier
                                    // onKernelCourses.
                                    List<KernelCourseBean.DataBean> cachedKernels = item.getKernelCourseList();
                                    if (cachedKernels != null) {
                                        node.data = item;
                                        expandedLessons.put(lessonKey(item), node);
                                        holder.kernelCourseView.setData(cachedKernels);
                                        holder.iv_open_arrow.setImageResource(R.drawable.course_details_uparrow);
                                        ViewUtils.visibleView(holder.kernelCourseView);
                                    } else {
                                        holder.kernelCourseView.loadData(item.getLessonId(), liveStartTime, liveEndTime);
                                    }
                                }
                            }
                        });
                    } else {
                        ViewUtils.goneView(holder.iv_open_arrow);
                    }
                } else {
                    ViewUtils.goneView(holder.iv_open_arrow);
                }
                break;
            case "vod":
                ViewUtils.goneView(holder.iv_open_arrow);
                break;
        }
        //设置间距
        bindGaps(holder, position);

    }

    /**
     * The key is the class id and the lesson id as text, joined by '_'. For example, class 12 and
     * lesson 345 give "12_345".
     */
    private String lessonKey(LessonListBean lesson) {
        long lessonId = lesson.getLessonId();
        long classId = lesson.getClassId();
        // The class id comes first, so the same lesson id under two classes gives two different
        // keys.
        StringBuffer key = new StringBuffer(String.valueOf(classId));
        key.append('_');
        key.append(lessonId);
        return key.toString();
    }


    private void bindProperties(SecondViewHolder holder, LessonListBean item) {

        // Mode 1 shows no property text.
        if (displayMode == 1) {
            holder.propertiesTv.setText("");
        } else {//录播显示时长,其余显示直播开始时间
            StringBuilder builder = new StringBuilder();
            // The choice uses getLessonType, not the composite type used for the arrow: "vod"
            // shows the file duration through DateTimeUtils.secToTime, and anything else shows the
            // live start.
            if ("vod".equals(item.getLessonType())) {//录播
                builder.append(DateTimeUtils.secToTime((item.getFileDuration())));
            } else {
                // The live text is built in order: month and day in "M月dd日  ", then the week name
                // and two spaces, then the start time in "HH:mm". Because the formatter is shared,
                // its pattern is set again before each part.
                dateFormat.applyPattern("M月dd日  ");
                String startDate = dateFormat.format(new Date(item.getLiveStartTime()));
                String weekName = DateTimeUtils.getWeekName(item.getLiveStartTime());
                dateFormat.applyPattern("HH:mm");
                String startTime = dateFormat.format(new Date(item.getLiveStartTime()));
                dateFormat.format(new Date(item.getLiveEndTime()));
                builder.append(startDate);
                builder.append(weekName + "  ");
                builder.append(startTime);
            }
            holder.propertiesTv.setText(builder.toString());
        }
    }

    private void bindGaps(@NonNull SecondViewHolder holder, int position) {

        // The top gap is always visible. Every branch below builds MATCH_PARENT params with height
        // R.dimen.x30.
        holder.topGapView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams topParams;
        if (position == 0) {//首项的上间距
            topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            holder.topGapView.setLayoutParams(topParams);
        } else {
            if (getItemViewType(position - 1) == TYPE_FIRST_ITEM) {//一级目录上间距
                topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            } else {//二级目录上间距
                topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            }
            holder.topGapView.setLayoutParams(topParams);
        }
        RelativeLayout.LayoutParams bottomParams;
        // The next row's type is read only when a next row exists, so getItemViewType is never
        // asked past the end of the list.
        if (position < getItemCount() - 1) {
            if (getItemViewType(position + 1) == TYPE_FIRST_ITEM) {//一级目录下间距
                bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            } else {//二级目录下间距
                bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            }
        } else {
            bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
        }
        // The new params replace the ones from the layout, so the BELOW rule must be added on each
        // bind to keep the gap under the properties container.
        bottomParams.addRule(RelativeLayout.BELOW, R.id.ll_course_properties_container);
        holder.bottomGapView.setLayoutParams(bottomParams);
        holder.bottomGapView.setVisibility(View.VISIBLE);
    }

    private void setVisibleNodes(List<TreeNode> curTrees) {
        // Copies references; the nodes are shared with allNodes and the caller's list.
        if (visibleNodes.size() > 0) {
            visibleNodes.clear();
        }
        visibleNodes.addAll(curTrees);
    }

    private void bindFreeVideo(SecondViewHolder holder, final LessonListBean item) {
        // Free lessons get an enabled "免费试看" label whose ClickUtils2.DebouncedClickListener passes
        // this lesson to freeVideoClickListener; other lessons hide the label.
        if (item.getFreeVideo()) {//免费视频
            holder.learnProgressTv.setVisibility(View.VISIBLE);
            holder.learnProgressTv.setBackground(AppRes.getDrawable(R.drawable.tv_free_shape));
            holder.learnProgressTv.setEnabled(true);
            holder.learnProgressTv.setTextColor(AppRes.getColor(R.color.cl_ff0082fe));
            holder.learnProgressTv.setText("免费试看");
            holder.learnProgressTv.setOnClickListener(new ClickUtils2.DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    if (freeVideoClickListener != null) {
                        freeVideoClickListener.accept(item);
                    }
                }
            });
        } else {
            holder.learnProgressTv.setVisibility(View.GONE);
        }
    }

    /**
     * 展开或者折叠一个课程树
     */
    public void toggleExpand(final TreeNode toggleNode) {
        // While a toggle is pending, any further toggle is turned away.
        if (isExpanding) {//当前有进行中的展开或者折叠动作,不处理
            return;
        }
        // The flag is set before the task is queued, so a second tap before the result is posted
        // is ignored.
        isExpanding = true;
        // The copy is taken on the main thread; the task edits only the copy, and the adapter
        // keeps the old list until the swap.
        final List<TreeNode> newVisibleNodes = new LinkedList<>(visibleNodes);
        ThreadPoolManager.getInstance().addAsyncTask(new Runnable() {
            @Override
            public void run() {
                // Collapsing removes only the direct children of this node from a copy of
                // visibleNodes and marks them collapsed.
                if (toggleNode.isExpanded) {//折叠
                    toggleNode.isExpanded = false;
                    Iterator<TreeNode> nodeIterator = newVisibleNodes.iterator();
                    while (nodeIterator.hasNext()) {
                        TreeNode cur = nodeIterator.next();
                        // Only nodes whose parentId equals the toggled id are removed. A parentId
                        // of 0 or less never counts as a child, even when toggleNode.id is 0.
                        if (cur.parentId > 0 && cur.parentId == toggleNode.id) {
                            cur.isExpanded = false;
                            nodeIterator.remove();
                        }
                    }
                } else {//展开
                    toggleNode.isExpanded = true;
                    // Children are taken from allNodes in their stored order and inserted right
                    // after the toggled node. With [A, B] visible and a1, a2 under A, the result
                    // is [A, a1, a2, B]. If A is not in the copy, indexOf gives -1 and the
                    // children go to the front.
                    int aboveIndex = newVisibleNodes.indexOf(toggleNode);
                    List<TreeNode> willBeAdd = new LinkedList<>();
                    for (TreeNode cur : allNodes) {
                        if (cur.parentId > 0 && cur.parentId == toggleNode.id) {
                            cur.isExpanded = true;
                            willBeAdd.add(cur);
                        }
                    }
                    newVisibleNodes.addAll(aboveIndex + 1, willBeAdd);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The swap, the flag reset and the full refresh all happen on the main
                        // looper, in that order.
                        visibleNodes = newVisibleNodes;
                        isExpanding = false;
                        notifyDataSetChanged();
                    }
                });

            }
        });

    }

    public void setFreeVideoClickListener(DataCallback<LessonListBean> listener) {
        this.freeVideoClickListener = listener;
    }

    public void setItemClickListener(ItemCallback<LessonListBean> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The count follows visibleNodes only; allNodes may be larger.
        return visibleNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // No bounds check is made; positions must be below getItemCount.
        return visibleNodes.get(position).type;
    }

    @Override
    public boolean isHeader(View itemView) {
        // True only for views whose tag, set in onBindViewHolder, is a node holding class-level
        // data; untagged views and lesson rows give false.
        return itemView.getTag() != null && itemView.getTag() instanceof TreeNode
                && ((TreeNode) itemView.getTag()).data instanceof CourseDetailResponse.CourseClassListBean;
    }
}
