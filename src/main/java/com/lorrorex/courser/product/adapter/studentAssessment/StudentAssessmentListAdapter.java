/*
 * Shows every comment (PcatBean) in a RecyclerView, with an optional single header view at
 * position 0. dataList and headerView drive everything else. getItemCount and getItemViewType work
 * out the rows from whether a header is set and whether dataList has entries. onCreateViewHolder
 * returns either the header view itself or a new fragment_productdetail_evaluate_item row.
 * onBindViewHolder subtracts one for the header before indexing dataList. updateComments and
 * setData replace or extend dataList and refresh everything with notifyDataSetChanged, while
 * addHeaderView reports one insertion at position 0.
 */
package com.lorrorex.courser.product.adapter.studentAssessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.PcatBean;
import com.lorrorex.courser.bean.product.StudentCommentInfo2;
import com.lorrorex.courser.product.widget.assessment.EvaluateBottomView;
import com.lorrorex.courser.product.widget.assessment.EvaluateContentView;
import com.lorrorex.courser.product.widget.assessment.EvaluateHeaderView;
import com.lorrorex.courser.product.widget.assessment.EvaluateReplyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员评价列表--全部评价列表
 */

public class StudentAssessmentListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until updateComments or setData supplies a list. That list is kept by reference,
     * not copied.
     */
    private List<PcatBean> dataList ;
    /**
     * Taken from each accepted updateComments call.
     */
    private int total ;
    private View headerView ;

    public static final int TYPE_DEFAULT = 0 ;
    public static final int TYPE_HEADER = 1 ;
    public static final int TYPE_ITEM = 2 ;

    /**
     * Works from the holder's layout position. With a header present, an item at layout position 3
     * maps to dataList index 2. Without a header, the position is used as is.
     */
    private int getAdjustedPosition(int type, RecyclerView.ViewHolder hold) {
        int adjPosition = hold.getLayoutPosition();
        return type == TYPE_ITEM && headerView != null ? adjPosition - 1 : adjPosition;
    }

    public StudentAssessmentListAdapter(Context c) {
        context = c;
    }

    public List<PcatBean> getDataList(){
        return dataList ;
    }

    @Override
    public int getItemCount() {
        // For example, a header plus 4 comments gives 5. No header with a null or empty dataList
        // gives 0.
        int count = headerView != null ? 1: 0;
        if(dataList != null && dataList.size() > 0){
             count = dataList.size() + count ;
        }
        return count ;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 && headerView != null){
            return TYPE_HEADER ;
        }
        // After the header check, any position no greater than dataList.size() is an item. For
        // example, with a header and 4 comments, positions 1 to 4 return TYPE_ITEM.
        if(dataList != null && dataList.size() > 0 && dataList.size() >= position){
            return TYPE_ITEM ;
        }
        return TYPE_DEFAULT;
    }
    /**
     * Empties the list in place and does not notify, so callers must trigger a refresh themselves.
     */
    public void clearData(){
        if(dataList != null){
            dataList.clear();
        }
    }
    /**
     * Returns before changing total if data or its pcat list is null. In exclude mode, the first
     * call adopts the incoming list and later calls append only the new entries that are not
     * already present. Otherwise the incoming list replaces dataList. Because the list is adopted
     * by reference, later appends also modify data.pcat.
     */
    public void updateComments(StudentCommentInfo2.DataBean data, boolean isExcludeExisting){
        if(data == null || data.pcat == null)return;
        this.total = data.total;
        if(isExcludeExisting){
            if(dataList == null){
                this.dataList = data.pcat;
            }else{
                List<PcatBean> filterList = excludeExisting(data.pcat);
                dataList.addAll(filterList);
            }
        }else{
            this.dataList = data.pcat;
        }
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null dataList. contains uses PcatBean.equals, so duplicates are judged by that
     * method. Each check scans the whole list.
     */
    private List<PcatBean> excludeExisting(List<PcatBean> checkList){
        List<PcatBean> filterList = new ArrayList<>();
        for(PcatBean checkInfo : checkList){
            if(!dataList.contains(checkInfo)){
                filterList.add(checkInfo);
            }
        }
        return filterList ;
    }

    public void setData(List<PcatBean> results){
        // A null list is ignored, and the previous data and display stay as they were.
        if(results != null ){
            this.dataList = results ;
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view){
        this.headerView = view ;
        // Announcing an insertion at 0 shifts the existing rows down by one. From then on,
        // position 0 reports TYPE_HEADER.
        notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
//        支持添加header的
        EvaluateViewHolder hold = (EvaluateViewHolder) holder;
        int itemViewType = getItemViewType(position);
        if(itemViewType == TYPE_ITEM){
            int adjustedPosition = getAdjustedPosition(TYPE_ITEM, holder);
            // Unlike the product page adapter, this list turns reply display on in each header
            // widget.
            hold.headerView.setShowReply(true);
            hold.headerView.setData(dataList.get(adjustedPosition));
            hold.contentView.setData(dataList.get(adjustedPosition));
            hold.replyView.setData(dataList.get(adjustedPosition));
            hold.bottomView.setData(dataList.get(adjustedPosition));

            // Only the last comment row shows evaluateBottomViewLine. The GONE branch resets
            // recycled rows.
            if(adjustedPosition == dataList.size()-1){
                hold.bottomLineView.setVisibility(View.VISIBLE);
            }else {
                hold.bottomLineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For the header holder, these lookups run against the header view, and findViewById returns
     * null for ids it does not contain. Only item rows read the fields.
     */
    public class EvaluateViewHolder extends RecyclerView.ViewHolder {
        EvaluateHeaderView headerView;
        EvaluateContentView contentView;
        EvaluateReplyView replyView;
        EvaluateBottomView bottomView;
        View bottomLineView;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.evaluateHeaderView);
            contentView = itemView.findViewById(R.id.evaluateContentView);
            replyView = itemView.findViewById(R.id.evaluateReplyView);
            bottomView = itemView.findViewById(R.id.evaluateBottomView);
            bottomLineView = itemView.findViewById(R.id.evaluateBottomViewLine);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type is served only while headerView is set, and that same view instance is
        // reused as the holder's itemView.
        if(headerView != null && viewType == TYPE_HEADER){
            return new EvaluateViewHolder(headerView);
        }
        // With a null parent, the root's XML layout params are dropped and the RecyclerView
        // supplies default ones.
        return new EvaluateViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_productdetail_evaluate_item, null));

    }
}
