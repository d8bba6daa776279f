/*
 * Builds the short list under the product detail header from one ProductDetailData: up to two
 * teacher rows, then up to two comment rows, each kept only when its flag was set before setData.
 * Every row uses the same layout, and bindItem shows either its teacher part or its comment part
 * by the row's class, adding the section title on the first row of each section. The click
 * listener installed in the constructor sends PcatBean rows to onHeaderHidden and all other rows
 * to onHeaderShown.
 */
package com.lorrorex.courser.productdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.PcatBean;
import com.lorrorex.courser.bean.productdetail.ProductDetailData;
import com.lorrorex.courser.product.widget.assessment.EvaluateBottomView;
import com.lorrorex.courser.product.widget.assessment.EvaluateContentView;
import com.lorrorex.courser.product.widget.assessment.EvaluateHeaderView;
import com.lorrorex.courser.product.widget.assessment.EvaluateReplyView;
import com.lorrorex.courser.productdetail.view.ProductDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the product detail tab: the header view (text and images of the product), then the first
 * teachers when the intro is shown and the first comments when comments are shown, each section under
 * its title. A teacher row opens the teacher tab (onHeaderShown), a comment row the comment tab
 * (onHeaderHidden).
 */
public class ProductDetailAdapter extends HeaderFooterAdapter<Object> {

    /** Rows shown of each section, as on the seckill detail; the tabs list them all. */
    private static final int MAX_ROWS = 2;

    private final Context context;
    private ProductDetailFragment.HeaderListener listener;
    private boolean specialType;
    private boolean showIntro;
    private boolean showComment;

    public ProductDetailAdapter(Context context) {
        this.context = context;
        setOnItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Clicks that arrive before setListener, or after it was given null, are ignored.
                if (listener == null) {
                    return;
                }
                // Rows are told apart only by class: PcatBean is a comment, anything else is taken
                // for a teacher.
                if (item instanceof PcatBean) {
                    listener.onHeaderHidden();
                } else {
                    listener.onHeaderShown();
                }
            }
        });
    }

    /** For course cards: each comment then names the course it evaluates. */
    public void setSpecialType(boolean specialType) {
        // Read in bindItem for comment rows only, where it decides whether the bottom view shows;
        // the refresh redraws rows already bound.
        this.specialType = specialType;
        notifyDataSetChanged();
    }

    public void setListener(ProductDetailFragment.HeaderListener listener) {
        this.listener = listener;
    }

    public void setShowFooter(boolean showFooter) {
        // Maps the flag to the footer state the base class takes: 1 with a footer, 0 without.
        setFooterState(showFooter ? 1 : 0);
    }

    /** Takes effect on the next setData, as does setShowComment. */
    public void setShowIntro(boolean showIntro) {
        // Unlike setSpecialType this triggers no refresh; the flag is only read when setData
        // builds the rows.
        this.showIntro = showIntro;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void setData(ProductDetailData data) {
        // Expects data and data.rpbd to be non-null; the rows are rebuilt from scratch on each
        // call and handed to setItems.
        List<Object> rows = new ArrayList<>();
        if (showIntro && data.rpbd.tdal != null) {
            // subList takes at most MAX_ROWS from the front: five teachers give the first two, one
            // teacher gives one, an empty list adds nothing. addAll copies them into rows.
            rows.addAll(data.rpbd.tdal.subList(0, Math.min(MAX_ROWS, data.rpbd.tdal.size())));
        }
        if (showComment && data.rpbd.pvcsw != null && data.rpbd.pvcsw.pcat != null) {
            // Comments are added after teachers, so each section stays contiguous, which the title
            // rule in bindItem relies on.
            rows.addAll(data.rpbd.pvcsw.pcat.subList(0, Math.min(MAX_ROWS, data.rpbd.pvcsw.pcat.size())));
        }
        setItems(rows);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.fragment_secondkill_productdetail_listteacher_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        ItemHolder itemHolder = (ItemHolder) holder;
        boolean comment = item instanceof PcatBean;
        // The first row of each section carries the section title.
        boolean first = position == 0 || comment != (getItems().get(position - 1) instanceof PcatBean);
        // With rows teacher, teacher, comment, comment, positions 0 and 2 show the title and 1 and
        // 3 hide it; position is used directly as an index into getItems.
        itemHolder.title.setVisibility(first ? View.VISIBLE : View.GONE);
        itemHolder.title.setText(comment ? R.string.productDetail_Evaluate : R.string.productDetail_Teacher);
        // Both parts of the layout are set on each bind because a recycled holder may last have
        // shown the other kind of row.
        itemHolder.teacherItem.setVisibility(comment ? View.GONE : View.VISIBLE);
        itemHolder.evaluateItem.setVisibility(comment ? View.VISIBLE : View.GONE);
        if (comment) {
            PcatBean pcat = (PcatBean) item;
            itemHolder.evaluateHeader.setData(pcat);
            itemHolder.evaluateContent.setData(pcat);
            itemHolder.evaluateReply.setData(pcat);
            itemHolder.evaluateBottom.setData(pcat);
            itemHolder.evaluateBottom.setVisibility(specialType ? View.VISIBLE : View.GONE);
        } else {
            // Rows that are not PcatBean are cast to Tdal, so setData must put only Tdal and
            // PcatBean objects in the list.
            itemHolder.teacherName.setText(((ProductDetailData.Tdal) item).tnme);
        }
    }

    /**
     * One holder serves both row kinds; its views are looked up once here and reused across binds.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View teacherItem;
        final TextView teacherName;
        final View evaluateItem;
        final EvaluateHeaderView evaluateHeader;
        final EvaluateContentView evaluateContent;
        final EvaluateReplyView evaluateReply;
        final EvaluateBottomView evaluateBottom;

        ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.fragmentProductDetailItemName);
            teacherItem = itemView.findViewById(R.id.fragmentProductdetailTeacherItem);
            teacherName = itemView.findViewById(R.id.fragmentTeacherName);
            evaluateItem = itemView.findViewById(R.id.fragmentProductdetailEvaluateItem);
            evaluateHeader = itemView.findViewById(R.id.evaluateHeaderView);
            evaluateContent = itemView.findViewById(R.id.evaluateContentView);
            evaluateReply = itemView.findViewById(R.id.evaluateReplyView);
            evaluateBottom = itemView.findViewById(R.id.evaluateBottomView);
        }
    }
}
