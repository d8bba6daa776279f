/*
 * Shows one answer and its replies in a RecyclerView. Position 0 is a header for the answer; each
 * later position is a reply, read from replyList at position minus one, or, when replyList is
 * empty, a single placeholder row. Binding goes through the payload overload of onBindViewHolder:
 * no payload redraws the whole header, while the tokens star or answer_answer redraw only the like
 * box or the accept button. addStar, cancelStar, acceptAnswer and unacceptAnswer first change the
 * shared answerBean and then post such a token for position 0. Clicks are forwarded to the
 * AnswerActionListener, and nothing is sent while it is null.
 */
package com.lorrorex.courser.community.adapter;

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
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;
import image.loader.core.ImageLoader;

import java.util.List;

public class AnswerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of position 0; every other position gets type 1 from getItemViewType.
     */
    private static final int TYPE_HEADER = 2;

    /**
     * Tokens passed to notifyItemChanged(0, ...) and matched in updateHeader; any other token
     * leads to no redraw.
     */
    private static final String PAYLOAD_STAR = "star";
    private static final String PAYLOAD_ANSWER = "answer_answer";

    private Context context;
    /**
     * The answer shown in the header. The star and accept methods change it in place, so partial
     * refreshes always read its current state.
     */
    private AnswerDetailBean.RpbdBean answerBean;

    /**
     * 当前页的评论
     */
    private List<AnswerReplyListBean.RpbdBean.CotBean> replyList;
    /**
     * Null until setActionListener is called; every click handler checks it before forwarding.
     */
    private AnswerActionListener actionListener;


    /**
     * replyList is kept by reference, not copied, so appendReplies grows the caller's list. It
     * must be non-null, since getItemCount and bindNormal call size() on it.
     */
    public AnswerDetailAdapter(Context context, AnswerDetailBean.RpbdBean answerBean, List<AnswerReplyListBean.RpbdBean.CotBean> replyList) {
        this.context = context;
        this.answerBean = answerBean;
        this.replyList = replyList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_HEADER inflates a reply row, which also holds the empty
        // placeholder.
        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.item_answer_detail_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View normalView = LayoutInflater.from(context).inflate(R.layout.item_answer_detail_normal, parent, false);
            return new NormalViewHolder(normalView);
        }

    }


    /**
     * RecyclerView calls the payload overload below instead of this one, so all binding happens
     * there.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //不考虑
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The header gets the payloads for a partial refresh; reply rows ignore them and are
        // always bound in full.
        if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder, payloads);
        } else {
            bindNormal((NormalViewHolder) holder, position);
        }
    }

    /**
     * Listeners are attached again on every header bind, including partial refreshes, and replace
     * the earlier ones.
     */
    private void bindHeader(HeaderViewHolder vh, List<Object> payloads) {
        //分为Item初始化时的赋值，Item刷新时部分的刷新
        updateHeader(vh, payloads);

        //Item的点击事件
        setHeaderListeners(vh);

    }

    /**
     * When replyList is empty, getItemCount returns 2, so position 1 comes here and only the
     * placeholder is shown.
     */
    private void bindNormal(NormalViewHolder vh, int position) {
        //自Header以后，所有的Item都是回复或者“暂无更多回复”的Empty
        if (replyList.size() == 0) {
            vh.normalView.setVisibility(View.GONE);
            vh.emptyView.setVisibility(View.VISIBLE);
            return;
        }

        //赋值
        vh.normalView.setVisibility(View.VISIBLE);
        vh.emptyView.setVisibility(View.GONE);
        bindReply(vh, position);

        //Item的点击事件
        setReplyListeners(vh, position);

    }


    /**
     * An empty or null payload list means a full bind, for example the first time the row appears
     * or after notifyDataSetChanged.
     */
    private void updateHeader(HeaderViewHolder vh, List<Object> payloads) {
        if (payloads==null||payloads.size()<=0) {
            ImageLoader.with(context).load(answerBean.getUserIcon()).placeholder(R.drawable.my_portrait, true).color(AppRes.getColor(R.color.cl_000000)).into(vh.userImageView);
            vh.userNameTextView.setText(answerBean.getUserName());
            //老师
            if (answerBean.isTeacher()) {
                vh.userTagImageView.setVisibility(View.VISIBLE);
                vh.userNameTextView.setTextColor(AppRes.getColor(R.color.cl_fff5434b));

                if (answerBean.isFemale()) {
                    vh.userTagImageView.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_woman));
                } else {
                    vh.userTagImageView.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_man));
                }
            } else {
                vh.userTagImageView.setVisibility(View.GONE);
                vh.userNameTextView.setTextColor(AppRes.getColor(R.color.cl_ff333333));
            }

            //答案的认可
            if (canAcceptAnswer()) {
                vh.acceptAnswerTextView.setVisibility(View.VISIBLE);
                updateAcceptButton(vh);
            } else {
                vh.acceptAnswerTextView.setVisibility(View.GONE);
            }

            //老师认可
            if (answerBean.isTeacherAccept()) {
                vh.teacherAcceptLayout.setVisibility(View.VISIBLE);
            } else {
                vh.teacherAcceptLayout.setVisibility(View.GONE);
            }

            //答案内容
            vh.contentTextView.setText(answerBean.getContent());

            // Video takes priority: if the first video entry has a non-empty incVideoUrl, the
            // player is shown and the voice and picture views are hidden. Otherwise the player is
            // hidden and voice and images are bound instead.
            if(answerBean.answerVideoContent!=null&& answerBean.answerVideoContent.size()>0&& !TextUtils.isEmpty(answerBean.answerVideoContent.get(0).incVideoUrl)){
                vh.productDetailPlayLay.setVisibility(View.VISIBLE);
                vh.productDetailPlayLay.setVideoInfo(answerBean.getAnswerId(),answerBean.getQuestionId(),answerBean.subjectId,answerBean.answerVideoContent.get(0).sourceFirstPicture,answerBean.answerVideoContent.get(0).incVideoUrl,0,answerBean.answerVideoContent.get(0).duration);

                vh.communityVoiceView.setVisibility(View.GONE);
                vh.ninePictureLayout.setVisibility(View.GONE);

            }else {
                vh.productDetailPlayLay.setVisibility(View.GONE);

                //语音
                vh.communityVoiceView.setData(answerBean.answerId, answerBean.questionId, answerBean.subjectId, answerBean.getVoiceList());

                //图片
                vh.ninePictureLayout.setImagesData(answerBean.getImageList());

            }

            //创建时间和回复数
            vh.timeTextView.setText(answerBean.getTime());
            vh.replyTextView.setText(answerBean.getReplyNum());

            // Reports on the answer itself use type 2; reply rows use type 3.
            vh.reportImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(actionListener!=null){
                        actionListener.onReport(answerBean.answerId,2);
                    }
                }
            });

            //点赞
            updateStarState(vh, false);
            return;
        }

        // Only the first payload is read, and it is cast to String. The token is first mapped to a
        // code (star to 1, answer_answer to 0), then the code picks the redraw; an unknown token
        // leaves payType at -1, which does nothing.
        int payType = -1;
        String type = (String) payloads.get(0);
        switch (type) {
            case PAYLOAD_STAR:
                payType = 1;
                break;
            case PAYLOAD_ANSWER:
                payType = 0;
                break;

        }
        switch (payType) {
            // 点赞状态更新
            case 1:
                updateStarState(vh, true);
                break;

            // 认可状态更新
            case 0:
                updateAcceptButton(vh);
                break;
            default:
                break;
        }

    }

    /**
     * 更新点赞的状态
     */
    private void updateStarState(HeaderViewHolder vh, boolean doAnimation) {
        // Text comes from getStarText and the checked state from isStar, so this must run after
        // addStar or cancelStar has changed the bean.
        vh.starNumCheckBox.setText(answerBean.getStarText());
        vh.starNumCheckBox.setChecked(answerBean.isStar());
    }


    /**
     * position counts the header, so it is one more than the reply index: position 1 reads
     * replyList index 0, and position 3 reads index 2.
     */
    private void bindReply(NormalViewHolder normalViewHolder, int position) {
        //position是Position+1之后的具体位置，减去1则为评论的真实位置
        AnswerReplyListBean.RpbdBean.CotBean reply = replyList.get(position - 1);

        ImageLoader.with(context).load(reply.getUserIcon()).placeholder(R.drawable.my_portrait, true).color(AppRes.getColor(R.color.cl_000000)).into(normalViewHolder.userImageView);
        normalViewHolder.userNameTextView.setText(reply.getUserName());
        //老师
        if (reply.isTeacher()) {
            normalViewHolder.userTypeImageView.setVisibility(View.VISIBLE);
            normalViewHolder.userNameTextView.setTextColor(AppRes.getColor(R.color.cl_fff5434b));

            if (reply.isFemale()) {
                normalViewHolder.userTypeImageView.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_woman));
            } else {
                normalViewHolder.userTypeImageView.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_man));
            }
        } else {
            normalViewHolder.userTypeImageView.setVisibility(View.GONE);
            normalViewHolder.userNameTextView.setTextColor(AppRes.getColor(R.color.cl_ff333333));
        }

        normalViewHolder.reportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    // The reported id falls back to the reply's answerId when replyId is empty or
                    // equals "-1".
                    String  answerId = reply.replyId;
                    if(TextUtils.isEmpty(answerId)||TextUtils.equals(answerId,"-1")){
                        answerId = reply.answerId;
                    }
                    actionListener.onReport(answerId,3);
                }
            }
        });

        normalViewHolder.contentTextView.setText(reply.getContent(context));
        normalViewHolder.timeTextView.setText(reply.getTime());
        // The picture grid is shown only when the reply has at least one image; otherwise it is
        // hidden.
        if (reply.getImageList().size() > 0) {
            normalViewHolder.nineGridLayout.setVisibility(View.VISIBLE);
            normalViewHolder.nineGridLayout.setImagesData(reply.getImageList());
        } else {
            normalViewHolder.nineGridLayout.setVisibility(View.GONE);
        }

    }

    /**
     * True if either of the two teacher flags in the session is set; the same check runs again
     * when the button is clicked.
     */
    private boolean canAcceptAnswer() {
        //只有老师可以认可答案
        return Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher();
    }

    /**
     * The reply text and the reply icon both start a reply to the answer itself: the request holds
     * only the author's name and no target reply id.
     */
    private void setHeaderListeners(HeaderViewHolder vh) {
        vh.replyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    ReplyRequestBean bean = new ReplyRequestBean();
                    bean.setReplyName(answerBean.getUserName());
                    actionListener.onReply(answerBean, bean);
                }
            }
        });
        vh.replyImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    ReplyRequestBean bean = new ReplyRequestBean();
                    bean.setReplyName(answerBean.getUserName());
                    actionListener.onReply(answerBean, bean);
                }
            }
        });
        vh.acceptAnswerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of isYourselfAccept as the new state. The bean changes only
                // when acceptAnswer or unacceptAnswer is called later.
                if (actionListener != null && canAcceptAnswer()) {
                    //答案的认可
                    actionListener.onAccept(answerBean.getAnswerId(), !answerBean.isYourselfAccept());
                }
            }
        });
        vh.starNumCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // Asks for the opposite of the current star state; the count and check state
                    // change only through addStar or cancelStar.
                    actionListener.onStar(answerBean.getAnswerId(), !answerBean.isStar());
                }
            }
        });

        vh.userImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only teachers' avatars open a detail page; the teacher id is turned into a
                // string by adding "".
                if(answerBean.isTeacher()){
                    ActivityNavigator.openTeacherDetailById(context,answerBean.getUserId(),answerBean.getTeacherId()+"");
                }
            }
        });
    }

    /**
     * Whole-row and content clicks both start a reply aimed at this reply: the target reply id and
     * the reply author's name are put in the request.
     */
    private void setReplyListeners(NormalViewHolder normalViewHolder, int position) {
        AnswerReplyListBean.RpbdBean.CotBean reply = replyList.get(position - 1);
        normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    //回复评论的也需要Dialog显示，所以统一使用ReplyBean
                    ReplyRequestBean bean = new ReplyRequestBean();
                    bean.setTargetReplyId(reply.getReplyId());
                    bean.setReplyName(reply.getUserName());
                    actionListener.onReply(answerBean, bean);
                }
            }
        });
        normalViewHolder.contentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    //回复评论的也需要Dialog显示，所以统一使用ReplyBean
                    ReplyRequestBean bean = new ReplyRequestBean();
                    bean.setTargetReplyId(reply.getReplyId());
                    bean.setReplyName(reply.getUserName());
                    actionListener.onReply(answerBean, bean);
                }
            }
        });

        // As in the header, only a teacher's avatar opens the teacher detail page.
        normalViewHolder.userImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(reply.isTeacher()){
                    ActivityNavigator.openTeacherDetailById(context,reply.getUserId(),reply.getTeacherId()+"");
                }
            }
        });

    }


    /**
     * 根据自己是否已认可，更新认可答案按钮的状态
     */
    private void updateAcceptButton(HeaderViewHolder vh) {
        // isYourselfAccept chooses between the blue accepted style and the grey not-yet-accepted
        // style.
        if (answerBean.isYourselfAccept()) {
            vh.acceptAnswerTextView.setBackgroundColor(AppRes.getColor(R.color.cl_ff0082fe));
            vh.acceptAnswerTextView.setTextColor(AppRes.getColor(R.color.cl_ffffff));
            vh.acceptAnswerTextView.setText("已认可");
        } else {
            vh.acceptAnswerTextView.setBackgroundColor(AppRes.getColor(R.color.cl_ffe9e9e9));
            vh.acceptAnswerTextView.setTextColor(AppRes.getColor(R.color.cl_ff999999));
            vh.acceptAnswerTextView.setText("认可答案");
        }

    }

    /**
     * 当认可或者取消认可的时候，刷新Header中的认可状态
     */
    public void acceptAnswer() {
        // Sets both accept flags, then posts answer_answer, which redraws only the accept button;
        // teacherAcceptLayout keeps its state until the next full bind.
        answerBean.setAccept(true);
        answerBean.setYourselfAccept(true);
        notifyItemChanged(0, PAYLOAD_ANSWER);
    }

    /**
     * Clears both flags and redraws the accept button the same way acceptAnswer does.
     */
    public void unacceptAnswer() {
        answerBean.setAccept(false);
        answerBean.setYourselfAccept(false);
        notifyItemChanged(0, PAYLOAD_ANSWER);
    }

    /**
     * 添加评论，并刷新当前列表
     */
    public void appendReplies(List<AnswerReplyListBean.RpbdBean.CotBean> cotBeans) {
        // Adds the page to the shared list and refreshes everything, which also fully rebinds the
        // header. If replyList is null, nothing happens.
        if (this.replyList != null) {
            this.replyList.addAll(cotBeans);
            notifyDataSetChanged();

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever the reply count.
        return position == 0 ? TYPE_HEADER : 1;
    }

    @Override
    public int getItemCount() {
        //没有评论时，Header之后显示一个“暂无更多评论”的空视图
        if (replyList.size() == 0) {
            // The extra slot after the header holds the placeholder: 0 replies give 2 rows, and 5
            // replies give 6 rows.
            return 2;
        }
        return replyList.size() + 1;
    }

    /**
     * Turns off the star and lowers the count, for example from 5 to 4, then posts star so that
     * only the like box is redrawn.
     */
    public void cancelStar(String id) {
        answerBean.setStar(false);
        answerBean.setStarNum(answerBean.getStarNum() - 1);
        notifyItemChanged(0, PAYLOAD_STAR);
    }

    /**
     * May be called before or after rows are bound; the handlers read this field at click time.
     */
    public void setActionListener(AnswerActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Turns on the star and raises the count, for example from 4 to 5, then redraws only the like
     * box.
     */
    public void addStar(String id) {
        answerBean.setStar(true);
        answerBean.setStarNum(answerBean.getStarNum() + 1);
        notifyItemChanged(0, PAYLOAD_STAR);
    }

    /**
     * 大标题的ViewHolder，不论什么页面，有且仅有一个
     */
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

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Used for every position after 0; bindNormal shows either normalView with a reply or
     * emptyView when there are none.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image_view)
        SimpleDraweeView userImageView;
        @BindView(R.id.user_name_text_view)
        TextView userNameTextView;
        @BindView(R.id.user_type_image_view)
        ImageView userTypeImageView;
        @BindView(R.id.content_text_view)
        TextView contentTextView;
        @BindView(R.id.nine_picture_layout)
        NineGridLayout nineGridLayout;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.reportImage)
        ImageView reportImage;
        @BindView(R.id.divide_line)
        View divideLine;
        @BindView(R.id.normal_view)
        LinearLayout normalView;
        @BindView(R.id.empty_view)
        FrameLayout emptyView;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * onReport gets type 2 for the answer and 3 for a reply. onAccept and onStar get the answer id
     * from getAnswerId, plus the requested new state.
     */
    public interface AnswerActionListener {
        void onReply(AnswerDetailBean.RpbdBean question, ReplyRequestBean bean);

        void onAccept(String questionId, boolean accept);

        void onStar(String questionId, boolean star);

        void onReport(String questionId, int type);
    }


}
