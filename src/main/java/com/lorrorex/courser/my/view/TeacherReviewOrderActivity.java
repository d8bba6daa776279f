package com.lorrorex.courser.my.view;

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
import com.lorrorex.courser.bean.my.FindCommentData;
import com.lorrorex.courser.common.view.custom.my.StarView;
import com.lorrorex.courser.eventbus.my.TeacherReviewSuccessEvent;
import com.lorrorex.courser.contract6.CommentContract;
import com.lorrorex.courser.exchange.presenter.CommentPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the comment for the id in EXTRA_EID and submits a reply of 5 to 500 characters.
 */
public class TeacherReviewOrderActivity extends BaseActivity implements View.OnClickListener, CommentContract.CommentView2 {
	public static final String EXTRA_EID = "eid";

	LinearLayout headerBackContainer;
	RelativeLayout reviewBtnContainer;

	SimpleDraweeView headImage;
	TextView nickNameView;
	TextView contentView;
	TextView timeView;
	StarView starView;
	EditText inputEdit;
	TextView charCountView;
	CommentContract.CommentPresenter presenter;
	String evaluationId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the extra is absent; it is passed to the presenter unchanged.
		evaluationId = getIntent().getStringExtra(EXTRA_EID);
		presenter = new CommentPresenter(this);
		setContentView(R.layout.activity_my_teacherrevieworder);
		initView();
		// Called after initView because showCommentInfo writes into these views.
		presenter.requestComments(evaluationId);
	}

	/**
	 *  初始化控件
	 */
	private void initView(){
		headerBackContainer = (LinearLayout) findViewById(R.id.header_back_container);
		headerBackContainer.setOnClickListener(this);
		reviewBtnContainer = (RelativeLayout) findViewById(R.id.header_review_btn_container);
		reviewBtnContainer.setOnClickListener(this);

		headImage = (SimpleDraweeView) findViewById(R.id.headImage);
		nickNameView = (TextView) findViewById(R.id.tvNickName);
		contentView = (TextView) findViewById(R.id.tvContent);
		timeView = (TextView) findViewById(R.id.tvTime);
		starView = (StarView) findViewById(R.id.order_evaluate_star_container);
		starView.setStarResId(R.drawable.teacher_star_normal,R.drawable.teacher_star_disabled);
		// Stars are display only; the score comes from the loaded comment.
		starView.setClickable(false);
		inputEdit = (EditText) findViewById(R.id.review_content_input);
		charCountView = (TextView) findViewById(R.id.text_input_char_num);

		inputEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Remaining characters, e.g. 120 typed shows "380". The count goes negative past
				// 500; submit rejects that.
				charCountView.setText((500 - s.length()) + "");

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

	}


	/**
	 *  回复失败
	 * @param message 失败信息
	 */
	@Override
	public void showCommentSuccess(String message) {
		// Fallback text when no message is given.
		if (TextUtils.isEmpty(message)) {
			ToastManager.getInstance().showToast("回复失败");
		} else {
			ToastManager.getInstance().showToast(message);
		}

		// The screen closes on failure as well, so the typed reply is dropped.
		finish();
	}

	@Override
	public void showLoading() {
		// The event carries this class's simple name so receivers can tell where it came from.
		EventBus.getDefault().post(TeacherReviewSuccessEvent.build(TeacherReviewOrderActivity.class.getSimpleName()));

		ToastManager.getInstance().showToast("回复成功");
		finish();
	}

	@Override
	public void showCommentError(FindCommentData comments, BaseErrorView.ErrorState type) {
		ToastManager.getInstance().showToastCenter("获取评价信息失败", ToastManager.TOAST_TYPE.ERROR);
		// Without the comment there is nothing to reply to, so the screen closes.
		finish();
	}

	@Override
	public void showComment(FindCommentData comments) {
		// Nothing is shown when rpbd is null; the avatar loads only when ucon is non-null.
		if (comments.rpbd != null) {
			if (comments.rpbd.ucon != null) {
				com.bumptech.glide.Glide.with(this).load(comments.rpbd.ucon).into(headImage);
			}

			starView.setScore(comments.rpbd.scre);
			nickNameView.setText(comments.rpbd.rnme + "");
			contentView.setText(comments.rpbd.ctat + "");
			timeView.setText(DateTimeUtils.getCurrentTimeStr(comments.rpbd.tsct));
		}
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.header_back_container:
				finish();
				break;
			case R.id.header_review_btn_container:
				// Bounds are inclusive: 5 and 500 characters are both accepted. Length counts
				// UTF-16 chars.
				if (inputEdit.getText().length() > 500) {
					ToastManager.getInstance().showToastCenter("最多输入500个字哦", ToastManager.TOAST_TYPE.ERROR);
				} else if (inputEdit.getText().length() < 5) {
					ToastManager.getInstance().showToastCenter("最少输入5个字哦", ToastManager.TOAST_TYPE.ERROR);
				} else {
					presenter.requestSubmitComment(inputEdit.getText().toString(), evaluationId);
				}
				break;
		}
	}


}
