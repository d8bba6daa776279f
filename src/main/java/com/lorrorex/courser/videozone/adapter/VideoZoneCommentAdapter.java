/*
 * Feeds a RecyclerView that shows one answer as a header row, followed by its replies. Position 0
 * always uses the header layout, bound from answerBean. Every later position uses the reply
 * layout, bound from replyList at position minus one. An empty list still yields one reply row,
 * which shows its empty view. Clicks are forwarded to an OnCommentActionListener. The public
 * addStar, cancelStar, acceptAnswer and cancelAccept methods change answerBean and refresh only
 * the header, through a payload.
 */
package com.lorrorex.courser.videozone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.AnswerDetailBean;
import com.lorrorex.courser.bean.community.AnswerReplyListBean;
import com.lorrorex.courser.bean.community.AnswerVideoContent;
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

import java.util.List;

import image.loader.core.ImageLoader;

public class VideoZoneCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder; only
     * position 0 gets TYPE_HEADER.
     */
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_NORMAL = 1;

    /**
     * Payload tags passed to notifyItemChanged(0, ...), so a header rebind updates only the accept
     * or star widgets instead of redrawing the whole header.
     */
    private static final String PAYLOAD_ACCEPT = "answer_answer";
    private static final String PAYLOAD_STAR = "star";

    private Context context;
    /**
     * Header data. The public update methods mutate it in place, and the header click handlers
     * read it at click time, so they see those changes.
     */
    private AnswerDetailBean.RpbdBean answerBean;
    /**
     * Same list object the caller passed in, so appends from addReplies show up in the caller's
     * list too. Index i here is shown at adapter position i + 1.
     */
    private List<AnswerReplyListBean.RpbdBean.CotBean> replyList;
    /**
     * May be null; every click handler that calls it checks for null first, so those clicks do
     * nothing until a listener is set.
     */
    private OnCommentActionListener actionListener;

    public VideoZoneCommentAdapter(Context context, AnswerDetailBean.RpbdBean ansBean, List<AnswerReplyListBean.RpbdBean.CotBean> replyList) {
        this.context = context;
        this.answerBean = ansBean;
        this.replyList = replyList;
    }

    public void setActionListener(OnCommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is fixed at position 0; for example, with three replies, positions 1, 2 and 3
        // are TYPE_NORMAL.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEADER falls through to the reply layout.
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_answer_detail_header, parent, false);
            return new HeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_answer_detail_normal, parent, false);
            return new NormalViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder, payloads);
        } else {
            bindNormal((NormalViewHolder) holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is done in the payload overload
    }

    private void bindHeader(HeaderViewHolder viewHolder, List<Object> payloads) {
        // Listeners are reattached on every header bind, including payload-only binds, replacing
        // the earlier ones on the same views.
        bindHeaderContent(viewHolder, payloads);
        setHeaderListeners(viewHolder);
    }


    private void bindNormal(NormalViewHolder viewHolder, int position) {
        // With no replies, the single row after the header (see getItemCount) shows only the empty
        // view, and it gets no content or listeners.
        if(replyList.size() == 0){
            viewHolder.normalView.setVisibility(View.GONE);
            viewHolder.emptyView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.normalView.setVisibility(View.VISIBLE);
            viewHolder.emptyView.setVisibility(View.GONE);
            bindNormalContent(viewHolder, position);
            setNormalListeners(viewHolder, position);
        }
    }

    private void bindHeaderContent(HeaderViewHolder viewHolder, List<Object> payloads) {
        // A payload bind handles only the first tag and returns early, leaving the avatar, text
        // and media from the last full bind in place. An unknown tag updates nothing.
        if (payloads != null && payloads.size() > 0) {
            String type = (String) payloads.get(0);
            switch (type) {
                case PAYLOAD_STAR:
                    updateStarState(viewHolder, true);
                    break;
                case PAYLOAD_ACCEPT:
                    updateAcceptButton(viewHolder);
                    break;
            }
            return;
        }
        ImageLoader.newInstance(context)
                .loadImageUrl(answerBean.getUserIcon())
                .setPlaceHolder(R.drawable.my_portrait,true)
                .setBorder(AppRes.getColor(R.color.cl_000000))
                .into(viewHolder.userImageView);
        viewHolder.userNameTextView.setText(answerBean.getUserName());
        // The name colour and tag drawable depend on whether the author is a teacher and, for
        // teachers, on isFemale.
        if (answerBean.isTeacher()) {
            viewHolder.userTagImageView.setVisibility(View.GONE);
            viewHolder.userNameTextView.setTextColor(AppRes.getColor(R.color.cl_fff5434b));
            if (answerBean.isFemale()) {
                viewHolder.userTagImageView.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_woman));
            } else {
                viewHolder.userTagImageView.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_man));
            }
        } else {
            viewHolder.userTagImageView.setVisibility(View.GONE);
            viewHolder.userNameTextView.setTextColor(AppRes.getColor(R.color.cl_ff333333));
        }
        // The accept button appears only when the session user counts as a teacher; its look then
        // follows isYourselfAccept.
        if(canAcceptAnswer()) {
            viewHolder.acceptAnswerTextView.setVisibility(View.VISIBLE);
            updateAcceptButton(viewHolder);
        }else {
            viewHolder.acceptAnswerTextView.setVisibility(View.GONE);
        }
        if (answerBean.isTeacherAccept()){
            viewHolder.teacherAcceptLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.teacherAcceptLayout.setVisibility(View.GONE);
        }
        viewHolder.contentTextView.setText(answerBean.getContent());

        List<AnswerVideoContent> answerVideoContents = answerBean.answerVideoContent;
        // Video is shown only when the first entry of answerVideoContent has a non-empty URL, and
        // only that first entry is used. Otherwise the voice clips and image grid are filled
        // instead.
        if (answerVideoContents != null && answerVideoContents.size() > 0 && !TextUtils.isEmpty(answerBean.answerVideoContent.get(0).incVideoUrl)) {
            viewHolder.productDetailPlayLay.setVisibility(View.VISIBLE);
            viewHolder.productDetailPlayLay.setVideoInfo(answerBean.getAnswerId(), answerBean.getQuestionId(), answerBean.subjectId, answerBean.answerVideoContent.get(0).sourceFirstPicture, answerBean.answerVideoContent.get(0).incVideoUrl, 0, answerBean.answerVideoContent.get(0).duration);
            //隐藏相关
            viewHolder.communityVoiceView.setVisibility(View.GONE);
            viewHolder.ninePictureLayout.setVisibility(View.GONE);
        } else {
            viewHolder.productDetailPlayLay.setVisibility(View.GONE);
            viewHolder.communityVoiceView.setData(answerBean.answerId, answerBean.questionId, answerBean.subjectId, answerBean.getVoiceList());
            viewHolder.ninePictureLayout.setImagesData(answerBean.getImageList());
        }
        viewHolder.timeTextView.setText(answerBean.getTime());
        viewHolder.replyTextView.setText(answerBean.getReplyNum());
        // Header reports send the answer id with type 2; reply rows send type 3.
        viewHolder.reportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onReport(answerBean.answerId, 2);
                }
            }
        });

        updateStarState(viewHolder, false);
    }

    private void bindNormalContent(NormalViewHolder viewHolder, int position) {
        // Offset by one because position 0 is the header, so position 1 shows replyList.get(0).
        AnswerReplyListBean.RpbdBean.CotBean entity = replyList.get(position - 1);
        ImageLoader.newInstance(context)
                .loadImageUrl(entity.getUserIcon())
                .setPlaceHolder(R.drawable.my_portrait,true)
                .setBorder(AppRes.getColor(R.color.cl_000000))
                .into(viewHolder.userImageView);
        viewHolder.userNameTextView.setText(entity.getUserName());
        if (entity.isTeacher()) {
            viewHolder.userTypeImageView.setVisibility(View.GONE);
            viewHolder.userNameTextView.setTextColor(AppRes.getColor(R.color.cl_fff5434b));
            if (entity.isFemale()) {
                viewHolder.userTypeImageView.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_woman));
            } else {
                viewHolder.userTypeImageView.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_man));
            }

        } else {
            viewHolder.userTypeImageView.setVisibility(View.GONE);
            viewHolder.userNameTextView.setTextColor(AppRes.getColor(R.color.cl_ff333333));
        }

        viewHolder.reportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty replyId or "-1" marks a reply to the answer itself, so the answer id is
                // reported. For example, replyId "-1" with answerId "A" reports "A"; any other
                // replyId is reported as is.
                String reportId = "";
                if (TextUtils.isEmpty(entity.replyId) || TextUtils.equals(entity.replyId, "-1")) {
                    //回复回答的
                    reportId = entity.answerId;
                } else {
                    //二级回复
                    reportId = entity.replyId;
                }
                if (actionListener != null) {
                    actionListener.onReport(reportId, 3);
                }
            }
        });
        viewHolder.contentTextView.setText(entity.getContent(context));
        viewHolder.timeTextView.setText(entity.getTime());
        // The grid is hidden when there are no images; getImageList() must not return null here.
        if (entity.getImageList().size() > 0) {
            viewHolder.nineGridLayout.setVisibility(View.VISIBLE);
            viewHolder.nineGridLayout.setImagesData(entity.getImageList());
        } else {
            viewHolder.nineGridLayout.setVisibility(View.GONE);
        }

    }

    private void setHeaderListeners(HeaderViewHolder viewHolder) {
        // Both the reply text and the reply icon start a reply to the answer itself, carrying only
        // the author name and no target reply id.
        viewHolder.replyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    ReplyRequestBean bean = new ReplyRequestBean();
                    bean.setReplyName(answerBean.getUserName());
                    actionListener.onReply(answerBean, bean);
                }
            }
        });
        viewHolder.replyImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    ReplyRequestBean bean = new ReplyRequestBean();
                    bean.setReplyName(answerBean.getUserName());
                    actionListener.onReply(answerBean, bean);
                }
            }
        });
        viewHolder.acceptAnswerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current own-accept state, so an already accepted
                // answer sends false. answerBean is not changed here; only acceptAnswer or
                // cancelAccept update it.
                if (actionListener != null && (canAcceptAnswer())) {
                    //true表示选中了答案
                    actionListener.onAcceptAnswer(answerBean.getAnswerId(), !answerBean.isYourselfAccept());
                }
            }
        });
        viewHolder.starNumCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // Sends the negation of isStar. The checkbox's own toggle is reset from
                    // answerBean whenever the header is next bound.
                    actionListener.onStar(answerBean.getAnswerId(), !answerBean.isStar());
                }
            }
        });
        viewHolder.userImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps open a teacher page only for teacher authors; teacherId is turned
                // into a string by concatenating it with an empty string.
                if (answerBean.isTeacher()) {
                    ActivityNavigator.openTeacherDetailById(context, answerBean.getUserId(), answerBean.getTeacherId() + "");
                }
            }
        });
    }

    private boolean canAcceptAnswer() {
        // The session is read on each call, so a change in the user's role is picked up on the
        // next bind or click.
        return Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher();
    }

    private void setNormalListeners(NormalViewHolder viewHolder, int position) {
        // Captured once per bind; the handlers below keep using this entry until the row is
        // rebound.
        final AnswerReplyListBean.RpbdBean.CotBean bean = replyList.get(position - 1);
        // Tapping the row or its content text starts a reply aimed at this reply, carrying its
        // reply id and author name.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    ReplyRequestBean replyBean = new ReplyRequestBean();
                    replyBean.setTargetReplyId(bean.getReplyId());
                    replyBean.setReplyName(bean.getUserName());
                    actionListener.onReply(answerBean, replyBean);
                }
            }
        });
        viewHolder.contentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    ReplyRequestBean replyBean = new ReplyRequestBean();
                    replyBean.setTargetReplyId(bean.getReplyId());
                    replyBean.setReplyName(bean.getUserName());
                    actionListener.onReply(answerBean, replyBean);
                }
            }
        });
        viewHolder.userImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isTeacher()) {
                    ActivityNavigator.openTeacherDetailById(context, bean.getUserId(), bean.getTeacherId() + "");
                }
            }
        });
    }

    private void updateAcceptButton(HeaderViewHolder viewHolder) {
        // With the own-accept flag set, the button shows the highlighted colours and 已认可;
        // otherwise it shows the neutral colours and 认可答案.
        if (answerBean.isYourselfAccept()) {
            viewHolder.acceptAnswerTextView.setBackgroundColor(AppRes.getColor(R.color.cl_ff0082fe));
            viewHolder.acceptAnswerTextView.setTextColor(AppRes.getColor(R.color.cl_ffffff));
            viewHolder.acceptAnswerTextView.setText("已认可");
        } else {
            viewHolder.acceptAnswerTextView.setBackgroundColor(AppRes.getColor(R.color.cl_ffe9e9e9));
            viewHolder.acceptAnswerTextView.setTextColor(AppRes.getColor(R.color.cl_ff999999));
            viewHolder.acceptAnswerTextView.setText("认可答案");
        }
    }

    private void updateStarState(HeaderViewHolder viewHolder, boolean animal) {
        // Text and checked state both come straight from answerBean, so they reflect addStar or
        // cancelStar once the header is rebound.
        viewHolder.starNumCheckBox.setText(answerBean.getStarText());
        viewHolder.starNumCheckBox.setChecked(answerBean.isStar());
    }

    @Override
    public int getItemCount() {
        // Returns 2 for an empty list so that a reply row exists to show the empty view. Otherwise
        // it counts the header plus one row per reply; for example, three replies give 4.
        if(replyList.size() == 0)return 2;
        return replyList.size() + 1;
    }

    public void addReplies(List<AnswerReplyListBean.RpbdBean.CotBean> replies) {
        // Does nothing if replyList is null; otherwise it appends and rebinds every row, header
        // included, with no payload.
        if (replyList != null) {
            replyList.addAll(replies);
            notifyDataSetChanged();
        }
    }

    public void addStar(String answerId) {
        // Sets the flag and adds one to the count, then rebinds only the header with the star
        // payload.
        answerBean.setStar(true);
        answerBean.setStarNum(answerBean.getStarNum() + 1);
        notifyItemChanged(0, PAYLOAD_STAR);
    }

    public void cancelStar(String answerId) {
        // Mirror of addStar: clears the flag and subtracts one from the count.
        answerBean.setStar(false);
        answerBean.setStarNum(answerBean.getStarNum() - 1);
        notifyItemChanged(0, PAYLOAD_STAR);
    }

    public void acceptAnswer() {
        // Sets both the general accept flag and the own-accept flag that drives the button, then
        // refreshes the header with the accept payload.
        answerBean.setAccept(true);
        answerBean.setYourselfAccept(true);
        notifyItemChanged(0, PAYLOAD_ACCEPT);
    }

    public void cancelAccept() {
        // Mirror of acceptAnswer: clears both flags before the header refresh.
        answerBean.setAccept(false);
        answerBean.setYourselfAccept(false);
        notifyItemChanged(0, PAYLOAD_ACCEPT);
    }

    /**
     * Field types and ids must stay in step with the lookups in the matching binding class.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reportImage)
        ImageView reportImage;
        @BindView(R.id.user_image_view)
        SimpleDraweeView userImageView;
        @BindView(R.id.user_name_text_view)
        TextView userNameTextView;
        @BindView(R.id.user_type_image_view)
        ImageView userTypeImageView;
        @BindView(R.id.content_text_view)
        TextView contentTextView;
        @BindView(R.id.divide_line)
        View divideLine;
        @BindView(R.id.normal_view)
        LinearLayout normalView;
        @BindView(R.id.empty_view)
        FrameLayout emptyView;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.nine_picture_layout)
        NineGridLayout nineGridLayout;

        public NormalViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field at construction, so the fields are ready before the
            // first bind.
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image_view)
        SimpleDraweeView userImageView;
        @BindView(R.id.user_tag_image_view)
        ImageView userTagImageView;
        @BindView(R.id.user_name_text_view)
        TextView userNameTextView;
        @BindView(R.id.content_text_view)
        TextView contentTextView;
        @BindView(R.id.community_voice_view)
        CommunityVoiceView communityVoiceView;
        @BindView(R.id.nine_picture_layout)
        NineGridLayout ninePictureLayout;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.reply_image_view)
        ImageView replyImageView;
        @BindView(R.id.reportImage)
        ImageView reportImage;
        @BindView(R.id.reply_text_view)
        TextView replyTextView;
        @BindView(R.id.start_num_check_box)
        CheckBox starNumCheckBox;
        @BindView(R.id.teacher_accept_layout)
        LinearLayout teacherAcceptLayout;
        @BindView(R.id.accept_answer_text_view)
        TextView acceptAnswerTextView;
        @BindView(R.id.productDetailPlayLay)
        AnswerVideoContainView productDetailPlayLay;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Star and accept callbacks pass the requested new state. onReport's int is 2 for the answer
     * and 3 for a reply.
     */
    public interface OnCommentActionListener {

        void onStar(String answerId, boolean isStar);

        void onAcceptAnswer(String answerId, boolean isAccept);

        void onReply(AnswerDetailBean.RpbdBean answerBean, ReplyRequestBean replyBean);

        void onReport(String id, int type);

    }
}
