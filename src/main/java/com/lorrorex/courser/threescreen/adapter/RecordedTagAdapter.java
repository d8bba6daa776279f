/*
 * Lists recorded-classroom screenshot entries as tags that show the shot time, a screenshot count,
 * the first thumbnail and a short description. The role passed to the constructor picks the
 * description: students see the first type's tag name, teachers see the annotation, and any other
 * role leaves it blank. setContents replaces the list and redraws it, and a tap hands the bean at
 * that row's position to the registered listener.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.screen.ScreenListBean;

import java.util.ArrayList;
import java.util.List;

import image.loader.core.ImageLoader;

public class RecordedTagAdapter extends RecyclerView.Adapter<RecordedTagAdapter.RecordedTagViewHolder>{

    private Context context;
    /**
     * Compared with ROLE_STUDENT and ROLE_TEACHER by equals, so a null or unknown role gives empty
     * descriptions.
     */
    private String role;
    private RecordedTagClickListener clickListener;
    private static final String ROLE_TEACHER = "teacher";
    private static final String ROLE_STUDENT = "student";
    /**
     * Starts as an empty list; setContents may replace it with null, which getItemCount treats as
     * zero items.
     */
    private List<ScreenListBean.DataBean.ContentBean> contents;

    public RecordedTagAdapter(Context context, String role) {
        this.context = context;
        this.role = role;
        contents = new ArrayList<>();
    }

    public void setContents(List<ScreenListBean.DataBean.ContentBean> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordedTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recorded_classroom_tag_layout, parent, false);
        return new RecordedTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecordedTagViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Nothing is bound for an empty list or a null entry.
        if (!(contents != null && contents.size() > 0 && contents.get(position) != null)) return;
        holder.timeText.setText(DateTimeUtils.formatTime(contents.get(position).getShotTime()));
        if (contents.get(position).getScreenshots() != null) {
            // The count badge appears only when there are two or more screenshots; one screenshot
            // or none hides it.
            if (contents.get(position).getScreenshots().size() < 2) {
                holder.countText.setVisibility(View.GONE);
            } else {
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setText(String.valueOf(contents.get(position).getScreenshots().size()));
            }
        } else {
            holder.countText.setVisibility(View.GONE);
        }

        contents.get(position).getPlayType();

        // Cleared first so a recycled row does not keep an earlier description when the current
        // entry has none.
        holder.tagDescText.setText("");
        if (ROLE_STUDENT.equals(role)){ // 学生端没打标记注释报空判断
            if ((contents.get(position) != null && contents.get(position).getTypes()!=null &&contents.get(position).getTypes().size()>0 && !TextUtils.isEmpty(contents.get(position).getTypes().get(0).getTagName()))) {
                holder.tagDescText.setText(contents.get(position).getTypes().get(0).getTagName());
            }
        }else if (ROLE_TEACHER.equals(role)) {
            if (contents.get(position) != null && !TextUtils.isEmpty(contents.get(position).getAnnotation())) {
                holder.tagDescText.setText(contents.get(position).getAnnotation());
            }
        }

        // The first screenshot's thumbnail is loaded only when its URL is non-empty; otherwise the
        // view gets a request with no URL and the same placeholder, failure image and white
        // border.
        if ((contents.get(position).getScreenshots() != null && contents.get(position).getScreenshots().size() > 0 && !StringUtils.isEmpty(contents.get(position).getScreenshots().get(0).getThumbnailUrl()))) {
            ImageLoader.with(context).placeholder(R.drawable.none_bg, true).failureImage(R.drawable.none_bg)
                    .retryImage(R.drawable.none_bg)
                    .border((int)context.getResources().getDimension(R.dimen.x5), AppRes.getColor(R.color.white))
                    .load(contents.get(position).getScreenshots().get(0).getThumbnailUrl())
                    .into(holder.thumbnailView);
        }else{
            ImageLoader.with(context).placeholder(R.drawable.none_bg, true).failureImage(R.drawable.none_bg)
                    .border((int)context.getResources().getDimension(R.dimen.x5), AppRes.getColor(R.color.white))
                    .retryImage(R.drawable.none_bg)
                    .load(null)
                    .into(holder.thumbnailView);
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is checked against the current size, so a tap
                // after the list has shrunk does nothing rather than reading past its end.
                if (clickListener == null || position >= contents.size()) return;
                clickListener.onItemClick(contents.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return contents != null ? contents.size() : 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it caches the row
     * views once per inflated row.
     */
    class RecordedTagViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        TextView timeText;
        TextView countText;
        SimpleDraweeView thumbnailView;
        TextView tagDescText;

        public RecordedTagViewHolder(View itemView){
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemRL);
            timeText = itemView.findViewById(R.id.timeTV);
            countText = itemView.findViewById(R.id.countTV);
            thumbnailView = itemView.findViewById(R.id.picView);
            tagDescText = itemView.findViewById(R.id.tv_tag_desc);

        }
    }

    public interface RecordedTagClickListener {
        void onItemClick(ScreenListBean.DataBean.ContentBean contentBean);
    }

    /**
     * Replaces any earlier listener; with null, taps are ignored.
     */
    public void setOnItemClickListener(RecordedTagClickListener listener) {
        this.clickListener = listener;
    }

}
