/*
 * Shows a two-level tree of course classes and their lessons in a RecyclerView. allNodes keeps
 * every node from setTreeNodes, while visibleNodes is the displayed subset, and positions, counts
 * and view types all come from visibleNodes. A click on a class row calls toggleExpand, which
 * edits a copy of visibleNodes on a worker thread and swaps it in on the main thread. A click on a
 * lesson row hands its LessonListBean to lessonClickListener. Lesson rows depend on downloadMode
 * and downloadChecker, which take effect on the next bind.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.studycenter.bean.TreeNode;
import com.lorrorex.courser.studycenter.widget.HeaderChecker;
import com.lorrorex.courser.studycenter.widget.ItemCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class CourseDetailTreeAdapter extends RecyclerView.Adapter implements HeaderChecker {
    /********************Holders************************/
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created for every view type other than 1 and 2; onBindViewHolder fills nothing in it but
         * still tags it and sets a click listener.
         */
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fields are package-private so that the matching _ViewBinding class can assign them.
     */
    static class SecondViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_new_sign) ImageView newSignIv;
        @BindView(R.id.tv_course_number) TextView numberTv;
        @BindView(R.id.tv_course_title) TextView titleTv;
        @BindView(R.id.tv_course_property) TextView propertiesTv;
        @BindView(R.id.tv_course_download_state) ImageView donwloadStateIv;
        @BindView(R.id.tv_course_learn_progress) TextView learnProgressTv;
        @BindView(R.id.view_course_top_gap) View topGapView;
        @BindView(R.id.view_course_bottom_gap) View bottomGapView;

        SecondViewHolder(View v) {
            super(v);
            // Every @BindView field is filled here, so the inflated layout must contain all eight
            // ids.
            ButterKnife.bind(this, v);
        }
    }

    static class FirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_title) TextView titleTv;
        @BindView(R.id.iv_course_expand_sign) ImageView expandSingIv;
        @BindView(R.id.tv_course_count) TextView courseCountTv;
        @BindView(R.id.first_item_view_bottom) View firstItemViewBottom;
        @BindView(R.id.first_item_view_top) View firstItemViewTop;

        FirstViewHolder(View v) {
            super(v);
            // Fills the five fields; a layout lacking one of the ids makes construction fail.
            ButterKnife.bind(this, v);
        }
    }
    /*************************Variables*************/
    private static final int TYPE_FIRST = 1;//第一层
    /**
     * getItemViewType returns TreeNode.type directly, so node types must use these exact values.
     */
    private static final int TYPE_SECOND = 2;//第二层
    /**
     * Has no case of its own; onCreateViewHolder's default branch handles it along with any other
     * unknown type.
     */
    private static final int TYPE_EMPTY = 3;//当列表为空时的item
    /**
     * Holds every node, hidden or not; expanding a node looks up its children here.
     */
    private List<TreeNode> allNodes = new ArrayList<>();
    /**
     * Replaced wholesale when a toggle completes, so any outside reference to the old list goes
     * stale.
     */
    private List<TreeNode> visibleNodes = new LinkedList<>();
    /**
     * Turns on the new-lesson sign and the downloaded icon for lesson rows.
     */
    private boolean downloadMode;
    private DownloadChecker downloadChecker;
    /**
     * Only bindLiveOrVodProperties uses this formatter, and it applies its own pattern before each
     * format, so the pattern given here never reaches the screen.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd EEEE HH:mm", Locale.CHINA);
    private ItemCallback<LessonListBean> lessonClickListener;
    /**
     * Runs toggle results on the main thread, where RecyclerView must be notified.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Goes true when a toggle starts and back to false in the posted main-thread task, which makes
     * toggles strictly one at a time.
     */
    private boolean isToggling;
    /**************************Methods**********************/

    @Override
    public boolean isHeader(View child) {
        // True only for rows whose tag, set in onBindViewHolder, is a TreeNode carrying a
        // CourseClassListBean; in other words, class rows.
        return child.getTag() != null && child.getTag() instanceof TreeNode && ((TreeNode) child.getTag()).data instanceof CourseDetailResponse.CourseClassListBean;
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView uses this value both to pick a holder in onCreateViewHolder and to switch
        // on in onBindViewHolder.
        return visibleNodes.get(position).type;
    }

    /**
     * While a toggle is pending, any further toggle is dropped. The change is made to a copy of
     * visibleNodes, which replaces it on the main thread.
     */
    public void toggleExpand(TreeNode treeNode) {
        //只有在当前上一次操作完成之后才做子节点操作
        if (isToggling) return;
        // Set before the work is queued, so a second click in the meantime returns at the check
        // above.
        isToggling = true;
        // The worker edits this copy and never the list the RecyclerView is reading.
        final List<TreeNode> newNodes = new LinkedList<>(visibleNodes);
        ThreadPoolManager.getInstance().addAsyncTask(new Runnable() {
            @Override
            public void run() {
                if (treeNode.isExpanded) {
                    //执行收缩
                    treeNode.isExpanded = false;
                    Iterator<TreeNode> iterator = newNodes.iterator();
                    while (iterator.hasNext()) {
                        TreeNode next = iterator.next();
                        // Only direct children are removed; a parentId of 0 or less never counts
                        // as a child. Example: collapsing class id 7 removes every visible node
                        // whose parentId is 7 and marks each one collapsed.
                        if (next.parentId > 0 && next.parentId == treeNode.id) {
                            next.isExpanded = false;
                            iterator.remove();
                        }
                    }
                } else {
                    //执行伸展
                    treeNode.isExpanded = true;
                    // Falls back to -1 when the node is not in the copy, and the children then
                    // land at index 0.
                    int parentIndex = newNodes.indexOf(treeNode);
                    List<TreeNode> showNodes = new LinkedList<>();
                    // Children come from allNodes in their stored order, and each is marked
                    // expanded so that setTreeNodes would keep it visible.
                    for (TreeNode item : allNodes) {
                        if (item.parentId > 0 && item.parentId == treeNode.id) {
                            item.isExpanded = true;
                            showNodes.add(item);
                        }
                    }
                    // Example: a class at index 3 with two lessons puts them at 4 and 5 and moves
                    // every later row down by two.
                    newNodes.addAll(parentIndex + 1, showNodes);
                }
                // The refresh and the flag reset are posted to the main looper, because
                // RecyclerView must be notified on the main thread. The next toggle is
                // accepted only after this runs.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        visibleNodes = newNodes;
                        isToggling = false;
                        // A full refresh, because the list shape can change anywhere.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /****************************Overrides***************/
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips positions past the current list.
        if (position >= visibleNodes.size()) return;
        final TreeNode treeNode = visibleNodes.get(position);
        // When the node's data class does not match its type, binding is skipped and the recycled
        // row keeps its old contents.
        switch (getItemViewType(position)) {
            case TYPE_FIRST:
                if (holder instanceof FirstViewHolder && treeNode.data instanceof CourseDetailResponse.CourseClassListBean) {
                    bindFirstViewHolder((FirstViewHolder) holder, treeNode, position);
                }
                break;
            case TYPE_SECOND:
                if (holder instanceof SecondViewHolder && treeNode.data instanceof LessonListBean) {
                    bindSecondViewHolder((SecondViewHolder) holder, position, treeNode);
                }
                break;
        }
        // The click handler and isHeader read the node from this tag and not from the position, so
        // they still find the right node after toggles shift rows.
        holder.itemView.setTag(treeNode);
        // A new listener replaces the old one on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TreeNode node = (TreeNode) v.getTag();
                if (node == null) return;
                if (node.data == null) return;
                // The row type and the data class must agree; otherwise the click does nothing.
                if (holder.getItemViewType() == TYPE_FIRST && node.data instanceof CourseDetailResponse.CourseClassListBean) {
                    //一级界面的点击，说明是伸展或者收缩
                    toggleExpand(node);
                } else if (holder.getItemViewType() == TYPE_SECOND && node.data instanceof LessonListBean) {
                    //二级界面的点击，说明是点击某一小节
                    if (lessonClickListener != null) {
                        lessonClickListener.accept((LessonListBean) node.data);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps type 1 to a class row, type 2 to a lesson row and anything else to the empty row,
        // each inflated without attaching to the parent.
        switch (viewType) {
            case TYPE_FIRST:
                View firstView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_course_detail_tree_item_first, parent, false);
                return new FirstViewHolder(firstView);
            case TYPE_SECOND:
                View secondcView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_course_detail_tree_item_second, parent, false);
                return new SecondViewHolder(secondcView);
            default:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_course_detail_tree_item_empty, parent, false);
                return new EmptyViewHolder(emptyView);
        }
    }


    /**********************Getter Setter***********/
    public void setDownloadMode(boolean downloadMode) {
        // Does not refresh rows; the new value shows only when rows are bound again.
        this.downloadMode = downloadMode;
    }

    public void setDownloadChecker(DownloadChecker downloadChecker) {
        this.downloadChecker = downloadChecker;
    }

    public void setLessonClickListener(ItemCallback<LessonListBean> lessonClickListener) {
        this.lessonClickListener = lessonClickListener;
    }

    /************************Public Method*******************/
    public void setTreeNodes(List<TreeNode> nodes) {
        // Copies the nodes into allNodes, then loads all of them as visible and notifies the range
        // removals and insertions.
        replaceAllNodes(nodes);
        setVisibleNodes(nodes);
        List<TreeNode> realNodes = new LinkedList<>();
        for (TreeNode item : nodes) {
            // Level-1 nodes always stay; any other node stays only if its own isExpanded is true.
            // Example: [class, lesson A not expanded, lesson B expanded] shows class and lesson B.
            if (!item.isExpanded && item.level != 1) {
                realNodes.add(item);
            }
        }
        visibleNodes.removeAll(realNodes);
        // Rebinds everything after the hidden nodes are dropped, so this refresh covers the range
        // notifications above.
        notifyDataSetChanged();
    }

    /**************************Private Method******************/

    private void bindFirstViewHolder(@NonNull FirstViewHolder holder, TreeNode treeNode,int position) {
        //课程title
        final CourseDetailResponse.CourseClassListBean classItem = (CourseDetailResponse.CourseClassListBean) treeNode.data;
        holder.titleTv.setText(classItem.getClassName());
        //每一个类型的总数
        int courseCount = classItem.getPresetLessonCount() > classItem.getCurrentLessonCount()
                ? classItem.getPresetLessonCount() : classItem.getCurrentLessonCount();
        @SuppressLint("DefaultLocale")
        String totalCourse = String.format("共%s节", courseCount);
        holder.courseCountTv.setText(totalCourse);
        // An expanded class shows the up arrow and hides its bottom marker, while a collapsed
        // class shows the down arrow and the marker.
        if (treeNode.isExpanded) {
            holder.expandSingIv.setImageResource(R.drawable.course_details_uparrow);
            ViewUtils.goneView(holder.firstItemViewBottom);
        } else {
            holder.expandSingIv.setImageResource(R.drawable.course_details_downarrow);
            ViewUtils.visibleView(holder.firstItemViewBottom);
        }

        // The top marker shows only on the first row of the list.
        if (position == 0) {
            ViewUtils.visibleView(holder.firstItemViewTop);
        } else {
            ViewUtils.goneView(holder.firstItemViewTop);
        }

    }

    private void bindSecondViewHolder(@NonNull SecondViewHolder holder, int position, TreeNode treeNode) {
        final LessonListBean data = (LessonListBean) treeNode.data;
        //new sign
        boolean needShow = data.isNewOnlineFlag() && downloadMode;
        if (needShow) {
            holder.newSignIv.setVisibility(View.VISIBLE);
        } else {
            holder.newSignIv.setVisibility(View.INVISIBLE);
        }

        holder.numberTv.setText(String.format(Locale.getDefault(), "第%d节", data.getLessonNumber()));
        holder.titleTv.setText(data.getLessonName());

        // Both branches write propertiesTv and learnProgressTv, so a recycled holder never keeps
        // the previous lesson's text in those views.
        if (data.isAiVod()) {
            bindAiUnlockTime(holder, data);
            bindAiLearnStatus(holder, data);
        } else {
            bindLiveOrVodProperties(holder, data);
            bindCompositeLearnProgress(holder, data);
        }

        updateDownloadState(holder, data);
        updateGapLayout(holder, position, treeNode);
    }

    private void bindAiUnlockTime(SecondViewHolder holder, LessonListBean bean) {
        // A null or empty unlock time clears the text.
        if (TextUtils.isEmpty(bean.getAiLessonUnLockTime())) {
            holder.propertiesTv.setText("");
        } else {
            holder.propertiesTv.setText(bean.getAiLessonUnLockTime());
        }
    }

    private void bindAiLearnStatus(SecondViewHolder holder, LessonListBean bean) {
        holder.learnProgressTv.setVisibility(View.VISIBLE);
        // The status must not be null, because a switch on a null String throws; any other value
        // leaves the previous text and color in place.
        switch (bean.getLessonAiLearnStatus()) {
            case "finished":
                setProgressText(holder.learnProgressTv, AppRes.getString(R.string.ai_course_single_completed), R.color.cl_888888);
                break;
            case "unfinish":
                setProgressText(holder.learnProgressTv, AppRes.getString(R.string.ai_course_single_un_completed), R.color.cl_888888);
                break;
            case "unlock":
                setProgressText(holder.learnProgressTv, AppRes.getString(R.string.ai_course_single_unlock), R.color.cl_888888);
                break;
        }
    }

    private void bindLiveOrVodProperties(SecondViewHolder holder, LessonListBean data) {
        StringBuilder sb = new StringBuilder();
        // Only vod shows a duration; every other lesson type is formatted as a live lesson from
        // its start time.
        if ("vod".equals(data.getLessonType())) {
            //点播类型的课程
            sb.append(DateTimeUtils.secToTime(data.getFileDuration()));
        } else {
            //直播类型的课程
            dateFormat.applyPattern("M月dd日  ");
            // Uses the month-day pattern applied on the line above, and treats the times as epoch
            // milliseconds through Date(long).
            String liveDate = dateFormat.format(new Date(data.getLiveStartTime()));
            String liveWeekDay = DateTimeUtils.getWeekName(data.getLiveStartTime());
            // Switches the same formatter to hours and minutes for the start and end times.
            dateFormat.applyPattern("HH:mm");
            String liveStartAt = dateFormat.format(new Date(data.getLiveStartTime()));
            String liveEndAt = dateFormat.format(new Date(data.getLiveEndTime()));
            // The text becomes the date, the weekday and two spaces, then the start time.
            sb.append(liveDate);
            sb.append(liveWeekDay + "  ");
            sb.append(liveStartAt);
        }
        holder.propertiesTv.setText(sb.toString());
    }

    private void updateDownloadState(SecondViewHolder holder, LessonListBean data) {
        // The icon shows only in download mode, for vod lessons that the checker reports as
        // downloaded; with no checker set, lessons count as not downloaded.
        if (downloadMode) {
            if ("vod".equals(data.getLessonType())) {
                //点播类型的才有下载的状态
                boolean lessonDownloaded = downloadChecker != null && downloadChecker.isLessonDownloaded(data.getGoodsId(), data.getLessonId());
                if (lessonDownloaded) {
                    holder.donwloadStateIv.setVisibility(View.VISIBLE);
                } else {
                    holder.donwloadStateIv.setVisibility(View.GONE);
                }
            } else {
                //直播不显示
                holder.donwloadStateIv.setVisibility(View.GONE);
            }
        } else {
            holder.donwloadStateIv.setVisibility(View.GONE);
        }
    }

    private void updateGapLayout(@NonNull SecondViewHolder holder, int position, TreeNode treeNode) {
        // Every branch below uses the x30 dimension, so gap heights do not depend on neighbouring
        // rows.
        holder.topGapView.setVisibility(View.VISIBLE);
        if (position == 0) {
            // New params replace any layout rules the gap view had from XML.
            RelativeLayout.LayoutParams topParams = treeNode.parentId > 0 ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30)) : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            holder.topGapView.setLayoutParams(topParams);
        } else {
            int itemViewType = getItemViewType(position - 1);
            RelativeLayout.LayoutParams topParams = itemViewType == TYPE_FIRST ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30)) : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            holder.topGapView.setLayoutParams(topParams);
        }
        RelativeLayout.LayoutParams bottomParams;
        // The last row has no next row, so it takes the else branch.
        if (position < getItemCount() - 1) {
            int itemViewType = getItemViewType(position + 1);
            if (itemViewType == TYPE_FIRST) {
                bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            } else {
                bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
            }
        } else {
            bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x30));
        }
        // Fresh params carry no rules, so the bottom gap must be placed below the properties
        // container again on every bind.
        bottomParams.addRule(RelativeLayout.BELOW, R.id.ll_course_properties_container);
        holder.bottomGapView.setLayoutParams(bottomParams);
        holder.bottomGapView.setVisibility(View.VISIBLE);
    }

    private void bindCompositeLearnProgress(SecondViewHolder holder, LessonListBean data) {
        // A null composite type throws, and any value other than live, both or vod leaves the
        // progress view as it was.
        switch (data.getCompositeLessonType()) {
            case "live": {
                //直播课程不显示进度
                holder.learnProgressTv.setVisibility(View.GONE);
                break;
            }
            case "both":
            case "vod": {
                // The last-watched label takes priority over the progress values.
                if (data.isLastWatchFlag()) {
                    //上次学习的课程
                    holder.learnProgressTv.setVisibility(View.VISIBLE);
                    setProgressText(holder.learnProgressTv, "上次学习", R.color.cl_888888);
                } else {
                    //如果学习过
                    holder.learnProgressTv.setVisibility(View.VISIBLE);
                    if (data.isHasLearned()) {
                        //学习过
                        if (data.getWatchProgress() >= 80) {
                            setProgressText(holder.learnProgressTv, "已完成", R.color.cl_888888);
                        } else {
                            String progress = String.format(Locale.getDefault(), "已学习%d%%", data.getWatchProgress());
                            setProgressText(holder.learnProgressTv, progress, R.color.cl_888888);
                        }
                    } else {
                        //没有学习过
                        setProgressText(holder.learnProgressTv, "未学习", R.color.cl_888888);
                    }
                }
                break;
            }
        }
    }

    private void setProgressText(TextView view, String text, @ColorRes int color) {
        view.setText(text);
        // Resolves the color resource to a color value before applying it.
        view.setTextColor(AppRes.getColor(color));
    }

    private void replaceAllNodes(List<TreeNode> nodes) {
        // Clears and copies the list, so later changes to the caller's list do not reach allNodes.
        if (allNodes.size() > 0) {
            allNodes.clear();
        }
        allNodes.addAll(nodes);
    }

    private void setVisibleNodes(List<TreeNode> nodes) {
        // Announces the removal of the old rows, then the insertion of the same number of new
        // rows.
        if (visibleNodes.size() > 0) {
            int size = visibleNodes.size();
            visibleNodes.clear();
            notifyItemRangeRemoved(0, size);
        }
        visibleNodes.addAll(nodes);
        notifyItemRangeInserted(0, nodes.size());
    }

    private void appendPropertySeparator(SecondViewHolder holder) {
        CharSequence text = holder.propertiesTv.getText();
        // Text that is empty or null stays as it is; "45:00" becomes "45:00  |".
        if (text != null && !TextUtils.isEmpty(text.toString())) {
            String value = String.format("%s  |", text.toString());
            holder.propertiesTv.setText(value);
        }
    }

    /*************************************Interfaces**********************/
    public interface DownloadChecker {
        /**
         * Lets the host report by goods id and lesson id whether a lesson is stored locally; it is
         * queried on every lesson bind in download mode.
         */
        boolean isLessonDownloaded(long goodsId, long lessonId);
    }

}
