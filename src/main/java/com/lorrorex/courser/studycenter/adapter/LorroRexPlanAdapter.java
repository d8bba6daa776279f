/*
 * Keeps a growing list of plans that addPlans appends to and clear empties. onBindViewHolder works
 * out the progress bar scale and the percentage text from three counters on each plan, and formats
 * the expiry timestamp through DateTimeUtils. PlanViewHolder looks up the child views once for
 * each inflated item.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.LorroRexPlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists LorroRexPlanBean items as cards showing a title, a progress bar with a percentage, and an
 * expiry date. Clicks go to an optional listener along with the adapter position.
 */
public class LorroRexPlanAdapter extends RecyclerView.Adapter<LorroRexPlanAdapter.PlanViewHolder> {

    /**
     * Shared with callers through getPlans; changes made through that reference are not reported
     * to the RecyclerView.
     */
    private List<LorroRexPlanBean> plans = new ArrayList<>();

    private OnItemClickListener clickListener = null;

    private Context context;

    public LorroRexPlanAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        // Sends no notification, so displayed rows stay until the next notifyDataSetChanged, such
        // as the one in addPlans.
        if (plans != null) plans.clear();
    }

    public List<LorroRexPlanBean> getPlans() {
        return plans;
    }

    /**
     * @return 返回此适配器所关联的数据集中的项目总数。
     */
    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    /**
     * 将数据绑定到 ViewHolder。
     *
     * @param holder 数据绑定的ViewHolder
     * @param position 用于更新的视图的位置。
     */
    @Override
    public void onBindViewHolder(final PlanViewHolder holder, final int position) {
        LorroRexPlanBean lorroRexPlan = plans.get(position);

        holder.titleView.setText(lorroRexPlan.title);
        //设置进度条
        int total = lorroRexPlan.hct > lorroRexPlan.sct ? lorroRexPlan.hct : lorroRexPlan.sct;
        int current = lorroRexPlan.lct;

        holder.progressBar.setMax(total);
        holder.progressBar.setProgress(current);
        //设置进度百分比
        if (current >= 0 && total > 0) {
            holder.progressTextView.setText(((current * 100) / total) + "%");
        } else {
            holder.progressTextView.setText("0%");
        }

        holder.videoTimeView.setText("有效期至: " + DateTimeUtils.getTimeStrYMD(lorroRexPlan.vets));
        // Only the llRoot layout takes the tap, and it reports the position captured at this bind.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * 方法调用来创造新的viewholder对象。
     *
     * @param parent 视图将附加到的父ViewGroup。
     * @param viewType 新View的视图类型。
     * @return ViewHolder 一个新的ViewHolder，其中包含一个适用于指定类型视图的视图。
     */
    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item is inflated from view_study_center_lorrorex_plan.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_study_center_lorrorex_plan, null);
        return new PlanViewHolder(itemView);
    }

    /**
     * A null list is ignored; otherwise the plans go after any existing ones and every row is
     * rebound.
     */
    public void addPlans(List<LorroRexPlanBean> lorroRexPlanBeen) {
        if (lorroRexPlanBeen != null) {
            plans.addAll(lorroRexPlanBeen);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置monitor.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    class PlanViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView videoTimeView;
        private final TextView progressTextView;
        private final ProgressBar progressBar;
        private final LinearLayout rootLayout;

        /**
         * Each lookup depends on that id being present in the inflated layout; a missing id leaves
         * the field null, and binding then fails on it.
         */
        public PlanViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            videoTimeView = itemView.findViewById(R.id.tvVideoTime);
            progressTextView = itemView.findViewById(R.id.tvProgressText);
            progressBar = itemView.findViewById(R.id.pbProgress);
            rootLayout = itemView.findViewById(R.id.llRoot);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
