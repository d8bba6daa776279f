/*
 * Shows the teachers a user follows as RecyclerView rows. addItems appends a page to the items
 * list and redraws, clearItems empties it, and onBindViewHolder fills each row with the teacher's
 * portrait, name, description and tag chips. Tapping a row logs a stat event and opens that
 * teacher's detail screen for the row's tid.
 */
package com.lorrorex.courser.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.teacher.FollowTeacherListData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;
import com.lorrorex.courser.common.view.main.feedback.TagItem;

import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FollowTeacherAdapter extends RecyclerView.Adapter<FollowTeacherAdapter.FollowTeacherViewHolder> {
    private Context context;
    /**
     * Grows only through addItems; clearItems empties it without calling notifyDataSetChanged, so
     * the rows on screen stay until the next redraw.
     */
    private List<FollowTeacherListData.Rpbd.FollowTeacherContent> items;

    public FollowTeacherAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void clearItems() {
        if (items != null)
            items.clear();
    }

    @Override
    public void onBindViewHolder(FollowTeacherViewHolder holder, int position) {
        final FollowTeacherListData.Rpbd.FollowTeacherContent content = items.get(position);
        // A null entry returns early, leaving the recycled row with whatever it last showed.
        if (content == null) return;

        // A null or empty tion becomes an empty string before loading, with my_unloaded_portrait
        // as the placeholder on a transparent placeholder colour.
        ImageLoader.with(context).load(TextUtils.isEmpty(content.tion) ? "" : content.tion).placeholder(R.drawable.my_unloaded_portrait, true)
                .placeholderColor(context.getResources().getColor(R.color.transparent))
                .shape(1).into(holder.teacherIcon);

        holder.teacherNameView.setText(content.tnme);
        holder.teacherDesView.setText(content.intr);
        holder.tagView.setSingleLine(true);

        // Each lasb label becomes a TagItem styled the same way: a 0.5 gold border, gold text at
        // size 9, corner radius 2 and a white fill and stroke.
        List<TagItem> tagList = new ArrayList<>();
        if (null != content.lasb && content.lasb.size() > 0) {
            for (int i = 0; i < content.lasb.size(); i++) {
                TagItem tagItem1 = new TagItem(content.lasb.get(i), context);
                tagItem1.borderWidth = 0.5f;
                tagItem1.borderColor = context.getResources().getColor(R.color.cl_DCAB5D);
                tagItem1.textColor = context.getResources().getColor(R.color.cl_DCAB5D);
                tagItem1.textSize = 9f;
                tagItem1.cornerRadius = 2f;
                tagItem1.backgroundColor = context.getResources().getColor(R.color.cl_ffffff);
                tagItem1.strokeColor = context.getResources().getColor(R.color.cl_ffffff);
                tagList.add(tagItem1);
            }
            holder.tagView.setTextPaddingTop(1f);
            holder.tagView.setTextPaddingBottom(1f);
            holder.tagView.setTextPaddingLeft(2f);
            holder.tagView.setTextPaddingRight(2f);
            // Tags are cleared before setTags because the holder is recycled and may still carry
            // the previous teacher's chips.
            holder.tagView.clearTags();
            holder.tagView.setTags(tagList);
        } else {
            // Rows without labels clear the chips and pass null, so a reused holder shows no tags
            // from an earlier row.
            holder.tagView.clearTags();
            holder.tagView.setTags(null);
        }

        // A new listener is set on each bind so the click uses the content captured for the
        // current position.
        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatLogger.logInfo("ViewMyFollowTeacher");
                ActivityNavigator.openTeacherDetail(context, content.tid);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public FollowTeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowTeacherViewHolder(LayoutInflater.from(context).inflate(R.layout.followteacherlist_item_view, parent, false));
    }

    public class FollowTeacherViewHolder extends RecyclerView.ViewHolder {
        private final View layoutView;
        private final SimpleDraweeView teacherIcon;
        private final TextView teacherNameView;
        private final TextView teacherDesView;
        private final NewTagView tagView;

        public FollowTeacherViewHolder(View itemView) {
            super(itemView);
            layoutView = itemView.findViewById(R.id.followTeacherList_layout);
            teacherIcon = (SimpleDraweeView) itemView.findViewById(R.id.followTeacherList_teacher_icon);
            teacherNameView = (TextView) itemView.findViewById(R.id.followTeacherList_teacher_name_tv);
            teacherDesView = (TextView) itemView.findViewById(R.id.followTeacherList_teacher_des);
            tagView = (NewTagView) itemView.findViewById(R.id.followTeacherList_tagView);
        }
    }

    /**
     * A null page is ignored; otherwise the items are appended after the existing rows and the
     * whole list redraws.
     */
    public void addItems(List<FollowTeacherListData.Rpbd.FollowTeacherContent> cot) {
        if (cot != null) {
            items.addAll(cot);
            notifyDataSetChanged();
        }
    }
}
