/*
 * Shows a centred dialog that plays a loading animation for a three-second countdown and then
 * shows either a lesson recommendation or a knowledge-point recommendation. After show(), callers
 * call showLoading with the header text and the mode. They then pass the matching bean to
 * setLessonPromoteData or setPointPromoteData whenever it arrives. The inner timer and the setters
 * share remainingMillis: while it is above zero, a setter only stores its bean and the timer's
 * onFinish renders it; once it is zero, the setter renders at once. Each action button opens a
 * test web view with a URL from the bean and then dismisses the dialog.
 */
package com.lorrorex.courser.knowledge.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeLessonPromoteBean;
import com.lorrorex.courser.bean.knowledge.KnowledgePointPromoteBean;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeLearnInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.util.timer.CountDownHelper;

/**
 * 类说明：知识树推荐弹窗
 */
public class KnowledgePromoteDialog extends Dialog {

	private final static String TAG = KnowledgePromoteDialog.class.getSimpleName();
	private ImageView closeButton;//关闭
	private TextView titleView;//标题
	private TextView lessonNameView;//课程名称
	private KnowledgeGraspLevelView pointGraspLevelView;//课程学习情况
	private ConstraintLayout pointPromoteRoot;//课程推荐布局跟

	private TextView lessonRecommendDescView;//推荐描述
	private TextView recommendKnowledgeNameView;//推荐知识点名称
	private KnowledgeGraspLevelView recommendKnowledgeLevelView;//推荐知识点学习情况

	private RelativeLayout pointPromoteLeftLayout;//左侧布局
	private RelativeLayout pointPromoteRightLayout;//右侧布局

	private TextView recommendVideoNumView;//推荐视频数
	private TextView recommendCardNumView;//推荐卡片数
	private TextView recommendTestNumView;//推荐试题数
	private PromoteCountDownTimer countDownTimer;//计时器

	private TextView describeTestNumView;//描述试题数目
	private TextView leftButton;//左侧按钮
	private TextView rightButton;//右侧按钮
	private LinearLayout loadingLayout;//loading布局
	private ImageView loadingGifView;//loading gif
	private TextView loadingTextView;//loading 文本
	private ProgressBar loadingProgressBar;//loading进度条

	/**
	 * Set to 3000 in the constructor, so a bean set before any countdown is only stored. Each
	 * showLoading resets it to 3000, onTick lowers it, and onFinish sets it to 0.
	 */
	private int remainingMillis;//加载剩余的毫秒数
	private KnowledgeLessonPromoteBean lessonPromoteBean;//课程推荐
	private KnowledgePointPromoteBean pointPromoteBean;//知识点推荐
	/**
	 * Picks which view onFinish renders. The two data setters do not read it.
	 */
	private boolean pointPromoteMode;//知识点模式
	private Context context;

