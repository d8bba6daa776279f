/*
 * Reports learning actions and video watch progress through a repository and sends the results to
 * the view. updateLearnInfo and startComponent forward a request. Success goes to showLearnState
 * or showLearnInfo, and failures show the response's message, or a fixed network-error text when
 * the response is null. addProgressBlock collects watched segments in pendingBlocks under a key
 * built from two ids. recordWatchDuration sends each key's segments once reportToken is set, and
 * otherwise calls saveBlockProgress to fetch the token first. Each successful report replaces
 * reportToken with the token it returns.
 */
package com.lorrorex.courser.playback.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.my.credit.VideoProgressResponse;
import com.lorrorex.courser.bean.player.AILearnComponentRequestBody;
import com.lorrorex.courser.bean.player.VideoProgressBlock;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;
import com.lorrorex.courser.bean.studycenter.aicourse.AIUserLearnInfoResponse;
import com.lorrorex.courser.contract8.AiLearnContract;
import com.lorrorex.courser.remote.VideoLearnRepository;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoReportPresenter implements AiLearnContract.AiLearnComponentPresenter {
    AiLearnContract.AiLearnView view;
    // 以 "id1,id2" 为键缓存待上报的播放段落
    HashMap<String, ArrayList<VideoProgressBlock>> pendingBlocks = new HashMap<>();
    /**
     * Comes from the token response, or from the current time in milliseconds when the token fetch
     * fails; it is sent with every progress report.
     */
    public long playSerialNum;
    /**
     * Empty until a token fetch succeeds; recordWatchDuration branches on it.
     */
    public String reportToken;
    AiLearnContract.AiLearnPresenter model;

    public VideoReportPresenter(AiLearnContract.AiLearnView view) {
        this.view = view;
        model = new VideoLearnRepository();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onRequestFinished();
        }
    }

    @Override
    public void updateLearnInfo(String subjectId, String linkId, long playbackId, long linkComponentId, String linkType, boolean isUpdateSubject) {
        model.saveLearnInfo(subjectId, linkId, playbackId, linkComponentId, linkType, isUpdateSubject, new BaseDataV2Callback<AIUserLearnInfoResponse>() {
            @Override
            public void onSuccess(AIUserLearnInfoResponse response) {
                view.showLearnState(response);
            }

            @Override
            public void onError(AIUserLearnInfoResponse response) {
                if (response != null) {
                    view.showMessage("" + response.getErrorMessage());
                } else {
                    view.showMessage("网络异常");
                }

            }
        });
    }

    @Override
    public void startComponent(AILearnComponentRequestBody mComponentRequest, String label) {
        model.submitComponent(mComponentRequest, label, new BaseDataV2Callback<AIUserLearnInfoResponse>() {
            @Override
            public void onSuccess(AIUserLearnInfoResponse response) {
                view.showLearnInfo(response);
            }

            @Override
            public void onError(AIUserLearnInfoResponse response) {
                if (response != null) {
                    view.showMessage("" + response.getErrorMessage());
                } else {
                    view.showMessage("网络异常");
                }
            }
        });
    }

    @Override
    public void addProgressBlock(String firstId, String secondId, int start, int end) {
        // Segments under one key keep their call order. Example: ("7","9",0,30) then
        // ("7","9",30,60) leave key "7,9" holding two blocks.
        if (pendingBlocks != null) {
            if (pendingBlocks.containsKey(firstId + "," + secondId)) {
                pendingBlocks.get(firstId + "," + secondId).add(new VideoProgressBlock(start, end));
            } else {
                ArrayList<VideoProgressBlock> blocks = new ArrayList<>();
                blocks.add(new VideoProgressBlock(start, end));
                pendingBlocks.put(firstId + "," + secondId, blocks);
            }
        }
    }

    @Override
    public void recordWatchDuration(long subjectId, long playbackId, long duration) {
        // A subjectId of 0 sends nothing and requests no token.
        if (subjectId == 0) {
            return;
        }
        if (TextUtils.isEmpty(reportToken)) {
            //没有token，先获取token
            saveBlockProgress(subjectId, playbackId, duration);
        } else {
            // Sends one report per non-empty key. All requests in one call use the same
            // reportToken, because the callbacks replace it only after each response arrives.
            for (String key : pendingBlocks.keySet()) {
                ArrayList<VideoProgressBlock> blocks = pendingBlocks.get(key);
                if (blocks != null && blocks.size() > 0) {
                    // Splits the key back into the two ids that were given to addProgressBlock.
                    String[] ids = key.split(",");
                    // A snapshot copy, so segments added while the request is in flight stay in
                    // the buffer for a later call.
                    ArrayList<VideoProgressBlock> sent = new ArrayList<>(blocks);
                    //调用接口
                    model.reportProgress(ids[0], ids[1], subjectId, sent, playbackId, playSerialNum, reportToken, duration, new BaseDataV2Callback<VideoProgressData>() {
                        @Override
                        public void onSuccess(VideoProgressData progressData) {
                            //上报成功后清除进度
                            if (progressData != null && progressData.isSucceed() && progressData.getData() != null && progressData.getData().token != null) {
                                // blocks is the list stored in the map, so only the segments sent
                                // in this request are removed from that key's buffer. A success
                                // without a token keeps the segments for the next call.
                                removeSent(blocks, sent);
                                //重置token
                                reportToken = progressData.getData().token;
                            }
                        }

                        @Override
                        public void onError(VideoProgressData response) {
                            //无论什么样的网络失败我们都清除缓存的播放段落
                            if (blocks != null) {
                                // On failure the sent segments are dropped the same way as on
                                // success.
                                removeSent(blocks, sent);
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Matches by reference, so only the exact objects in the snapshot are removed, even when
     * another block has equal start and end. Each sent object removes at most one entry. Example:
     * blocks [a,b,c] with sent [a,b] leave [c].
     */
    private static void removeSent(ArrayList<VideoProgressBlock> blocks, ArrayList<VideoProgressBlock> sent) {
        for (VideoProgressBlock block : sent) {
            for (int i = 0; i < blocks.size(); i++) {
                if (blocks.get(i) == block) {
                    blocks.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void saveBlockProgress(long subjectId, long linkComponentId, long duration) {
        if (subjectId == 0) {
            return;
        }
        //先获取token
        model.fetchVideoTokens(new BaseDataV2Callback<VideoTokensData>() {
            @Override
            public void onSuccess(VideoTokensData videoTokensData) {
                // An empty or unsuccessful response returns early and leaves the token and the
                // buffer unchanged.
                if (videoTokensData == null || videoTokensData.getData() == null || !videoTokensData.isSucceed()) {
                    return;
                }
                reportToken = videoTokensData.getData().reportToken;
                playSerialNum = videoTokensData.getData().playSerialNum;
                //清除进度
                if (pendingBlocks != null) {
                    // Clearing discards every segment buffered before the token arrived; only
                    // segments added later are reported with it.
                    pendingBlocks.clear();
                }
            }

            @Override
            public void onError(VideoTokensData videoTokensData) {
                // reportToken stays empty on failure, so the next recordWatchDuration asks for a
                // token again.
                playSerialNum = System.currentTimeMillis();
                //不为空清除进度
                if (pendingBlocks != null) {
                    pendingBlocks.clear();
                }
            }
        });
    }

}
