/*
 * Shows teacher cards for a home module, choosing one of three item layouts from the total number
 * of teachers: one for a single teacher, one for two, and one for three or more. setTeachers
 * copies the given list into the adapter's own list and refreshes. onBindViewHolder fills each
 * card's avatar, name and label text and sets per-position decoration such as avatar background,
 * dividers and edge margin views. Every card click goes through onTeacherClick, which logs an
 * analytics event and then opens that teacher's detail page.
 */
package com.lorrorex.courser.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.HomeData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.main.widget.HalfTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import image.loader.core.ImageLoader;

public class TeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created empty in the constructor and only cleared and refilled by setTeachers, so the shown
     * code never sets it to null.
     */
    private List<HomeData.RpbdBean.IndexNewTeacherInfoModuleBean.TeachersBean> teachers;
    /**
     * These view types describe the size of the whole list, not the item at a position, so every
     * row of one list shares a single type.
     */
    private final int viewTypeEmpty = 0;
    private final int viewTypeOne = 1;
    private final int viewTypeTwo = 2;
    private final int viewTypeMore = 3;
    /**
     * Avatar backgrounds are cycled by position modulo 3 in the two- and multi-teacher layouts, so
     * position 4 gets index 1; the single-teacher layout always uses index 0.
     */
    private final int[] headBackgrounds = {R.drawable.shape_bg_head_e0e6f3, R.drawable.shape_bg_head_f1f7ed, R.drawable.shape_bg_head_fdeee8};

    public TeacherAdapter() {
        this.teachers = new ArrayList<>();
    }

    /**
     * Builds the click event properties, logs them as teacher_card_click and then navigates to the
     * detail page for the teacher's id. A JSONException is only printed, so the event is still
     * logged with whatever keys were added before the failure, and navigation still happens.
     */
    private void onTeacherClick(Context context, HomeData.RpbdBean.IndexNewTeacherInfoModuleBean.TeachersBean teacher, int position) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_name", "首页");
            // With org.json a null value removes the key instead of storing a null, so tab_name is
            // absent from the logged event.
            properties.put("tab_name", null);
            properties.put("position_name", "名师优课");
            // The id is sent as a string, and the subjects as a JSON array built from the
            // teacher's subject list.
            properties.put("teacher_id", String.valueOf(teacher.getTeacherId()));
            properties.put("teacher_name", teacher.getTeacherName());
            properties.put("teacher_subject", new JSONArray(teacher.getTeacherSubjects()));
            // Adapter positions start at zero, so sequence_no starts at one: the first card logs
            // 1.
            properties.put("sequence_no", position + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson("teacher_card_click", properties);
        ActivityNavigator.openTeacherDetail(context, teacher.getTeacherId());
    }

    /**
     * A null list is ignored and keeps the current teachers; otherwise the elements are copied in,
     * so later adds or removals on the caller's list do not reach the adapter.
     */
    public void setTeachers(List<HomeData.RpbdBean.IndexNewTeacherInfoModuleBean.TeachersBean> teachers) {
        if (teachers != null) {
            this.teachers.clear();
            this.teachers.addAll(teachers);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return teachers != null ? teachers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the type comes from the size alone, going from two to three teachers changes the
        // type, and so the layout, of every card. The empty type is returned only for an empty
        // list, which has no rows for RecyclerView to ask about.
        if (teachers == null || teachers.size() <= 0) {
            return viewTypeEmpty;
        }
        if (teachers.size() == 1) {
            return viewTypeOne;
        } else if (teachers.size() == 2) {
            return viewTypeTwo;
        } else {
            return viewTypeMore;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (teachers == null) {
            return;
        }
        if (holder instanceof OneTeacherViewHolder) {
            OneTeacherViewHolder oneHolder = (OneTeacherViewHolder) holder;
            // A null teacher entry is skipped before any view of the card is touched.
            HomeData.RpbdBean.IndexNewTeacherInfoModuleBean.TeachersBean teacher = teachers.get(position);
            if (teacher == null) {
                return;
            }
            // The single-teacher card loads through the application context with a transparent
            // placeholder, while the other two layouts use the avatar's own context and a white
            // placeholder.
            ImageLoader.with(BaseApplication.getAppContext())
                    .load(teacher.getHomepageRecommendImage())
                    .placeholderColor(oneHolder.avatar.getContext().getResources().getColor(R.color.transparent))
                    .scaleType(1)
                    .into(oneHolder.avatar);
            oneHolder.avatar.setBackgroundResource(headBackgrounds[0]);
            oneHolder.titleView.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
            oneHolder.titleView.setTitleColor(AppRes.getColor(R.color.cl_141D39));
            oneHolder.titleView.setTitleHasNewTextFace("", teacher.getTeacherName(), false);
            // The text holds the first symbol label and, on a new line, the first common label:
            // symbol labels [A] and common labels [B, C] give "A\nB". With no symbol label but a
            // common label, the text starts with the line break.
            StringBuilder builder = new StringBuilder();
            if (teacher.getSymbolLabels() != null && teacher.getSymbolLabels().size() > 0) {
                builder.append(teacher.getSymbolLabels().get(0));
            }
            if (teacher.getCommonLabels() != null && teacher.getCommonLabels().size() > 0) {
                builder.append("\n");
                builder.append(teacher.getCommonLabels().get(0));
            }
            oneHolder.descView.setText(builder.toString());
            // The listener captures this teacher and the bind-time position, which onTeacherClick
            // logs as the sequence number.
            oneHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTeacherClick(v.getContext(), teacher, position);
                }
            });
        } else if (holder instanceof TwoTeacherViewHolder) {
            TwoTeacherViewHolder twoViewHolder = (TwoTeacherViewHolder) holder;
            HomeData.RpbdBean.IndexNewTeacherInfoModuleBean.TeachersBean teacher = teachers.get(position);
            if (teacher == null) {
                return;
            }
            ImageLoader.with(twoViewHolder.avatar.getContext())
                    .load(teacher.getHomepageRecommendImage())
                    .placeholderColor(twoViewHolder.avatar.getContext().getResources().getColor(R.color.white))
                    .scaleType(1)
                    .into(twoViewHolder.avatar);
            // With two teachers, positions 0 and 1 get the first two backgrounds.
            twoViewHolder.avatar.setBackgroundResource(headBackgrounds[position % headBackgrounds.length]);
            twoViewHolder.titleView.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
            twoViewHolder.titleView.setTitleColor(AppRes.getColor(R.color.cl_ff131313));
            twoViewHolder.titleView.setTitleHasNewTextFace("", teacher.getTeacherName(), false);
            StringBuilder builder = new StringBuilder();
            if (teacher.getSymbolLabels() != null && teacher.getSymbolLabels().size() > 0) {
                builder.append(teacher.getSymbolLabels().get(0));
            }
            if (teacher.getCommonLabels() != null && teacher.getCommonLabels().size() > 0) {
                builder.append("\n");
                builder.append(teacher.getCommonLabels().get(0));
            }
            twoViewHolder.introView.setText(builder.toString());
            // The divider sits before a card, so only the second of the two cards shows it.
            if (position == 0) {
                twoViewHolder.divider.setVisibility(View.GONE);
            } else {
                twoViewHolder.divider.setVisibility(View.VISIBLE);
            }
            twoViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTeacherClick(v.getContext(), teacher, position);
                }
            });
        } else if (holder instanceof MoreTeacherViewHolder) {
            MoreTeacherViewHolder moreHolder = (MoreTeacherViewHolder) holder;
            HomeData.RpbdBean.IndexNewTeacherInfoModuleBean.TeachersBean teacher = teachers.get(position);
            if (teacher == null) {
                return;
            }
            ImageLoader.with(moreHolder.avatar.getContext())
                    .load(teacher.getHomepageRecommendImage())
                    .placeholderColor(moreHolder.avatar.getContext().getResources().getColor(R.color.white))
                    .scaleType(1)
                    .into(moreHolder.avatar);
            // Like the two-teacher case, but with three or more teachers the backgrounds repeat
            // every three cards.
            moreHolder.avatar.setBackgroundResource(headBackgrounds[position % headBackgrounds.length]);

            moreHolder.titleView.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
            moreHolder.titleView.setTitleColor(AppRes.getColor(R.color.cl_ff131313));
            moreHolder.titleView.setTitleHasNewTextFace("", teacher.getTeacherName(), false);
            StringBuilder builder = new StringBuilder();
            if (teacher.getSymbolLabels() != null && teacher.getSymbolLabels().size() > 0) {
                builder.append(teacher.getSymbolLabels().get(0));
            }
            if (teacher.getCommonLabels() != null && teacher.getCommonLabels().size() > 0) {
                builder.append("\n");
                builder.append(teacher.getCommonLabels().get(0));
            }
            moreHolder.introView.setText(builder.toString());
            // The last card hides its divider and shows the right margin view, and only the first
            // card shows the left one. With three teachers, position 0 shows the left margin and a
            // divider, position 1 only a divider, and position 2 only the right margin.
            if (position + 1 == teachers.size()) {
                moreHolder.divider.setVisibility(View.GONE);
                moreHolder.rightMargin.setVisibility(View.VISIBLE);
            } else {
                moreHolder.divider.setVisibility(View.VISIBLE);
                moreHolder.rightMargin.setVisibility(View.GONE);
            }
            if (position == 0) {
                moreHolder.leftMargin.setVisibility(View.VISIBLE);
            } else {
                moreHolder.leftMargin.setVisibility(View.GONE);
            }
            moreHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTeacherClick(v.getContext(), teacher, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it to the parent, as RecyclerView
        // expects; any other type returns null, and only the empty type reaches that branch.
        if (viewType == viewTypeOne) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topteacher_one_layout, parent, false);
            OneTeacherViewHolder viewHolder = new OneTeacherViewHolder(view);
            return viewHolder;
        } else if (viewType == viewTypeTwo) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topteacher_two_layout, parent, false);
            TwoTeacherViewHolder viewHolder = new TwoTeacherViewHolder(view);
            return viewHolder;
        } else if (viewType == viewTypeMore) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topteacher_more_layout, parent, false);
            MoreTeacherViewHolder viewHolder = new MoreTeacherViewHolder(view);
            return viewHolder;
        } else {
            return null;
        }
    }

    /**
     * Holders only look up views by id. The two- and multi-teacher holders read the same ids
     * except for the divider.
     */
    static class OneTeacherViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;
        LorrorexTitle titleView;
        HalfTextView descView;
        RelativeLayout rootLayout;

        public OneTeacherViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_teacher_avatar);
            titleView = itemView.findViewById(R.id.tv_teacher_name);
            descView = itemView.findViewById(R.id.tv_teacher_desc);
            rootLayout = itemView.findViewById(R.id.ll_hometeacher_root);
        }
    }

    static class TwoTeacherViewHolder extends RecyclerView.ViewHolder {
        TextView leftMargin;
        SimpleDraweeView avatar;
        LorrorexTitle titleView;
        TextView rightMargin;
        TextView divider;
        FrameLayout container;
        HalfTextView introView;

        public TwoTeacherViewHolder(View itemView) {
            super(itemView);
            leftMargin = itemView.findViewById(R.id.tv_left_margin);
            avatar = itemView.findViewById(R.id.teacher_avatar);
            titleView = itemView.findViewById(R.id.subject_and_name);
            rightMargin = itemView.findViewById(R.id.tv_right_margin);
            // The two-teacher layout uses a different divider id from the multi-teacher layout.
            divider = itemView.findViewById(R.id.tv_divider_left);
            container = itemView.findViewById(R.id.teacher_contain);
            introView = itemView.findViewById(R.id.teacher_intro);

        }
    }

    static class MoreTeacherViewHolder extends RecyclerView.ViewHolder {
        TextView leftMargin;
        SimpleDraweeView avatar;
        LorrorexTitle titleView;
        TextView rightMargin;
        TextView divider;
        FrameLayout container;
        HalfTextView introView;

        public MoreTeacherViewHolder(View itemView) {
            super(itemView);
            leftMargin = itemView.findViewById(R.id.tv_left_margin);
            avatar = itemView.findViewById(R.id.teacher_avatar);
            titleView = itemView.findViewById(R.id.subject_and_name);
            rightMargin = itemView.findViewById(R.id.tv_right_margin);
            divider = itemView.findViewById(R.id.tv_divider);
            container = itemView.findViewById(R.id.teacher_contain);
            introView = itemView.findViewById(R.id.teacher_intro);

        }
    }
}