	public KnowledgePromoteDialog(@NonNull Context context) {
		super(context, R.style.DataSheet);
		this.context = context;
		remainingMillis = 3000;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_knowledge_promote_lesson_dialog);
		// Must run after setContentView, because findViewById only finds views once the layout is
		// inflated.
		initViews();
	}


	private void initViews() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		int height = DeviceUtils.getDisplayHeight(context);
		int width = DeviceUtils.getDisplayWidth(context);
		params.gravity = Gravity.CENTER;
		// Basing the size on the longer and shorter display sides gives the same dialog in
		// portrait and landscape. For a 1920 × 1080 display, the width is 1920 × 0.65 = 1248 and
		// the height is 1080 × 0.75 = 810.
		params.width = (int) (Math.max(width, height) * 0.65d);
		params.height = (int) (Math.min(width, height) * 0.75d);
		getWindow().setAttributes(params);

		closeButton = findViewById(R.id.imgClose);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		titleView = findViewById(R.id.tvTitle);
		lessonNameView = findViewById(R.id.tvLessonName);
		pointGraspLevelView = findViewById(R.id.knowledgePointGraspLevel);
		pointPromoteRoot = findViewById(R.id.consPointPromoteRoot);

		lessonRecommendDescView = findViewById(R.id.tvLessonRecommendDescribe);
		recommendKnowledgeNameView = findViewById(R.id.tvRecommendKnowledgeName);
		recommendKnowledgeLevelView = findViewById(R.id.tvRecommendKnowledgeLevel);

		pointPromoteLeftLayout = findViewById(R.id.relPointPromoteLeft);
		pointPromoteRightLayout = findViewById(R.id.relPointPromoteRight);

		recommendVideoNumView = findViewById(R.id.tvRecommendResourceVideoNum);
		recommendCardNumView = findViewById(R.id.tvRecommendResourceKnowledgeCardNum);
		recommendTestNumView = findViewById(R.id.tvRecommendResourceTestNum);



		loadingLayout = findViewById(R.id.relLoading);
		loadingGifView = findViewById(R.id.imageLoadingGif);
		loadingTextView = findViewById(R.id.tvLoadingText);
		loadingProgressBar = findViewById(R.id.tvLoadingProgressBar);

		describeTestNumView = findViewById(R.id.tvLessonRecommendDescribeTestNum);
		leftButton = findViewById(R.id.tvBtnLeft);
		rightButton = findViewById(R.id.tvBtnRight);


	}

	/**
	 * Uses the views assigned in initViews, so it works only after the dialog has been created. It
	 * hides the content, shows the loading layer and restarts a 3000 ms countdown that ticks every
	 * 50 ms. If pointGraspLevel is null, the header grasp-level view keeps whatever it showed
	 * before.
	 */
	public void showLoading(String title, String lessonName, KnowledgeTreeNodeLearnInfo pointGraspLevel, String loadingText, boolean pointPromoteMode) {
		this.pointPromoteMode = pointPromoteMode;
		pointPromoteRoot.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		remainingMillis = 3000;
		loadingTextView.setText(loadingText);
		Glide.with(loadingGifView).load(R.drawable.knowledge_tree_sea_dialog_loading_dog).into(loadingGifView);
		titleView.setText(title);
		lessonNameView.setText(lessonName);
		if (pointGraspLevel != null) {
			// Color.parseColor throws IllegalArgumentException if learnLevelLightColor is not a
			// colour string it can parse.
			pointGraspLevelView.setData(pointGraspLevel.learnLevelShowText, AppRes.getDimension(R.dimen.x24), AppRes.getColor(R.color.cl_646464), AppRes.getDimension(R.dimen.x7), Color.parseColor(pointGraspLevel.learnLevelLightColor), 0);
		}
		loadingProgressBar.setProgress(0);
		// Cancelling the previous timer stops an older countdown from finishing and rendering over
		// a new load.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new PromoteCountDownTimer(remainingMillis, 50);
		countDownTimer.start();

	}

	/**
	 * Stores the bean and renders the lesson view at once if the countdown has already ended.
	 * Otherwise onFinish renders it, but only when pointPromoteMode is false. This setter renders
	 * the lesson view whatever the mode is.
	 */
	public void setLessonPromoteData(KnowledgeLessonPromoteBean lessonPromoteBean) {
		this.lessonPromoteBean = lessonPromoteBean;
		if (remainingMillis <= 0) {
			showLessonPromote();
		}
	}

	/**
	 * The point-mode counterpart: it renders at once only after the countdown has ended, and
	 * otherwise leaves rendering to onFinish when pointPromoteMode is true.
	 */
	public void setPointPromoteData(KnowledgePointPromoteBean pointPromoteBean) {
		this.pointPromoteBean = pointPromoteBean;
		if (remainingMillis <= 0) {
			showPointPromote();
		}
	}


	/**
	 * Returns without changes when no bean is set. In that case the loading layer stays up at the
	 * 80 set by onFinish until a setter supplies data. Otherwise it shows the side layouts with
	 * resource counts, hides the lesson test-count line and keeps only the left button.
	 */
	private void showPointPromote() {
		if (pointPromoteBean == null) {
			return;
		}
		loadingProgressBar.setProgress(100);
		loadingLayout.setVisibility(View.GONE);
		pointPromoteRoot.setVisibility(View.VISIBLE);
		describeTestNumView.setVisibility(View.GONE);
		pointPromoteLeftLayout.setVisibility(View.VISIBLE);
		pointPromoteRightLayout.setVisibility(View.VISIBLE);
		// A null or empty description is replaced with "" so that text from an earlier showing
		// does not stay on screen.
		if (!TextUtils.isEmpty(pointPromoteBean.recommendDesc)) {
			lessonRecommendDescView.setText(pointPromoteBean.recommendDesc);
		} else {
			lessonRecommendDescView.setText("");
		}
		if (TextUtils.isEmpty(pointPromoteBean.knowledgePointShowName)) {
			recommendKnowledgeNameView.setText("");
		} else {
			recommendKnowledgeNameView.setText(pointPromoteBean.knowledgePointShowName);
		}
		if (pointPromoteBean.knowledgePointLearnLevel != null) {
			recommendKnowledgeLevelView.setVisibility(View.VISIBLE);
			recommendKnowledgeLevelView.setData(pointPromoteBean.knowledgePointLearnLevel.learnLevelShowText, AppRes.getDimension(R.dimen.x24), AppRes.getColor(R.color.cl_646464), AppRes.getDimension(R.dimen.x7), Color.parseColor(pointPromoteBean.knowledgePointLearnLevel.learnLevelLightColor), 0);
		} else {
			// INVISIBLE rather than GONE keeps the space of the level view, so the layout does not
			// shift.
			recommendKnowledgeLevelView.setVisibility(View.INVISIBLE);
		}
		if (pointPromoteBean.videoCount > 0) {
			recommendVideoNumView.setVisibility(View.VISIBLE);
			// Each count line appears only for a count above zero. The formatted string is
			// coloured from a fixed character offset to its end. If the formatted text is shorter
			// than that offset, setSpan throws IndexOutOfBoundsException.
			SpannableString spannableString = new SpannableString(String.format(AppRes.getString(R.string.knowledge_tree_point_promote_dialog_recommend_video_num), pointPromoteBean.videoCount));
			spannableString.setSpan(AppRes.getDimension(R.dimen.x24), 8, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cl_ff0082f5)), 8, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			recommendVideoNumView.setText(spannableString);
		} else {
			recommendVideoNumView.setVisibility(View.GONE);
		}
		if (pointPromoteBean.knowledgeCardCount > 0) {
			recommendCardNumView.setVisibility(View.VISIBLE);
			// Same as the video line, but the colour starts at offset 5.
			SpannableString spannableString2 = new SpannableString(String.format(AppRes.getString(R.string.knowledge_tree_point_promote_dialog_recommend_knowledge_card_num), pointPromoteBean.knowledgeCardCount));
			spannableString2.setSpan(AppRes.getDimension(R.dimen.x24), 5, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cl_ff0082f5)), 5, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			recommendCardNumView.setText(spannableString2);
		} else {
			recommendCardNumView.setVisibility(View.GONE);
		}
		if (pointPromoteBean.recommendQuestionNum > 0) {
			recommendTestNumView.setVisibility(View.VISIBLE);
			SpannableString spannableString3 = new SpannableString(String.format(AppRes.getString(R.string.knowledge_tree_point_promote_dialog_recommend_test_num), pointPromoteBean.recommendQuestionNum));
			spannableString3.setSpan(AppRes.getDimension(R.dimen.x24), 5, spannableString3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cl_ff0082f5)), 5, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			recommendTestNumView.setText(spannableString3);
		} else {
			recommendTestNumView.setVisibility(View.GONE);
		}

		rightButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		// Sets the text and text colour but leaves the background as it is, so the button keeps
		// whatever background an earlier lesson rendering gave it.
		leftButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_node_button_promote));
		leftButton.setTextColor(AppRes.getColor(R.color.cl_ffffff));

		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The URL is read from the field when the button is clicked, so it reflects the
				// bean current at that time.
				ActivityNavigator.openKnowledgeTreeTestWebView(getContext(), pointPromoteBean.knowledgePointUrl);
				dismiss();
			}
		});
	}


	/**
	 * Returns without changes when no bean is set. Otherwise it hides both side layouts and shows
	 * the description with a test-count line. The right button is always shown; the left one
	 * appears only when there is a previous paper.
	 */
	private void showLessonPromote() {
		if (lessonPromoteBean == null) {
			return;
		}
		loadingProgressBar.setProgress(100);
		loadingLayout.setVisibility(View.GONE);
		pointPromoteRoot.setVisibility(View.VISIBLE);
		pointPromoteLeftLayout.setVisibility(View.GONE);
		pointPromoteRightLayout.setVisibility(View.GONE);
		lessonRecommendDescView.setText(lessonPromoteBean.recommendDesc);
		// The count is coloured from offset 5 to the end, and the same length rule as in the point
		// view applies.
		SpannableString spannableString = new SpannableString(String.format(AppRes.getString(R.string.knowledge_tree_lesson_test_weak_dialog_recommend_topic), lessonPromoteBean.recommendQuestionNum));
		spannableString.setSpan(AppRes.getDimension(R.dimen.x26), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cl_ff0082f5)), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		describeTestNumView.setText(spannableString);
		describeTestNumView.setVisibility(View.VISIBLE);
		// A null or empty lastTestPaperId hides the left button, so lastPaperUrl is never opened
		// in that case.
		if (TextUtils.isEmpty(lessonPromoteBean.lastTestPaperId)) {
			leftButton.setVisibility(View.GONE);
		} else {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_test_weak_dialog_last_time_btn));
			// The background and text colour are set every time so the button does not keep the
			// look from an earlier point-mode rendering.
			leftButton.setBackground(AppRes.getDrawable(R.drawable.bg_330082fe_44_corner));
			leftButton.setTextColor(AppRes.getColor(R.color.cl_0082fe));
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityNavigator.openKnowledgeTreeTestWebView(getContext(), lessonPromoteBean.lastPaperUrl);
					dismiss();
				}
			});
		}

		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_test_weak_dialog_answer_question_btn));
		rightButton.setTextColor(AppRes.getColor(R.color.cl_ffffff));
		rightButton.setBackground(AppRes.getDrawable(R.drawable.bg_0082fe_44_corner));
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityNavigator.openKnowledgeTreeTestWebView(getContext(), lessonPromoteBean.recommendPaperUrl);
				dismiss();
			}
		});
	}


	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancelling the timer stops onFinish from rendering into views after the dialog has left
		// the window. The beans are cleared only when a timer exists, that is, after showLoading
		// has run.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
			lessonPromoteBean = null;
			pointPromoteBean = null;
		}
	}

	/**
	 * An inner class, so its callbacks write straight to the dialog's remainingMillis and views.
	 */
	public class PromoteCountDownTimer extends CountDownHelper {

		public PromoteCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Setting this to zero before rendering lets a bean that arrives later be rendered at
			// once by its setter.
			remainingMillis = 0;
			// 80 shows that the countdown has ended while data may still be missing. Both show
			// methods raise it to 100 only when they actually render.
			loadingProgressBar.setProgress(80);
			if(pointPromoteMode){
				showPointPromote();
			}else{
				showLessonPromote();
			}
		}

		@Override
		public void onTick(long millisUntilFinished, int progress) {
			// The progress value from CountDownHelper is passed to the bar unchanged.
			loadingProgressBar.setProgress(progress);
			// Follows the time left on the timer, so the data setters wait until onFinish.
			remainingMillis = (int) millisUntilFinished;
		}
	}
}
