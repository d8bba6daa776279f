/*
 * Feeds a RecyclerView list in which each row pairs one answer with the question it replies to,
 * both taken from the same CotBean entry. onCreateViewHolder inflates the row, and the ViewHolder
 * binds its views through Butter Knife. onBindViewHolder then calls bindAnswerItem and
 * bindQuestionItem, which fill text, media and icons and attach click handlers. Most handlers
 * check the shared Session login state and open a detail screen through ActivityNavigator, or the
 * login screen when signed out. The list passed in is kept by reference, so addData and
 * updatePraiseState change it in place and then redraw all rows.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.CommunityTeacherAnswerListBean;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;
import image.loader.core.ImageLoader;

import java.util.List;

public class CommunityTeacherDetailAdapter extends RecyclerView.Adapter<CommunityTeacherDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list, stored without copying. It must be non-null because getItemCount calls size()
     * on it. addData appends to this same object, so the caller's list grows too.
     */
    private List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> cotBeans;
    private KnowledgeSquareListener listener;

    public CommunityTeacherDetailAdapter(Context context, List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> cotBeans) {
        this.context = context;
        this.cotBeans = cotBeans;
    }

    /**
     * bind properties of answer item
     */
    private void bindAnswerItem(final ViewHolder holder, final CommunityTeacherAnswerListBean.RpbdBean.CotBean cotBean, int position) {
        // Runs on every bind of a recycled holder. Each setOnClickListener and setListener below
        // replaces the handler left by the row shown before. Each handler captures this call's
        // cotBean, so taps act on the entry now displayed.
        holder.answerContentText.setMaxLine(12);
        holder.answerContentText.setText(cotBean.getAnswerContext(), AppRes.getDimensionPixelOffset(R.dimen.x666));
        holder.answerUserName.setText(cotBean.getAnswerUserName());
        // Video takes priority over voice and images: the video view is used only when a first
        // video entry exists and its incVideoUrl is non-empty. Example: a list of one entry whose
        // incVideoUrl is "" fails the second test and takes the else branch. getAnswerVideo() must
        // not return null, because size() is called on it.
        if (cotBean.getAnswerVideo().size() > 0 && !TextUtils.isEmpty(cotBean.getAnswerVideo().get(0).incVideoUrl)) {
            holder.productDetailPlayLay.setVisibility(View.VISIBLE);
            holder.productDetailPlayLay.setVideoInfo(cotBean.getAnswerId(), cotBean.getQuestionId(),cotBean.getQuestionSubjectId(), cotBean.getAnswerVideo().get(0).sourceFirstPicture, cotBean.getAnswerVideo().get(0).incVideoUrl, 0, cotBean.getAnswerVideo().get(0).duration);
            holder.answerVoiceView.setVisibility(View.GONE);
            holder.answerVoiceView.setVisibility(View.GONE);
            holder.answerNinePictureLayout.setVisibility(View.GONE);
        } else {
            // Without a usable video, the voice data and image grid are bound instead. The video
            // view is hidden so a recycled holder does not keep an earlier row's player visible.
            holder.answerVoiceView.setData(cotBean.getAnswerId(), cotBean.getQuestionId(),cotBean.getQuestionSubjectId(), cotBean.getAnswerVoice());
            holder.answerNinePictureLayout.setImagesData(cotBean.getAnswerImage());

            holder.productDetailPlayLay.setVisibility(View.GONE);
        }


        // Teacher answers get the cl_fff5434b name colour and a sex drawable picked by
        // answerHasFemale. Other answers fall back to cl_ff202020. That colour has to be set here
        // because the holder may have shown a teacher before.
        if (cotBean.answerHasTeacher()) {
            holder.answerUserName.setTextColor(AppRes.getColor(R.color.cl_fff5434b));
            holder.answerUserSex.setVisibility(View.GONE);
            if (cotBean.answerHasFemale()) {
                holder.answerUserSex.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_woman));
            } else {
                holder.answerUserSex.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_man));
            }
        } else {
            holder.answerUserName.setTextColor(AppRes.getColor(R.color.cl_ff202020));
            holder.answerUserSex.setVisibility(View.GONE);
        }

        // Loads the avatar into the Fresco SimpleDraweeView, showing my_portrait until the image
        // arrives, with a cl_000000 border.
        ImageLoader.with(context).load(cotBean.getAnswerUserIcon()).placeholder(R.drawable.my_portrait, true).borderColor(AppRes.getColor(R.color.cl_000000)).into(holder.answerUserIcon);


        // Both the star text and the checked state mirroring isStar are set on every bind.
        holder.startNumCheckBox.setText(cotBean.getStarText());
        if (cotBean.isStar()) {
            holder.startNumCheckBox.setChecked(true);
        } else {
            holder.startNumCheckBox.setChecked(false);
        }
        holder.replyNumTextView.setText(cotBean.getReplyNumText());
        holder.timeTextView.setText(cotBean.getTimeText());

        // Tapping the answer block needs a signed-in session: it opens answer detail by answer id,
        // and otherwise opens login. The content text and the star box below follow the same rule.
        holder.answerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Session.initInstance().isLogin()){
                    ActivityNavigator.openAnswerDetail(context, cotBean.getAnswerId());
                }else{
                    ActivityNavigator.openLogin(context);
                }
            }
        });

        // Only teacher avatars navigate, passing both the user id and the teacher id. For other
        // users the tap does nothing.
        holder.answerUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cotBean.answerHasTeacher()) {
                    ActivityNavigator.openTeacherDetailById(context, cotBean.getAnswerUserId(), cotBean.getAnswerTeacherId());
                }
            }
        });

        // The text view reports content taps separately from topic taps. Only content taps
        // navigate here.
        holder.answerContentText.setListener(new ContainTopicTextView.ContentClickListener() {
            @Override
            public void onContentClick() {
                if (Session.initInstance().isLogin()){
                    ActivityNavigator.openAnswerDetail(context, cotBean.getAnswerId());
                }else{
                    ActivityNavigator.openLogin(context);
                }
            }

            @Override
            public void onTopicClick() {

            }
        });

        holder.startNumCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // undo the automatic toggle; the star state is not changed here
                holder.startNumCheckBox.setChecked(!holder.startNumCheckBox.isChecked());
                if (Session.initInstance().isLogin()){
                    ActivityNavigator.openAnswerDetail(context, cotBean.getAnswerId());
                }else{
                    ActivityNavigator.openLogin(context);
                }
            }
        });
    }

    /**
     * bind properties of question item
     */
    private void bindQuestionItem(final ViewHolder holder, final CommunityTeacherAnswerListBean.RpbdBean.CotBean cotBean) {
        // Fills the question half of the row from the same bean. As with answers, every value and
        // handler is reset on each bind.
        holder.questionUserName.setText(cotBean.getQuestionUserName());
        holder.questionContentText.setMaxLine(4);
        holder.questionContentText.setText(cotBean.getQuestionContext(), AppRes.getDimensionPixelOffset(R.dimen.x600));
        // The question voice view stays hidden whatever the bean holds. The question images are
        // always handed to the grid.
        holder.questionVoiceView.setVisibility(View.GONE);
        holder.questionNinePictureLayout.setImagesData(cotBean.getQuestionImage());

        // The topic label shows only when both the topic name and the topic id are non-empty, with
        // null counting as empty. Example: topic "Java" with id "" hides the label, so no label
        // click can fire with that empty id.
        if (!TextUtils.isEmpty(cotBean.getQuestionTopic()) && !TextUtils.isEmpty(cotBean.getQuestionTopicId())) {
            holder.labelLayout.setVisibility(View.VISIBLE);
            holder.labelTextView.setText(cotBean.getQuestionTopic());
        } else {
            holder.labelLayout.setVisibility(View.GONE);
        }
        if (cotBean.questionHasTeacher()) {
            holder.questionUserName.setTextColor(AppRes.getColor(R.color.cl_fff5434b));
            holder.questionUserSex.setVisibility(View.GONE);
            if (cotBean.questionHasFemale()) {
                holder.questionUserSex.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_woman));
            } else {
                holder.questionUserSex.setImageDrawable(AppRes.getDrawable(R.drawable.coffee_teacher_man));
            }
        } else {
            holder.questionUserName.setTextColor(AppRes.getColor(R.color.cl_ff202020));
            holder.questionUserSex.setVisibility(View.GONE);
        }

        ImageLoader.with(context).load(cotBean.getQuestionUserIcon()).placeholder(R.drawable.my_portrait, true).borderColor(AppRes.getColor(R.color.cl_000000)).into(holder.questionUserIcon);

        // The question block and the question content text open question detail by question id
        // when signed in, and otherwise open login.
        holder.questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Session.initInstance().isLogin()){
                    ActivityNavigator.openQuestionDetail(context, cotBean.getQuestionId());
                }else{
                    ActivityNavigator.openLogin(context);
                }
            }
        });

        // Label taps skip the login check and open the topic's question list using the topic id
        // and subject id.
        holder.labelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openCommunityTopicQuestions(context, "", cotBean.getQuestionTopicId(),cotBean.getQuestionSubjectId());
            }
        });


        holder.questionUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cotBean.questionHasTeacher()) {
                    ActivityNavigator.openTeacherDetailById(context, cotBean.getQuestionUserId(), cotBean.getQuestionTeacherId());
                }
            }
        });

        holder.questionContentText.setListener(new ContainTopicTextView.ContentClickListener() {
            @Override
            public void onContentClick() {
                if (Session.initInstance().isLogin()){
                    ActivityNavigator.openQuestionDetail(context, cotBean.getQuestionId());
                }else{
                    ActivityNavigator.openLogin(context);
                }
            }

            @Override
            public void onTopicClick() {

            }
        });


    }

    /**
     * Appends a page of entries in place to the backing list and redraws all rows. If the list is
     * null, the new data is dropped.
     */
    public void addData(List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> cotBeans) {
        if (this.cotBeans != null) {
            this.cotBeans.addAll(cotBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return cotBeans.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both halves read the same bean, so an entry's answer and its question always appear in
        // one row.
        final CommunityTeacherAnswerListBean.RpbdBean.CotBean cotBean = cotBeans.get(position);
        bindAnswerItem(holder, cotBean, position);
        bindQuestionItem(holder, cotBean);
        if (position == 0) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params, while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_teacher_detail, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(KnowledgeSquareListener listener) {
        this.listener = listener;
    }

    /**
     * Finds every entry whose answer id equals answerId and sets its praise flag. praiseCount
     * moves up by one when praise is true and down by one otherwise. Example: a count of 5 becomes
     * 6 with praise true, or 4 with praise false. The step applies on each call whatever hasPraise
     * held before. The loop does not stop at the first match, so all matching entries change.
     * equals is called on each answer id, so none may be null.
     */
    public void updatePraiseState(String answerId, boolean praise) {
        for (CommunityTeacherAnswerListBean.RpbdBean.CotBean cotBean : cotBeans) {
            if (cotBean.getAnswerId().equals(answerId)) {
                cotBean.answer.hasPraise = praise;
                if (praise) {
                    cotBean.answer.praiseCount = ++cotBean.answer.praiseCount;
                } else {
                    cotBean.answer.praiseCount = --cotBean.answer.praiseCount;
                }
            }
        }
        notifyDataSetChanged();

    }

    public interface KnowledgeSquareListener {

        void onDetailClick(KnowledgeSquareDetailBean bean);
    }

    /**
     * Row holder whose annotated fields are filled when ButterKnife.bind runs the matching
     * ViewBinding constructor. rootView keeps the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.title_view)
        LinearLayout titleView;
        @BindView(R.id.answer_user_icon)
        SimpleDraweeView answerUserIcon;
        @BindView(R.id.answer_user_name)
        TextView answerUserName;
        @BindView(R.id.answer_user_sex)
        ImageView answerUserSex;
        @BindView(R.id.answer_content_text)
        ContainTopicTextView answerContentText;
        @BindView(R.id.answer_voice_view)
        CommunityVoiceView answerVoiceView;
        @BindView(R.id.answer_nine_picture_layout)
        NineGridLayout answerNinePictureLayout;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.reply_num_text_view)
        TextView replyNumTextView;
        @BindView(R.id.start_num_check_box)
        CheckBox startNumCheckBox;
        @BindView(R.id.answer_layout)
        LinearLayout answerLayout;
        @BindView(R.id.question_user_icon)
        SimpleDraweeView questionUserIcon;
        @BindView(R.id.question_user_name)
        TextView questionUserName;
        @BindView(R.id.question_user_sex)
        ImageView questionUserSex;
        @BindView(R.id.question_layout)
        LinearLayout questionLayout;

        @BindView(R.id.label_text_view)
        TextView labelTextView;
        @BindView(R.id.label_layout)
        LinearLayout labelLayout;
        @BindView(R.id.question_content_text)
        ContainTopicTextView questionContentText;
        @BindView(R.id.question_voice_view)
        CommunityVoiceView questionVoiceView;
        @BindView(R.id.question_nine_picture_layout)
        NineGridLayout questionNinePictureLayout;

        @BindView(R.id.productDetailPlayLay)
        AnswerVideoContainView productDetailPlayLay;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


}
