/*
 * Shows a course's lessons as a numbered list. Each row has the lesson name, a time or duration
 * line, an optional free-video badge and, for long live lessons, an arrow that opens a
 * KernelCourseView under the row. bindItem fills each recycled row from its LessonListBean.
 * expandedLessons, keyed by buildLessonKey, remembers which rows are open, so a rebind shows them
 * open again with the kernel list cached on the bean. Opening a row uses that cached list when
 * present; otherwise it asks the view to load one, and onKernelCourses caches it. The display and
 * expand flags are read at bind time, while both listeners are read at click time.
 */
package com.lorrorex.courser.product.adapter.syllabus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.KernelCourseBean;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.mvp.callback.KernelCourseCallback;
import com.lorrorex.courser.mvp.callback.LessonListCallback;
import com.lorrorex.courser.mvp.callback.PageCallback;
import com.lorrorex.courser.product.widget.KernelCourseView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SyllabusAdapter extends HeaderFooterAdapter<LessonListBean> {

    private Context context;
    /**
     * Default 0. Only the value 1 blanks the info line; every other value shows it.
     */
    private int displayMode;
    private PageCallback arrowClickListener;
    /**
     * False by default, which keeps every expand arrow hidden.
     */
    private boolean expandable ;
    /**
     * bindItem switches this shared formatter's pattern before each format call, so its current
     * pattern is whatever the last bind left.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd EEE HH:mm", Locale.CHINA);
    /**
     * Maps a lesson key to its bean for rows the user has opened. The bean carries the kernel list
     * that a rebind shows again. Entries survive recycling and are removed only when the row is
     * collapsed with its arrow.
     */
    private HashMap<String, LessonListBean> expandedLessons = new HashMap<>();
    private LessonListCallback freeVideoListener;

    /**
     * The key is the class ID and the lesson ID as digits joined by "_", e.g. class 12 and
     * lesson 345 give "12_345".
     */
    private String buildLessonKey(LessonListBean item) {
        long lessonId = item.getLessonId(); //课ID
        long classID = item.getClassId(); //小课ID

        return new StringBuffer(String.valueOf(classID)).append('_').append(lessonId).toString();
    }
    

    private void bindFreeVideo(final LessonListBean itemBean, ItemHolder holder) {
        // Hidden first because a recycled holder may still show the badge from a free lesson bound
        // earlier.
        ViewUtils.goneView(holder.tv_free);
        if(itemBean.getFreeVideo()) {
            ViewUtils.visibleView(holder.tv_free);
            holder.tv_free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check, so setFreeVideoListener must run before a free badge
                    // can be tapped.
                    freeVideoListener.onLessonList(itemBean);
                }
            });
        }
    }

    /**
     * 默认不隐藏直播时间，有需要请使用 setDisplayMode()
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, LessonListBean item) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Positions start at 0, so the first row reads "第 1 节".
            String orderStr = String.format("第 %d 节", position + 1);
            itemHolder.tvOrder.setText(orderStr);
            itemHolder.tvSyllabus.setText(item.getLessonName());//小课名
            // Mode 1 blanks the text but leaves the view in place.
            if(displayMode == 1) {
                itemHolder.tvSyllabusInfo.setText("");
            } else {
                StringBuilder infoSB = new StringBuilder();
                // Recorded ("vod") lessons show their length from getFileDuration. Every other
                // type shows when the live session starts.
                if ("vod".equals(item.getLessonType())) {
                    infoSB.append(DateTimeUtils.secToTime(item.getFileDuration()));
                } else {
                    //日期
                    dateFormat.applyPattern("M月dd日  ");
                    String date = dateFormat.format(new Date(item.getLiveStartTime()));
                    String week = DateTimeUtils.getWeekName(item.getLiveStartTime());
                    //开播时间
                    dateFormat.applyPattern("HH:mm");
                    String startTime = dateFormat.format(new Date(item.getLiveStartTime()));
                    String endTime = dateFormat.format(new Date(item.getLiveEndTime()));
                    // For a session starting 3 March at 19:30, the line is "3月03日  ", then the
                    // week name and two spaces, then "19:30".
                    infoSB.append(date); //日期
                    infoSB.append(week + "  ");//周几
                    infoSB.append(startTime); //开始时间
                }
                itemHolder.tvSyllabusInfo.setText(infoSB.toString());
            }

            bindFreeVideo(item, itemHolder);

            //箭头状态
            ViewUtils.goneView(itemHolder.iv_open_arrow);
            // A saved key means the row was open before it was recycled, so its cached kernel list
            // is shown again without reloading.
            if (expandedLessons.keySet().contains(buildLessonKey(item))) {
                itemHolder.iv_open_arrow.setImageResource(R.drawable.course_details_uparrow);
                itemHolder.kernelCourseView.setData(item.getKernelCourseList());
                ViewUtils.visibleView(itemHolder.kernelCourseView);
            } else {
                itemHolder.iv_open_arrow.setImageResource(R.drawable.course_details_downarrow);
                ViewUtils.goneView(itemHolder.kernelCourseView);
            }

            //当类型！="live"或!="both"时隐藏箭头，当时长小于40分钟时，隐藏箭头
            switch (item.getCompositeLessonType()) {
                case "live":
                case "both":
                    if(expandable) {
                        long startTime = item.getLiveStartTime();
                        long endTime = item.getLiveEndTime();
                        long duration = endTime - startTime;
                        // 40 minutes is 2,400,000 ms. A 19:00–19:40 session gets the arrow; a
                        // 19:00–19:39 one does not.
                        if (duration >= 40 * 60 * 1000L) {
                            ViewUtils.visibleView(itemHolder.iv_open_arrow);
                            // Replaced on every bind, so the callback updates this holder for the
                            // item bound now rather than one bound earlier.
                            itemHolder.kernelCourseView.setDataListener(new KernelCourseCallback() {

                                @Override
                                public void onLoadStart() {
                                    itemHolder.iv_open_arrow.setImageResource(R.drawable.course_details_downarrow);
                                }

                                @Override
                                public void onKernelCourses(List<KernelCourseBean.DataBean> dataList) {
                                    itemHolder.iv_open_arrow.setImageResource(R.drawable.course_details_uparrow);

                                    if (!itemHolder.kernelCourseView.isShowing()) {
                                        ViewUtils.visibleView(itemHolder.kernelCourseView);
                                        // The list is cached on the bean and the key recorded only
                                        // the first time, so a later rebind or tap can reopen the
                                        // row without loading again.
                                        if (!expandedLessons.containsKey(buildLessonKey(item))) {
                                            item.setKernelCourseList(dataList);
                                            expandedLessons.put(buildLessonKey(item), item);
                                        }
                                    }
                                }
                            });
                            //列表中点击回调
                            itemHolder.iv_open_arrow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Notified on every arrow tap, before the row opens or closes.
                                    if (arrowClickListener != null){
                                        arrowClickListener.onRefresh();
                                    }
                                    //如果已显示，则隐藏并从hashmap里移除
                                    if (itemHolder.kernelCourseView.isShowing()) {
                                        itemHolder.iv_open_arrow.setImageResource(R.drawable.course_details_downarrow);
                                        ViewUtils.goneView(itemHolder.kernelCourseView);
                                        expandedLessons.remove(buildLessonKey(item));
                                    } else {
                                        List<KernelCourseBean.DataBean> dataList = item.getKernelCourseList();
                                        if (dataList != null) {
                                            expandedLessons.put(buildLessonKey(item), item);
                                            itemHolder.kernelCourseView.setData(dataList);
                                            ViewUtils.visibleView(itemHolder.kernelCourseView);
                                            itemHolder.iv_open_arrow.setImageResource(R.drawable.course_details_uparrow);
                                        } else {
                                            // Nothing is recorded here. onKernelCourses above
                                            // saves the key and the list when it receives data.
                                            itemHolder.kernelCourseView.loadData(item.getLessonId(), startTime, endTime);
                                        }
                                    }
                                }
                            });
                        } else {
                            ViewUtils.goneView(itemHolder.iv_open_arrow);
                        }
                    }else {
                        ViewUtils.goneView(itemHolder.iv_open_arrow);
                    }
                    break;
                case "vod":
                    ViewUtils.goneView(itemHolder.iv_open_arrow);
                    break;
                // Other types keep the arrow hidden by the goneView before the switch.
                default:
                    break;
            }

        }
    }

    public void setArrowClickListener(PageCallback callback){
        arrowClickListener=callback;
    }

    public void setFreeVideoListener(LessonListCallback callback){
        freeVideoListener=callback;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, since RecyclerView attaches rows
        // itself.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.syllabus_item, parent, false);
        return new ItemHolder(itemView);
    }

    class ItemHolder extends PlaceholderViewHolder {

        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_syllabus)
        TextView tvSyllabus;
        @BindView(R.id.tv_syllabus_info)
        TextView tvSyllabusInfo;
        @BindView(R.id.tv_free)
        TextView tv_free;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.kernel_course_view)
        KernelCourseView kernelCourseView;
        @BindView(R.id.iv_open_arrow)
        ImageView iv_open_arrow;
        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through SyllabusAdapter$ItemHolder_ViewBinding, which
            // throws if any of these ids is missing from syllabus_item.
            ButterKnife.bind(this, itemView);
        }
    }
}
