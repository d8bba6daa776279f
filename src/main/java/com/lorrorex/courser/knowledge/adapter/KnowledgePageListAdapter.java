/*
 * Shows one card per knowledge-map page. Each card gets a background piece chosen by the page's
 * background type, a title built from grade, subject and class names, and a map of one class's
 * chapters. onBindViewHolder styles the card, then calls bindClassInfos. That method picks the
 * class to show, hands it to the KnowledgeMapContent view, toggles an empty-state image and points
 * the cover view's tap at that class's knowledge map. setData replaces the pages and addPages
 * appends them; both redraw every row.
 */
package com.lorrorex.courser.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;
import com.lorrorex.courser.bean.knowledge.KnowledgePageListData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.knowledge.widget.KnowledgeMapContent;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePageListAdapter extends RecyclerView.Adapter<KnowledgePageListAdapter.PageListHolder> {

    public static final int TYPE_HIDDEN = 0;
    public static final int TYPE_ITEM = 1;

    private List<KnowledgePageListData.KnowledgeMapBean> pages = new ArrayList<>();
    private Context context;

    public KnowledgePageListAdapter(Context context){
        this.context = context;
    }


    /**
     * Returns the live list, so edits made through it bypass change notification.
     */
    public List<KnowledgePageListData.KnowledgeMapBean> getPages() {
        return pages;
    }

    public void addPages(List<KnowledgePageListData.KnowledgeMapBean> entities){
        if(entities != null) {
            pages.addAll(entities);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return pages != null ? pages.size() : 0;
    }

    @Override
    public void onBindViewHolder(final PageListHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        if(type == TYPE_HIDDEN){
            return;
        }

        // Guards against a position past the end of the list. Such a row is left as it was last
        // bound.
        if(pages != null && pages.size() > position) {
            KnowledgePageListData.KnowledgeMapBean entity = pages.get(position);
            // background type: 0 whole card, 1 first, 2 middle, 3 last
            switch (entity.backgroundType) {
                // Cases 0, 1 and the default keep the left marker and filter visible. Cases 2 and
                // 3 remove the left marker with GONE but hide the filter with INVISIBLE, so the
                // filter's space stays reserved.
                case 0:
                    viewHolder.knowledgeLayout.setBackgroundResource(R.drawable.select_knowledge_list_all_x40);
                    viewHolder.leftView.setVisibility(View.VISIBLE);
                    viewHolder.filterRootLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewHolder.knowledgeLayout.setBackgroundResource(R.drawable.select_knowledge_list_start_x40);
                    viewHolder.leftView.setVisibility(View.VISIBLE);
                    viewHolder.filterRootLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewHolder.knowledgeLayout.setBackgroundResource(R.drawable.select_knowledge_list_center_x40);
                    viewHolder.leftView.setVisibility(View.GONE);
                    viewHolder.filterRootLayout.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    viewHolder.knowledgeLayout.setBackgroundResource(R.drawable.select_knowledge_list_end_x40);
                    viewHolder.leftView.setVisibility(View.GONE);
                    viewHolder.filterRootLayout.setVisibility(View.INVISIBLE);
                    break;
                default:
                    viewHolder.knowledgeLayout.setBackgroundResource(R.drawable.select_knowledge_list_all_x40);
                    viewHolder.leftView.setVisibility(View.VISIBLE);
                    viewHolder.filterRootLayout.setVisibility(View.VISIBLE);
                    break;
            }

            // The third title part is the name of the first class in the list, or an empty string
            // when the page has no classes.
            if (entity.classInfos != null && entity.classInfos.size() > 0) {
                viewHolder.titleView.setTitle(entity.gradeNames, entity.subjectNames, entity.classInfos.get(0).className);
            } else {
                viewHolder.titleView.setTitle(entity.gradeNames, entity.subjectNames, "");
            }

            bindClassInfos(position, entity.classInfos, entity.goodsId, viewHolder);
        }
    }

    @Override
    public PageListHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        return new PageListHolder(LayoutInflater.from(context).inflate(R.layout.view_knowledge_pagelist_item, null));
    }


    @Override
    public int getItemViewType(final int position) {
        return TYPE_ITEM;
    }

    public class PageListHolder extends RecyclerView.ViewHolder{
        LinearLayout rootLayout;
        LinearLayout filterRootLayout;
        LinearLayout filterLayout;
        TextView filterText;
        RelativeLayout knowledgeLayout;
        LorrorexTitle titleView;
        KnowledgeMapContent knowledgeMapView;
        ImageView emptyImage;
        View coverView;
        View leftView;
        public PageListHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout)itemView.findViewById(R.id.rootView);
            filterRootLayout = (LinearLayout)itemView.findViewById(R.id.llFilterRoot);
            filterLayout = (LinearLayout) itemView.findViewById(R.id.llFilter);
            filterText =  (TextView) itemView.findViewById(R.id.tvFilter);
            knowledgeLayout = (RelativeLayout)itemView.findViewById(R.id.rlKnowledge);
            titleView = (LorrorexTitle)itemView.findViewById(R.id.knowledgeTitle);
            knowledgeMapView = (KnowledgeMapContent)itemView.findViewById(R.id.knowledgeMapContent);
            emptyImage = (ImageView) itemView.findViewById(R.id.imgKnowledgeEmpty);
            coverView = itemView.findViewById(R.id.vCover);
            leftView = itemView.findViewById(R.id.vLeft);
        }
    }

    public void setData(List<KnowledgePageListData.KnowledgeMapBean> entities){
        if(entities != null) {
            pages.clear();
            pages.addAll(entities);
            notifyDataSetChanged();
        }
    }

    /**
     * Chooses which class a card shows: the page's chooseClassId when it names one of the classes,
     * otherwise the first class. For classes with ids 11 and 22, chooseClassId 0 or 99 shows class
     * 11, and 22 shows class 22. Both branches set the filter text, lesson mode, empty image and
     * cover listener, since the holder may carry state from another page.
     */
    public void bindClassInfos(final int position, List<KnowledgeMapData.ClassInfos>  classInfos, final long goodsId, final PageListHolder holder) {
        if (classInfos != null && classInfos.size() > 0) {
            holder.knowledgeMapView.showLessonMode();
            holder.filterText.setText(pages.get(position).knowledgeStarName);
            long pos = pages.get(position).chooseClassId;
            // A chooseClassId of 0 goes straight to the first class without searching.
            if(pos == 0){
                pos = classInfos.get( 0).classId;
            }
            // A chooseClassId that matches no class also falls back to the first class.
            boolean found = false;
            for(KnowledgeMapData.ClassInfos info: classInfos){
                if(pos == info.classId){
                    found = true;
                    break;
                }
            }
            if(!found){
                pos = classInfos.get( 0).classId;
            }
            // This loop always finds a match, because pos now holds the id of a listed class. Only
            // the first class with that id is used.
            for(final KnowledgeMapData.ClassInfos classInfo: classInfos){
                if(pos == classInfo.classId){
                    // The empty image shows when the chosen class has no chapter entries, whether
                    // the list is null or empty.
                    if(classInfo.chapterSubInfos == null || classInfo.chapterSubInfos.size() == 0){
                        holder.emptyImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.emptyImage.setVisibility(View.GONE);
                    }
                    // Copied into a final local so the click listener can capture it.
                    final long classId = pos;
                    holder.knowledgeMapView.setChapterData(classInfo, classId, goodsId);
                    holder.coverView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openKnowledgeMap(context, classId, goodsId, false);
                        }
                    });
                    break;
                }
            }

        } else {
            holder.filterText.setText(pages.get(position).knowledgeStarName);
            holder.knowledgeMapView.showLessonMode();
            holder.emptyImage.setVisibility(View.VISIBLE);
            // Clearing the listener stops a recycled card from opening the map of a page it showed
            // earlier.
            holder.coverView.setOnClickListener(null);
        }
    }


}
