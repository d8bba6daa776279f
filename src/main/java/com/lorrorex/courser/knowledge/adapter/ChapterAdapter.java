/*
 * Feeds a RecyclerView with knowledge-map chapters: each row shows a chapter name and a picture
 * scaled to the screen width, and a tap opens that chapter's knowledge tree. setData should run
 * before binding, because it stores the subject and grade ids sent on tap and computes the scale
 * used to size every picture. addChapters only appends. Rows alternate between bottom and top
 * alignment by position, so consecutive chapters form a zigzag.
 */
package com.lorrorex.courser.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点地图
 */

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterHolder> {


    public static final int TYPE_HIDDEN = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Subject and grade ids are passed as strings to the knowledge tree on click. Both stay 0
     * until setData is called.
     */
    public long subjectId;
    public long gradeId;
    /**
     * Factor applied to each chapter's picture size. It is 0 until setData runs.
     */
    public double scale;
    public int screenWidth;

    private List<KnowledgeMapData.ChapterSubInfos> chapters = new ArrayList<>();
    private Context context;

    public ChapterAdapter(Context context){
        this.context = context;
    }


    /**
     * Returns the adapter's own list, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<KnowledgeMapData.ChapterSubInfos> getChapters() {
        return chapters;
    }

    @Override
    public int getItemCount() {
        return chapters != null ? chapters.size() : 0;
    }

    /**
     * Appends without clearing and redraws every row. A null list is ignored.
     */
    public void addChapters(List<KnowledgeMapData.ChapterSubInfos> entities){
        if(entities != null) {
            chapters.addAll(entities);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(final ChapterHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        if(type == TYPE_HIDDEN){
            return;
        }

        // Even positions sit on the bottom edge and odd ones on the top, e.g. positions 0, 1, 2 go
        // bottom, top, bottom.
        if((position % 2) == 0){
            viewHolder.rootLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }else {
            viewHolder.rootLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        }

        viewHolder.nameView.setText(chapters.get(position).chapterName);
        if(!TextUtils.isEmpty(chapters.get(position).pictureUrl)){
            // The chapter's weight and height fields are multiplied by scale and truncated to
            // ints. For example, weight 200 and height 100 at scale 1.152 become 230.4 and 115.2,
            // giving a 230 by 115 override.
            double width = chapters.get(position).weight * scale;
            double height = chapters.get(position).height * scale;
            RequestOptions requestOptions = new RequestOptions().placeholder(R.color.cl_d9000000).error(R.color.cl_d9000000)
                    .override((int) width, (int) height);
            Glide.with(context).load(chapters.get(position).pictureUrl).apply(requestOptions).into(viewHolder.imageView);
        } else {
            // Without a picture URL, the pending load is cancelled and the drawable removed, so a
            // recycled holder does not keep the previous chapter's image.
            Glide.with(context).clear(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(null);
        }

        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the chapter. The last argument is
                // passed as an empty string.
                ActivityNavigator.openKnowledgeTree(context, chapters.get(position).chapterId, subjectId+"", gradeId+"","");
            }
        });
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        return new ChapterHolder(LayoutInflater.from(context).inflate(R.layout.view_knowledge_item, null));
    }


    @Override
    public int getItemViewType(final int position) {
        return TYPE_ITEM;
    }

    public class ChapterHolder extends RecyclerView.ViewHolder{
        LinearLayout rootLayout;
        LinearLayout itemLayout;
        TextView nameView;
        ImageView imageView;

        public ChapterHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout)itemView.findViewById(R.id.llRoot);
            itemLayout = (LinearLayout)itemView.findViewById(R.id.llItem);
            imageView = (ImageView)itemView.findViewById(R.id.imgGlobal);
            nameView = (TextView)itemView.findViewById(R.id.tvName);
        }
    }

    public void setData(List<KnowledgeMapData.ChapterSubInfos> entities,long subjectId, long gradeId, int screenWidth){
        this.subjectId = subjectId;
        this.gradeId = gradeId;
        this.screenWidth = screenWidth;
        // Maps a 750-unit design width onto 80 percent of the screen: for a 1080 px screen, 1080 /
        // 750 * 0.8 = 1.152.
        this.scale = 1.0 * screenWidth / 750.0 * 0.8;
        // Ids, width and scale are updated even when entities is null, but in that case the
        // current chapters stay in place.
        if(entities != null) {
            chapters.clear();
            chapters.addAll(entities);
            notifyDataSetChanged();
        }
    }


}
