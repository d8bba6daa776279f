/*
 * After a lesson ends, two blocking HTTP requests run one after the other on a one-shot background
 * thread: one for the lesson's credit reward and one for the comment check. The result then
 * becomes an EventBus event posted through the main handler. Either a comment-only event is sent,
 * or a credit event that may carry a comment event. The repository is only released here; the
 * fetch methods call HttpClient directly.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.my.credit.CreditReward;
import com.lorrorex.courser.bean.my.credit.FinishLessonCreditResponse;
import com.lorrorex.courser.bean.studycenter.VideoCommentCheck;
import com.lorrorex.courser.eventbus.studycenter.ShowCommentEvent;
import com.lorrorex.courser.eventbus.studycenter.ShowCreditEvent;
import com.lorrorex.courser.contract2.VideoCommentCheckContract;
import com.lorrorex.courser.studycenter.data.VideoCommentCheckApi;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.http.client.HttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CreditCheckPresenterImpl implements VideoCommentCheckContract.VideoCommentCheckPresenter {

    private VideoCommentCheckApi repository;

    private ResultCallback2<VideoCommentCheck> callback;

    public CreditCheckPresenterImpl() {
        repository = new VideoCommentCheckApi();
    }

    @Override
    public void release() {
        if (null != repository) {
            repository.release();
        }
    }

    public FinishLessonCreditResponse fetchCredit(String lessonId) {
        // A blocking request, so it must run off the main thread as submitCheck does. It returns
        // null when there is no body or when the request or JSON parsing throws.
        String url = String.format(Locale.getDefault(), ApiEndpoints.finishLessonCreditTipUrl, lessonId);
        try {
            Response response = HttpClient.get(url).execute();
            if (response.body() != null) {
                String content = response.body().string();
                return new Gson().fromJson(content, FinishLessonCreditResponse.class);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public VideoCommentCheck fetchCommentCheck(String lessonId, int lessonType) {
        // The lesson type is the second format argument. Like fetchCredit, it returns null on a
        // missing body or any exception.
        String url = String.format(ApiEndpoints.vcommentCheckUrl, lessonId, lessonType);
        try {
            Response response = HttpClient.get(url).execute();
            if (response.body() != null) {
                String content = response.body().string();
                return new Gson().fromJson(content, VideoCommentCheck.class);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void submitCheck(String lessonId) {
        // A new single-thread executor is made for each call. The shutdown below still lets the
        // submitted task finish before the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Both requests always run, in this order, before any decision is made.
                BaseDataV2<CreditReward> creditReward = fetchCredit(lessonId);
                VideoCommentCheck videoCommentCheck = fetchCommentCheck(lessonId, 1);
                // The comment-only path is taken when push is enabled, when there is no reward
                // data, or when rewardResult is false. It never sends a credit event.
                if (AppConfig.isPushEnabled() || creditReward == null || creditReward.getData() == null || !creditReward.getData().rewardResult) {
                    // A comment is shown only when cta is 1 and nst is true; otherwise nothing is
                    // posted at all.
                    if (videoCommentCheck == null || videoCommentCheck.getRpbd() == null || videoCommentCheck.getRpbd().getCta() != 1
                            || !videoCommentCheck.getRpbd().isNst()) {
                        return;
                    }
                    // Posting through the application handler delivers the event from the main
                    // thread.
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(ShowCommentEvent.buildComment(videoCommentCheck.getRpbd()));
                        }
                    });
                    return;
                }

                // Reached only when push is disabled and the reward was granted.
                CreditReward data = creditReward.getData();
                boolean doComment = (videoCommentCheck != null && videoCommentCheck.getRpbd() != null
                        && videoCommentCheck.getRpbd().getCta() == 1 && videoCommentCheck.getRpbd().isNst());
                // The comment event is null whenever doComment is false, so subscribers must check
                // the flag before using it.
                final ShowCommentEvent event = doComment ? ShowCommentEvent.buildComment(videoCommentCheck.getRpbd()) : null;
                BaseApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ShowCreditEvent(data, doComment, event));
                    }
                });
            }
        });
        executor.shutdown();
    }
}
