/*
 * Shows community questions in a RecyclerView and turns taps on each row into
 * OnQuestionActionListener callbacks, navigation, a share dialog or a menu. Callers grow the
 * internal list with appendQuestions and shrink it with removeQuestion or clearQuestions, and each
 * of these ends in a notify call. The payload overload of onBindViewHolder does all binding: it
 * tags each clickable view with the row position and registers the adapter as the click handler,
 * and onClick reads the tag back to find the bean. updateQuestionCounts edits a bean in place and
 * requests a partial rebind that refreshes only the counters and ask styling.
 */
package com.lorrorex.courser.community.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.bean.community.UserInfoResponseBean;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionType;
import com.lorrorex.courser.coffee.view.widget.postcard.VoiceActionListener;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.highlight.HighlightText;
import com.umeng.socialize.media.UMImage;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is the single click listener for all tagged row views, so click handling for every
 * row lives in onClick below.
 */
public class CommunitySubjectQuestionAdapter extends RecyclerView.Adapter<CommunitySubjectQuestionAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Backing data for the rows. Positions in tags and callbacks are indexes into this list, so it
     * must change only together with a notify call.
     */
    private List<SelectQuestionListBean> questionList = new ArrayList<>();
    private OnQuestionActionListener listener;

    /**
     * When false, the first row hides its top spacer and no row shows the topic title bar. When
     * true, every row keeps the spacer and shows a topic title if it has one.
     */
    private boolean showTopSpace = false;

    public CommunitySubjectQuestionAdapter(Context context, boolean showTopSpace) {
        this.showTopSpace = showTopSpace;
        this.context = context;
    }

    private String abbreviateContent(SelectQuestionListBean bean) {
        String content = bean.getContent();
        // Caps the share text at 50 characters. A 120-character question is cut to its first 50,
        // while a 30-character one is returned unchanged.
        int limitLength = 50;
        if (content.length() > limitLength) {
            content = content.substring(0, limitLength);
        }
        return content;
    }

    private void shareQuestion(String shareUrl, String questionId, String content) {
        // The share image is always the app's share icon decoded from resources, never a picture
        // from the question.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share);
        UMImage umImage = new UMImage(context, bitmap);
        // 调用分享面板
        CustomDialogs.showShareDialog(context, "你问我答，专治各种不会", content, shareUrl,
                umImage, 4, questionId, CustomSharedView.ShareType.wap).show();
        // Logged right after the dialog is shown, whatever the user then picks in it.
        StatLogger.logInfo("special_quessharing");
    }

    /**
     * Builds a two-entry menu whose second entry depends on ownership: delete for the user's own
     * question, report for anyone else's.
     */
    private void showItemMenu(int position, String questionId) {
        final SelectQuestionListBean bean = questionList.get(position);
        List<String> menuList = new ArrayList<>();
        menuList.add("分享");
        if (bean.hasOwnerQuestion) {
            menuList.add("删除");
        } else {
            menuList.add(AppRes.getString(R.string.coffeehouse_report_text));
        }
        CustomDialogs.showFeedbackDialog(context, menuList, new CustomDialogs.FeedbackItemListener() {
            @Override
            public void onItemSelected(CustomDialogs.FeedbackItem selectedItem) {
                switch (selectedItem) {
                    // The first entry is always share. This branch, like the second, acts only
                    // while a listener is set.
                    case FIRST_ITEM:
                        if (listener != null) {
                            shareQuestion(bean.shareUrl, questionId, abbreviateContent(bean));
                        }
                        break;
                    // The second entry uses the same ownership test that chose its label, so the
                    // label and the action always match.
                    case SECOND_ITEM:
                        if (listener != null) {
                            if (bean.hasOwnerQuestion) {
                                listener.onDeleteClick(position, questionId);
                            } else {
                                listener.onReportClick(position, questionId);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero rather than failing if the list is ever null.
        return questionList == null ? 0 : questionList.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the adapter instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_root)
        RelativeLayout rel_root;
        @BindView(R.id.headImg)
        SimpleDraweeView headImg;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.question_time)
        TextView questionTime;
        @BindView(R.id.iv_more)
        LinearLayout ivMore;
        @BindView(R.id.question_tv_content)
        TextView questionTvContent;
        @BindView(R.id.question_image_layout)
        NineGridLayout questionImageLayout;
        @BindView(R.id.question_topic_img)
        TextView questionTopicImg;
        @BindView(R.id.question_tv_topic_title)
        TextView questionTvTopicTitle;
        @BindView(R.id.question_rel_topic_title)
        RelativeLayout questionRelTopicTitle;
        @BindView(R.id.question_tv_ask_img)
        TextView questionTvAskImg;
        @BindView(R.id.question_tv_ask)
        TextView questionTvAsk;
        @BindView(R.id.question_tv_answer_img)
        TextView questionTvAnswerImg;
        @BindView(R.id.question_tv_answer)
        TextView questionTvAnswer;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.topEmptyView)
        View topEmptyView;
        @BindView(R.id.question_ask_ll)
        LinearLayout questionAdkLL;
        @BindView(R.id.question_answer_ll)
        LinearLayout questionAanwerLL;
        @BindView(R.id.recommend_image_view)
        ImageView recommendImageView;
        @BindView(R.id.teacher_accept_label)
        ImageView teacherAcceptLabel;//老师采纳图标

        public MyViewHolder(View view) {
            super(view);
            // Fields are bound once per inflated row and reused across every later rebind of that
            // holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does nothing when the list is null, including no refresh.
     */
    public void clearQuestions() {
        if (null != questionList) {
            questionList.clear();
            notifyDataSetChanged();
        }
    }

    public void removeQuestion(String questionId) {
        SelectQuestionListBean removeBean = null;
        // Scans the whole list and keeps the last match, so with duplicate ids only that one entry
        // is removed.
        for (SelectQuestionListBean bean : questionList) {
            if (questionId.equals(bean.getQuestionId())) {
                removeBean = bean;
            }
        }
        if (null != removeBean) {
            questionList.remove(removeBean);
        }
        // Refreshes every row even when nothing matched. The full rebind also rewrites the
        // position tags of rows that moved up after the removal.
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(final MyViewHolder holder, final int position, List<Object> payloads) {
        if (null == questionList) {
            return;
        }
        // A null bean returns early, leaving the row with whatever a previous bind put there.
        final SelectQuestionListBean bean = questionList.get(position);
        if (bean == null) {
            return;
        }
        // Runs before the payload check, so both full and partial binds update the recommend
        // badge.
        if (bean.hasRecommend) {
            holder.recommendImageView.setVisibility(View.VISIBLE);
        } else {
            holder.recommendImageView.setVisibility(View.GONE);
        }
        // A non-empty payload, as sent by updateQuestionCounts, means only the counts and ask
        // state changed. The tags, listeners and other views from the earlier full bind stay in
        // place.
        if (payloads != null && payloads.size() > 0) {
            holder.questionTvAsk.setText(StringUtils.getOnlyPersonNum(bean.wannaAskCount) + AppRes.getString(R.string.community_want_ask_string));
            holder.questionTvAnswer.setText(StringUtils.getOnlyPersonNum(bean.answerQuestionCount) + AppRes.getString(R.string.community_want_answer_string));
            // The partial path styles the ask button the same way as the full bind.
            if (bean.wantAsk || bean.hasOwnerQuestion) {
                holder.questionTvAskImg.setBackground(AppRes.getDrawable(R.drawable.bg_community_want_to_ask_selector));
                holder.questionTvAsk.setTextColor(AppRes.getColor(R.color.cl_0082fe));
            } else {
                holder.questionTvAskImg.setBackground(AppRes.getDrawable(R.drawable.bg_community_want_to_ask_false_selector));
                holder.questionTvAsk.setTextColor(AppRes.getColor(R.color.cl_9fa3af));
            }
        } else {
            // Example: with showTopSpace false, position 0 hides the spacer and positions 1 onward
            // show it. With showTopSpace true, all rows show it.
            if (position == 0 && !showTopSpace) {
                holder.topEmptyView.setVisibility(View.GONE);
            } else {
                holder.topEmptyView.setVisibility(View.VISIBLE);
            }
            // The divider is hidden only under the last row. With three questions, position 2 has
            // no line.
            if (questionList.size() - 1 == position) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }

            // Each image detail is copied into a PostImage with its width, height, url and
            // thumbnail url. With no images the grid is hidden and keeps its old data.
            if (null != bean.imageDetailList && bean.imageDetailList.size() > 0) {
                List<PostImage> imagesData = new ArrayList<>();
                for (int i = 0; i < bean.imageDetailList.size(); i++) {
                    imagesData.add(new PostImage(bean.imageDetailList.get(i).width, bean.imageDetailList.get(i).height, bean.imageDetailList.get(i).url, bean.imageDetailList.get(i).thumUrl));
                }
                holder.questionImageLayout.setImagesData(imagesData);
                holder.questionImageLayout.setVisibility(View.VISIBLE);
            } else {
                holder.questionImageLayout.setVisibility(View.GONE);
            }

            // A fresh listener is set on each bind. Only picture clicks are logged, and other grid
            // actions are ignored here.
            holder.questionImageLayout.setListener(new VoiceActionListener() {
                @Override
                public void onVoiceAction(PostActionType actionType) {
                    if (actionType == PostActionType.PICTURE_CLICK) {
                        StatLogger.logInfo("special_viewpicture");
                    }
                }
            });
            if (!TextUtils.isEmpty(bean.getQuestionTextContent())) {
                // The text is ellipsized to fit at most four lines of this pixel width.
                int maxWidth = AppRes.getDimensionPixelSize(R.dimen.x640);
                int maxLine = 4;
                HighlightText.setEllipsizedHighlightText(holder.questionTvContent, bean.getQuestionTextContent(), maxWidth, maxLine);
                holder.questionTvContent.setVisibility(View.VISIBLE);
            } else {
                holder.questionTvContent.setVisibility(View.GONE);
            }
            // Content taps go straight to onItemClick using the position and questionId captured
            // at bind time, not a view tag.
            holder.questionTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(position, bean.questionId);
                    }
                }
            });
            // Placeholder 0 means no placeholder image. A failed load shows the default portrait.
            ImageLoader.with(context).load(bean.userInfoResponse.getUserIcon()).placeholder(0).error(R.drawable.my_portrait, true).into(holder.headImg);
            // The tag lets onClick find this row's bean. Every clickable view below gets the same
            // position tag.
            holder.headImg.setTag(position);
            holder.headImg.setOnClickListener(this);
            // Teachers' names are drawn in a different color from other users' names.
            if (bean.userInfoResponse.isTeacher()) {
                holder.userName.setTextColor(AppRes.getColor(R.color.cl_ff0000));
            } else {
                holder.userName.setTextColor(AppRes.getColor(R.color.cl_ff333333));
            }
            holder.userName.setText(bean.userInfoResponse.getUserName());
            holder.questionTime.setText(bean.getTime());
            // The topic bar appears only in showTopSpace mode, and only when the question has a
            // topic title.
            if (showTopSpace) {
                if (TextUtils.isEmpty(bean.topicTitle)) {
                    holder.questionRelTopicTitle.setVisibility(View.GONE);
                } else {
                    holder.questionRelTopicTitle.setVisibility(View.VISIBLE);
                    holder.questionTvTopicTitle.setText(bean.topicTitle);
                }
            } else {
                holder.questionRelTopicTitle.setVisibility(View.GONE);
            }
            // The full bind sets the same ask text and styling as the partial path, so both leave
            // a row looking the same.
            holder.questionTvAsk.setText(StringUtils.getOnlyPersonNum(bean.wannaAskCount) + AppRes.getString(R.string.community_want_ask_string));
            // Own questions always use the selected ask style, which matches onClick ignoring ask
            // taps on them.
            if (bean.wantAsk || bean.hasOwnerQuestion) {
                holder.questionTvAskImg.setBackground(AppRes.getDrawable(R.drawable.bg_community_want_to_ask_selector));
                holder.questionTvAsk.setTextColor(AppRes.getColor(R.color.cl_0082fe));
            } else {
                holder.questionTvAskImg.setBackground(AppRes.getDrawable(R.drawable.bg_community_want_to_ask_false_selector));
                holder.questionTvAsk.setTextColor(AppRes.getColor(R.color.cl_9fa3af));
            }
            // The icon, the text and the surrounding layout all share one handler, so a tap on any
            // of them reaches the same onClick case.
            holder.questionTvAskImg.setTag(position);
            holder.questionTvAsk.setTag(position);
            holder.questionAdkLL.setTag(position);
            holder.questionTvAskImg.setOnClickListener(this);
            holder.questionTvAsk.setOnClickListener(this);
            holder.questionAdkLL.setOnClickListener(this);

            // The answer icon gets a fixed background. Unlike the ask button, it does not depend
            // on the user's state.
            holder.questionTvAnswerImg.setBackground(AppRes.getDrawable(R.drawable.bg_community_question_list_answer_selector));
            holder.questionTvAnswer.setText(StringUtils.getOnlyPersonNum(bean.answerQuestionCount) + AppRes.getString(R.string.community_want_answer_string));
            holder.questionTvAnswerImg.setTag(position);
            holder.questionTvAnswer.setTag(position);
            holder.questionAanwerLL.setTag(position);
            holder.questionTvAnswerImg.setOnClickListener(this);
            holder.questionTvAnswer.setOnClickListener(this);
            holder.questionAanwerLL.setOnClickListener(this);

            // Root and more-menu taps are also routed through onClick by their position tags.
            holder.rel_root.setTag(position);
            holder.rel_root.setOnClickListener(this);
            holder.questionRelTopicTitle.setTag(position);
            holder.questionRelTopicTitle.setOnClickListener(this);
            holder.ivMore.setTag(position);
            holder.ivMore.setOnClickListener(this);


            // The teacher-accepted badge is reset on every full bind, because recycled rows can
            // carry a previous bean's state.
            if(bean.isTeacherAccept()){
                holder.teacherAcceptLabel.setVisibility(View.VISIBLE);
            }else {
                holder.teacherAcceptLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty because RecyclerView routes binding through the payload overload above.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder inflates the question row layout, and its constructor then binds the
        // fields.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_subject_question_list, null));
    }

    /**
     * Null or empty input is ignored without a refresh. Otherwise the new questions go after the
     * existing ones and every row is rebound.
     */
    public void appendQuestions(List<SelectQuestionListBean> mQuestionList) {
        if (null != mQuestionList && mQuestionList.size() > 0) {
            questionList.addAll(mQuestionList);
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks read this field at click time, so replacing or clearing the listener takes effect
     * on the next tap.
     */
    public void setOnQuestionActionListener(OnQuestionActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Every view registered with this handler carries an Integer position tag set in
        // onBindViewHolder. The tag is unboxed to index the list.
        int position = (int) view.getTag();
        final SelectQuestionListBean bean = questionList.get(position);
        switch (view.getId()) {
            // Teachers open the teacher detail page, with their user id and tid turned into
            // strings. For other users nothing is opened.
            case R.id.headImg:
                UserInfoResponseBean user = bean.userInfoResponse;
                if (user != null && user.isTeacher()) {
                    ActivityNavigator.openTeacherDetailById(context, user.getUserId() + "", user.tid + "");
                } else {
                    if (user != null && TextUtils.isEmpty(user.getUserSpaceUrl())) {
                        return;
                    }
                }
                break;

            case R.id.question_ask_ll:
            case R.id.question_tv_ask:
            case R.id.question_tv_ask_img:
                // Ask and answer actions require login. A logged-out tap opens the login screen
                // instead.
                if (!Session.initInstance().isLogin()) {
                    ActivityNavigator.openLogin(context);
                    return;
                }
                // 本人提问的话，不能点击想问
                if (!bean.hasOwnerQuestion) {
                    if (null != listener) {
                        // The last argument encodes the requested change: 2 when the user already
                        // wants to ask, 1 when not.
                        listener.onWantAskClick(position, bean.questionId, bean.wantAsk ? 2 : 1);
                    }
                }
                break;
            case R.id.question_answer_ll:
            case R.id.question_tv_answer:
            case R.id.question_tv_answer_img:
                if (!Session.initInstance().isLogin()) {
                    ActivityNavigator.openLogin(context);
                    return;
                }
                if (null != listener) {
                    listener.onAnswerClick(position, bean);
                }
                break;
            // Topic taps pass the bean's topicId, not its questionId.
            case R.id.question_rel_topic_title:
                if (null != listener) {
                    listener.onTopicClick(position, bean.topicId);
                }
                break;
            // The more menu also requires login before it is shown.
            case R.id.iv_more: {
                if (Session.initInstance().isLogin()) {
                    showItemMenu(position, bean.questionId);
                } else {
                    ActivityNavigator.openLogin(context);
                }
            }
            break;
            case R.id.rel_root:
                if (null != listener) {
                    listener.onItemClick(position, bean.questionId);
                }
                break;
        }

    }


    /**
     * @param questionId 当前影响的问题id
     * @param type       1:want,其他:answercount
     * @param newnumber  服务器返回回答数量数据 不大于0时代表本地+1
     */
    public void updateQuestionCounts(String questionId, int type, int newnumber) {
        // Only the first bean with a matching questionId is updated, after which the method
        // returns. An unknown id changes nothing.
        if (null != questionList && questionList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).questionId.equals(questionId)) {
                    // Type 1 toggles the want-to-ask state and moves the count with it. Count 5
                    // with wantAsk true becomes 4 and false; with wantAsk false it becomes 6 and
                    // true.
                    if (type == 1) {
                        if (questionList.get(i).wantAsk) {
                            questionList.get(i).wannaAskCount = questionList.get(i).wannaAskCount - 1;
                        } else {
                            questionList.get(i).wannaAskCount = questionList.get(i).wannaAskCount + 1;
                        }
                        questionList.get(i).wantAsk = !questionList.get(i).wantAsk;
                    } else {
                        // Other types take the answer count from the server when newnumber is
                        // positive, so 7 sets it to 7. Zero or a negative value adds one locally.
                        if (newnumber > 0) {
                            questionList.get(i).answerQuestionCount = newnumber;
                        } else {
                            questionList.get(i).answerQuestionCount = questionList.get(i).answerQuestionCount + 1;
                        }
                    }
                    // The non-null payload sends this row down the partial path in
                    // onBindViewHolder, so only the counters, ask styling and recommend badge
                    // change.
                    notifyItemChanged(i, "hahha");
                    return;
                }
            }

        }
    }

    /**
     * Receives callbacks from row taps and menu choices. Each position is the list index the row
     * had when it was last bound.
     */
    public interface OnQuestionActionListener {

        void onItemClick(int position, String questionId);

        void onTopicClick(int position, String topicId);

        void onAnswerClick(int position, SelectQuestionListBean bean);

        /**
         * wanted is 1 to request want-to-ask and 2 to cancel it, as onClick computes it.
         */
        void onWantAskClick(int position, String questionId, int wanted);

        void onReportClick(int position, String questionId);

        void onDeleteClick(int position, String questionId);
    }
}
