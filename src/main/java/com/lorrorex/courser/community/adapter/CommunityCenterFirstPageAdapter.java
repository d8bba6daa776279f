/*
 * Shows community subjects as cards in a RecyclerView, each with an icon, a name and a discussion
 * count. setSubjects swaps in a new list and refreshes the whole view. A tap on a card opens that
 * subject's community page and logs an "answer_subject" event carrying the subject name. Until
 * setSubjects gets a non-empty list, the list stays null and getItemCount reports zero rows, so
 * onBindViewHolder never reads it.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.common.util.ActivityNavigator;

import image.loader.core.ImageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityCenterFirstPageAdapter extends RecyclerView.Adapter<CommunityCenterFirstPageAdapter.MyViewHolder> {
    private Context context;
    private List<CommunityCenterResult.CommunitySubject> subjects;

    public CommunityCenterFirstPageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null entry leaves the row's views exactly as they were.
        final CommunityCenterResult.CommunitySubject communitySubject = subjects.get(position);
        if (communitySubject != null) {
            // With an icon URL, the image loads with rounded corners of 8 and uses none_bg both as
            // placeholder and on error. Without one, only the placeholder is shown, with the same
            // corners and scale type.
            if (!TextUtils.isEmpty(communitySubject.subjectIcon)) {
                ImageLoader.with(context)
                        .load(communitySubject.subjectIcon)
                        .roundedCorners(8,context.getResources().getColor(R.color.transparent))
                        .placeholder(R.drawable.none_bg,true)
                        .errorImage(R.drawable.none_bg).scaleType(1)
                        .into(holder.img);
            } else {
                ImageLoader.with(context).placeholder(R.drawable.none_bg,true).roundedCorners(8,context.getResources().getColor(R.color.transparent))
                        .scaleType(1)
                        .into(holder.img);
            }
            // An empty name is set to "" explicitly, so a recycled card drops the name it showed
            // before.
            if (!TextUtils.isEmpty(communitySubject.subjectName)) {
                holder.tvSubjectName.setText(communitySubject.subjectName);
            } else {
                holder.tvSubjectName.setText("");
            }
            holder.tvDiscussCount.setText(StringUtils.getPersonNum(communitySubject.discussCount));
            holder.relRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens first. A JSONException only prints its stack trace and
                    // skips the log event.
                    ActivityNavigator.openCommunityCenterBySubject(context, communitySubject.subjectName, communitySubject.subjectId);
                    //---统计打点---
                    JSONObject json = new JSONObject();
                    try {
                        json.put("subject",communitySubject.subjectName);
                        StatLogger.logJson("answer_subject",json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_center_first_page, null);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list means setSubjects has not yet received a non-empty list.
        if (subjects == null) {
            return 0;
        } else {
            return subjects.size();
        }
    }

    public void setSubjects(List<CommunityCenterResult.CommunitySubject> subjects) {
        // A null or empty argument is ignored, so the current subjects stay and this method cannot
        // empty the view. The old list object is cleared before the new one replaces it, which
        // also empties it for anyone else holding that list.
        if (subjects != null && subjects.size() > 0) {
            if (this.subjects != null) {
                this.subjects.clear();
            }
            this.subjects = subjects;

            notifyDataSetChanged();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        SimpleDraweeView img;
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R.id.tv_discuss_count)
        TextView tvDiscussCount;
        @BindView(R.id.rel_root)
        RelativeLayout relRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
