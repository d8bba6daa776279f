/*
 * Feeds a RecyclerView with knowledge-map chapters as thumbnail tiles, with no tap handling. Each
 * row shows the chapter name and a picture sized from the chapter's dimensions times a
 * screen-based scale. setData should come first, since it computes the scale every picture uses
 * and replaces the chapter list; addChapters appends. Rows alternate bottom and top alignment by
 * position, which lays the chapters out in a zigzag.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点地图  -缩略图
 */

public class SmallChapterAdapter extends RecyclerView.Adapter<SmallChapterAdapter.SmallChapterHolder> {


    public static final int TYPE_HIDDEN = 0;
    public static final int TYPE_ITEM = 1;
    public long subjectId;
    public long gradeId;
    public int screenWidth;
    /**
     * Factor applied to each chapter's weight and height. It stays 0 until setData runs.
     */
    public double scale;

    private List<KnowledgeMapData.ChapterSubInfos> chapters = new ArrayList<>();
    private Context context;

    public SmallChapterAdapter(Context context){
        this.context = context;
    }


    /**
     * Returns the live list, so changes made through it are not announced to the RecyclerView.
     */
    public List<KnowledgeMapData.ChapterSubInfos> getChapters() {
        return chapters;
    }

    /**
     * Appends to the current chapters and redraws all rows. Null input is ignored.
     */
    public void addChapters(List<KnowledgeMapData.ChapterSubInfos> entities){
        if(entities != null) {
            chapters.addAll(entities);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(final SmallChapterHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        if(type == TYPE_HIDDEN){
            return;
        }

        // Positions 0, 2, 4 align to the bottom and 1, 3, 5 to the top.
        if((position % 2) == 0){
            viewHolder.rootLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }else {
            viewHolder.rootLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        }

        viewHolder.nameView.setText(chapters.get(position).chapterName);
        if(!TextUtils.isEmpty(chapters.get(position).pictureUrl)){


            // Sizes are truncated toward zero: weight 150 and height 90 at scale 1.152 give 172.8
            // and 103.68, so Glide is asked for 172 by 103.
            double width = chapters.get(position).weight * scale;
            double height = chapters.get(position).height * scale;
            RequestOptions requestOptions = new RequestOptions().placeholder(R.color.cl_d9000000).error(R.color.cl_d9000000)
                    .override((int) width, (int) height);
            Glide.with(context).load(chapters.get(position).pictureUrl).apply(requestOptions).into(viewHolder.imageView);

        } else {
            // When this chapter has no picture URL, cancels any load still bound to the recycled
            // view.
            Glide.with(context).clear(viewHolder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        return chapters != null ? chapters.size() : 0;
    }

    @Override
    public SmallChapterHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        return new SmallChapterHolder(LayoutInflater.from(context).inflate(R.layout.view_knowledge_small_item, null));
    }


    @Override
    public int getItemViewType(final int position) {
        return TYPE_ITEM;
    }

    public class SmallChapterHolder extends RecyclerView.ViewHolder{
        LinearLayout rootLayout;
        LinearLayout itemLayout;
        TextView nameView;
        ImageView imageView;

        public SmallChapterHolder(View itemView) {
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
        // For a 1080 px wide screen the scale is 1080 / 750 * 0.8 = 1.152. It is recomputed on
        // every call, even when entities is null and the list is kept.
        this.scale = 1.0 * screenWidth / 750.0 * 0.8;
        if(entities != null) {
            chapters.clear();
            chapters.addAll(entities);
            notifyDataSetChanged();
        }
    }

}
