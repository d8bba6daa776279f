/*
 * Shows a list of video entries in a RecyclerView. Each row shows a title prefixed by subject
 * initials, a label for each grade, and a line of teacher names. Tapping a row opens the video
 * through ActivityNavigator. setVideos and addVideos fill the adapter's own list and refresh the
 * whole view. onCreateViewHolder inflates one item layout whatever viewType it receives, and
 * ExperienceViewHolder caches the four child views that onBindViewHolder fills.
 */
package com.lorrorex.courser.experience.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.experience.VideoData;
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;

import java.util.ArrayList;
import java.util.List;

public class ExperienceAdapter extends RecyclerView.Adapter<ExperienceAdapter.ExperienceViewHolder> {

    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    public static final int VIEW_TYPE_EMPTY = 3;

    private Context context;
    /**
     * Set only by the two-argument constructor; otherwise false.
     */
    private boolean compact = false;
    /**
     * Starts non-null, and callers' lists are copied into it with addAll, so changes the caller
     * later makes to its own list do not show here.
     */
    private List<VideoData.Cot> list = new ArrayList<>();

    /**
     * A null argument is ignored and leaves the current rows; an empty list clears the display.
     */
    public void setVideos(List<VideoData.Cot> videos) {
        if (videos != null) {
            list.clear();
            this.list.addAll(videos);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end, so earlier rows keep their positions, and then refreshes every row.
     */
    public void addVideos(List<VideoData.Cot> videos) {
        if (videos != null) {
            list.addAll(videos);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list without a notify call; getItemCount returns 0 from then on.
     */
    public void clearVideos() {
        if (list != null) {
            list.clear();
        }
    }

    public ExperienceAdapter(Context context) {
        this.context = context;
    }

    public ExperienceAdapter(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(ExperienceViewHolder holder, final int position) {

        // Opens the video with the row's rsid, its id parsed as a long, false and its title; id
        // must be a decimal string or parseLong throws NumberFormatException.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openExperienceVideo(context, list.get(position).rsid, Long.parseLong(list.get(position).id), false, list.get(position).title);
            }
        });
        // The click listener is set before this check, so a null entry returns with the title,
        // labels and teachers left as the reused view last showed them.
        VideoData.Cot item = list.get(position);
        if (item == null) {
            return;
        }
        // 标题前显示各科目名称的首字
        List<String> subjectNames;
        // For example, subjects ["Math", "English"] become ["M", "E"]; substring(0, 1) needs every
        // name to be at least one character long.
        if (item.subjects != null && item.subjects.size() > 0) {
            subjectNames = new ArrayList<>();
            for (int i = 0; i < item.subjects.size(); i++) {
                subjectNames.add(item.subjects.get(i).substring(0, 1));
            }
            holder.title.setTitle(subjectNames, item.title);
        } else {
            holder.title.setTitle("", item.title);
        }

        // Every grade becomes a type-0 label. With no grades an empty list is still passed, so
        // setData replaces any labels from a reused row.
        List<GoodsLabelBean> labelBeans = new ArrayList<>();
        if (item.grades != null && item.grades.size() > 0) {
            for (int i = 0; i < item.grades.size(); i++) {
                GoodsLabelBean labelBean = new GoodsLabelBean();
                labelBean.name = item.grades.get(i);
                labelBean.type = 0;
                labelBeans.add(labelBean);
            }
        }
        holder.labels.setData(labelBeans);
        TextView view;
        // 复用的条目不能残留上一条的老师
        holder.teacherLayout.removeAllViews();
        if (item.teachers != null && item.teachers.size() > 0) {
            // getDimension already returns pixels, which is why the size is applied with
            // COMPLEX_UNIT_PX rather than as sp.
            for (int i = 0; i < item.teachers.size(); i++) {
                view = new TextView(context);
                view.setIncludeFontPadding(false);
                view.setSingleLine(true);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setText(item.teachers.get(i));
                view.setTextColor(context.getResources().getColor(R.color.cl_888888));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x22));
                // The 20 px right padding separates names; the last one gets none, so with three
                // teachers indices 0 and 1 get 20 and index 2 gets 0.
                if (i == item.teachers.size() - 1) {
                    view.setPadding(0, 0, 0, 0);
                } else {
                    view.setPadding(0, 0, 20, 0);
                }
                holder.teacherLayout.addView(view);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DEFAULT;
    }


    @Override
    public ExperienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflating with the parent keeps the layout parameters set on the item root.
        view = LayoutInflater.from(context).inflate(R.layout.view_experience_item, parent, false);
        return new ExperienceViewHolder(view);
    }

    /**
     * Views are looked up by id once per holder, not on every bind.
     */
    public class ExperienceViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout itemLayout;
        public final LorrorexTitle title;
        public final GoodsDescribeLabelView labels;
        private final LinearLayout teacherLayout;

        public ExperienceViewHolder(View v) {
            super(v);
            teacherLayout = (LinearLayout) v.findViewById(R.id.teacherLayout);
            itemLayout = (RelativeLayout) v.findViewById(R.id.experience_item_layout);
            title = (LorrorexTitle) v.findViewById(R.id.lorroRexTitle);
            labels = (GoodsDescribeLabelView) v.findViewById(R.id.tvDescribeLabel);
        }
    }
}
