/*
 * Feeds a RecyclerView with a list of community questions, optionally preceded by one header row
 * of topics. Callers fill it through setHeaderView, setTopics and appendQuestions, then update
 * single rows with updateQuestionState, which notifies with a payload so bindQuestion refreshes
 * counts and media but skips layout and listeners. While a header exists every question sits one
 * position lower, so bind and notify code convert between adapter position and questions index.
 * Row views carry their question index as a tag and share this adapter as click listener; onClick
 * reads the tag back and forwards the action to an OnQuestionActionListener, or opens login or the
 * topic list. The tab strip on the first row keeps its selection in currentTab, which is shared by
 * all rows.
 */
package com.lorrorex.courser.community.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.bean.community.UserInfoResponseBean;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionType;
import com.lorrorex.courser.coffee.view.widget.postcard.VoiceActionListener;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;
import com.lorrorex.courser.community.weight.VoiceFileInfo;
import com.lorrorex.courser.highlight.HighlightText;
import com.umeng.socialize.media.UMImage;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewCommunitySubjectQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View types from getItemViewType; only position 0 can be a header, and only while headerView
     * is set.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Values compared against listMode: MODE_ONE allows the tab strip, MODE_TWO hides topic titles
     * and drops the first title's top margin when there is no header, and MODE_THREE draws titles
     * through HighlightText.
     */
    public static int MODE_ONE = 1;

    public static int MODE_TWO = 2;
    public static int MODE_THREE = 3;

    /**
     * Question data in display order; index i is shown at adapter position i, or at i + 1 when
     * there is a header.
     */
    private final List<SelectQuestionListBean> questions = new ArrayList<>();
    /**
     * Topics shown by the header's grid; setTopics replaces them wholesale.
     */
    private final List<KnowledgeSquareDetailBean> topics = new ArrayList<>();
    private final Context context;
    private OnQuestionActionListener listener;
    /**
     * Header root; when non-null it takes adapter position 0 and all question positions shift by
     * one.
     */
    private View headerView;
    private int sourceType; // 0 表示推荐 1 表示热门
    /**
     * One of the MODE_ constants, fixed at construction.
     */
    private int listMode;
    /**
     * Shared by all rows; only the tab click handlers change it, and they report the new value to
     * the listener too.
     */
    private int currentTab = 1; // 1:hot,2:new,3:unanswered，默认 1

    public NewCommunitySubjectQuestionAdapter(Context context, int sourceType, int listMode) {
        this.listMode = listMode;
        this.sourceType = sourceType;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Example: 5 questions and a header give 6 items, with the header at 0 and the questions
        // at 1 to 5.
        return headerView == null ? questions.size() : questions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0 && headerView != null) ?
                TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Drops all questions but keeps the header and topics.
     */
    public void clearQuestions() {
        questions.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the last question whose id matches. If none matches, the list is unchanged but a
     * full refresh is still sent. questionId must be non-null because equals is called on it.
     */
    public void removeQuestion(String questionId) {
        SelectQuestionListBean target = null;
        for (SelectQuestionListBean question : questions) {
            if (questionId.equals(question.getQuestionId())) {
                target = question;
            }
        }
        if (target != null) {
            questions.remove(target);
        }
        notifyDataSetChanged();
    }

    /**
     * Left empty: all binding is done in the payload overload below, which RecyclerView calls for
     * each bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof MyViewHolder) {
            // Converts adapter position to a questions index; for example, adapter position 3 with
            // a header is question 2.
            bindQuestion((MyViewHolder) holder, headerView != null ? position - 1 : position, payloads);
        } else {
            // Any holder that is not a MyViewHolder is treated as the header, which only exists at
            // position 0 while headerView is set.
            bindHeader((HeaderViewHolder) holder);
        }
    }

    /**
     * Rebuilds the topic header on every bind. It hides the header block when there are no topics,
     * titles it by sourceType, and gives the grid a new adapter over the shared topics list.
     */
    private void bindHeader(HeaderViewHolder holder) {

        if (topics.size() == 0) {
            holder.relRoot.setVisibility(View.GONE);
        } else {
            // sourceType 0 picks the pushed-topics title; any other value picks the hot-topics
            // title.
            if (sourceType == 0) {
                holder.tvTopicName.setText(AppRes.getString(R.string.community_center_main_push_topic));
            } else {
                holder.tvTopicName.setText(AppRes.getString(R.string.community_center_main_hot_topic));
            }
            holder.relRoot.setVisibility(View.VISIBLE);
        }

        // Three columns. The show-more controls appear only when topics exceed that count: 4
        // topics show them, 3 do not.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        holder.topicRecyclerView.setLayoutManager(layoutManager);
        holder.topicRecyclerView.setAdapter(new NewKnowledgeTopicAdapter(context, topics));
        if (topics.size() > 3) {
            holder.showMoreImageView.setVisibility(View.VISIBLE);
            holder.showMoreTextView.setVisibility(View.VISIBLE);
            // The adapter itself handles these clicks; onClick sends both controls to the topic
            // list for sourceType.
            holder.showMoreImageView.setOnClickListener(this);
            // onClick does not read the tag of these controls as a question index. 0 is used
            // here.
            holder.showMoreImageView.setTag(0);
            holder.showMoreTextView.setOnClickListener(this);
            holder.showMoreTextView.setTag(0);
        } else {
            holder.showMoreImageView.setVisibility(View.GONE);
            holder.showMoreTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the question at questions index position. With no payloads it does a full bind of
     * layout, text, tags and listeners; with payloads it only refreshes the counts and the
     * want-ask highlight. In both cases the answer-or-question media section after that branch is
     * bound again.
     */
    @SuppressLint("SetTextI18n")
    private void bindQuestion(MyViewHolder holder, int position, List<Object> list) {
        SelectQuestionListBean question = questions.get(position);
        if (question != null) {
            if ((list == null) || (list.size() <= 0)) {
                // The tab strip appears only on the first question, only when sourceType is not 0,
                // and only in MODE_ONE; every other row hides it so a recycled view does not keep
                // it.
                if ((sourceType != 0) && (position == 0) && listMode == MODE_ONE) {
                    updateTabStyle(holder);
                    holder.questionTagLayout.setVisibility(View.VISIBLE);

                    holder.hotTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking the tab that is already selected does nothing, and without
                            // a listener the selection stays where it is; the other two tabs
                            // follow the same rule.
                            if (listener != null && currentTab != 1) {
                                listener.onTabChanged(1);
                                currentTab = 1;
                                updateTabStyle(holder);
                            }
                        }
                    });

                    holder.newTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null && currentTab != 2) {
                                listener.onTabChanged(2);
                                currentTab = 2;
                                updateTabStyle(holder);
                            }
                        }
                    });

                    // The unanswered tab is offered only to teacher sessions.
                    if (Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher()) {
                        holder.unansweredTag.setVisibility(View.VISIBLE);
                        holder.unansweredTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null && currentTab != 3) {
                                    listener.onTabChanged(3);
                                    currentTab = 3;
                                    updateTabStyle(holder);
                                }
                            }
                        });
                    } else {
                        holder.unansweredTag.setVisibility(View.GONE);
                    }
                } else {
                    holder.questionTagLayout.setVisibility(View.GONE);
                }

                // The params are cast to RelativeLayout's type, so the title's parent must be a
                // RelativeLayout.
                RelativeLayout.LayoutParams tvQuestionTitleLayoutParams = (RelativeLayout.LayoutParams) holder.tvQuestionTitle.getLayoutParams();
                if (position == 0 && headerView == null && listMode == MODE_TWO) {   //首项去除标题顶部的边距
                    tvQuestionTitleLayoutParams.setMargins(0, 0, 0, 0);
                } else {
                    tvQuestionTitleLayoutParams.setMargins(0, (int) AppRes.getDimension(R.dimen.x32), 0, 0);
                }
                holder.tvQuestionTitle.setLayoutParams(tvQuestionTitleLayoutParams);

                if (headerView == null && position == questions.size() - 1) {
                    holder.view_line.setVisibility(View.GONE);
                } else if (headerView != null && position == questions.size()) {
                    holder.view_line.setVisibility(View.GONE);
                }

                // An empty question text hides the title, the more menu, the want-ask row and the
                // divider together.
                if (!TextUtils.isEmpty(question.getQuestionTextContent())) {
                    holder.tvQuestionTitle.setVisibility(View.VISIBLE);
                    if (listMode == MODE_THREE) {
                        // MODE_THREE passes the x640 pixel width and 3 to HighlightText instead of
                        // setting plain text.
                        HighlightText.setEllipsizedHighlightText(holder.tvQuestionTitle, question.getQuestionTextContent(), AppRes.getDimensionPixelSize(R.dimen.x640), 3);
                    } else {
                        holder.tvQuestionTitle.setText(question.questionTextContent);
                    }
                    holder.view_line.setVisibility(View.VISIBLE);
                    holder.llReportMore.setVisibility(View.VISIBLE);
                    holder.askLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.tvQuestionTitle.setVisibility(View.GONE);
                    holder.llReportMore.setVisibility(View.GONE);
                    holder.askLayout.setVisibility(View.GONE);
                    holder.view_line.setVisibility(View.GONE);
                }

                // The listener captures this bind's position and question, so only a rebind keeps
                // them current.
                holder.tvQuestionTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onQuestionClick(position, question.questionId);

                        }
                    }
                });

                // MODE_TWO never shows topic titles; the other modes show one only when the
                // question has a title.
                if (listMode == MODE_TWO) {
                    holder.topicTitleLayout.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(question.topicTitle)) {
                        holder.topicTitleLayout.setVisibility(View.GONE);
                    } else {
                        holder.topicTitleLayout.setVisibility(View.VISIBLE);
                        holder.topicTitle.setText(question.topicTitle);
                    }
                }


                // The label is the formatted count followed by the want-ask string.
                holder.questionTvAsk.setText(StringUtils.getOnlyPersonNum(question.wannaAskCount) + AppRes.getString(R.string.community_want_ask_string));
                // A question the user owns is always highlighted, as is one the user already wants
                // to ask.
                if (question.wantAsk || question.hasOwnerQuestion) {
                    holder.questionTvAskImg.setImageResource(R.drawable.goods_want_icon_light);
                    holder.questionTvAsk.setTextColor(AppRes.getColor(R.color.cl_0082fe));
                } else {
                    holder.questionTvAskImg.setImageResource(R.drawable.goods_want_icon_nor);
                    holder.questionTvAsk.setTextColor(AppRes.getColor(R.color.cl_9fa3af));
                }

                if (question.isTeacherAccept()) {
                    holder.teacherAcceptLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.teacherAcceptLabel.setVisibility(View.GONE);
                }

                // Each clickable part stores the questions index as its tag, so the shared onClick
                // can look the question up again.
                holder.questionTvAskImg.setTag(position);
                holder.questionTvAsk.setTag(position);
                holder.questionAdkLL.setTag(position);
                holder.questionTvAskImg.setOnClickListener(this);
                holder.questionTvAsk.setOnClickListener(this);
                holder.questionAdkLL.setOnClickListener(this);

                holder.questionTvAnswerImg.setImageResource(R.drawable.bg_community_question_list_answer_selector);
                holder.questionTvAnswer.setText(StringUtils.getOnlyPersonNum(question.answerQuestionCount) + AppRes.getString(R.string.community_want_answer_string));
                holder.questionTvAnswerImg.setTag(position);
                holder.questionTvAnswer.setTag(position);
                holder.questionAanwerLL.setTag(position);
                // Tapping the answer block counts as an answer action, because onClick groups
                // relAskRoot with the answer ids.
                holder.askRoot.setTag(position);
                holder.askRoot.setOnClickListener(this);
                holder.questionTvAnswerImg.setOnClickListener(this);
                holder.questionTvAnswer.setOnClickListener(this);
                holder.questionAanwerLL.setOnClickListener(this);

                holder.rel_root.setTag(position);
                holder.rel_root.setOnClickListener(this);

                holder.llReportMore.setOnClickListener(this);
                holder.llReportMore.setTag(position);

                //添加话题板块点击事件
                holder.topicTitleLayout.setTag(position);
                holder.topicTitleLayout.setOnClickListener(this);
            } else {
                // 局部刷新：只更新想问、回答数量及想问状态
                holder.questionTvAsk.setText(StringUtils.getOnlyPersonNum(question.wannaAskCount) + AppRes.getString(R.string.community_want_ask_string));
                holder.questionTvAnswer.setText(StringUtils.getOnlyPersonNum(question.answerQuestionCount) + AppRes.getString(R.string.community_want_answer_string));
                // In the partial path, the highlight follows the same rule as the full bind.
                if (question.wantAsk || question.hasOwnerQuestion) {
                    holder.questionTvAskImg.setImageResource(R.drawable.goods_want_icon_light);
                    holder.questionTvAsk.setTextColor(AppRes.getColor(R.color.cl_0082fe));
                } else {
                    holder.questionTvAskImg.setImageResource(R.drawable.goods_want_icon_nor);
                    holder.questionTvAsk.setTextColor(AppRes.getColor(R.color.cl_9fa3af));
                }
            }


            //回答
            if ((question.recommendAnswer != null) && !TextUtils.isEmpty(question.recommendAnswer.answerTextContent)) {

                holder.questionImageLayout.setVisibility(View.GONE);

                UserInfoResponseBean askUser = question.recommendAnswer.userInfoResponse;
                holder.askRoot.setVisibility(View.VISIBLE);
                if (askUser != null) {
                    holder.askInfo.setVisibility(View.VISIBLE);
                    // The avatar is loaded as a circle, with my_portrait as the placeholder.
                    ImageLoader.with(context).load(askUser.getUserIcon())
                            .circleCrop(0)
                            .placeholder(R.drawable.my_portrait, true)
                            .into(holder.headImg);

                    // Teachers get a red name, everyone else a dark grey one.
                    if (askUser.isTeacher()) {
                        holder.userName.setTextColor(AppRes.getColor(R.color.cl_ff0000));
                        holder.questionUserSex.setVisibility(View.GONE);
                        if (askUser.isFemale()) {
                            holder.questionUserSex.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_woman));
                        } else {
                            holder.questionUserSex.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_man));
                        }
                    } else {
                        holder.userName.setTextColor(AppRes.getColor(R.color.cl_ff333333));
                        holder.questionUserSex.setVisibility(View.GONE);
                    }
                    holder.userName.setText(askUser.getUserName());
                } else {
                    // Without user info, the avatar and name row is hidden but the answer text
                    // still shows.
                    holder.askInfo.setVisibility(View.GONE);
                }
                holder.askContent.setText(question.recommendAnswer.answerTextContent);

                // Media priority: a video whose first entry has a URL wins, then any voice clips,
                // then the first image thumbnail. Views for the kinds not chosen are hidden so
                // recycled rows do not keep them.
                if ((question.recommendAnswer.answerVideoContent != null) && (question.recommendAnswer.answerVideoContent.size() > 0) && !TextUtils.isEmpty(question.recommendAnswer.answerVideoContent.get(0).incVideoUrl)) {
                    holder.voiceView.setVisibility(View.GONE);
                    holder.videoView.setVisibility(View.VISIBLE);
                    holder.askImage.setVisibility(View.GONE);
                    holder.videoView.setVideoInfo(question.recommendAnswer.answerId, question.recommendAnswer.questionId, question.subjectId,
                            question.recommendAnswer.answerVideoContent.get(0).sourceFirstPicture,
                            question.recommendAnswer.answerVideoContent.get(0).incVideoUrl, 0,
                            question.recommendAnswer.answerVideoContent.get(0).duration);
                } else if ((question.recommendAnswer.answerVoiceContent != null) && (question.recommendAnswer.answerVoiceContent.size() > 0)) {
                    holder.videoView.setVisibility(View.GONE);
                    holder.askImage.setVisibility(View.GONE);
                    // Each voice entry becomes a VoiceFileInfo of its URL and length, kept in
                    // order.
                    List<VoiceFileInfo> voiceFileInfos = new ArrayList<>();
                    for (int i = 0; i < question.recommendAnswer.answerVoiceContent.size(); i++) {
                        voiceFileInfos.add(new VoiceFileInfo(question.recommendAnswer.answerVoiceContent.get(i).audioUrl, question.recommendAnswer.answerVoiceContent.get(i).audioLen));
                    }
                    holder.voiceView.setVisibility(View.VISIBLE);
                    holder.voiceView.setData(question.recommendAnswer.answerId, question.recommendAnswer.questionId, question.subjectId, voiceFileInfos);
                } else {
                    holder.voiceView.setVisibility(View.GONE);
                    holder.videoView.setVisibility(View.GONE);
                    if ((question.recommendAnswer.answerImageContent != null) && (question.recommendAnswer.answerImageContent.size() > 0) && !TextUtils.isEmpty(question.recommendAnswer.answerImageContent.get(0).thumUrl)) {
                        // The thumbnail is loaded with corners of 4 and the cl_ff919191 color,
                        // over a rounded black placeholder.
                        ImageLoader.with(context).corners(4, BaseApplication.getInstance().getResources().getColor(R.color.cl_ff919191))
                                .placeholder(R.drawable.bg_shape_black_corner_10, false)
                                .load(question.recommendAnswer.answerImageContent.get(0).thumUrl).into(holder.askImage);
                        holder.askImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.askImage.setVisibility(View.GONE);
                    }
                }
            } else {  //提问
                // Question branch: the whole answer block and its media are hidden, and the
                // question's own images go to the nine-grid.
                holder.videoView.setVisibility(View.GONE);
                holder.askRoot.setVisibility(View.GONE);
                holder.askImage.setVisibility(View.GONE);
                holder.voiceView.setVisibility(View.GONE);
                // With no images the grid stays hidden.
                if ((question.imageDetailList != null) && (question.imageDetailList.size() > 0)) {
                    List<PostImage> images = new ArrayList<>();
                    for (int i = 0; i < question.imageDetailList.size(); i++) {
                        // Each image keeps its width, height, full URL and thumbnail URL.
                        images.add(new PostImage(question.imageDetailList.get(i).width, question.imageDetailList.get(i).height, question.imageDetailList.get(i).url, question.imageDetailList.get(i).thumUrl));
                    }
                    holder.questionImageLayout.setImagesData(images);
                    holder.questionImageLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.questionImageLayout.setVisibility(View.GONE);
                }

                // A new listener is set on every bind; only picture clicks are logged.
                holder.questionImageLayout.setListener(new VoiceActionListener() {
                    @Override
                    public void onVoiceAction(PostActionType actionType) {

                        if (actionType == PostActionType.PICTURE_CLICK) {
                            StatLogger.logInfo("special_viewpicture");
                        }
                    }
                });
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The header holder wraps the same headerView instance. Every other type inflates a fresh
        // question row without attaching it to parent.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        } else {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_community_subject_question_list, parent, false));
        }
    }

    /**
     * Routes clicks from every row control and header control by view id. The actions that need
     * login open the login screen instead when no user is logged in.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Except for the header show-more controls, the tag must be an Integer index that is
        // valid in questions.
        SelectQuestionListBean question = (v.getId() == R.id.show_more_text_view || v.getId() == R.id.show_more_image_view)
                ? null : questions.get(((Integer) v.getTag()));

        // An id not listed here is ignored.
        switch (v.getId()) {

            case R.id.iv_more:
                if (Session.initInstance().isLogin()) {
                    // The tag index is passed on, so the menu reads the same question again from
                    // questions.
                    showItemMenu((Integer) v.getTag(), question.questionId);
                } else {
                    ActivityNavigator.openLogin(context);
                }
                break;

            case R.id.show_more_text_view:
            case R.id.show_more_image_view:
                ActivityNavigator.openKnowledgeSquareList(v.getContext(), sourceType);
                break;
            case R.id.question_tv_ask_img:
            case R.id.question_tv_ask:
            case R.id.question_ask_ll:
                if (!Session.initInstance().isLogin()) {
                    ActivityNavigator.openLogin(context);
                } else {
                    if (!question.hasOwnerQuestion) {
                        if (listener != null) {
                            // Sends action 2 when the user already wants to ask, otherwise 1;
                            // tapping your own question sends nothing.
                            listener.onWantAskClick((Integer) v.getTag(), question.questionId, question.wantAsk ? 2 : 1);
                        }
                    }
                }
                // Tracked on every tap, whether or not the user is logged in.
                MobclickStatistics.getInstance().trackWithValue("Questions_interaction", AppRes.getString(R.string.community_want_ask_string));
                break;
            case R.id.question_tv_answer_img:
            case R.id.question_tv_answer:
            case R.id.question_answer_ll:
            case R.id.relAskRoot:
                if (Session.initInstance().isLogin()) {
                    if (listener != null) {
                        // The listener receives the whole question, not just its id.
                        listener.onAnswerClick((Integer) v.getTag(), question);
                    }
                } else {
                    ActivityNavigator.openLogin(context);
                }
                MobclickStatistics.getInstance().trackWithValue("Questions_interaction", AppRes.getString(R.string.community_want_answer_string));
                break;
            case R.id.rel_root:
                if (listener != null) {
                    // Tapping the row itself opens the question through the listener, with no
                    // login check.
                    listener.onQuestionClick((Integer) v.getTag(), question.questionId);
                }
                break;
            case R.id.question_rel_topic_title:
                if (listener != null) {
                    // Passes the question's topicId in the parameter the interface names
                    // questionId.
                    listener.onTopicClick((Integer) v.getTag(), question.topicId);
                }
                break;
        }
    }

    /**
     * Null or empty input is ignored without a refresh; otherwise the items are added at the end.
     */
    public void appendQuestions(List<SelectQuestionListBean> questions) {
        if ((questions != null) && (questions.size() > 0)) {
            this.questions.addAll(questions);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the header's topics; the argument must be non-null because addAll is called on it.
     * bindHeader builds a new grid adapter on each bind, so the grid picks up the list then.
     */
    public void setTopics(List<KnowledgeSquareDetailBean> topics) {
        this.topics.clear();
        this.topics.addAll(topics);
        this.notifyDataSetChanged();
    }

    /**
     * Sets the header and announces an insert at position 0, which moves every question down by
     * one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        this.notifyItemInserted(0);
    }

    public void setListener(OnQuestionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the selected tab the highlight color and background and paints the other two grey. Any
     * value other than 1 or 2 selects the unanswered tab.
     */
    private void updateTabStyle(MyViewHolder holder) {
        if (currentTab == 1) {
            holder.hotTag.setTextColor(AppRes.getColor(R.color.cl_ff0082f5));
            holder.hotTag.setBackground(AppRes.getDrawable(R.drawable.bg_shape_1a0099ff_30_corner));

            holder.newTag.setTextColor(AppRes.getColor(R.color.cl_636363));
            holder.newTag.setBackground(AppRes.getDrawable(R.drawable.bg_shape_f2f2f2_30_corner));

            holder.unansweredTag.setTextColor(AppRes.getColor(R.color.cl_636363));
            holder.unansweredTag.setBackground(AppRes.getDrawable(R.drawable.bg_shape_f2f2f2_30_corner));
        } else if (currentTab == 2) {
            holder.hotTag.setTextColor(AppRes.getColor(R.color.cl_636363));
            holder.hotTag.setBackground(AppRes.getDrawable(R.drawable.bg_shape_f2f2f2_30_corner));

            holder.newTag.setTextColor(AppRes.getColor(R.color.cl_ff0082f5));
            holder.newTag.setBackground(AppRes.getDrawable(R.drawable.bg_shape_1a0099ff_30_corner));

            holder.unansweredTag.setTextColor(AppRes.getColor(R.color.cl_636363));
            holder.unansweredTag.setBackground(AppRes.getDrawable(R.drawable.bg_shape_f2f2f2_30_corner));
        } else {
            holder.hotTag.setTextColor(AppRes.getColor(R.color.cl_636363));
            holder.hotTag.setBackground(AppRes.getDrawable(R.drawable.bg_shape_f2f2f2_30_corner));

            holder.newTag.setTextColor(AppRes.getColor(R.color.cl_636363));
            holder.newTag.setBackground(AppRes.getDrawable(R.drawable.bg_shape_f2f2f2_30_corner));

            holder.unansweredTag.setTextColor(AppRes.getColor(R.color.cl_ff0082f5));
            holder.unansweredTag.setBackground(AppRes.getDrawable(R.drawable.bg_shape_1a0099ff_30_corner));
        }
    }

    /**
     * Finds the first question with the given id and updates it, then notifies that row with a
     * payload so bindQuestion takes its partial path. Type 1 toggles want-ask: wantAsk false with
     * count 4 becomes true with 5. Any other type sets the answer count to answerCount when it is
     * positive, and otherwise adds one. An empty list or an unknown id changes nothing.
     */
    public void updateQuestionState(String id, int type, int answerCount) {
        if (questions.size() <= 0) return;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).questionId.equals(id)) {
                switch (type) {
                    case 1:
                        if (questions.get(i).wantAsk) {
                            questions.get(i).wannaAskCount -= 1;
                        } else {
                            questions.get(i).wannaAskCount += 1;
                        }
                        questions.get(i).wantAsk = !questions.get(i).wantAsk;
                        break;
                    default:
                        if (answerCount > 0) {
                            questions.get(i).answerQuestionCount = answerCount;
                        } else {
                            questions.get(i).answerQuestionCount += 1;
                        }
                        break;
                }
                if (headerView == null) {
                    // Any non-null payload works here; it only makes the payload list non-empty.
                    notifyItemChanged(i, "hahha");
                } else {
                    // With a header, questions index i sits at adapter position i + 1.
                    notifyItemChanged(i + 1, "hahha");
                }
                return;
            }
        }
    }

    /**
     * Decodes the share icon as the thumbnail, shows the share dialog with the question's URL and
     * summary, and logs the share.
     */
    private void shareQuestion(String shareUrl, String questionId, String shareSummary) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share);
        UMImage thumb = new UMImage(context, bmp);
        CustomDialogs.showShareDialog(context, "你问我答，专治各种不会", shareSummary, shareUrl, thumb, 4, questionId, CustomSharedView.ShareType.wap).show();
        StatLogger.logInfo("special_quessharing");
    }

    /**
     * Caps the summary at 50 characters, so 120 characters become the first 50. The content must
     * be non-null.
     */
    private String getShareSummary(SelectQuestionListBean question) {
        String summary = question.getContent();
        if (summary.length() > 50) {
            summary = summary.substring(0, 50);
        }
        return summary;
    }

    /**
     * The first menu item shares the question. The second deletes it for the owner and reports it
     * for anyone else. Both actions do nothing unless a listener is set. position indexes
     * questions and must still be valid when the menu opens.
     */
    private void showItemMenu(int position, String questionId) {
        SelectQuestionListBean question = questions.get(position);

        List<String> items = new ArrayList<>();
        items.add("分享");
        if (question.hasOwnerQuestion) {
            items.add("删除");
        } else {
            items.add(AppRes.getString(R.string.coffeehouse_report_text));
        }

        // The dialog callback uses the position, id and question captured when the menu was
        // opened.
        CustomDialogs.showFeedbackDialog(context, items, new CustomDialogs.FeedbackItemListener() {
            @Override
            public void onItemSelected(CustomDialogs.FeedbackItem item) {
                switch (item) {
                    case FIRST_ITEM:
                        if(listener != null) {
                            shareQuestion(question.shareUrl, questionId, getShareSummary(question));
                            MobclickStatistics.getInstance().trackWithValue("Questions_interaction", AppRes.getString(R.string.text_share));
                        }
                        break;
                    case SECOND_ITEM:
                        if(listener != null) {
                            if(question.hasOwnerQuestion){
                                listener.onDeleteQuestion(position, questionId);
                            }else{
                                listener.onReportQuestion(position, questionId);
                                MobclickStatistics.getInstance().trackWithValue("Questions_interaction", AppRes.getString(R.string.coffeehouse_report_text));

                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Row holder: ButterKnife.bind fills the annotated fields, and the constructor fills the rest
     * with findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_root)
        @SuppressLint("NonConstantResourceId")
        LinearLayout rel_root;
        @BindView(R.id.question_user_icon)
        @SuppressLint("NonConstantResourceId")
        SimpleDraweeView headImg;
        @BindView(R.id.question_user_name)
        @SuppressLint("NonConstantResourceId")
        TextView userName;
        @BindView(R.id.tvQuestionTitle)
        @SuppressLint("NonConstantResourceId")
        TextView tvQuestionTitle;
        @BindView(R.id.question_image_layout)
        @SuppressLint("NonConstantResourceId")
        NineGridLayout questionImageLayout;
        @BindView(R.id.question_tv_ask_img)
        @SuppressLint("NonConstantResourceId")
        ImageView questionTvAskImg;
        @BindView(R.id.question_tv_ask)
        @SuppressLint("NonConstantResourceId")
        TextView questionTvAsk;

        @BindView(R.id.question_tv_answer_img)
        @SuppressLint("NonConstantResourceId")
        ImageView questionTvAnswerImg;
        @BindView(R.id.question_tv_answer)
        @SuppressLint("NonConstantResourceId")
        TextView questionTvAnswer;
        @BindView(R.id.view_line)
        @SuppressLint("NonConstantResourceId")
        View view_line;
        @BindView(R.id.question_ask_ll)
        @SuppressLint("NonConstantResourceId")
        LinearLayout questionAdkLL;
        @BindView(R.id.question_answer_ll)
        @SuppressLint("NonConstantResourceId")
        LinearLayout questionAanwerLL;
        @BindView(R.id.question_user_sex)
        @SuppressLint("NonConstantResourceId")
        ImageView questionUserSex;
        @BindView(R.id.iv_more)
        @SuppressLint("NonConstantResourceId")
        LinearLayout llReportMore;
        TextView askContent;
        SimpleDraweeView askImage;
        CommunityVoiceView voiceView;
        RelativeLayout askRoot;
        LinearLayout askInfo;
        RelativeLayout topicTitleLayout;
        TextView topicTitle;
        AnswerVideoContainView videoView;
        ImageView teacherAcceptLabel;
        RelativeLayout questionTagLayout;
        TextView hotTag;
        TextView newTag;
        TextView unansweredTag;
        LinearLayout askLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before tvQuestionTitle is used below, since binding is what fills that
            // field.
            ButterKnife.bind(this, itemView);
            askContent = itemView.findViewById(R.id.tvAskContent);
            askImage = itemView.findViewById(R.id.imgAsk);
            voiceView = itemView.findViewById(R.id.communityVoiceView);
            askRoot = itemView.findViewById(R.id.relAskRoot);
            askInfo = itemView.findViewById(R.id.llAskInfo);
            topicTitleLayout = itemView.findViewById(R.id.question_rel_topic_title);
            topicTitle = itemView.findViewById(R.id.question_tv_topic_title);
            videoView = itemView.findViewById(R.id.productDetailPlayLay);
            teacherAcceptLabel = itemView.findViewById(R.id.teacher_accept_label);
            questionTagLayout = itemView.findViewById(R.id.relQuestionTag);
            hotTag = itemView.findViewById(R.id.tvHotQuestionTag);
            newTag = itemView.findViewById(R.id.tvNewQuestionTag);
            unansweredTag = itemView.findViewById(R.id.tvUnAnsweredTag);

            // The bold typeface is loaded from assets each time a holder is created.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "Roboto_Bold.ttf");
            tvQuestionTitle.setTypeface(typeface);

            askLayout = itemView.findViewById(R.id.ll_ask);
        }
    }

    /**
     * Header holder; ButterKnife fills all its views from the header root.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTopicName)
        @SuppressLint("NonConstantResourceId")
        TextView tvTopicName;
        @BindView(R.id.show_more_text_view)
        @SuppressLint("NonConstantResourceId")
        TextView showMoreTextView;
        @BindView(R.id.show_more_image_view)
        @SuppressLint("NonConstantResourceId")
        ImageView showMoreImageView;
        @BindView(R.id.topicHeadLine)
        @SuppressLint("NonConstantResourceId")
        LinearLayout topicHeadLine;
        @BindView(R.id.topic_recycler_view)
        @SuppressLint("NonConstantResourceId")
        RecyclerView topicRecyclerView;
        @BindView(R.id.rel_root)
        @SuppressLint("NonConstantResourceId")
        RelativeLayout relRoot;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row actions. Positions are questions indexes, not adapter positions.
     */
    public interface OnQuestionActionListener {

        void onWantAskClick(int position, String questionId, int action);

        void onAnswerClick(int position, SelectQuestionListBean questionListBean);

        /**
         * tab is 1, 2 or 3, matching the values of currentTab.
         */
        void onTabChanged(int tab);

        void onQuestionClick(int position, String questionId);

        void onReportQuestion(int position, String questionId);

        void onDeleteQuestion(int position, String questionId);

        void onTopicClick(int position, String questionId);
    }

}
