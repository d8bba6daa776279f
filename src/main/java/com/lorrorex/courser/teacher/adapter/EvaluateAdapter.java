/*
 * RecyclerView adapter whose row count follows the cot list of a PostListBean. setData stores a
 * response and takes its cot list when that list is non-empty, and clearData drops both; each
 * change triggers a full redraw. Rows inflate the evaluate item layout.
 */
package com.lorrorex.courser.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.coffee.PostListBean;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter  {
    private Context context;
    private int pageSize = 10;
    private PostListBean data;
    private List<PostListBean.RpbdBean.CotBean> cotList;

    public void clearData()
    {
        data  =null;
        cotList = null;
        notifyDataSetChanged();
    }

    public void setData(PostListBean data) {
        if (data != null && data.rpbd != null) {
            this.data = data;
            // A null or empty cot list keeps the previous cotList, so a response with no items
            // does not clear rows already shown.
            if (data.rpbd.cot != null && data.rpbd.cot.size() > 0) {
                cotList = data.rpbd.cot;
            }

            notifyDataSetChanged();
        }
    }

    public EvaluateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return null != cotList && cotList.size() > 0 ? cotList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EvaluateViewHolder evaluateHolder = (EvaluateViewHolder) holder;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_productdetail_evaluate_item, null));
    }

    public class EvaluateViewHolder extends RecyclerView.ViewHolder {
        public EvaluateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
