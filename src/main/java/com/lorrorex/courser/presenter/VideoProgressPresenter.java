/*
 * Reports video watch progress using a rolling report token. The first call fetches a token and
 * play serial number, and later calls send progress with them; each successful report replaces the
 * token with the one the server returns. A successful report that carries a granted credit reward
 * is posted on the default EventBus as a GetCreditEvent. The token and serial number are the only
 * shared state.
 */
package com.lorrorex.courser.presenter;

import android.text.TextUtils;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.my.credit.CreditReward;
import com.lorrorex.courser.bean.my.credit.VideoProgressResponse;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;
import com.lorrorex.courser.eventbus.credit.GetCreditEvent;
import com.lorrorex.courser.live.contract2.VideoPlayerContract;
import com.lorrorex.courser.repository3.VideoRepository;

import org.greenrobot.eventbus.EventBus;

public class VideoProgressPresenter implements VideoPlayerContract.VideoPlayerListener {

    public static final String LIANMAI_START = "lianmai_start";
    public static final String LIANMAI_END = "lianmai_end";
    public static final String SEND_CHAT = "send_chat";
    public static final String JOIN_LIVE_ROOM = "join_live_room";
    public static final String QUIT_LIVE_ROOM = "quit_live_room";
    public static final String ANSWER = "answer";
    public static final String CLASSROOM_TEST = "classroom_test";
    public static final String SWITCH_BACKSTAGE = "switch_backstage";
    public static final String BACK_FRONTDESK = "back_frontdesk";

    private VideoPlayerContract.VideoPlayerPresenter model = new VideoRepository();
    /**
     * Empty until fetchVideoTokens succeeds, then replaced after every successful progress report.
     */
    private String token;
    private long playSerialNum;

    public void onVideoStarted(long productId, long leid, String coursewareId, long playTime, long classroomId) {
        // With no token yet, the progress is not sent; this call only requests tokens, so progress
        // reaches the server from the next call once the tokens have arrived.
        if (TextUtils.isEmpty(token)) {
            onPlaybackFinished();
        } else {
            model.loadVideoProgress(productId, leid, coursewareId, playTime, token, playSerialNum, classroomId, new BaseDataV2Callback<VideoProgressData>() {
                @Override
                public void onSuccess(VideoProgressData data) {
                    // The token is replaced only when the reply succeeded and carries a non-null
                    // token; otherwise the old token is kept for the next report.
                    if (null != data && data.isSucceed() && null != data.getData() && null != data.getData().token) {
                        token = data.getData().token;
                        CreditReward creditRewardVO = data.getData().creditRewardVO;
                        if (creditRewardVO != null && creditRewardVO.rewardResult) {
                            // The event carries the prompt title and credit points, and it is
                            // posted only when rewardResult is true.
                            EventBus.getDefault().post(new GetCreditEvent(creditRewardVO.rewardPromptTitle, creditRewardVO.rewardCreditPoint));
                        }
                    }
                }

                @Override
                public void onCacheSuccess(VideoProgressData data) {

                }
            });
        }

    }


    public void onPlaybackFinished() {
        model.fetchVideoTokens(new BaseDataV2Callback<VideoTokensData>() {
            @Override
            public void onSuccess(VideoTokensData data) {
                // The serial number and token are updated together, and only on a successful reply
                // that has a body; cached replies are ignored.
                if (data != null && data.getData() != null && data.isSucceed()) {
                    VideoTokensData.Rpbd rpbd = data.getData();
                    token = rpbd.reportToken;
                    playSerialNum = rpbd.playSerialNum;
                }
            }

            @Override
            public void onCacheSuccess(VideoTokensData data) {

            }
        });
    }

    public void onProgressReported(long productId, long leid, long classroomId, String reportType) {
        // Sends one record for reportType without the token; the outcome is not used.
        model.submitVideoRecord(productId, leid, classroomId, reportType, new BaseDataV2Callback<BaseDataV2>() {
            @Override
            public void onSuccess(BaseDataV2 result) {

            }

            @Override
            public void onCacheSuccess(BaseDataV2 result) {

            }
        });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLessionStart(long courseId, long lessionId, String name, long providerId, long duration) {
        // Arguments are forwarded by position: courseId as productId, lessionId as leid, name as
        // coursewareId, providerId as playTime and duration as classroomId.
        onVideoStarted(courseId, lessionId, name, providerId, duration);
    }

    @Override
    public void onPositionChange(long courseId, long lessionId, long providerId, String version) {
        onProgressReported(courseId, lessionId, providerId, version);
    }

    @Override
    public void turnOffTimer() {
        // Requests a fresh token and serial number, which the next progress report uses.
        onPlaybackFinished();
    }
}
