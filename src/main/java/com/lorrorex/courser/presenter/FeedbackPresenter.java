/*
 * Submits user feedback and loads the feedback labels through a repository, passing results to a
 * view that is held only through a WeakReference. A view that has been garbage-collected simply
 * gets no callbacks. Each callback reads the reference into the view field again before using it.
 */
package com.lorrorex.courser.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.live.FeedbackLabelsBean;
import com.lorrorex.courser.bean.live.FeedbackRequest;
import com.lorrorex.courser.live.contract2.FeedbackContract;
import com.lorrorex.courser.repository3.FeedbackRepository;

import java.lang.ref.WeakReference;

public class FeedbackPresenter implements FeedbackContract.FeedbackListener {
    /**
     * Scratch copy of the referenced view, refreshed inside every callback; the constructor never
     * sets it directly.
     */
    private FeedbackContract.FeedbackView view;
    private WeakReference<FeedbackContract.FeedbackView> viewRef;
    private FeedbackRepository model = new FeedbackRepository();

    public FeedbackPresenter(FeedbackContract.FeedbackView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.release();
        }
    }


    @Override
    public void sendFeedback(FeedbackRequest feedbackRequest) {
        model.submitFeedback(feedbackRequest, new ResultCallback2<BaseDataV2>() {
            @Override
            public void onCacheSuccess(BaseDataV2 resultShouldShow) {
                view = viewRef.get();
                if (view != null && resultShouldShow != null) {
                    // A non-null cached reply calls onFeedbackSubmitted with no message.
                    view.onFeedbackSubmitted(null);
                }
            }

            @Override
            public void onSuccess(BaseDataV2 resultShouldShow) {
                view = viewRef.get();
                if (view != null) {
                    // The network reply closes the feedback UI whatever its content, even when it
                    // is null.
                    view.dismissFeedback();
                }
            }
        });
    }

    @Override
    public void onFeedbackClosed() {
        // Loads the label list: a cached reply shows its message through onFeedbackSubmitted, and
        // the data of the network reply goes to setFeedbackLabels.
        model.fetchFeedbackLabels(new ResultCallback2<FeedbackLabelsBean>() {

            @Override
            public void onCacheSuccess(FeedbackLabelsBean dataResult) {
                view = viewRef.get();
                if (view != null && dataResult != null) {
                    view.onFeedbackSubmitted(dataResult.getMessage());
                }
            }

            @Override
            public void onSuccess(FeedbackLabelsBean dataResult) {
                view = viewRef.get();
                if (view != null) {
                    view.setFeedbackLabels(dataResult.getData());
                }
            }
        });
    }
}
