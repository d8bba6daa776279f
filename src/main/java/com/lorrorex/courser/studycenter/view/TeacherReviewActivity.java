/*
 * Shows one comment and lets the user write a reply of up to 500 characters. onCreate reads the
 * comment id from the intent, creates a CommentPresenterImpl with this activity as its view,
 * builds the views and then calls replyComment with that id. showComment fills the header views
 * from a CommentData. showCommentFailed and showError report failure by toast, and showLoading
 * reports success by posting a TeacherReviewSuccessEvent. Sending calls likeComment with the typed
 * text and the id. Every callback except showComment closes the screen.
 */
package com.lorrorex.courser.studycenter.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.CommentData;
import com.lorrorex.courser.common.view.custom.my.StarViewShow;
import com.lorrorex.courser.contract2.CommentContract;
import com.lorrorex.courser.eventbus.my.TeacherReviewSuccessEvent;
import com.lorrorex.courser.studycenter.presenter.CommentPresenterImpl;

import image.loader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class TeacherReviewActivity extends BaseActivity implements CommentContract
        .CommentView2, View.OnClickListener {
    /**
     * Id of the comment being answered, read from EXTRA_CID, and passed unchanged to both
     * presenter calls.
     */
    String commentId;
    CommentContract.CommentPresenter presenter;
    /**
     * Intent extra key under which callers must put the comment id as a String.
     */
    public static final String EXTRA_CID = "cid";
    //标题栏： 返回
    LinearLayout headerBackContainer;
    //标题栏： 发布评价
    RelativeLayout reviewBtnContainer;
    //用户头像
    SimpleDraweeView headImage;
    //用户昵称
    TextView nickName;
    //评价内容
    TextView content;
    //评价时间
    TextView time;
    //评分星级
    StarViewShow starView;
    //评价输入框
    EditText reviewInput;
    //输入字符数
    TextView charNumView;


    private void initView() {
        headerBackContainer = (LinearLayout) findViewById(R.id.header_back_container);
        headerBackContainer.setOnClickListener(this);
        reviewBtnContainer = (RelativeLayout) findViewById(R.id.header_review_btn_container);
        reviewBtnContainer.setOnClickListener(this);
        headImage = (SimpleDraweeView) findViewById(R.id.headImage);
        nickName = (TextView) findViewById(R.id.tvNickName);
        content = (TextView) findViewById(R.id.tvContent);
        time = (TextView) findViewById(R.id.tvTime);
        starView = (StarViewShow) findViewById(R.id.order_evaluate_star_container);
        // These are the normal and disabled star drawables; the row only displays a score, so
        // clicks are turned off next.
        starView.setStarResId(R.drawable.teacher_star_normal, R.drawable.teacher_star_disabled);
        starView.setClickable(false);
        reviewInput = (EditText) findViewById(R.id.review_content_input);
        charNumView = (TextView) findViewById(R.id.text_input_char_num);
        reviewInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining characters out of 500: with 480 typed it shows 20, and if the field
                // holds more than 500 the count goes negative, e.g. 510 gives -10.
                int num = 500 - s.length();
                charNumView.setText(""+num);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        // TextUtils.isEmpty covers both null and empty messages, which fall back to a fixed
        // failure toast.
        if (TextUtils.isEmpty(errorMsg)) {
            ToastManager.getInstance().showToast("回复失败");
        } else {
            ToastManager.getInstance().showToast(errorMsg);
        }
        finish();
    }

    @Override
    public void showLoading() {
        // This callback acts as the success path: the event is tagged with this class's simple
        // name, then a success toast shows and the screen closes.
        EventBus.getDefault().post(TeacherReviewSuccessEvent.build(TeacherReviewActivity.class.getSimpleName()));
        ToastManager.getInstance().showToast("回复成功");
        finish();
    }

    @Override
    public void showComment(CommentData commentData) {
        CommentData.VideoCommentSummaryShow data = commentData.rpbd;
        // With no rpbd nothing is filled in, and the layout keeps its initial content.
        if (data != null) {
            // Without an avatar URL no image load starts; otherwise the placeholder, error and
            // fallback images are all the default portrait.
            if(data.uic != null) {
                ImageLoader.with(this)
                        .load(commentData.rpbd.uic)
                        .backgroundColor(getResources().getColor(R.color.cl_000000))
                        .placeholder(R.drawable.my_unloaded_portrait, true)
                        .error(R.drawable.my_unloaded_portrait)
                        .fallback(R.drawable.my_unloaded_portrait)
                        .into(headImage);
            }
            starView.setScore(commentData.rpbd.lev);
            nickName.setText("" + commentData.rpbd.una);
            content.setText("" + commentData.rpbd.con);
            time.setText(DateTimeUtils.getTimeStrYerMonDat(commentData.rpbd.cti));
        }
    }

    @Override
    public void showCommentFailed(CommentData commentData, BaseErrorView.ErrorState errorState) {
        // commentData may be null here; its msg is shown only when present, otherwise a fixed
        // message is shown.
        if(commentData != null && !TextUtils.isEmpty(commentData.msg)) {
            ToastManager.getInstance().showToastCenter(commentData.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter("获取评价信息失败", ToastManager.TOAST_TYPE.ERROR);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_container:
                finish();
                break;
            case R.id.header_review_btn_container:
                // The length is checked again on send: over 500 is refused and 0 is refused, so a
                // text of exactly 1 or 500 characters reaches the presenter.
                if(reviewInput.getText().length() > 500) {
                    ToastManager.getInstance().showToastCenter("最多输入500个字哦",
                            ToastManager.TOAST_TYPE.ERROR);
                } else if (reviewInput.getText().length()<=0) {
                    ToastManager.getInstance().showToastCenter("不能发送空白回复哦",
                            ToastManager.TOAST_TYPE.ERROR);
                } else {
                    presenter.likeComment(reviewInput.getText().toString(), commentId);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read before the presenter starts, since replyComment below needs it.
        commentId = getIntent().getStringExtra(EXTRA_CID);
        presenter = new CommentPresenterImpl(this);
        setContentView(R.layout.activity_my_teacherrevieworder);
        // Views are found after setContentView and before the presenter is started, so they are
        // set by the time any callback arrives.
        initView();
        presenter.replyComment(commentId);
    }
}
