/*
 * Shows a bottom action menu for one comment or reply on a video zone detail screen.
 * showCommentMenu or showReplyMenu records the target and slides the action panel up. Each click
 * on reply, copy, report or cancel slides the panel down and routes the action to a ReplyListener.
 * On another user's item, report swaps the panel for a list of reasons supplied by
 * setReportListData; on the user's own item the same button opens a delete confirmation. The
 * replyType string picks which of the comment and reply fields is read, and the shared animating
 * flag drops any slide requested while another is running.
 */
package com.lorrorex.courser.videozone.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClipBoardUtil;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.binding.VideoZoneReplyDialogBinding;
import com.lorrorex.courser.bean.videozone.CustomCommentModel;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.videozone.adapter.TextAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoZoneDetailReplyDialogView extends RelativeLayout implements View.OnClickListener {

	private VideoZoneReplyDialogBinding binding;
	private Context context;
	/**
	 * True from the start of a slide until it ends or is cancelled; while it is set, slideIn and
	 * slideOut return at once, so a tap during a running 100 or 200 ms slide has no effect.
	 */
	private boolean animating;
	/**
	 * Kept once filled by setReportListData; tvReport opens the reason list only when this holds
	 * at least one entry.
	 */
	private final List<String> reportReasons = new ArrayList<>();

	private CustomCommentModel.CustomComment comment;
	private CustomCommentModel.CustomComment.CustomReply reply;
	/**
	 * Becomes "comment" or "reply" once a menu is shown. While it is empty, tvCopy and the delete
	 * path take the reply branch.
	 */
	private String replyType = "";
	/**
	 * Copied from the target's self flag; it decides whether tvReport deletes or reports.
	 */
	private boolean selfComment;
	private ReplyListener listener;
	private TextAdapter reportAdapter;

	public VideoZoneDetailReplyDialogView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public VideoZoneDetailReplyDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public VideoZoneDetailReplyDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflates with attachToParent true, so the layout's root becomes a child of this view.
		binding = VideoZoneReplyDialogBinding.inflate(LayoutInflater.from(context), this, true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		binding.reportRecycler.setLayoutManager(layoutManager);
		reportAdapter = new TextAdapter();
		binding.reportRecycler.setAdapter(reportAdapter);
		// A tapped reason first slides the list down. The 150 ms delay lets that 100 ms slide
		// finish, and then the listener gets the target id with the reason text as content.
		reportAdapter.setOnItemClickListener((v, position, item) -> {
			slideOut(binding.reportListRoot);
			binding.reportListRoot.postDelayed(() -> {
				if (listener != null) {
					// The comment is used only when replyType is "comment"; otherwise a stored
					// reply is used, and if neither is present nothing is sent.
					if (replyType.equals("comment") && comment != null) {
						listener.replyToComment(comment.commentId, item);
					} else if (reply != null) {
						listener.replyToComment(reply.commentId, item);
					}
				}
			}, 150);
		});

		binding.tvCancel.setOnClickListener(this);
		binding.tvReply.setOnClickListener(this);
		binding.tvReport.setOnClickListener(this);
		binding.tvCopy.setOnClickListener(this);
		binding.imgReportClose.setOnClickListener(this);
	}

	/**
	 * The LEFT button carries the confirm text, so only a confirm sends reportItem with type
	 * "comment" or "reply"; cancel does nothing here. Without a listener, a toast appears instead.
	 */
	private void showDeleteConfirmDialog() {
		CustomDialogs.showTitleAndButtonsDialog(context, AppRes.getString(R.string.video_zone_detail_delete_report_dialog_title),
				Gravity.CENTER, AppRes.getString(R.string.video_zone_detail_confirm), R.color.cl_666666,
				AppRes.getString(R.string.video_zone_detail_cancel), R.color.cl_007aff, dialogButton -> {
					if (dialogButton == CustomDialog.DialogButton.LEFT) {
						if (listener != null) {
							if (replyType.equals("comment")) {
								listener.reportItem(comment.commentId, "comment");
							} else {
								listener.reportItem(reply.commentId, "reply");
							}
						} else {
							ToastManager.getInstance().showToast(AppRes.getString(R.string.no_internet_available));
						}
					}
				});
	}

	/**
	 * Toggles the whole menu container. slideIn shows it first and each finished slideOut hides
	 * it, so the container is gone whenever a panel has slid down.
	 */
	private void setInputVisible(boolean visible) {
		binding.rootContainer.setVisibility(visible ? VISIBLE : GONE);
	}

	private void slideOut(View view) {
		if (animating) return;
		// Moves the panel down by its own measured height over 100 ms; a panel not yet measured
		// has height 0 and is hidden without moving.
		final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getMeasuredHeight());
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				animating = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animating = false;
				// The panel and the container are hidden only when the slide ends; a cancelled
				// slide leaves both visible at the translation reached.
				view.setVisibility(GONE);
				setInputVisible(false);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				animating = false;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		animator.setDuration(100).start();
	}

	private void slideIn(View view) {
		if (animating) return;
		// The container is made visible before animating; otherwise the panel would slide inside a
		// hidden parent.
		setInputVisible(true);
		// Starts one full panel height below rest: a 300 px panel goes from translationY 300 to 0
		// over 200 ms.
		final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				view.setVisibility(View.VISIBLE);
				animating = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.VISIBLE);
				animating = false;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				animating = false;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		animator.setDuration(200).start();
	}

	public void showCommentMenu(CustomCommentModel.CustomComment comment) {
		// The label is set before the slide, so the button reads delete for the user's own items
		// and report otherwise, matching what tvReport will do.
		selfComment = comment.self;
		binding.tvReport.setText(AppRes.getString(comment.self ? R.string.video_zone_detail_delete : R.string.video_zone_detail_report));
		this.comment = comment;
		// Any earlier reply stays stored but is ignored, since replyType now selects the comment.
		this.replyType = "comment";
		slideIn(binding.replyViewRoot);
	}

	public void showReplyMenu(CustomCommentModel.CustomComment.CustomReply reply) {
		selfComment = reply.self;
		binding.tvReport.setText(AppRes.getString(reply.self ? R.string.video_zone_detail_delete : R.string.video_zone_detail_report));
		this.reply = reply;
		this.replyType = "reply";
		slideIn(binding.replyViewRoot);
	}


	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvReport:
				// For the user's own item, the panel slides down and the delete dialog opens 150
				// ms later, after the 100 ms slide has ended.
				if (selfComment) {
					slideOut(binding.replyViewRoot);
					binding.replyViewRoot.postDelayed(this::showDeleteConfirmDialog, 150);
				} else {
					// The reason list's slideIn waits 150 ms because animating is still true
					// during the 100 ms slideOut, and a direct call would be dropped.
					if (reportReasons.size() >= 1) {
						slideOut(binding.replyViewRoot);
						binding.replyViewRoot.postDelayed(() -> {
							slideIn(binding.reportListRoot);

						}, 150);
					} else {
						// With no reasons yet, the listener is asked for them and the menu closes;
						// the user has to tap report again after setReportListData has run.
						if (listener != null) {
							listener.requestReportReasons();
						}
						ToastManager.getInstance().showToast(AppRes.getString(R.string.no_internet_available));
						slideOut(binding.replyViewRoot);
					}
				}
				break;
			case R.id.tvCopy:
				// Null or empty content copies nothing, but the panel closes in every case.
				if (replyType.equals("comment")) {
					if (comment != null && !TextUtils.isEmpty(comment.content)) {
						ClipBoardUtil.copy(comment.content);
					}
				} else {
					if (reply != null && !TextUtils.isEmpty(reply.content)) {
						ClipBoardUtil.copy(reply.content);
					}
				}
				slideOut(binding.replyViewRoot);
				break;
			case R.id.tvReply:
				slideOut(binding.replyViewRoot);
				if (listener != null) {
					if ("comment".equals(replyType)) {
						// A top-level comment is answered with its own id as byReplyId and an
						// empty replyId.
						if (comment != null && !TextUtils.isEmpty(comment.commentId) && !TextUtils.isEmpty(comment.userNick)) {
							listener.replyToReply(comment.userNick, comment.commentId, "");
						}
					} else {
						if (reply != null && !TextUtils.isEmpty(reply.commentId) && !TextUtils.isEmpty(reply.parentCommentId)) {
							// A reply is answered under its parent comment with its own id as
							// replyId; when its userNick is empty, byReplyUserNick is used as the
							// name.
							listener.replyToReply(TextUtils.isEmpty(reply.userNick) ? reply.byReplyUserNick : reply.userNick, reply.parentCommentId, reply.commentId);
						}
					}
				}
				break;
			case R.id.imgReportClose:
				slideOut(binding.reportListRoot);
				break;
			case R.id.tvCancel:
				slideOut(binding.replyViewRoot);
				break;
		}
	}

	/**
	 * A null or empty list leaves the earlier reasons in place; a non-empty one replaces them.
	 */
	public void setReportListData(List<String> dataList) {
		if (dataList != null && dataList.size() > 0) {
			reportReasons.clear();
			reportReasons.addAll(dataList);
			// Using the larger screen side gives the same height in portrait and landscape.
			int maxHeight = Math.max(DeviceUtils.getDisplayHeight(context), DeviceUtils.getDisplayWidth(context));
			// More than six reasons set the list height to two thirds of that side: 1920 / 3 * 2 =
			// 1280 px. The division comes first, so 1000 gives 333 * 2 = 666.
			if (reportReasons.size() > 6) {
				final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.reportListRoot.getLayoutParams();
				params.height = (maxHeight / 3) * 2;
			}
			reportAdapter.setItems(reportReasons);
		}
	}


	/**
	 * Until a listener is set, the reply and report actions only close the panels, and confirming
	 * a delete shows a toast.
	 */
	public void setVideoZoneDetailReplyDialogListener(ReplyListener listener) {
		this.listener = listener;

	}

	/**
	 * Callbacks for the host. replyToComment receives a chosen report reason as its content
	 * argument, and reportItem is what a confirmed delete sends.
	 */
	public interface ReplyListener {
		void requestReportReasons();

		void reportItem(String id, String type);

		void replyToReply(String name, String byReplyId, String replyId);

		void replyToComment(String replyId, String content);
	}
}
