/*
 * Feeds a RecyclerView with chat messages kept in two lists: every message, and the subset sent by
 * teachers. Both are trimmed as they grow. teacherOnly decides which list getItemCount,
 * getItemViewType and onBindViewHolder read, so all three index the same list. getItemViewType
 * maps the bean's type code to one of four holder kinds. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches to a bind method that derives labels, colours and sizes
 * from role flags, the optional skin, fontSize and largeMode. setTeacherOnly, setLargeMode,
 * setUserSkin and setFontSize refresh all rows, while setLineWidth and setLevelVisible take effect
 * only on the next bind.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.gradient.GradientTextSpan;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.live.widget.EmotionManager;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;
import com.lorrorex.courser.threescreen.widget.ViewBinder;
import com.lorrorex.courser.threescreen.widget.ViewUpdater;
import com.lorrorex.im.model.LXIMColorFont;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.lx_gold.bean.UserSkinBean;

import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Four holder kinds share one adapter. The cast in onBindViewHolder relies on getItemViewType
 * returning, for a position, the same kind that onCreateViewHolder built the holder for.
 */
public class RightDanmakuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Arrival-ordered history of all messages. Once it passes 200 entries it is replaced by a new
     * list of its tail; addMessage and addMessages show the numbers.
     */
    private List<NewDanmakuBean> messages = new ArrayList<>();
    /**
     * When true, positions index teacherMessages, and messages is still kept up to date in the
     * background.
     */
    private boolean teacherOnly = false;
    /**
     * Holds the same bean objects as messages for which isTeacher() is true. It is trimmed on its
     * own schedule, to the last 30 once it passes 200, so it can hold beans that messages has
     * already dropped.
     */
    private List<NewDanmakuBean> teacherMessages = new ArrayList<>();
    private Context context;
    /**
     * Width of a text line, compared with measured text widths in pixels in applyTextColorSpan and
     * passed to GradientTextSpan. It stays 0 until setLineWidth is called, and then every message
     * counts as one line.
     */
    private int lineWidth;
    /**
     * Adapter-internal view-type codes. They differ from the bean type codes (11, 10, 9) that
     * select them in getItemViewType.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_GIF = 1;
    private static final int TYPE_QUOTED = 2;
    private static final int TYPE_IMAGE = 3;
    /**
     * Selects the larger text sizes in bindQuotedMessage and the taller praise-layout geometry in
     * bindNormalMessage.
     */
    private boolean largeMode;
    /**
     * Optional colour theme. Every lookup checks it for null and falls back to a resource colour,
     * so null means default colours throughout.
     */
    private UserSkinBean userSkin;
    /**
     * Message text size in pixels, always applied with COMPLEX_UNIT_PX. Rating labels get fontSize
     * - 4. It is read from a dimension resource at construction and replaced through setFontSize.
     */
    private int fontSize = (int) AppRes.getDimension(R.dimen.x22);
    /**
     * Top and bottom padding for own and audience text rows. It is also handed to
     * RatingLabelView.setData in bindTextMessage.
     */
    private int verticalPadding = (int) AppRes.getDimension(R.dimen.x12);
    /**
     * When false, onBindViewHolder blanks the level data of each bean it binds, which in turn
     * hides the rating labels that depend on a level name.
     */
    private boolean levelVisible = true;

    /**
     * Only the flag changes and no refresh runs, so rows already on screen keep their labels until
     * they are rebound.
     */
    public void setLevelVisible(boolean levelVisible) {
        this.levelVisible = levelVisible;
    }

    /**
     * Receives the poster of a type 10 message when its row is clicked. If null, clicks on image
     * rows do nothing.
     */
    private ViewBinder<LXIMImage> posterClickListener;
    /**
     * Receives an LXIMQuoted built from a type 1 message's text and sender name on long press. If
     * null, the press is still consumed but nothing happens.
     */
    private ViewUpdater<LXIMQuoted> quotedLongClickListener;

    public RightDanmakuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holder for TYPE_NORMAL rows, reused for plain text, notices and praise. bindNormalMessage
     * resets all its views on each bind because a recycled holder keeps the previous row's state.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normal_text_view)
        TextView normalTextView;
        @BindView(R.id.normal_layout)
        LinearLayout normalLayout;
        @BindView(R.id.praise_image)
        ImageView praiseImage;
        @BindView(R.id.praise_mine_text_view)
        TextView praiseMineTextView;
        @BindView(R.id.praise_mine_layout)
        LinearLayout praiseMineLayout;
        @BindView(R.id.praise_other_text_view)
        TextView praiseOtherTextView;
        @BindView(R.id.praise_other_layout)
        RelativeLayout praiseOtherLayout;
        @BindView(R.id.rating_label_view)
        RatingLabelView ratingLabelView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            // The @BindView fields are filled here through the matching _ViewBinding class. A
            // layout without one of the ids throws when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TYPE_GIF rows. It has the same fields and layout as ImageViewHolder; only the
     * bind method chosen for it differs.
     */
    static class GifViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normal_text_view)
        TextView nicknameTv;
        @BindView(R.id.rating_label_view)
        RatingLabelView ratingLabelView;
        @BindView(R.id.gif_image_view)
        SimpleDraweeView gifImageView;

        public GifViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TYPE_IMAGE rows, inflated from the same item_right_danmaku_gif layout as
     * GifViewHolder. The separate class lets onBindViewHolder pick bindImageMessage.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normal_text_view)
        TextView nicknameTv;
        @BindView(R.id.rating_label_view)
        RatingLabelView ratingLabelView;
        @BindView(R.id.gif_image_view)
        SimpleDraweeView gifImageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TYPE_QUOTED rows: a sender label, the quoted message inside its own container,
     * and the reply text below it.
     */
    static class QuotedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rating_label_view)
        RatingLabelView ratingLabelView;
        @BindView(R.id.tv_chat_user_name)
        TextView userNameTv;
        @BindView(R.id.ll_quoted_msg_container)
        View quotedMsgContainer;
        @BindView(R.id.tv_msg_quoted_content)
        TextView quotedContentTv;
        @BindView(R.id.tv_msg_content)
        TextView msgContentTv;

        public QuotedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 添加一条消息，消息数据中会包含显示类型
     */
    public void addMessage(NewDanmakuBean newDanmakuBean) {
        // A null bean is ignored without any refresh.
        if (newDanmakuBean == null) {
            return;
        }
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // Trimming runs before the add. At 201 entries the list is cut to its last 20, and the new
        // bean makes 21. A list of exactly 200 is not trimmed and grows to 201.
        if (messages.size() > 200) {
            messages = new ArrayList<>(messages.subList(messages.size() - 20, messages.size()));
        }
        messages.add(newDanmakuBean);
        // Teacher beans go into both lists as the same object, so a change made to a bean, such as
        // the level blanking in onBindViewHolder, shows in both.
        if (newDanmakuBean.isTeacher()) {
            teacherMessages.add(newDanmakuBean);
        }
        // Unlike the messages check, this one runs after the add: 201 teacher beans become the
        // last 30.
        if (teacherMessages.size() > 200) {
            teacherMessages = new ArrayList<>(teacherMessages.subList(teacherMessages.size() - 30, teacherMessages.size()));
        }
        // A full refresh is needed because trimming removes rows from the head and shifts every
        // position.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {

        // The count must come from the same list onBindViewHolder indexes; otherwise positions
        // would run past its end.
        if (teacherOnly) {
            return teacherMessages.size();
        }
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to TYPE_NORMAL only when the selected list is null or empty. Otherwise
        // position must be a valid index of that list, or get throws.
        NewDanmakuBean danmakuBean = null;
        if (teacherOnly) {
            if (teacherMessages != null && teacherMessages.size() > 0) {
                danmakuBean = teacherMessages.get(position);
            }
        } else if (messages != null && messages.size() > 0) {
            danmakuBean = messages.get(position);
        }
        if (danmakuBean == null) {
            return TYPE_NORMAL;
        }
        // Bean type 11 maps to TYPE_GIF, 10 to TYPE_IMAGE and 9 to TYPE_QUOTED. Every other value,
        // including 1, 7 and the 10000-range codes, becomes TYPE_NORMAL and is sorted out further
        // in bindNormalMessage.
        if (11 == danmakuBean.getType()) {
            return TYPE_GIF;
        } else if (10 == danmakuBean.getType()) {
            return TYPE_IMAGE;
        } else if (9 == danmakuBean.getType()) {
            return TYPE_QUOTED;
        }
        return TYPE_NORMAL;
    }

    /**
     * 添加多条消息
     */
    public void addMessages(List<NewDanmakuBean> dataList) {
        // Null or empty input is ignored without a refresh.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // Every element is dereferenced here, so a null entry in dataList throws
        // NullPointerException before any element reaches messages.
        for (NewDanmakuBean data : dataList) {
            if (data.isTeacher()) {
                teacherMessages.add(data);
            }
        }
        // The teacher list is trimmed before messages receives the batch. 201 entries become the
        // last 30.
        if (teacherMessages.size() > 200) {
            teacherMessages = new ArrayList<>(teacherMessages.subList(teacherMessages.size() - 30, teacherMessages.size()));
        }
        // Unlike addMessage, trimming runs after the whole batch is added. 190 existing plus 50
        // new gives 240, which is cut to the last 20, so most of a large batch can be dropped at
        // once.
        messages.addAll(dataList);
        if (messages.size() > 200) {
            messages = new ArrayList<>(messages.subList(messages.size() - 20, messages.size()));
        }
        notifyDataSetChanged();
    }

    public void clearMessages() {
        // Both lists are cleared. The view is left as it is.
        messages.clear();
        teacherMessages.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bean comes from the list chosen by teacherOnly, the same choice getItemCount and
        // getItemViewType make.
        NewDanmakuBean newDanmakuBean;
        if (teacherOnly) {
            newDanmakuBean = teacherMessages.get(position);
        } else {
            newDanmakuBean = messages.get(position);
        }
        // The stored bean itself is changed. Turning levelVisible back on does not restore its
        // level name or level.
        if (!levelVisible) {
            newDanmakuBean.setLevelName(null);
            newDanmakuBean.setLevel(0);
        }
        /*清理条目的样式*/
        holder.itemView.setBackgroundResource(R.color.transparent);
        // Row backgrounds are reset just above, so each bind method starts from transparent.
        // getItemViewType returns the same kind the holder was created for, which keeps each cast
        // to its holder class valid.
        if (getItemViewType(position) == TYPE_NORMAL) {
            bindNormalMessage((NormalViewHolder) holder, newDanmakuBean);
        } else if (TYPE_GIF == getItemViewType(position)) {
            bindGifMessage((GifViewHolder) holder, newDanmakuBean);
        } else if (TYPE_IMAGE == getItemViewType(position)) {
            bindImageMessage((ImageViewHolder) holder, newDanmakuBean);
        } else if (TYPE_QUOTED == getItemViewType(position)) {
            bindQuotedMessage((QuotedViewHolder) holder, newDanmakuBean);
        }

        // Listeners depend on the bean type. Type 1 text rows get a long press that offers the
        // message for quoting, type 10 image rows get a click that passes on the poster, and any
        // other type has both listeners cleared.
        if (1 == newDanmakuBean.getType()) {
            // A final local is required for capture by the anonymous listener. The listener keeps
            // this bean until the holder is bound again.
            final NewDanmakuBean danmakuBean = newDanmakuBean;
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (quotedLongClickListener != null) {
                        LXIMQuoted quoted = new LXIMQuoted();
                        quoted.setContent(danmakuBean.getMsg());
                        quoted.setName(danmakuBean.getName());
                        quotedLongClickListener.updateView(v, quoted);
                    }
                    // Returning true consumes the long press even when no listener is set, so a
                    // click does not follow it.
                    return true;
                }
            });
        } else if (10 == newDanmakuBean.getType()) {
            final NewDanmakuBean danmakuBean = newDanmakuBean;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (posterClickListener != null) {
                        LXIMImage poster = danmakuBean.getPoster();
                        // A type 10 bean without a poster produces no callback.
                        if (poster != null) {
                            posterClickListener.bindView(v, poster);
                        }
                    }
                }
            });
        } else {
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout's own params and
        // leaves attaching to the RecyclerView.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // TYPE_IMAGE and TYPE_GIF inflate the same layout but return different holder classes. Any
        // other view type, including TYPE_NORMAL, falls through to item_right_danmaku.
        if (viewType == TYPE_IMAGE) {
            View gifView = layoutInflater.inflate(R.layout.item_right_danmaku_gif, parent, false);
            return new ImageViewHolder(gifView);
        }
        if (viewType == TYPE_QUOTED) {
            View quotedView = layoutInflater.inflate(R.layout.item_right_danmaku_quoted, parent, false);
            return new QuotedViewHolder(quotedView);
        }
        if (viewType == TYPE_GIF) {
            View gifView = layoutInflater.inflate(R.layout.item_right_danmaku_gif, parent, false);
            return new GifViewHolder(gifView);
        }
        View normalView = layoutInflater.inflate(R.layout.item_right_danmaku, parent, false);
        return new NormalViewHolder(normalView);
    }

    /**
     * Fills a type 11 row with a sender label, the emoji image and a rating label. The label
     * follows three cases. Own messages show "我：" in the skin's own/teacher title colour or
     * cl_999999. For teachers, role 4 gets the fixed 辅导老师 label and other roles get "【老师】" plus
     * the name. Everyone else gets the name plus "：" in the skin's other-sender colour or
     * cl_999999.
     */
    private void bindGifMessage(GifViewHolder holder, NewDanmakuBean newDanmakuBean) {
        String url = null;
        if (newDanmakuBean.isMineMessage()) {
            holder.nicknameTv.setText("我：");
            String crBaseMeAndTeacherTitleColor = null;
            if (userSkin != null) {
                // completeColor prepares the skin value for Color.parseColor. An empty or null
                // result selects the resource fallback below.
                crBaseMeAndTeacherTitleColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
            }
            holder.nicknameTv.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ?
                    Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_999999));
        } else {
            String name = "";
            String crOtherSendTitleColor = null;
            String crBaseMeAndTeacherTitleColor = null;
            if (newDanmakuBean.isTeacher()) {
                if (userSkin != null) {
                    crBaseMeAndTeacherTitleColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
                }
                if (newDanmakuBean.getRole() == 4) {
                    holder.nicknameTv.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ? Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_ffff8d34));
                    name = "辅导老师：";
                } else {
                    name = "【老师】" + newDanmakuBean.getName() + "：";
                    holder.nicknameTv.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ? Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_0082fe));
                }
            } else {
                name = newDanmakuBean.getName() + "：";
                if (userSkin != null) {
                    crOtherSendTitleColor = StringUtils.completeColor(userSkin.getCrOtherSendTitleColor());
                }
                holder.nicknameTv.setTextColor(!TextUtils.isEmpty(crOtherSendTitleColor) ? Color.parseColor(crOtherSendTitleColor) : AppRes.getColor(R.color.cl_999999));
            }
            holder.nicknameTv.setText(name);
        }

        // url stays null when the bean has no emoji. Placeholder and error both use the cl_f8f8f8
        // fill.
        if (newDanmakuBean.getEmoji() != null) {
            url = newDanmakuBean.getEmoji().getUrl();
        }
        ImageLoader.with(context)
                .load(url)
                .placeholder(R.color.cl_f8f8f8, false)
                .error(R.color.cl_f8f8f8)
                .into(holder.gifImageView);
        // Teachers never show a rating label. Others show it only with a non-empty level name, and
        // levelVisible false clears that name.
        if (newDanmakuBean.isTeacher()) {
            holder.ratingLabelView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(newDanmakuBean.getLevelName())) {
            holder.ratingLabelView.setData(newDanmakuBean.getLevelName(), AppRes.getColor(R.color.cl_FFC7CBFF), 0);
            holder.ratingLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.ratingLabelView.setVisibility(View.GONE);
        }
        // Own messages get the text-bubble drawable as row background; all other rows stay
        // transparent.
        if (newDanmakuBean.isMineMessage()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_live_room_msg_right_text_shape);
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent);
        }
        // The rating label gets fontSize - 4 through its own setTextSize, while the nickname uses
        // explicit pixels. With fontSize 22 the label gets 18.
        holder.ratingLabelView.setTextSize(fontSize - 4);
        holder.nicknameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }

    /**
     * Same flow as bindGifMessage, for type 10 messages. The image comes from the poster, and
     * ordinary senders fall back to cl_0082fe rather than cl_999999.
     */
    private void bindImageMessage(ImageViewHolder holder, NewDanmakuBean newDanmakuBean) {
        String url = null;
        if (newDanmakuBean.isMineMessage()) {
            holder.nicknameTv.setText("我：");
            String crBaseMeAndTeacherTitleColor = null;
            if (userSkin != null) {
                crBaseMeAndTeacherTitleColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
            }
            holder.nicknameTv.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ?
                    Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_999999));
        } else {
            String name = "";
            String crOtherSendTitleColor = null;
            String crBaseMeAndTeacherTitleColor = null;
            if (newDanmakuBean.isTeacher()) {
                if (userSkin != null) {
                    crBaseMeAndTeacherTitleColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
                }
                if (newDanmakuBean.getRole() == 4) {
                    holder.nicknameTv.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ? Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_ffff8d34));
                    name = "辅导老师：";
                } else {
                    name = "【老师】" + newDanmakuBean.getName() + "：";
                    holder.nicknameTv.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ? Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_0082fe));
                }
            } else {
                name = newDanmakuBean.getName() + "：";
                if (userSkin != null) {
                    crOtherSendTitleColor = StringUtils.completeColor(userSkin.getCrOtherSendTitleColor());
                }
                holder.nicknameTv.setTextColor(!TextUtils.isEmpty(crOtherSendTitleColor) ? Color.parseColor(crOtherSendTitleColor) : AppRes.getColor(R.color.cl_0082fe));
            }
            holder.nicknameTv.setText(name);
        }

        // This is the same poster object the row click hands to posterClickListener.
        if (newDanmakuBean.getPoster() != null) {
            url = newDanmakuBean.getPoster().getUrl();
        }
        ImageLoader.with(context)
                .load(url)
                .placeholder(R.color.cl_f8f8f8, false)
                .error(R.color.cl_f8f8f8)
                .into(holder.gifImageView);
        if (newDanmakuBean.isTeacher()) {
            holder.ratingLabelView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(newDanmakuBean.getLevelName())) {
            holder.ratingLabelView.setData(newDanmakuBean.getLevelName(), AppRes.getColor(R.color.cl_FFC7CBFF), 0);
            holder.ratingLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.ratingLabelView.setVisibility(View.GONE);
        }
        if (newDanmakuBean.isMineMessage()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_live_room_msg_right_text_shape);
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent);
        }
        holder.ratingLabelView.setTextSize(fontSize - 4);
        holder.nicknameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }

    /**
     * Builds a reply row. It sets the rating label, the sender label (the same three cases as
     * bindGifMessage), the quoted "name：content" line and the reply text with an optional
     * gradient. It then applies sizes and the quoted container's background.
     */
    private void bindQuotedMessage(QuotedViewHolder holder, NewDanmakuBean newDanmakuBean) {
        if (newDanmakuBean.isTeacher()) {
            holder.ratingLabelView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(newDanmakuBean.getLevelName())) {
            holder.ratingLabelView.setData(newDanmakuBean.getLevelName(), AppRes.getColor(R.color.cl_FFC7CBFF), 0);
            holder.ratingLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.ratingLabelView.setVisibility(View.GONE);
        }

        if (newDanmakuBean.isMineMessage()) {
            holder.userNameTv.setText("我：");
            String crBaseMeAndTeacherTitleColor = null;
            if (userSkin != null) {
                crBaseMeAndTeacherTitleColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
            }
            holder.userNameTv.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ?
                    Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_999999));
        } else {
            String name = "";
            String crOtherSendTitleColor = null;
            String crBaseMeAndTeacherTitleColor = null;
            if (newDanmakuBean.isTeacher()) {
                if (userSkin != null) {
                    crBaseMeAndTeacherTitleColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
                }
                if (newDanmakuBean.getRole() == 4) {
                    holder.userNameTv.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ? Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_ffff8d34));
                    name = "辅导老师：";
                } else {
                    name = "【老师】" + newDanmakuBean.getName() + "：";
                    holder.userNameTv.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ? Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_0082fe));
                }
            } else {
                if (userSkin != null) {
                    crOtherSendTitleColor = StringUtils.completeColor(userSkin.getCrOtherSendTitleColor());
                }
                name = newDanmakuBean.getName() + "：";
                holder.userNameTv.setTextColor(!TextUtils.isEmpty(crOtherSendTitleColor) ? Color.parseColor(crOtherSendTitleColor) : AppRes.getColor(R.color.cl_999999));
            }
            holder.userNameTv.setText(name);
        }

        LXIMQuoted quoted = newDanmakuBean.getQuoted();
        if (quoted != null) {
            // String.format writes a null name or content as the text "null".
            String quotedStr = String.format("%s：%s", quoted.getName(), quoted.getContent());
            holder.quotedContentTv.setText(quotedStr);
            // The emotion spans are applied after setText so that they act on the text just set.
            EmotionManager.applyEmotionSpansToView(holder.quotedContentTv);
        } else {
            holder.quotedContentTv.setText("");
        }

        // Teacher replies are set as plain text. Other senders get a gradient span over the whole
        // text when the bean carries a colour font.
        String content = newDanmakuBean.getMsg();
        if (newDanmakuBean.isTeacher()) {
            holder.msgContentTv.setText(content);
        } else {
            /*处理消息文本色*/
            SpannableString spannableString = new SpannableString(content);
            String startColor = null;
            String endColor = null;
            if (newDanmakuBean.getColorFont() != null) {
                startColor = newDanmakuBean.getColorFont().getStartColorValue();
                endColor = newDanmakuBean.getColorFont().getEndColorValue();
                // A missing end colour is copied from the start colour, giving a single-colour
                // span. A missing start colour leaves the text without a span, even when an end
                // colour is present.
                if (TextUtils.isEmpty(endColor) && !TextUtils.isEmpty(startColor)) {
                    endColor = startColor;
                }
            }
            if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)) {
                // Both colour strings go straight to Color.parseColor, which throws
                // IllegalArgumentException on a malformed value.
                GradientTextSpan gradientTextSpan = new GradientTextSpan(Color.parseColor(startColor), Color.parseColor(endColor), lineWidth, null, AppRes.getDimension(R.dimen.x10));
                spannableString.setSpan(gradientTextSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.msgContentTv.setText(spannableString);
        }

        EmotionManager.applyEmotionSpansToView(holder.msgContentTv);

        // largeMode selects x24 for the quoted line and x30 for the name; otherwise x18 and x22.
        // The reply text always uses fontSize.
        float quotedTextSize = 0;
        float userNameTextSize = 0;
        if (largeMode) {
            quotedTextSize = AppRes.getDimension(R.dimen.x24);
            userNameTextSize = AppRes.getDimension(R.dimen.x30);
        } else {
            quotedTextSize = AppRes.getDimension(R.dimen.x18);
            userNameTextSize = AppRes.getDimension(R.dimen.x22);
        }
        holder.quotedContentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, quotedTextSize);
        holder.msgContentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        holder.userNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, userNameTextSize);
        holder.ratingLabelView.setTextSize(fontSize - 4);

        // setBackgroundResource has to run before getBackground so the cast reaches the drawable
        // just set. The cast assumes that resource inflates to a GradientDrawable.
        if (newDanmakuBean.isMineMessage()) {
            holder.quotedMsgContainer.setBackgroundResource(R.drawable.bg_live_room_msg_right_quoted_mine_shape);
            String crBaseMeAndTeacherTitleColor = null;
            if (userSkin != null) {
                // The skin title colour goes through completeTransparencyColor with "33". Without
                // a skin, the empty check selects cl_0f0082fe.
                crBaseMeAndTeacherTitleColor = StringUtils.completeTransparencyColor("33", userSkin.getCrBaseMeAndTeacherTitleColor());
            }
            ((GradientDrawable) holder.quotedMsgContainer.getBackground()).setColor((!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ?
                    Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_0f0082fe)));
        } else {
            holder.quotedMsgContainer.setBackgroundResource(R.drawable.bg_live_room_msg_right_quoted_other_shape);
        }
        // Quoted rows never take the own-message bubble on the row itself. Own replies are marked
        // only on the quoted container.
        holder.itemView.setBackgroundResource(R.color.transparent);
    }

    /**
     * Handles every bean type that maps to TYPE_NORMAL. It first resets each view the cases below
     * may change, since the holder may have shown another type before. Then it switches on the
     * bean type. The layoutParams object fetched here is edited in place, so the centred cases can
     * switch its gravity from START to CENTER after the reset.
     */
    private void bindNormalMessage(@NonNull NormalViewHolder holder, NewDanmakuBean newDanmakuBean) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.normalLayout.getLayoutParams();
        layoutParams.gravity = Gravity.START;
        holder.normalLayout.setLayoutParams(layoutParams);
        holder.normalLayout.setBackgroundResource(R.color.transparent);
        // normalLayout starts hidden and only cases that set it VISIBLE show it. A type with no
        // case, like the default branch, leaves an empty row.
        holder.normalLayout.setVisibility(View.GONE);

        holder.normalLayout.setGravity(Gravity.START);
        holder.normalTextView.setGravity(Gravity.CENTER_VERTICAL|Gravity.START);
        holder.normalTextView.setTextColor(AppRes.getColor(R.color.cl_131313));
        holder.normalTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.normalTextView.setPadding(0, 0, 0, 0);
        holder.normalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        holder.praiseMineLayout.setVisibility(View.GONE);
        holder.praiseMineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        // The praise icon is an x34 square. With largeMode the praise layout is x58 tall with
        // x24/x16 icon margins; otherwise it is x34 tall with margins 0 and x10.
        LinearLayout.LayoutParams praiseImageParam = new LinearLayout.LayoutParams((int) AppRes.getDimension(R.dimen.x34), (int) AppRes.getDimension(R.dimen.x34));
        if (largeMode) {
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) AppRes.getDimension(R.dimen.x58));
            layoutParam.leftMargin = (int) AppRes.getDimension(R.dimen.x20);
            layoutParam.rightMargin = (int) AppRes.getDimension(R.dimen.x20);
            holder.praiseMineLayout.setLayoutParams(layoutParam);
            praiseImageParam.leftMargin = (int) AppRes.getDimension(R.dimen.x24);
            praiseImageParam.rightMargin = (int) AppRes.getDimension(R.dimen.x16);
        } else {
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) AppRes.getDimension(R.dimen.x34));
            layoutParam.leftMargin = (int) AppRes.getDimension(R.dimen.x20);
            layoutParam.rightMargin = (int) AppRes.getDimension(R.dimen.x20);
            holder.praiseMineLayout.setLayoutParams(layoutParam);
            praiseImageParam.leftMargin = 0;
            praiseImageParam.rightMargin = (int) AppRes.getDimension(R.dimen.x10);
        }
        holder.praiseImage.setLayoutParams(praiseImageParam);
        // The praise icon comes from the skin image when a skin is set, with the bundled praise
        // drawable as placeholder and error image. It is loaded with the application context
        // rather than the adapter's context.
        ImageLoader.with(BaseApplication.getInstance())
                .placeholder(R.drawable.praise, true)
                .error(R.drawable.praise)
                .load(userSkin == null ? "" : userSkin.getCrPraiseMeImage())
                .into(holder.praiseImage);
        holder.praiseOtherLayout.setVisibility(View.GONE);
        holder.praiseOtherTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        // This check comes after the reset, so a null bean leaves a reset row with nothing shown.
        if (newDanmakuBean == null) {
            return;
        }
        // Only type 1 keeps the rating label here; bindTextMessage then decides its content and
        // visibility.
        if (newDanmakuBean.getType() != 1) {
            holder.ratingLabelView.setVisibility(View.GONE);
        }
        // 1 binds text and 7 binds praise. 10000 shows "name加入聊天室" centred in cl_999999, 10001 a
        // blank line, and 10002 a gift line. 10003, 10005 and 10010 show the centred "已禁止发言"
        // badge; 10004, 10006 and 10011 show "可以发言啦".
        switch (newDanmakuBean.getType()) {
            case 1:
                bindTextMessage(holder, newDanmakuBean);
                break;
            case 10000:
                holder.normalLayout.setVisibility(View.VISIBLE);
                holder.normalTextView.setText(String.format("%s加入聊天室", newDanmakuBean.getName()));
                holder.normalTextView.setGravity(Gravity.CENTER);
                holder.normalTextView.setTextColor(AppRes.getColor(R.color.cl_999999));
                break;
            case 10001:
                holder.normalLayout.setVisibility(View.VISIBLE);
                holder.normalTextView.setText("");
                break;
            case 10002:
                holder.normalLayout.setVisibility(View.VISIBLE);
                // %s prints the int role in decimal. Name "A" with role 2 gives "A(2):送出礼物".
                holder.normalTextView.setText(String.format("%s(%s):送出礼物", newDanmakuBean.getName(), newDanmakuBean.getRole()));
                break;
            case 10003:
            case 10005:
            case 10010:
                // setLayoutParams is called again because editing the shared params object alone
                // does not relayout the view.
                layoutParams.gravity = Gravity.CENTER;
                holder.normalLayout.setLayoutParams(layoutParams);
                holder.normalLayout.setVisibility(View.VISIBLE);
                holder.normalLayout.setGravity(Gravity.CENTER);
                holder.normalTextView.setText("已禁止发言");
                holder.normalTextView.setGravity(Gravity.CENTER);
                holder.normalTextView.setPadding((int) AppRes.getDimension(R.dimen.x18), (int) AppRes.getDimension(R.dimen.y10), (int) AppRes.getDimension(R.dimen.x18), (int) AppRes.getDimension(R.dimen.y10));
                holder.normalTextView.setTextColor(AppRes.getColor(R.color.cl_ffffff));
                holder.normalLayout.setBackgroundResource(R.drawable.shape_bg_ban_text);
                holder.ratingLabelView.setVisibility(View.GONE);
                break;
            case 10004:
            case 10006:
            case 10011:
                layoutParams.gravity = Gravity.CENTER;
                holder.normalLayout.setLayoutParams(layoutParams);
                holder.normalLayout.setVisibility(View.VISIBLE);
                holder.normalLayout.setGravity(Gravity.CENTER);
                holder.normalTextView.setText("可以发言啦");
                holder.normalTextView.setGravity(Gravity.CENTER);
                holder.normalTextView.setPadding((int) AppRes.getDimension(R.dimen.x18), (int) AppRes.getDimension(R.dimen.y10), (int) AppRes.getDimension(R.dimen.x18), (int) AppRes.getDimension(R.dimen.y10));
                holder.normalTextView.setTextColor(AppRes.getColor(R.color.cl_ffffff));
                holder.normalLayout.setBackgroundResource(R.drawable.shape_bg_ban_text);
                holder.ratingLabelView.setVisibility(View.GONE);
                break;
            case 7:
                bindPraise(holder, newDanmakuBean);
                break;
            default:
        }
    }

    /**
     * Shows one of two praise layouts. If the bean praises the current user and lists exactly one
     * praised user, praiseMineLayout is shown and no text is set here. Otherwise praiseOtherLayout
     * gets "老师表扬了 " followed by the praised names. Both backgrounds are tinted with the skin title
     * colour through completeTransparencyColor with "26", or cl_0f0082fe without a skin.
     */
    private void bindPraise(@NonNull NormalViewHolder holder, NewDanmakuBean newDanmakuBean) {
        String crBaseMeAndTeacherTitleColor = null;
        if (userSkin != null) {
            crBaseMeAndTeacherTitleColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
        }
        holder.praiseOtherTextView.setTextColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ?
                Color.parseColor(crBaseMeAndTeacherTitleColor) : AppRes.getColor(R.color.cl_0082fe));
        // getPraiseUsers() is called before any null check when isPraiseMine() is true, so it must
        // be non-null in that case.
        if (newDanmakuBean.isPraiseMine() && newDanmakuBean.getPraiseUsers().size() == 1) {
            holder.praiseMineLayout.setVisibility(View.VISIBLE);
            ((GradientDrawable) holder.praiseMineLayout.getBackground()).setColor((!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ?
                    Color.parseColor(StringUtils.completeTransparencyColor("26", crBaseMeAndTeacherTitleColor)) : AppRes.getColor(R.color.cl_0f0082fe)));
        } else {
            holder.praiseOtherLayout.setVisibility(View.VISIBLE);
            ((GradientDrawable) holder.praiseOtherLayout.getBackground()).setColor((!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ?
                    Color.parseColor(StringUtils.completeTransparencyColor("26", crBaseMeAndTeacherTitleColor)) : AppRes.getColor(R.color.cl_0f0082fe)));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("老师表扬了 ");
            if (newDanmakuBean.getPraiseUsers() != null) {
                Iterator<NewDanmakuBean.UserInfo> iterator = newDanmakuBean.getPraiseUsers().iterator();
                // Example: users A, null and B give "老师表扬了 A、B". The null entry is skipped, and so
                // is any entry with an empty name.
                while (iterator.hasNext()) {
                    NewDanmakuBean.UserInfo userInfo = iterator.next();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                        // The separator goes only between shown entries, so no separator trails
                        // the last one.
                        if (spannableStringBuilder.length() > 6) {
                            spannableStringBuilder.append("、");
                        }
                        // A praised user whose leId equals the logged-in session user's leid is
                        // shown as "你" instead of the name. When nobody is logged in, every name
                        // is shown.
                        if (userInfo.getLeId() != null && Session.initInstance().isLogin() && userInfo.getLeId().equals(Session.initInstance().getUserInfo().leid)) {
                            spannableStringBuilder.append("你");
                        } else {
                            spannableStringBuilder.append(userInfo.getName());
                        }
                    }
                }
            }
            String crTextColor = null;
            if (userSkin != null) {
                crTextColor = StringUtils.completeColor(userSkin.getCrTextColor());
            }
            // Only the first 6 characters, exactly the "老师表扬了 " prefix, get the skin text colour
            // or cl_131313. The names keep the praiseOtherTextView colour set above.
            spannableStringBuilder.setSpan(new ForegroundColorSpan((!TextUtils.isEmpty(crTextColor) ? Color.parseColor(crTextColor) : AppRes.getColor(R.color.cl_131313))), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.praiseOtherTextView.setText(spannableStringBuilder);
        }
    }

    /**
     * Type 1 text row. It builds label plus message in one SpannableStringBuilder. The label is
     * coloured by sender case; the message is coloured by applyTextColorSpan for own and audience
     * messages, or by a fixed colour for teachers. Paddings, background and rating label are then
     * set per case.
     */
    private void bindTextMessage(@NonNull NormalViewHolder holder, NewDanmakuBean newDanmakuBean) {
        holder.normalLayout.setVisibility(View.VISIBLE);
        holder.normalLayout.setBackgroundResource(R.color.transparent);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (newDanmakuBean.isMineMessage()) {
            spannableStringBuilder.append("我：");
            String crBaseMeAndTeacherTitleColor = null;
            if (userSkin != null) {
                crBaseMeAndTeacherTitleColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
            }
            // The span covers characters 0–2, exactly "我：". Without a usable skin colour it falls
            // back to #999999.
            spannableStringBuilder.setSpan(new ForegroundColorSpan((!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ? Color.parseColor(crBaseMeAndTeacherTitleColor) : Color.parseColor("#999999"))), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The message is spanned on its own before it is appended, so applyTextColorSpan's
            // span covers only the message. append keeps the spans of the appended text.
            SpannableString msg = new SpannableString(newDanmakuBean.getMsg());
            applyTextColorSpan(holder, newDanmakuBean, msg);
            spannableStringBuilder.append(msg);
            holder.normalTextView.setPadding((int) AppRes.getDimension(R.dimen.x6), verticalPadding, (int) AppRes.getDimension(R.dimen.x20), verticalPadding);
            holder.normalLayout.setBackgroundResource(R.drawable.bg_live_room_msg_right_text_shape);
            // The title colour goes through completeTransparencyColor with "33". The result is
            // checked for emptiness before parsing, with cl_0f0082fe as the fallback.
            String crBaseMeAndTeacherTitleColorTransparency = StringUtils.completeTransparencyColor("33", crBaseMeAndTeacherTitleColor);
            ((GradientDrawable) holder.normalLayout.getBackground()).setColor(!TextUtils.isEmpty(crBaseMeAndTeacherTitleColorTransparency)
                    ? Color.parseColor(crBaseMeAndTeacherTitleColorTransparency) : AppRes.getColor(R.color.cl_0f0082fe));
            holder.ratingLabelView.setTextSize(fontSize - 4);
            holder.ratingLabelView.setData(newDanmakuBean.getLevelName(), AppRes.getColor(R.color.cl_FFC7CBFF), verticalPadding);
        } else {
            if (newDanmakuBean.isTeacher()) {
                String name = "";
                // Role 4 uses a fixed label without the sender name. Any other teacher role shows
                // "【老师】" plus the name.
                if (newDanmakuBean.getRole() == 4) {
                    name = "辅导老师：";
                } else {
                    name = "【老师】" + newDanmakuBean.getName() + "：";
                }
                spannableStringBuilder.append(name);
                String crBaseMeAndTeacherTitleColor = null;
                if (userSkin != null) {
                    crBaseMeAndTeacherTitleColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
                }
                // The span ends at name.length(), so only the label takes the title colour. For
                // name "A" the label "【老师】A：" spans 0–6, and a message "hi" then spans 6–8 in
                // cl_131313.
                spannableStringBuilder.setSpan(new ForegroundColorSpan((!TextUtils.isEmpty(crBaseMeAndTeacherTitleColor) ? Color.parseColor(crBaseMeAndTeacherTitleColor) : Color.parseColor("#0082fe"))),
                        0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.ratingLabelView.setVisibility(View.GONE);
                holder.normalTextView.setPadding(0, 0, 0, 0);
                spannableStringBuilder.append(newDanmakuBean.getMsg());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_131313)),
                        name.length(), (name + newDanmakuBean.getMsg()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Audience labels use the skin's text colour, not a title colour, and default to
                // #999999.
                spannableStringBuilder.append(newDanmakuBean.getName() + "：");
                String crTextColor = null;
                if (userSkin != null) {
                    crTextColor = StringUtils.completeColor(userSkin.getCrTextColor());
                }
                spannableStringBuilder.setSpan(new ForegroundColorSpan((!TextUtils.isEmpty(crTextColor) ? Color.parseColor(crTextColor) : Color.parseColor("#999999"))),
                        0, (newDanmakuBean.getName() + "：").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // "" + getMsg() turns a null message into the text "null" instead of passing null
                // to SpannableString.
                SpannableString msg = new SpannableString("" + newDanmakuBean.getMsg());
                applyTextColorSpan(holder, newDanmakuBean, msg);
                spannableStringBuilder.append(msg);
                // Audience messages always show the rating label, sized fontSize - 4 and padded
                // with verticalPadding.
                holder.ratingLabelView.setVisibility(View.VISIBLE);
                /*观众需要设置评级样式*/
                holder.ratingLabelView.setTextSize(fontSize - 4);
                holder.ratingLabelView.setData(newDanmakuBean.getLevelName(), AppRes.getColor(R.color.cl_FFC7CBFF), verticalPadding);
                holder.normalTextView.setPadding((int) AppRes.getDimension(R.dimen.x6), verticalPadding, (int) AppRes.getDimension(R.dimen.x20), verticalPadding);
            }
            holder.normalLayout.setBackgroundResource(R.color.transparent);
        }
        // WRAP_CONTENT width replaces the MATCH_PARENT set during the reset, so the text, and the
        // own-message bubble on normalLayout, fit the content.
        holder.normalTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.normalTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        holder.normalTextView.setText(spannableStringBuilder);
        // Emotion spans go on after setText so they act on the spanned text just set.
        EmotionManager.applyEmotionSpansToView(holder.normalTextView);
    }

    /**
     * Puts one GradientTextSpan over the whole message, with an estimated wrapped height. The
     * message width, measured with normalTextView's paint and divided by lineWidth, gives a line
     * count, and each line adds x22 plus an x6 gap between lines. A bean colour font with both
     * colours set supplies the two ends; otherwise one colour is used for both ends.
     */
    private void applyTextColorSpan(@NonNull NormalViewHolder holder, NewDanmakuBean newDanmakuBean, SpannableString msg) {
        LXIMColorFont colorFont = newDanmakuBean.getColorFont();
        int textSize = (int) AppRes.getDimension(R.dimen.x22);
        int specWidth = (int) AppRes.getDimension(R.dimen.x6);
        int msgLength = (int) holder.normalTextView.getPaint().measureText(msg.toString());
        int columnCount = 1;
        if (lineWidth > 0) {
            // Integer division plus one: a width of 450 over lineWidth 200 gives 3 lines, and
            // exactly 400 also gives 3. With lineWidth 0 this step is skipped and the count stays
            // 1, which avoids division by zero.
            columnCount = msgLength / lineWidth + 1;
        }
        int lineGap = (specWidth * (columnCount - 1));
        // If x22 resolves to 22 px and x6 to 6 px, 3 lines give a gap of 12 and maxHeight 78.
        int maxHeight = columnCount * textSize + lineGap;
        // Only null is checked here. An empty colour string still reaches Color.parseColor, which
        // throws on it.
        if (colorFont != null && colorFont.getStartColorValue() != null && colorFont.getEndColorValue() != null) {
            GradientTextSpan gradientTextSpan = new GradientTextSpan(Color.parseColor(colorFont.getStartColorValue()), Color.parseColor(colorFont.getEndColorValue()), lineWidth, maxHeight, colorFont.getGradientType(), AppRes.getDimension(R.dimen.x10));
            msg.setSpan(gradientTextSpan, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without a skin, a fixed colour string goes through completeColor instead. An empty
            // result from either path falls back to cl_131313.
            String crTextColor = null;
            if (userSkin != null) {
                crTextColor = StringUtils.completeColor(userSkin.getCrTextColor());
            } else {
                crTextColor = StringUtils.completeColor("#ff131313");
            }
            // Start and end colours are the same here, so the span draws a single colour. Both
            // use the same empty-string fallback.
            GradientTextSpan gradientTextSpan = new GradientTextSpan((!TextUtils.isEmpty(crTextColor) ?
                    Color.parseColor(crTextColor) : AppRes.getColor(R.color.cl_131313)),
                    (!TextUtils.isEmpty(crTextColor) ? Color.parseColor(crTextColor) : AppRes.getColor(R.color.cl_131313)), lineWidth, maxHeight, null, AppRes.getDimension(R.dimen.x10));
            msg.setSpan(gradientTextSpan, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * No refresh runs. The new width reaches spans built at the next bind.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPosterClickListener(ViewBinder<LXIMImage> posterClickListener) {
        this.posterClickListener = posterClickListener;
    }

    public void setQuotedLongClickListener(ViewUpdater<LXIMQuoted> quotedLongClickListener) {
        this.quotedLongClickListener = quotedLongClickListener;
    }

    /**
     * Switching lists changes what every position refers to, so all rows are rebound.
     */
    public void setTeacherOnly(boolean teacherOnly) {
        this.teacherOnly = teacherOnly;
        notifyDataSetChanged();
    }

    public void setLargeMode(boolean largeMode) {
        this.largeMode = largeMode;
        notifyDataSetChanged();
    }

    /**
     * Passing null restores the resource colours on the refresh.
     */
    public void setUserSkin(UserSkinBean userSkin) {
        this.userSkin = userSkin;
        notifyDataSetChanged();
    }

    /**
     * The value is in pixels because every use passes COMPLEX_UNIT_PX; the rating labels get
     * fontSize - 4.
     */
    public void setFontSize(@Px int fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }
}
