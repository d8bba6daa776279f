/*
 * A like/unlike panel meant to sit inside a dialog. Tapping like or unlike sends a GET request for
 * the video set by setVideoId and closes the dialog, while tapping the background or the cancel
 * button only closes it. Progress is reported through EvaluateListener: onEvaluateStart as soon as
 * the request is queued, then onEvaluateSucceeded or onEvaluateFailed through onSubmitSuccess and
 * onSubmitError.
 */
package com.lorrorex.courser.view.course;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.model.SignInUser;
import com.lorrorex.courser.model.contact.ContractBase;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;

/**
 * 评价视图
 */
public class CourseEvaluateView extends RelativeLayout implements View.OnClickListener {

    /**
     * The dialog hosting this view, if any. It is closed after a submission and on cancel.
     */
    private Dialog parentDialog;
    /**
     * Must be positive, or like and unlike taps do nothing at all.
     */
    private int videoId;
    private EvaluateListener listener;

    public CourseEvaluateView(Context context) {
        super(context);
    }

    public CourseEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseEvaluateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButtons();
    }

    private void bindButtons() {
        findViewById(R.id.evaluate_view).setOnClickListener(this);
        findViewById(R.id.courser_evaluate_like).setOnClickListener(this);
        findViewById(R.id.courser_evaluate_unlike).setOnClickListener(this);
        findViewById(R.id.view_evaluate_cancle_btn).setOnClickListener(this);
    }

    /**
     * The outer evaluate_view shares the cancel branch, so tapping outside the buttons closes the
     * dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.courser_evaluate_like:
                submitEvaluation(EvaluateType.Like);
                break;
            case R.id.courser_evaluate_unlike:
                submitEvaluation(EvaluateType.UnLike);
                break;
            case R.id.evaluate_view:
            case R.id.view_evaluate_cancle_btn:
                if (parentDialog != null && parentDialog.isShowing())
                    parentDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    /**
     * With no network, only a toast is shown. No request is made, and the listener and dialog are
     * left untouched.
     */
    private void submitEvaluation(EvaluateType type) {
        if (!NetworkUtils.isConnected(CourserApplication.getAppContext())) {
            ToastManager.getInstance().showToastCenter(getContext(), R.string.no_internet_available);
        } else {
            if (videoId > 0) {
                // The like and unlike URL templates are each formatted with the video id followed
                // by the current session id.
                String url = type == EvaluateType.Like ? String.format(ApiUrls.VIDEO_LIKE_URL, videoId, SignInUser.getInstance().getSessionId()) : String.format(ApiUrls.VIDEO_UNLIKE_URL, videoId, SignInUser.getInstance().getSessionId());
                // method 0: GET
                ApiRequest request = new ApiRequest(0, url, ContractBase.class, null, new EvaluateResponseListener(this, type), new EvaluateErrorListener(this, type));
                NetworkQueue.addRequest(request, this);
                // The start callback fires as soon as the request is queued, before any response
                // arrives.
                if (listener != null)
                    listener.onEvaluateStart(type);
                // The dialog is closed without waiting for the result, so the outcome reaches the
                // caller only through the listener.
                if (parentDialog != null && parentDialog.isShowing())
                    parentDialog.dismiss();
            }
        }
    }


    /**
     * Re-enables the view and passes the evaluated type on to the listener.
     */
    final void onSubmitSuccess(EvaluateType type) {
        setEnabled(true);
        if (listener != null)
            listener.onEvaluateSucceeded(type);
    }

    /**
     * Passes the failed type on to the listener, if one is set.
     */
    final void onSubmitError(EvaluateType type) {
        if (listener != null)
            listener.onEvaluateFailed(type);
    }

    public void setOnEvaluateListener(EvaluateListener listener) {
        this.listener = listener;
    }

    public void setVideoId(int id) {
        this.videoId = id;
    }

    /**
     * The three callbacks receive the type that was submitted, so one listener can tell like
     * results from unlike results.
     */
    public static interface EvaluateListener {

        void onEvaluateStart(EvaluateType type);

        void onEvaluateFailed(EvaluateType type);

        void onEvaluateSucceeded(EvaluateType type);

    }

    /**
     * Chooses between the like and unlike URL templates and is passed back in every callback.
     */
    public static enum EvaluateType {
        Like, UnLike
    }
}
