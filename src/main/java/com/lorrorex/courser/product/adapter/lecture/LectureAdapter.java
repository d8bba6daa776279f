/*
 * Shows teacher entries (LectureInfoBean.TeacherListBean) as rows of R.layout.lecture_item, using
 * the item and header/footer handling of HeaderFooterAdapter. createItemViewHolder inflates a row
 * and wraps it in an ItemHolder, whose constructor fills the annotated view fields through
 * ButterKnife. bindItem then writes one bean into those views: the name through LorrorexTitle, the
 * introduction text, the first symbol label as a tip, and the portrait loaded by ImageLoader from
 * the bean's tion field with the context given to the constructor.
 */
package com.lorrorex.courser.product.adapter.lecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.LectureInfoBean;

import image.loader.core.ImageLoader;

import java.util.List;

/**
 * 讲座适配器
 */

public class LectureAdapter extends HeaderFooterAdapter<LectureInfoBean.TeacherListBean> {

    /**
     * Set once by the constructor and used in bindItem for ImageLoader.with and for resource
     * lookup.
     */
    private Context context;

    public LectureAdapter(Context context ) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        // Passing parent with attachToRoot false applies the row's XML layout params and leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lecture_item, parent, false);
        return new  LectureAdapter.ItemHolder(view);
    }
    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, LectureInfoBean.TeacherListBean teacherListBean){
        // Any holder that is not an ItemHolder is left unchanged.
        if (viewHolder instanceof LectureAdapter.ItemHolder) {
            LectureAdapter.ItemHolder holder = (LectureAdapter.ItemHolder) viewHolder;
            // Size and color are applied on every bind, so a recycled row always ends up with the
            // same title style.
            holder.tvTeacherName.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
            holder.tvTeacherName.setTitleColor(AppRes.getColor(R.color.cl_ff131313));
            holder.tvTeacherName.setTitleHasNewTextFace("",teacherListBean.tnme,false);
            holder.tvTeacherIntroduction.setText(teacherListBean.teacherIntroduction);
            List<String> symbolLabels = teacherListBean.symbolLabels;
            // Only the first label is shown. A null or empty list sets the tip to GONE so it takes
            // no space. The else branch is needed because a recycled holder may still show the
            // previous row's tip.
            if(symbolLabels != null && symbolLabels.size() > 0){
                holder.teacherTip.setVisibility(View.VISIBLE);
                holder.teacherTip.setText(teacherListBean.symbolLabels.get(0));
            }else {
                holder.teacherTip.setVisibility(View.GONE);
            }

            ImageLoader.with(context)
                    .load(teacherListBean.tion)
                    .color(context.getResources().getColor(R.color.transparent))
                    .defaultImage(R.drawable.my_portrait, true)
                    .into(holder.ivTeacherHeader);
        }
    }

    class ItemHolder extends PlaceholderViewHolder {
        /**
         * The fields are package-private because ButterKnife.bind assigns them from outside the
         * class. Each id must exist in lecture_item, or binding throws.
         */
        @BindView(R.id.iv_teacher_header)
        SimpleDraweeView ivTeacherHeader;
        @BindView(R.id.tv_teacher_name)
        LorrorexTitle tvTeacherName;
        @BindView(R.id.teacher_tip)
        TextView teacherTip;
        @BindView(R.id.tv_teacher_introduction)
        TextView tvTeacherIntroduction;
        @BindView(R.id.iv_leacture_icon)
        ImageView ivLeactureIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            // Must run after super so itemView is set. It fills the @BindView fields before
            // bindItem reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
