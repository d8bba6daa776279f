/*
 * Displays one course comment with avatar, name, grade label, date, text and a list of replies fed
 * through CommentReplyAdapter. When the signed-in user is a teacher and replies are enabled, a
 * reply-input row appears. Tapping it posts a ControlReplyViewEvent on the default EventBus with
 * the comment's ids and text, and whoever subscribes handles the reply. Views are bound in
 * onFinishInflate, so the card must be inflated from XML before setData is called.
 */
package com.lorrorex.courser.view.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.adapter.comment.CommentReplyAdapter;
import com.lorrorex.courser.bean.ControlReplyViewEvent;
import com.lorrorex.courser.model.SignInUser;
import com.lorrorex.courser.model.contact.CommentData;
import com.lorrorex.courser.util.AppUtils;
import com.lorrorex.courser.util.DateTimeUtils;
import com.lorrorex.courser.util.ImageRender;
import com.lorrorex.courser.chat.widget.CircularImage;
import com.lorrorex.courser.view.widget.ExpandListView;

import de.greenrobot.event.EventBus;

import org.apache.http.util.TextUtils;

/**
 * @description: 课程评论,支持对评论进行回复
 */
public class CourseCommentCard extends LinearLayout implements View.OnClickListener {

    /**
     * Labels returned by gradeLabel and shown in the comment-type view.
     */
    public static final String GRADE_LABEL_POSITIVE = "好评";
    public static final String GRADE_LABEL_NEUTRAL = "中评";
    public static final String GRADE_LABEL_NEGATIVE = "差评";

    private CircularImage avatar;
    private TextView nameView;
    private TextView commentTypeView;
    private TextView dateView;
    private TextView contentView;
    private View teacherInputLayout;
    private ExpandListView replyList;
    private CommentReplyAdapter replyAdapter;
    private CommentData comment;
    /**
     * When false, the adapter's reply buttons and the teacher input row are both hidden.
     */
    private boolean showReply = true;

    public CourseCommentCard(Context context) {
        super(context);
    }

    public CourseCommentCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseCommentCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setData reads this flag, so set it before setData for it to take effect.
     */
    public void setShowReplyBool(boolean showReply) {
        this.showReply = showReply;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        avatar = (CircularImage) findViewById(R.id.course_comment_card_comment_avatar);
        dateView = (TextView) findViewById(R.id.course_comment_card_date);
        nameView = (TextView) findViewById(R.id.course_comment_card_name);
        contentView = (TextView) findViewById(R.id.course_comment_card_content);
        commentTypeView = (TextView) findViewById(R.id.course_comment_card_comment_type);
        teacherInputLayout = findViewById(R.id.teacher_server_input_ll);
        replyList = (ExpandListView) findViewById(R.id.view_teacher_reply_list);
        teacherInputLayout.setOnClickListener(this);
        replyAdapter = new CommentReplyAdapter(getContext());
        if (replyList != null)
            replyList.setAdapter(replyAdapter);
    }

    /**
     * A null comment leaves the previous content in place. Only the teacher input row is
     * re-evaluated, and that check still uses the earlier comment.
     */
    public void setData(CommentData data) {
        if (data != null) {
            comment = data;
            ImageRender.getInstance().setImage(avatar, data.user_icon == null ? null : data.user_icon.url, AppUtils.getDefaultAvatarPlaceholder(), AppUtils.getDefaultAvatar(data.user_gender));
            nameView.setText(TextUtils.isEmpty(data.user_name) ? getResources().getString(R.string.defult_user_name) : data.user_name);
            contentView.setText(data.comment_content);
            commentTypeView.setText(gradeLabel(data.grade));
            // comment_time is in seconds and is multiplied by 1000 to get the milliseconds the
            // formatter receives.
            dateView.setText(DateTimeUtils.getYYMMDDTimeStr(Long.valueOf(data.comment_time * 1000L)));
            replyAdapter.setReplies(data.replys);
            replyAdapter.setShowReply(showReply);//是否显示回复按钮
            // The reply list is collapsed when a comment has no replies, so it takes no space.
            if (data.replys != null && data.replys.size() > 0) {
                replyList.setVisibility(View.VISIBLE);
            } else {
                replyList.setVisibility(View.GONE);
            }
        }
        // The input row appears only when a comment has been set, the signed-in user is a teacher,
        // and replies are enabled.
        if (comment != null && SignInUser.getInstance().isTeacher() && showReply) {//判断是谁回复
            teacherInputLayout.setVisibility(View.VISIBLE);
        } else {
            teacherInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Grades 0 to 1 map to negative, 2 to 3 to neutral, and 4 to 5 to positive.
     */
    public String gradeLabel(int grade) {
        String gradeLabel = "";
        switch (grade) {
            case 0:
            case 1:
                gradeLabel = GRADE_LABEL_NEGATIVE;
                break;
            case 2:
            case 3:
                gradeLabel = GRADE_LABEL_NEUTRAL;
                break;
            case 4:
            case 5:
                gradeLabel = GRADE_LABEL_POSITIVE;
                break;
            // Any value outside 0 to 5, including negative grades, is labelled positive.
            default:
                gradeLabel = GRADE_LABEL_POSITIVE;
                break;
        }
        return gradeLabel;
    }

    /**
     * Only the teacher input row is wired to this listener. Its payload is the comment id, the
     * commenter's user id and the comment text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_server_input_ll:
                EventBus.getDefault().post(ControlReplyViewEvent.build(true, comment.comment_id, comment.user_id, comment.comment_content));
                break;
            default:
                break;
        }
    }
}
