/*
 * Shows community subject messages. Each row gets a partly colored title picked by msgType, plus
 * the message body. Types 10 to 12 use a fixed phrase. Types 20 to 50 insert the acting user's
 * nickname into a phrase and color the nickname by teacher status. setItems replaces the list,
 * appendItems adds to its end, and a tap hands the row's bean to the listener set through
 * setOnItemClickListener.
 */
package com.lorrorex.courser.messagebox.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.messagebox.CommunityMsgSubjectResponse;
import com.lorrorex.courser.messagebox.view.ValueCallback2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommunityMsgSubjectAdapter extends RecyclerView.Adapter<CommunityMsgSubjectAdapter.MsgSubjectViewHolder> {

    /**
     * Owned by the adapter and never null, so getItemCount needs no null check.
     */
    private List<CommunityMsgSubjectResponse.CotBean> items = new ArrayList<>();

    /**
     * May be null; taps are then ignored.
     */
    private ValueCallback2<CommunityMsgSubjectResponse.CotBean> itemClickListener;


    /**
     * With a null style, the text is dropped and an empty builder is returned. Otherwise the text
     * gets that single colored range.
     */
    private SpannableStringBuilder buildSingleSpan(String text, SpanStyle style) {
        if (style != null) {
            return applySpans(text, Collections.singletonList(style));
        }
        return new SpannableStringBuilder();
    }


    /**
     * Each non-null style colors the range from start up to, but not including, end.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored. setSpan throws
     * IndexOutOfBoundsException if a range falls outside the text.
     */
    private SpannableStringBuilder applySpans(String text, List<SpanStyle> styleList) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (text != null && styleList != null && styleList.size() > 0) {
            for (SpanStyle style : styleList) {
                if (style != null) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppRes.getColor(style.colorRes)), style.start, style.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 构建带用户昵称的消息标题，昵称按是否为老师着色
     */
    private SpannableStringBuilder buildActionText(CommunityMsgSubjectResponse.CotBean bean, String format) {
        // A null actionUser or nickname leaves the nick empty and grey. The highlight color
        // applies only when isUserTeacher is true.
        String displayText = "";

        CommunityMsgSubjectResponse.ActionUserBean actionUser = bean.getActionUser();
        int nickColorRes = R.color.cl_808080;

        if (actionUser != null) {
            if (actionUser.getNickName() != null) {
                displayText = actionUser.getNickName();
            }
            if (actionUser.isUserTeacher()) {
                nickColorRes = R.color.cl_f1403c;
            }
        }
        String nick = displayText;
        // For nick "Amy", the text starts with "Amy " and the spans are 0..3 and 4..6. With an
        // empty nick the first span is empty (0..0) and the blue one covers 1..3.
        String text = String.format(format, nick);
        //昵称着色，昵称后空格之后的两个字标蓝
        List<SpanStyle> styleList = new ArrayList<>();
        styleList.add(new SpanStyle(nickColorRes, 0, nick.length()));
        styleList.add(new SpanStyle(R.color.cl_0082fe, nick.length() + 1, nick.length() + 3));
        return applySpans(text, styleList);
    }

    /**
     * Null or empty input is ignored. The old size is taken before the add so the insert notice
     * starts at the old end: 10 items plus 5 notifies range (10, 5).
     */
    public void appendItems(List<CommunityMsgSubjectResponse.CotBean> cotBeans) {
        if (cotBeans != null && cotBeans.size() > 0) {
            int originSize = this.items.size();
            items.addAll(cotBeans);
            notifyItemRangeInserted(originSize, cotBeans.size());
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MsgSubjectViewHolder holder, int position) {

        final CommunityMsgSubjectResponse.CotBean bean = items.get(position);
        if (bean != null) {
            SpannableStringBuilder spannableStringBuilder = null;
            // Each fixed phrase has 12 characters, so the range 8..12 colors its last four.
            if (bean.getMsgType() == 10) {//我提问的问题有了新的回答
                spannableStringBuilder = buildSingleSpan("我提问的问题有了新的回答", new SpanStyle(R.color.cl_0082fe, 8, 12));
            } else if (bean.getMsgType() == 11) {//我想问的问题有了新的回答
                spannableStringBuilder = buildSingleSpan("我想问的问题有了新的回答", new SpanStyle(R.color.cl_0082fe, 8, 12));
            } else if (bean.getMsgType() == 12) {//我收藏的问题有了新的回答
                spannableStringBuilder = buildSingleSpan("我收藏的问题有了新的回答", new SpanStyle(R.color.cl_0082fe, 8, 12));
            } else if (bean.getMsgType() == 20) {//回复了我的回答
                spannableStringBuilder = buildActionText(bean, "%s 回复了我的回答:");
            } else if (bean.getMsgType() == 30) {//赞了我的回答
                spannableStringBuilder = buildActionText(bean, "%s 点赞了我的回答:");
            } else if (bean.getMsgType() == 40) {//认可了我的回答
                spannableStringBuilder = buildActionText(bean, "%s 认可了我的回答:");
            } else if (bean.getMsgType() == 50) {//赞了我的评论
                spannableStringBuilder = buildActionText(bean, "%s 点赞了我的评论:");
            }

            // An unlisted msgType leaves the builder null, which clears the title instead of
            // keeping the recycled text.
            holder.mMsgTypeName.setText(spannableStringBuilder);
            holder.mMsgContent.setText(bean.getMsgBody());

            // The listener is checked at tap time, so one set after binding still receives taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.accept(bean);
                    }
                }
            });
        }


    }

    @NonNull
    @Override
    public MsgSubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_community_msg_subject_item, parent, false);
        return new MsgSubjectViewHolder(view);
    }

    /**
     * Replaces the contents and rebinds every row. cotBeanList must be non-null, since
     * ArrayList.addAll throws on null.
     */
    public void setItems(List<CommunityMsgSubjectResponse.CotBean> cotBeanList) {
        if (items.size() > 0) {
            items.clear();
        }
        this.items.addAll(cotBeanList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ValueCallback2<CommunityMsgSubjectResponse.CotBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding class.
     */
    static class MsgSubjectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_msg_conversation_content)
        TextView mMsgContent;
        @BindView(R.id.tv_msg_conversation_name)
        TextView mMsgTypeName;

        MsgSubjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A color resource plus a character range, with start inclusive and end exclusive.
     */
    private class SpanStyle {

        @ColorRes
        int colorRes;
        int start;
        int end;

        SpanStyle(int colorRes, int start, int end) {
            this.colorRes = colorRes;
            this.start = start;
            this.end = end;
        }
    }
}
