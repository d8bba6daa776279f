/*
 * Drives a RecyclerView that shows one question followed by its answers: row 0 is a header built
 * from the question bean, and each later row shows an answer, or a single empty-state row when the
 * answer list is empty. Full binds fill every view and attach click listeners, while partial binds
 * keyed by a string payload refresh only the collection icon, want-to-ask state, star state,
 * accept button or reply count. Clicks go to an ActionListener set by the host or open screens
 * through ActivityNavigator. The host reports results back through public mutators such as
 * starAnswer or onCollected, which edit the shared beans and post the matching payload. The
 * answers list passed in is stored and appended to, not copied.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.AnswerListBean;
import com.lorrorex.courser.bean.community.AnswerVideoContent;
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

import image.loader.core.ImageLoader;

import java.util.List;

public class QuestionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only position 0 gets the header type; every other position, including the empty-state row,
     * uses TYPE_NORMAL.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 2;

    /**
     * Payload keys for partial row updates; each mutator posts one and bindHeaderData or
     * bindAnswer switches on it, so a new key needs a case in the matching switch or that update
     * changes nothing.
     */
    private static final String PAYLOAD_COLLECTION = "collection";
    private static final String PAYLOAD_WANT_ASK = "wank_ask";
    private static final String PAYLOAD_STAR = "star";
    private static final String PAYLOAD_ACCEPT_ANSWER = "acceop_answer";
    private static final String PAYLOAD_REPLY_SUCCESS = "reply_success";
    private Context context;

    /**
     * Shown in the header and mutated in place by the want-ask and collection methods; answer rows
     * also read its questionId and subjectId for the video and voice views.
     */
    private SelectQuestionListBean question;
    /**
     * The caller's own list object, so addAnswers grows it for the caller too.
     */
    private List<AnswerListBean.RpbdBean.CotBean> answers;
    /**
     * Null until setActionListener is called.
     */
    private QuestionDetailAdapter.ActionListener listener;

    public QuestionDetailAdapter(Context context, SelectQuestionListBean question, List<AnswerListBean.RpbdBean.CotBean> answers){
        this.context = context;
        this.question = question;
        this.answers = answers;
    }

    @Override
    public int getItemViewType(int position){
        // With an empty answer list, position 1 still gets TYPE_NORMAL and becomes the empty-state
        // row.
        if(position == 0){
            return TYPE_HEADER;
        }
        else{
            return TYPE_NORMAL;
        }
    }

    /**
     * Because this payload overload is overridden, every bind comes here: an empty payloads list
     * means a full bind, and a non-empty one holds keys from notifyItemChanged. bindHeaderData and
     * bindAnswer act on the first key only.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads){
        if(holder instanceof QuestionDetailAdapter.HeaderViewHolder){
            bindHeader((QuestionDetailAdapter.HeaderViewHolder) holder, payloads);
        }
        else {
            bindAnswerItem((QuestionDetailAdapter.NormalViewHolder)holder, position, payloads);
        }
    }

    /**
     * Inflating with attachToRoot false lets RecyclerView attach the row itself while the parent
     * still supplies layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        if(viewType == TYPE_HEADER){
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_detail_header, parent, false);
            return new QuestionDetailAdapter.HeaderViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false);
            return new QuestionDetailAdapter.NormalViewHolder(view);
        }
    }

    /**
     * No binding happens here; the payload overload above handles both full and partial binds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){

    }

    private void bindCollectionIcon(QuestionDetailAdapter.HeaderViewHolder holder){
        // Reads the question's current flag, so the same method serves full binds and
        // PAYLOAD_COLLECTION updates.
        if(question.isCollection()){
            holder.collectionImage.setImageDrawable(context.getResources().getDrawable(R.drawable.coffee_collection_selected));
        }else{
            holder.collectionImage.setImageDrawable(context.getResources().getDrawable(R.drawable.coffee_collection_normal));
        }
    }

    private void bindStarState(QuestionDetailAdapter.NormalViewHolder holder, AnswerListBean.RpbdBean.CotBean bean){
        // Text and checked state both come from the bean, so the star mutators must update it
        // before posting PAYLOAD_STAR.
        holder.startNumCheckBox.setText(bean.getStarText());
        if (bean.isStar()) {
            holder.startNumCheckBox.setChecked(true);
        } else {
            holder.startNumCheckBox.setChecked(false);
        }
    }

    private void bindWantQuestion(QuestionDetailAdapter.HeaderViewHolder holder){
        // Count text, icon and colour are all read from the question on each call, so one method
        // covers full binds and PAYLOAD_WANT_ASK updates.
        holder.wantQuestionTextView.setText(question.getWantQuestionNum());
        if(question.isWantQuestion()){
            holder.wantQuestionImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_community_want_to_ask_selector));
            holder.wantQuestionTextView.setTextColor(context.getResources().getColor(R.color.cl_ff0082fe));
        }
        else {
            holder.wantQuestionImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_community_want_to_ask_false_selector));
            holder.wantQuestionTextView.setTextColor(context.getResources().getColor(R.color.cl_ff9fa3af));
        }
    }

    /**
     * Header row views, filled by ButterKnife.bind in the constructor; the fields are
     * package-private so the binding class can assign them.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{
        public HeaderViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.user_icon)
        SimpleDraweeView userIcon;

        @BindView(R.id.user_name_text_view)
        TextView userNameTextView;

        @BindView(R.id.time_text_view)
        TextView timeTextView;

        @BindView(R.id.collection_image)
        ImageView collectionImage;

        @BindView(R.id.content_text_view)
        TextView contentTextView;

        @BindView(R.id.nine_picture_layout)
        NineGridLayout ninePictureLayout;

        @BindView(R.id.label_text_view)
        TextView labelTextView;

        @BindView(R.id.label_layout)
        LinearLayout labelLayout;

        @BindView(R.id.want_question_image_view)
        ImageView wantQuestionImageView;

        @BindView(R.id.want_question_text_view)
        TextView wantQuestionTextView;

        @BindView(R.id.want_question_layout)
        LinearLayout wantQuestionLayout;

        @BindView(R.id.answer_image_view)
        ImageView answerImageView;

        @BindView(R.id.answer_text_view)
        TextView answerTextView;

        @BindView(R.id.answer_layout)
        LinearLayout answerLayout;
    }

    /**
     * Answer row views; one layout holds both the answer content and the empty-state frame, and
     * bindAnswerItem chooses between them.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder{
        public NormalViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.user_image_view)
        SimpleDraweeView userImageView;

        @BindView(R.id.user_name_text_view)
        TextView userNameTextView;

        @BindView(R.id.user_type_image_view)
        ImageView userTypeImageView;

        @BindView(R.id.content_text_view)
        ContainTopicTextView contentTextView;

        @BindView(R.id.community_voice_view)
        CommunityVoiceView communityVoiceView;

        @BindView(R.id.nine_picture_layout)
        NineGridLayout ninePictureLayout;

        @BindView(R.id.reply_layout)
        LinearLayout replyLayout;

        @BindView(R.id.time_text_view)
        TextView timeTextView;

        @BindView(R.id.accept_answer_text_view)
        TextView acceptAnswerTextView;

        @BindView(R.id.divide_line)
        View divideLine;

        @BindView(R.id.reply_num_text_view)
        TextView replyNumTextView;

        @BindView(R.id.start_num_check_box)
        CheckBox startNumCheckBox;

        @BindView(R.id.reply_user_image_view)
        SimpleDraweeView replyUserImageView;

        @BindView(R.id.reply_user_name_text_view)
        TextView replyUserNameTextView;

        @BindView(R.id.reply_content_text_view)
        TextView replyContentTextView;

        @BindView(R.id.show_more_reply_text_view)
        TextView showMoreReplyTextView;

        @BindView(R.id.teacher_accept_layout)
        LinearLayout teacherAcceptLayout;

        @BindView(R.id.reply_user_type_image_view)
        ImageView replyUserTypeImageView;

        @BindView(R.id.normal_view)
        LinearLayout normalView;

        @BindView(R.id.report_view)
        ImageView reportView;

        @BindView(R.id.empty_view)
        FrameLayout emptyView;

        @BindView(R.id.reply_nine_picture_layout)
        NineGridLayout replyNinePictureLayoout;

        @BindView(R.id.productDetailPlayLay)
        AnswerVideoContainView productDetailPlayLay;
    }

    private void bindAnswerItem(QuestionDetailAdapter.NormalViewHolder holder, int position, List<Object> payloads){
        // When there are no answers, getItemCount still reports a second row, which shows only the
        // empty frame; the list is never indexed in that case, so position - 1 is not looked up on
        // an empty list.
        if(answers.size() == 0){
            holder.emptyView.setVisibility(View.VISIBLE);
            holder.normalView.setVisibility(View.GONE);
        }
        else {
            holder.emptyView.setVisibility(View.GONE);
            holder.normalView.setVisibility(View.VISIBLE);
            // Listeners are attached again on every bind, payload-only ones included, so each
            // handler captures the answer now at this position.
            bindAnswer(holder, position, payloads);
            setAnswerListeners(holder, position);
        }
    }

    private void setHeaderListeners(QuestionDetailAdapter.HeaderViewHolder holder){
        // Handlers read question when clicked, not when bound, so each toggle sends the negation
        // of the current flag; e.g. when isCollection is true, a click sends setCollection(id,
        // false).
        holder.collectionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.setCollection(question.getQuestionId(), !question.isCollection());
                }
            }
        });

        holder.wantQuestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    //不能对自己提的问题想问
                    if(!question.hasOwnerQuestion){
                        listener.setWantQuestion(question.getQuestionId(), !question.isWantQuestion());
                    }
                }
            }
        });

        holder.answerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.answerQuestion(question);
                }
            }
        });

        holder.labelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the topic question list directly with the question's topic ID and
                // subjectId, without going through the listener.
                ActivityNavigator.openCommunityTopicQuestions(context,"",question.getTopicId(), question.subjectId);
            }
        });

        holder.userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only teacher-authored questions respond to an avatar tap; the teacher ID is
                // passed in string form.
                if(question.isTeacherQuestion()){
                    ActivityNavigator.openTeacherDetailById(context, question.getUserId(), "" +question.getTeacherId());
                }
            }
        });
    }

    /**
     * Requires a non-empty answer list and position of at least 1, which bindAnswerItem
     * guarantees; for position 3 every handler acts on answers.get(2).
     */
    private void setAnswerListeners(QuestionDetailAdapter.NormalViewHolder holder, int position){
        // position 0 is the header, so answers start at position 1
        final AnswerListBean.RpbdBean.CotBean answer = answers.get(position - 1);
        // Tapping the row, the answer text or the reply text opens the same answer detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openAnswerDetail(context, answer.getAnswerId());
            }
        });

        holder.startNumCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Sends the opposite of the current star flag; the row's look changes only
                    // when the host later calls starAnswer or unstarAnswer.
                    listener.setAnswerStar(answer.getAnswerId(), !answer.isStar());
                }
            }
        });

        holder.replyNumTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Packs the answer's ID and author name into a request that the host handles.
                    ReplyRequestBean request = new ReplyRequestBean();
                    request.setAnswerId(answer.getAnswerId());
                    request.setReplyName(answer.getUserName());
                    listener.replyToAnswer(request);
                }
            }
        });

        holder.acceptAnswerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Toggles on isYourselfAccept, the same flag updateAcceptState uses for the
                    // button's look, so the request matches what the button shows.
                    listener.setAcceptAnswer(answer.getAnswerId(), !answer.isYourselfAccept());
                }
            }
        });

        holder.contentTextView.setListener(new ContainTopicTextView.ContentClickListener() {
            @Override
            public void onContentClick() {
                ActivityNavigator.openAnswerDetail(context, answer.getAnswerId());
            }

            @Override
            public void onExpand() {

            }
        });
        
        holder.replyContentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openAnswerDetail(context, answer.getAnswerId());
            }
        });

        holder.userImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answer.isTeacherAnswer()){
                    ActivityNavigator.openTeacherDetailById(context, answer.getUserId(), "" + answer.getTeacherId());
                }
            }
        });

        holder.replyUserImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answer.replyIsTeacher()){
                    ActivityNavigator.openTeacherDetailById(context, answer.getUserId(), "" + answer.getReplyTeacherId());
                }
            }
        });

        holder.reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.reportAnswer(answer.getAnswerId());
            }
        });
    }

    /**
     * The count drives the row positions above; for three answers it returns 4, and rows 1 to 3
     * map to answers 0 to 2.
     */
    @Override
    public int getItemCount(){
        // header plus either the answers or a single empty-state row
        if(answers.size() == 0){
            return 2;
        }
        else {
            return answers.size() + 1;
        }
    }

    private void bindHeader(QuestionDetailAdapter.HeaderViewHolder holder, List<Object> payload){
        // Data goes first, then listeners, which are attached again on every header bind, payload
        // updates included.
        bindHeaderData(holder, payload);
        setHeaderListeners(holder);
    }

    private void bindHeaderData(QuestionDetailAdapter.HeaderViewHolder holder, List<Object> payloads){
        // A non-empty payload means a partial update: only the part named by the first key is
        // refreshed, the rest of the header keeps its views, and an unknown key changes nothing.
        if(payloads != null && payloads.size() > 0){
            // Every payload this adapter posts is a String, so the cast holds for its own
            // notifyItemChanged calls.
            String type = (String)payloads.get(0);
            switch (type){
                case PAYLOAD_COLLECTION:
                    bindCollectionIcon(holder);
                    break;
                case PAYLOAD_WANT_ASK:
                    bindWantQuestion(holder);
                    break;
            }
        }
        else
        {
            // Full bind: each header view is set from the question.
            ImageLoader.with(context).load(question.getUserIcon())
                    .placeholder(R.drawable.my_portrait, true)
                    .borderColor(context.getResources().getColor(R.color.cl_000000))
                    .into(holder.userIcon);
            holder.userNameTextView.setText(question.getUserName());
            holder.timeTextView.setText(question.getTime());
            bindCollectionIcon(holder);

            // Loads the bold font from assets on each full header bind; createFromAsset throws if
            // the asset is missing.
            Typeface typeFace =Typeface.createFromAsset(context.getAssets(),"Roboto_Bold.ttf");
            holder.contentTextView.setTypeface(typeFace);
            holder.contentTextView.setText(question.getContent());
            holder.ninePictureLayout.setImagesData(question.getImageList());
            holder.labelTextView.setText(question.getLabelText());
            holder.answerTextView.setText(question.getAnswerNumText());
            bindWantQuestion(holder);
            // TextUtils.isEmpty also treats null as empty, so a missing label hides the whole
            // label row and its topic link.
            if(TextUtils.isEmpty(question.getLabelText())){
                holder.labelLayout.setVisibility(View.GONE);
            }
            else {
                holder.labelLayout.setVisibility(View.VISIBLE);
            }
            // Both branches set a colour because holders are recycled and would otherwise keep the
            // previous question's colour.
            if(question.isTeacherQuestion())
            {
                holder.userNameTextView.setTextColor(context.getResources().getColor(R.color.cl_fff5434b));
            }
            else
            {
                holder.userNameTextView.setTextColor(context.getResources().getColor(R.color.cl_ff333333));
            }
        }
    }

    private void bindAnswer(QuestionDetailAdapter.NormalViewHolder holder, int position, List<Object> payloads){
        // Looked up before the payload check so that partial and full binds use the same bean.
        AnswerListBean.RpbdBean.CotBean bean = answers.get(position - 1);
        if(payloads != null && payloads.size() > 0)
        {
            String type = (String)payloads.get(0);
            switch (type){
                case PAYLOAD_STAR:
                    bindStarState(holder, bean);
                    break;
                case PAYLOAD_ACCEPT_ANSWER:
                    updateAcceptState(holder, bean);
                    break;
                case PAYLOAD_REPLY_SUCCESS:
                    // Only the count text changes; the reply preview keeps what the last full bind
                    // showed.
                    holder.replyNumTextView.setText(bean.getReplyNumText());
                    break;
            }
        }
        else
        {
            // Full bind. Visibility is set in both branches throughout, since a recycled holder
            // may still show another answer's state.
            ImageLoader.with(context).load(bean.getUserIcon())
                    .placeholder(R.drawable.my_portrait, true)
                    .borderColor(context.getResources().getColor(R.color.cl_000000))
                    .into(holder.userImageView);
            if(bean.isTeacherAnswer())
            {
                holder.userNameTextView.setTextColor(context.getResources().getColor(R.color.cl_fff5434b));
                holder.userTypeImageView.setVisibility(View.VISIBLE);
                if(bean.userIsFemale())
                {
                    holder.userTypeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.coffee_teacher_woman));
                }
                else
                {
                    holder.userTypeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.coffee_teacher_man));
                }
            }
            else
            {
                holder.userNameTextView.setTextColor(context.getResources().getColor(R.color.cl_ff838383));
                holder.userTypeImageView.setVisibility(View.GONE);
            }

            holder.userNameTextView.setText(bean.getUserName());
            // Caps the answer text at 12 lines and passes a pixel width from a dimension resource
            // to ContainTopicTextView along with the text.
            holder.contentTextView.setMaxLine(12);
            holder.contentTextView.setText(bean.getContent(), context.getResources().getDimensionPixelOffset(R.dimen.x660));
            // A video takes precedence over pictures and voice, but only when the first video
            // entry has a non-empty URL; a null or empty video list, or an empty first URL, falls
            // through to the else branch.
            if(bean.getAnswerVideoContent()!=null && bean.getAnswerVideoContent().size()>0 &&
                    !TextUtils.isEmpty(bean.getAnswerVideoContent().get(0).incVideoUrl))
            {
                holder.productDetailPlayLay.setVisibility(View.VISIBLE);
                // Only the first video entry is used, passed with the answer ID and the question's
                // ID and subjectId.
                holder.productDetailPlayLay.setVideoInfo(bean.getAnswerId(),question.questionId,question.subjectId,bean.getAnswerVideoContent().get(0).sourceFirstPicture,bean.getAnswerVideoContent().get(0).incVideoUrl,0,bean.getAnswerVideoContent().get(0).duration);
                holder.ninePictureLayout.setVisibility(View.GONE);
                holder.communityVoiceView.setVisibility(View.GONE);
            }
            else {
                // size() is called on getImageList directly, so it must return a list, possibly
                // empty, never null.
                if(bean.getImageList().size() > 0){
                    holder.ninePictureLayout.setImagesData(bean.getImageList());
                    holder.ninePictureLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.ninePictureLayout.setVisibility(View.GONE);
                }
                // Voice data is passed with the same answer, question and subject IDs as the video
                // view.
                holder.communityVoiceView.setData(bean.getAnswerId(),question.questionId, question.subjectId, bean.getVoiceList());
                holder.productDetailPlayLay.setVisibility(View.GONE);
            }
            holder.timeTextView.setText(bean.getTime());
            // The reply area appears only for answers with reply content; its fields are filled in
            // the block below.
            if(bean.hasReplyContent()){
                holder.replyLayout.setVisibility(View.VISIBLE);
            }
            else {
                holder.replyLayout.setVisibility(View.GONE);
            }

            // When there is no reply, these views are left as they were, but they stay hidden
            // along with replyLayout.
            if(bean.hasReplyContent()){
                holder.replyUserNameTextView.setText(bean.getReplyUserName());
                ImageLoader.with(context).load(bean.getReplyUserIcon())
                        .placeholder(R.drawable.my_portrait, true)
                        .borderColor(context.getResources().getColor(R.color.cl_000000))
                        .into(holder.replyUserImageView);
                holder.replyContentTextView.setText(bean.getReplyContent());
                if(bean.hasMoreReply()){
                    holder.showMoreReplyTextView.setVisibility(View.VISIBLE);
                }
                else {
                    holder.showMoreReplyTextView.setVisibility(View.GONE);
                }

                if(bean.replyIsTeacher()) {
                    holder.replyUserNameTextView.setTextColor(context.getResources().getColor(R.color.cl_fff5434b));
                    holder.replyUserTypeImageView.setVisibility(View.VISIBLE);
                    if(bean.replyIsFemale())
                    {
                        holder.replyUserTypeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.coffee_teacher_woman));
                    }
                    else
                    {
                        holder.replyUserTypeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.coffee_teacher_man));
                    }
                } else {
                    holder.replyUserNameTextView.setTextColor(context.getResources().getColor(R.color.cl_ff202020));
                    holder.replyUserTypeImageView.setVisibility(View.GONE);
                }

                if(bean.getReplyImageList().size() > 0){
                    holder.replyNinePictureLayoout.setImagesData(bean.getReplyImageList());
                    holder.replyNinePictureLayoout.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.replyNinePictureLayoout.setVisibility(View.GONE);
                }
            }
            // Full binds set the same reply count and star state that the payload paths refresh
            // later.
            holder.replyNumTextView.setText(bean.getReplyNumText());
            bindStarState(holder, bean);

            // The accept button is shown only when Session marks the current user as a teacher, by
            // account or by community role.
            if(isCurrentUserTeacher()){
                holder.acceptAnswerTextView.setVisibility(View.VISIBLE);
               updateAcceptState(holder, bean);
            }
            else {
                holder.acceptAnswerTextView.setVisibility(View.GONE);
            }

            // Does not depend on the viewer: any answer flagged isTeacherAccept shows the accepted
            // badge.
            if(bean.isTeacherAccept()){
                holder.teacherAcceptLayout.setVisibility(View.VISIBLE);
            }
            else {
                holder.teacherAcceptLayout.setVisibility(View.GONE);
            }
        }
    }

    private boolean isCurrentUserTeacher(){
        // Both Session flags are read on every call, so a role change takes effect at the next
        // bind or accept update.
        return (Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher());
    }

    private void updateAcceptState(QuestionDetailAdapter.NormalViewHolder holder, AnswerListBean.RpbdBean.CotBean bean){
        // The button follows isYourselfAccept, not isTeacherAccept, so it shows whether this
        // viewer has accepted the answer.
        if (bean.isYourselfAccept()) {
            holder.acceptAnswerTextView.setBackgroundColor(context.getResources().getColor(R.color.cl_ff0082fe));
            holder.acceptAnswerTextView.setTextColor(context.getResources().getColor(R.color.cl_ffffff));
            holder.acceptAnswerTextView.setText("已认可");
        } else {
            holder.acceptAnswerTextView.setBackgroundColor(context.getResources().getColor(R.color.cl_ffe9e9e9));
            holder.acceptAnswerTextView.setTextColor(context.getResources().getColor(R.color.cl_ff999999));
            holder.acceptAnswerTextView.setText("认可答案");
        }
    }

    public void addAnswers(List<AnswerListBean.RpbdBean.CotBean> answers){
        // The full refresh also rebinds the header and, when the list was empty, turns the
        // empty-state row into the first answer.
        this.answers.addAll(answers);
        notifyDataSetChanged();
    }

    public void addWantAsk(String questionId){
        // The question is changed before the payload is posted so that bindWantQuestion reads the
        // new state.
        question.setWantAsk(true);
        // The counter moves with the flag: each call adds one, and removeWantAsk subtracts one.
        question.wannaAskCount++;
        notifyItemChanged(0, PAYLOAD_WANT_ASK);
    }

    public void onCollected(String questionId){
        question.setCollection(true);
        // Only the header's collection icon is rebound.
        notifyItemChanged(0, PAYLOAD_COLLECTION);
    }

    public void onUncollected(String questionId){
        question.setCollection(false);
        notifyItemChanged(0, PAYLOAD_COLLECTION);
    }

    public void onAnswerCancelled(String answerId){

    }

    public void onReplyAdded(String answerId){
        // -1 means not found, and an unknown ID changes nothing; a match stores row position i +
        // 1, e.g. index 2 gives row 3. The loop does not stop early, so with duplicate IDs the
        // last match wins.
        int position = -1;
        for(int i = 0; i < answers.size(); i++){
            if(answers.get(i).getAnswerId().equals(answerId)){
                position = i + 1;
            }
        }
        if(position != -1){
            AnswerListBean.RpbdBean.CotBean bean = answers.get(position - 1);
            // Adds one reply to the stored count; PAYLOAD_REPLY_SUCCESS then rebinds only the
            // count text.
            bean.setReplyNum(bean.getReplyNum() + 1);
            notifyItemChanged(position, PAYLOAD_REPLY_SUCCESS);
        }
    }

    public void starAnswer(String answerId){
        int position = -1;
        for(int i = 0; i < answers.size(); i++){
            if(answers.get(i).getAnswerId().equals(answerId)){
                position = i + 1;
            }
        }
        if(position != -1){
            AnswerListBean.RpbdBean.CotBean bean = answers.get(position - 1);
            // Flag and count change together so that the PAYLOAD_STAR bind shows both.
            bean.setStar(true);
            bean.setStarNum(bean.getStarNum() + 1);
            notifyItemChanged(position, PAYLOAD_STAR);
        }
    }

    public void unstarAnswer(String answerId){
        int position = -1;
        for(int i = 0; i < answers.size(); i++){
            if(answers.get(i).getAnswerId().equals(answerId)){
                position = i + 1;
            }
        }
        if(position != -1){
            AnswerListBean.RpbdBean.CotBean bean = answers.get(position - 1);
            bean.setStar(false);
            bean.setStarNum(bean.getStarNum() - 1);
            notifyItemChanged(position, PAYLOAD_STAR);
        }
    }

    public void removeWantAsk(String questionId){
        question.setWantAsk(false);
        question.wannaAskCount--;
        notifyItemChanged(0, PAYLOAD_WANT_ASK);
    }

    public void acceptAnswer(String answerId){
        int position = -1;
        for(int i = 0; i < answers.size(); i++){
            if(answers.get(i).getAnswerId().equals(answerId)){
                position = i + 1;
            }
        }
        if(position != - 1){
            AnswerListBean.RpbdBean.CotBean bean = answers.get(position - 1);
            // The general accept flag is always set; the per-viewer flag that drives the button is
            // set only when the current user counts as a teacher.
            bean.setAcceptAnswer(true);
            if(isCurrentUserTeacher()){
                bean.setYourselfAccept(true);
            }
            notifyItemChanged(position, PAYLOAD_ACCEPT_ANSWER);
        }
    }

    public void unacceptAnswer(String answerId){
        int position = -1;
        for(int i = 0; i < answers.size(); i++){
            if(answers.get(i).getAnswerId().equals(answerId)){
                position = i + 1;
            }
        }
        if(position != -1){
            AnswerListBean.RpbdBean.CotBean bean = answers.get(position - 1);
            // Mirrors acceptAnswer: clears the accept flag and, for teacher viewers, the
            // per-viewer flag before rebinding the button.
            bean.setAcceptAnswer(false);
            if(isCurrentUserTeacher()){
                bean.setYourselfAccept(false);
            }
            notifyItemChanged(position, PAYLOAD_ACCEPT_ANSWER);
        }
    }

    public void setActionListener(ActionListener listener){
        // Handlers read this field when clicked, so rows that are already bound use the new
        // listener.
        this.listener = listener;
    }

    /**
     * Callbacks carry the requested new state, e.g. isStar true to star; the adapter's views
     * change only when the host then calls a mutator such as starAnswer or acceptAnswer.
     */
    public interface ActionListener{
        void setCollection(String questionId, boolean isCollection);
        void setWantQuestion(String questionId, boolean wantQuestion);
        void answerQuestion(SelectQuestionListBean question);
        void setAnswerStar(String answerId, boolean isStar);
        void replyToAnswer(ReplyRequestBean request);
        void setAcceptAnswer(String answerId, boolean accept);
        void reportAnswer(String answerId);
    }
}
