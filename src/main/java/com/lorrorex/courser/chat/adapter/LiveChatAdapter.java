/*
 * Holds live chat danmaku messages for a RecyclerView and can switch between showing every message
 * and only teacher messages. addDanmaku appends to two lists, and visibleMessages points at one of
 * them, so switching modes swaps the reference without copying anything. onBindViewHolder shows
 * the normal layout or one of two praise layouts for each message, chosen by isPraise and
 * isPraiseMine. Each change calls notifyDataSetChanged for the whole list.
 */
package com.lorrorex.courser.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter<LiveChatAdapter.ViewHolder>{

    /**
     * Always refers to teacherMessages or to allMessages itself, so items added to those lists
     * appear here without a new assignment.
     */
    private List<NewDanmakuBean> visibleMessages;
    private boolean teacherOnly = false;
    private List<NewDanmakuBean> teacherMessages = new LinkedList<>();
    private List<NewDanmakuBean> allMessages = new LinkedList<>();

    private Context context;

    public LiveChatAdapter(Context context) {
        this.context = context;
        visibleMessages = new ArrayList<>();
        if (teacherOnly) {
            visibleMessages = teacherMessages;
        } else {
            visibleMessages = allMessages;
        }
    }

    public void addDanmaku(NewDanmakuBean bean) {
        // A null bean skips the teacher list but is still appended to allMessages.
        if (bean != null && bean.isTeacher()) {
            teacherMessages.add(bean);
        }
        allMessages.add(bean);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewDanmakuBean danmakuBean = visibleMessages.get(position);
        // Hides all three layouts first because holders are reused; exactly one is then made
        // visible for this message.
        holder.normalLayout.setVisibility(View.GONE);
        holder.praiseMineLayout.setVisibility(View.GONE);
        holder.praiseOtherLayout.setVisibility(View.GONE);


        if (danmakuBean.isPraise()) {
            if (danmakuBean.isPraiseMine()) {
                holder.praiseMineLayout.setVisibility(View.VISIBLE);
            } else {
                holder.praiseOtherLayout.setVisibility(View.VISIBLE);
            }
        } else {
            holder.normalLayout.setVisibility(View.VISIBLE);
        }
        // The text is always set on normalTextView, whichever layout is visible; the praise text
        // views are not set here.
        holder.normalTextView.setText(danmakuBean.getMsg());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_chat_danmaku, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return visibleMessages.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setTeacherOnly(boolean isTeacherOnly) {
        teacherOnly = isTeacherOnly;
        // Only the list reference changes; both lists keep filling whichever mode is shown.
        if (isTeacherOnly) {
            visibleMessages = teacherMessages;
        } else {
            visibleMessages = allMessages;
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normal_text_view)
        TextView normalTextView;
        @BindView(R.id.normal_layout)
        ConstraintLayout normalLayout;
        @BindView(R.id.praise_image)
        ImageView praiseImage;
        @BindView(R.id.praise_mine_text_view)
        TextView praiseMineTextView;
        @BindView(R.id.praise_mine_layout)
        ConstraintLayout praiseMineLayout;

        @BindView(R.id.praise_other_text_view)
        TextView praiseOtherTextView;
        @BindView(R.id.praise_other_layout)
        ConstraintLayout praiseOtherLayout;

        @BindView(R.id.tv_ban)
        TextView tvBan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
