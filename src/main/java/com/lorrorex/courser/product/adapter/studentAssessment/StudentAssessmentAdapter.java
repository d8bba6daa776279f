/*
 * Shows PcatBean evaluations as product_item_student_assessment rows, using the item handling of
 * HeaderFooterAdapter. createItemViewHolder inflates the row through the stored context and wraps
 * it in an ItemHolder bound by ButterKnife. bindItem hands the same PcatBean to each of the four
 * evaluation widgets. It then sets two separate dividers from the row's position: the bottom
 * widget's own line and bottomViewLine.
 */
package com.lorrorex.courser.product.adapter.studentAssessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.PcatBean;
import com.lorrorex.courser.product.widget.assessment.EvaluateBottomView;
import com.lorrorex.courser.product.widget.assessment.EvaluateContentView;
import com.lorrorex.courser.product.widget.assessment.EvaluateHeaderView;
import com.lorrorex.courser.product.widget.assessment.EvaluateReplyView;

public class StudentAssessmentAdapter extends HeaderFooterAdapter<PcatBean> {
    /**
     * Supplies the LayoutInflater in createItemViewHolder.
     */
    private Context context;

    public StudentAssessmentAdapter(Context c) {
        context = c;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the row's root are ignored and the
        // RecyclerView assigns default layout params.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.product_item_student_assessment, null));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, PcatBean data) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
             // Reply display in the header is switched off for this list before its data is set.
             itemHolder.evaluateHeaderView.setShowReply(false);
            itemHolder.evaluateHeaderView.setData(data,true);
            itemHolder.evaluateContentView.setData(data);
            itemHolder.evaluateReplyView.setData(data);
            itemHolder.evaluateBottomView.setData(data);

            // The row at the last index of getItems() hides the bottom view's line. Other rows
            // show it.
            itemHolder.evaluateBottomView.setBottomLineVisable(true);
            if(position == getItems().size()-1){
                itemHolder.evaluateBottomView.setBottomLineVisable(false);
            }

            // bottomViewLine becomes VISIBLE only when getItemCount() is below 3 and this is its
            // last position. For example, with 2 items, position 1 shows it. Nothing in bindItem
            // hides it, so in every other case it keeps its current visibility.
            if(getItemCount() < 3){
                if(position == getItemCount()-1){
                    itemHolder.bottomViewLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    class ItemHolder extends PlaceholderViewHolder {
        /**
         * Package-private so ButterKnife.bind can assign each field from the matching id.
         */
        @BindView(R.id.evaluateHeaderView)
        EvaluateHeaderView evaluateHeaderView;
        @BindView(R.id.evaluateContentView)
        EvaluateContentView evaluateContentView;
        @BindView(R.id.evaluateReplyView)
        EvaluateReplyView evaluateReplyView;
        @BindView(R.id.evaluateBottomView)
        EvaluateBottomView evaluateBottomView;
        @BindView(R.id.bottomViewLine)
        View bottomViewLine;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
