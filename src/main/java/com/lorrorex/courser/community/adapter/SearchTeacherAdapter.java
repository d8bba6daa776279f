/*
 * Lists teachers from a full-text search. Each row shows a highlighted name, a portrait, a
 * certificate number and a follow button. Item taps and follow taps both go to one listener with
 * the row's teacher; the adapter does not change follow state on a tap, and markAttentionById is
 * how a follow is shown afterwards. The list passed to the constructor is grown in place by the
 * add methods.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.highlight.HighlightText;

import image.loader.core.ImageLoader;

import java.util.List;

public class SearchTeacherAdapter extends RecyclerView.Adapter<SearchTeacherAdapter.ViewHolder> {
    /**
     * Stored as passed in, so appends and attention changes write into the caller's own list.
     */
    private List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> teacherList;
    private Context context;
    private OnTeacherClickListener listener;

    public SearchTeacherAdapter(Context context, List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> teacherList) {
        this.context = context;
        this.teacherList = teacherList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null list, or a position past its end, leaves the holder showing whatever it was last
        // bound to.
        if (null != teacherList && teacherList.size() > position) {
            FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean teacher = teacherList.get(position);
            bindTeacher(holder, teacher);
            bindClickListeners(holder, teacher);
        }
    }

    private void bindTeacher(ViewHolder holder, FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean teacher) {
        HighlightText.setHighlightText(holder.teacherName, teacher.getTeacherName());
        ImageLoader.with(context).load(teacher.getTeacherIcon())
                .circleCrop(0).placeholder(R.drawable.my_portrait, true).into(holder.teacherIcon);
        holder.teacherCardNumber.setText(teacher.getTeacherCertificate());
        // Both states set the icon and the label, so a recycled row never shows the other state's
        // icon. Bounds come from the drawable's minimum size because setCompoundDrawables draws
        // only drawables whose bounds are already set.
        if (teacher.isAttention()) {
            Drawable imgDrawable = context.getResources().getDrawable(R.drawable.follow_s);
            imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(), imgDrawable.getMinimumHeight());
            holder.followText.setCompoundDrawables(imgDrawable, null, null, null); //画在左边

            holder.followText.setText("已关注");
        } else {
            Drawable imgDrawable = context.getResources().getDrawable(R.drawable.follow_n_red);
            imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(), imgDrawable.getMinimumHeight());
            holder.followText.setCompoundDrawables(imgDrawable, null, null, null); //画在左边

            holder.followText.setText("加关注");
        }
    }

    /**
     * New listeners are set on every bind and replace the previous ones, so a recycled row reports
     * its current teacher.
     */
    private void bindClickListeners(ViewHolder holder, final FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean teacher) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives the
                // taps.
                if (null != listener) {
                    listener.onItemClick(teacher);
                }

            }
        });
        holder.followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onFollowClick(teacher);
                }

            }
        });
    }

    /**
     * Finds the first teacher with this id, sets the follow flag and rebinds only that row. Later
     * entries with the same id stay unchanged, and an unknown id does nothing. Example: a match at
     * position 3 redraws row 3 with the followed icon and label.
     */
    public void markAttentionById(long teacherId) {
        if (null != teacherList) {
            for (int position = 0; position < teacherList.size(); position++) {
                if (teacherList.get(position).getTeacherId() == teacherId) {
                    teacherList.get(position).setAttentionFlag(true);
                    notifyItemChanged(position);
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return teacherList.size();
    }

    public void appendTeachers(List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> dataList) {
        // Items are added only when the list already holds at least one teacher; the redraw runs
        // either way.
        if (null != teacherList && teacherList.size() > 0) {
            teacherList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
    public void addTeachers(List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> dataList) {
        // Unlike appendTeachers, this also adds to an empty list, and it redraws only when the
        // list exists.
        if (null != teacherList) {
            teacherList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void setOnTeacherClickListener(OnTeacherClickListener l) {
        this.listener = l;
    }

    /**
     * The fields are filled by the bind call in the constructor, using the ids in their
     * annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.teacher_icon)
        SimpleDraweeView teacherIcon;
        @BindView(R.id.teacher_name)
        TextView teacherName;
        @BindView(R.id.teacher_card_number)
        TextView teacherCardNumber;
        @BindView(R.id.follow_text)
        TextView followText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTeacherClickListener {
        void onItemClick(FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean teacher);

        void onFollowClick(FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean teacher);
    }
}
