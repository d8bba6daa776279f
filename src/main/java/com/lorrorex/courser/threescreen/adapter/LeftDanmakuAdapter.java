/*
 * Feeds chat messages into a RecyclerView and renders each as one styled text row, with an
 * optional filter that shows only teacher messages. addMessage and addMessages append to the full
 * history, which is cut back to its newest 20 entries once it passes 200. The teacher list mirrors
 * teacher entries only while the filter is on, and setTeacherOnly(true) rebuilds it from the
 * history. onBindViewHolder takes the entry from whichever list the filter selects and routes it
 * by type to bindMessage, bindPraise or a fixed notice. Chat bodies get a GradientTextSpan whose
 * height estimate uses the width passed to setLineWidth.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.gradient.GradientTextSpan;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.live.widget.EmotionManager;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;
import com.lorrorex.im.model.LXIMColorFont;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LeftDanmakuAdapter extends RecyclerView.Adapter<LeftDanmakuAdapter.ViewHolder> {

    /**
     * Every message in arrival order, whatever the filter.
     */
    private List<NewDanmakuBean> messages;
    /**
     * Teacher entries of messages, appended to only while teacherOnly is set. It can fall behind
     * while the filter is off, but nothing reads it then.
     */
    private List<NewDanmakuBean> teacherMessages;
    /**
     * Selects the list that both getItemCount and onBindViewHolder read, so positions always index
     * the list that was counted.
     */
    private boolean teacherOnly;
    private Context context;
    /**
     * Width in pixels of one chat line, used to estimate how many lines a body wraps to. It is 0
     * until setLineWidth is called.
     */
    private int lineWidth;

    public LeftDanmakuAdapter(Context context) {
        this.messages = new ArrayList<>();
        this.teacherMessages = new ArrayList<>();
        this.teacherOnly = false;
        this.context = context;
    }

    /**
     * Trims before adding. Once the list holds more than 200 entries, only the last 20 are kept,
     * so after this call it holds 21. The kept range is copied into a new list, and later adds go
     * to that copy.
     */
    public void addMessage(NewDanmakuBean message) {
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }

        if (this.messages.size() > 200) {
            this.messages = new ArrayList<>(this.messages.subList(this.messages.size() - 20, this.messages.size()));
        }

        this.messages.add(message);
        // With the filter off, the teacher list is not updated here. setTeacherOnly(true) rebuilds
        // it later.
        if (teacherOnly && message.isTeacher()) {
            teacherMessages.add(message);
        }
        MyLogger.i("lorrorex_danmaku", "adapter中消息:" + message);
        // A full refresh is needed because trimming can drop rows from the front, which shifts
        // every position.
        this.notifyDataSetChanged();
    }

    /**
     * Unlike addMessage, the whole batch is appended first and the trim comes afterwards. For
     * example, 190 held plus a batch of 30 gives 220, which is cut to the last 20, so part of the
     * batch itself can be dropped.
     */
    public void addMessages(List<NewDanmakuBean> messages) {
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
        this.messages.addAll(messages);
        if (teacherOnly) {
            for (NewDanmakuBean message : messages) {
                if (message.isTeacher()) {
                    teacherMessages.add(message);
                }
            }
        }

        if (this.messages.size() > 200) {
            this.messages = new ArrayList<>(this.messages.subList(this.messages.size() - 20, this.messages.size()));
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.teacherOnly ? this.teacherMessages.size() : this.messages.size();
    }

    /**
     * Empties both lists in place. The filter flag keeps its value.
     */
    public void clearMessages() {
        messages.clear();
        teacherMessages.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each property is reset first because holders are recycled. Without this, a row last used
        // for a praise would keep its image and its four-line limit.
        holder.topicView.setVisibility(View.VISIBLE);
        final NewDanmakuBean message = teacherOnly ? this.teacherMessages.get(position) : this.messages.get(position);
        holder.itemView.setVisibility(View.VISIBLE);
        holder.praiseImage.setVisibility(View.GONE);
        holder.textView.setMaxLines(99);
        // Type 1 is chat and 7 is praise. 10000 says the named user joined the chat room, 10003
        // and 10004 say speaking was disabled or allowed again, and 10002 shows a gift with the
        // sender's name and role.
        switch (message.getType()) {
            case 1:
                bindMessage(holder, message);
                break;
            case 10000:
                holder.textView.setText(message.getName() + "加入聊天室");
                holder.textView.setTextColor(AppRes.getColor(R.color.cl_ffff985a));
                break;
            case 10003:
                holder.textView.setTextColor(AppRes.getColor(R.color.cl_ffff985a));
                holder.textView.setText("已禁止发言");
                break;
            case 10004:
                holder.textView.setTextColor(AppRes.getColor(R.color.cl_ffff985a));
                holder.textView.setText("可以发言了");
                break;
            case 10002:
                holder.textView.setText(message.getName() + "(" + message.getRole() + "):送出礼物");
                holder.textView.setTextColor(AppRes.getColor(R.color.cl_ffff985a));
                break;
            case 7:
                bindPraise(holder, message);
                break;
            default:
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_left_danmaku, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView textView;
        @BindView(R.id.praise_image)
        ImageView praiseImage;
        @BindView(R.id.topic_view)
        View topicView;
        @BindView(R.id.rating_label_view)
        RatingLabelView ratingLabelView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a colored prefix plus the message body in one SpannableStringBuilder. The prefix and
     * colors depend on the sender (own message, teacher, or anyone else), and the result passes
     * through EmotionManager before display.
     */
    private void bindMessage(@NonNull final ViewHolder holder, NewDanmakuBean message) {
        holder.textView.setTextColor(AppRes.getColor(R.color.white));
        SpannableStringBuilder danmaku = new SpannableStringBuilder();
        if (message.isMineMessage()) {
            danmaku.append("我：");
            // The prefix 我： ("me:") is two characters, so the span 0..2 covers exactly it.
            danmaku.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_ff65b1ff)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString content = new SpannableString(message.getMsg());
            //渐变字体
            applyGradientSpan(holder, message, content, true);
            danmaku.append(content);
            holder.textView.setText(EmotionManager.applyEmotionSpansToBuilder(danmaku));
        } else if (message.isTeacher()) {
            String prefixText;
            int teacherColor;
            // Role 4 gets a fixed tutor prefix with no name. Any other teacher shows a bracketed
            // teacher tag and the name. Both use the same color.
            if (message.getRole() == 4) {
                teacherColor = AppRes.getColor(R.color.cl_ffff985a);
                prefixText = "辅导老师：";
            } else {
                prefixText = "【老师】" + message.getName() + "：";
                teacherColor = AppRes.getColor(R.color.cl_ffff985a);
            }
            danmaku.append(prefixText);
            danmaku.setSpan(new ForegroundColorSpan(teacherColor), 0, prefixText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            danmaku.append(message.getMsg());
            // The white span runs from the end of the prefix to the end of the body, which is the
            // builder's full length here. Teacher text gets no gradient span.
            danmaku.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.white)), prefixText.length(), (prefixText + message.getMsg()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.textView.setText(EmotionManager.applyEmotionSpansToBuilder(danmaku));
        } else {
            // For other senders, the name and a full-width colon use the same blue as the
            // own-message prefix.
            String prefixText = message.getName() + "：";
            danmaku.append(prefixText);
            danmaku.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_ff65b1ff)), 0, prefixText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString content = new SpannableString(message.getMsg());
            //渐变字体
            applyGradientSpan(holder, message, content, false);
            danmaku.append(content);
            holder.textView.setText(EmotionManager.applyEmotionSpansToBuilder(danmaku));
        }
    }

    /**
     * Praise rows are capped at four lines. The personal text with the image appears only when the
     * current user is the one and only praised user. Otherwise the names are listed.
     */
    private void bindPraise(@NonNull final ViewHolder holder, NewDanmakuBean message) {
        holder.textView.setMaxLines(4);
        if (message.isPraiseMine() && message.getPraiseUsers().size() == 1) {
            holder.praiseImage.setVisibility(View.VISIBLE);
            holder.textView.setText("老师表扬了你");
            holder.textView.setTextColor(AppRes.getColor(R.color.cl_ff3ab0ff));
        } else {
            SpannableStringBuilder danmaku = new SpannableStringBuilder();
            danmaku.append("老师表扬了");
            if (message.getPraiseUsers() != null) {
                Iterator<NewDanmakuBean.UserInfo> iterator = message.getPraiseUsers().iterator();
                while (iterator.hasNext()) {
                    NewDanmakuBean.UserInfo user = iterator.next();
                    // Null users and users without a name are skipped, adding neither a name nor a
                    // separator.
                    if (user != null && !TextUtils.isEmpty(user.getName())) {
                        // The fixed prefix 老师表扬了 ("the teacher praised") is five characters, so a
                        // longer builder already holds a name. For users A and B, the text becomes
                        // 老师表扬了A、B.
                        if (danmaku.length() > 5) {
                            danmaku.append("、");
                        }
                        // The current user appears as 你 ("you") only when logged in and the user's
                        // leId equals the session user's leid.
                        if (user.getLeId() != null && Session.initInstance().isLogin()
                                && user.getLeId().equals(Session.initInstance().getUserInfo().leid)) {
                            danmaku.append("你");
                        } else {
                            danmaku.append(user.getName());
                        }
                    }
                }
            }
            // Only the five-character prefix gets the blue span.
            danmaku.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_ff3ab0ff)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.textView.setText(danmaku);
        }

    }

    /**
     * Covers the whole body with a GradientTextSpan. The span gets lineWidth and an estimated text
     * height. The line count is the body's measured pixel width divided by lineWidth, plus one.
     * Each line adds the x22 dimension, with an x6 gap between lines.
     */
    private void applyGradientSpan(@NonNull final ViewHolder holder, NewDanmakuBean message, SpannableString content, boolean isMine) {
        LXIMColorFont colorFont = message.getColorFont();
        int singleTextWidth = (int) AppRes.getDimension(R.dimen.x22);
        int singleTextDistance = (int) AppRes.getDimension(R.dimen.x6);
        int textWidth2Lines = (int) holder.textView.getPaint().measureText(content.toString());
        //最大行数
        int lineCount = 1;
        if (lineWidth > 0) {
            // Example: a body measuring 450 px with lineWidth 200 gives 450 / 200 + 1 = 3 lines.
            // Without a width, the estimate stays at one line.
            lineCount = textWidth2Lines / lineWidth + 1;
        }
        //控件高度
        int viewHeight = singleTextWidth * lineCount + singleTextDistance * (lineCount - 1);
        // The message's own gradient is used only when both color strings are present.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // exception leaves onBindViewHolder.
        if (colorFont != null && colorFont.getStartColorValue() != null && colorFont.getEndColorValue() != null) {
            content.setSpan(new GradientTextSpan(
                            Color.parseColor(colorFont.getStartColorValue()),
                            Color.parseColor(colorFont.getEndColorValue()),
                            lineWidth, viewHeight, colorFont.getGradientType(), AppRes.getDimension(R.dimen.x6)),
                    0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The fallback passes one color as both start and end, with a null gradient type: blue
            // for own messages, white for others.
            if (isMine) {
                content.setSpan(new GradientTextSpan(
                                AppRes.getColor(R.color.cl_ff65b1ff),
                                AppRes.getColor(R.color.cl_ff65b1ff), lineWidth, viewHeight, null,
                                AppRes.getDimension(R.dimen.x6)),
                        0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                content.setSpan(new GradientTextSpan(
                                AppRes.getColor(R.color.cl_ffffff),
                                AppRes.getColor(R.color.cl_ffffff), lineWidth, viewHeight, null,
                                AppRes.getDimension(R.dimen.x6)),
                        0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Only rows bound after this call use the new width, because no refresh is triggered.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Turning the filter on rebuilds the teacher list from the full history, which covers messages
     * that arrived while it was off. Turning it off leaves the teacher list as is.
     */
    public void setTeacherOnly(boolean teacherOnly) {
        this.teacherOnly = teacherOnly;
        if (teacherOnly) {
            this.teacherMessages.clear();
            for (NewDanmakuBean message : this.messages) {
                if (message.isTeacher()) {
                    this.teacherMessages.add(message);
                }
            }
        }
        notifyDataSetChanged();
    }
}
