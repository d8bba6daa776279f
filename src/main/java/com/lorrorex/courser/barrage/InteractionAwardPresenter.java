/*
 * Handles award requests raised by live interactions through a RedPacketRepository and forwards
 * each outcome to the view. onRedPacketQueried asks for a LianMai award, onLianMaiStarted sends a
 * red packet built from room, packet id and game type, and onRedPacketCountdown sends a gold red
 * packet built from batch id, room and scene. For both red packet calls, a network response shows
 * the status or winner only when it succeeded and has data; everything else, cached results
 * included, goes to the award or failure view method.
 */
package com.lorrorex.courser.barrage;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.threescreen.GoldRedPacketParam;
import com.lorrorex.courser.bean.threescreen.LianMaiAward;
import com.lorrorex.courser.bean.threescreen.RedPacketAward;
import com.lorrorex.courser.bean.threescreen.RedPacketParam;
import com.lorrorex.courser.live.api.RedPacketContract;
import com.lorrorex.courser.live.repository.RedPacketRepository;

import java.util.HashMap;
import java.util.Map;

public class InteractionAwardPresenter implements RedPacketContract.RedPacketModel {
    private RedPacketContract.RedPacketView view;
    private RedPacketContract.RedPacketPresenter repository;

    public InteractionAwardPresenter(RedPacketContract.RedPacketView view) {
        this.view = view;
        repository = new RedPacketRepository();
    }

    @Override
    public void onRedPacketQueried(String studentId, String liveRoomId, String responderId) {
        Map<String, String> params = new HashMap<>();
        params.put("student_id", studentId);
        params.put("live_room_id", liveRoomId);
        params.put("responder_id", responderId);
        repository.fetchLianMaiAward(studentId, liveRoomId, responderId, new ResultCallback2<LianMaiAward>() {
            @Override
            public void onSuccess(LianMaiAward object) {
                // The award must be a positive number; zero, a negative value or a null response
                // shows nothing, and cached results are dropped.
                if (object != null && object.isSuccess() && object.getData() > 0) {
                    view.showLianMaiAward(object);
                }
            }

            @Override
            public void onCacheSuccess(LianMaiAward object) {
                // ignored
            }
        });
    }

    @Override
    public void release() {
        repository.release();
    }

    @Override
    public void onLianMaiStarted(String studentId, String roomId, String redPacketId, long sessionId, int duration, boolean isSingle) {
        RedPacketParam param = new RedPacketParam();
        param.setLiveRoomId(roomId);
        param.setRedPackageId(redPacketId);
        // isSingle true gives game type "single", false gives "multiple".
        param.setGameType(isSingle ? "single" : "multiple");
        repository.sendRedPacket(param, new ResultCallback2<RedPacketAward>() {
            @Override
            public void onCacheSuccess(RedPacketAward redPacketAward) {
                // Cached results go straight to showRedPacketAward with no null or success check.
                view.showRedPacketAward(redPacketAward);
            }

            @Override
            public void onSuccess(RedPacketAward redPacketAward) {
                // Success with data goes to showRedPacketStatus; any other outcome, including a
                // null response, goes to showRedPacketAward.
                if (redPacketAward != null && redPacketAward.isSucceed()
                        && redPacketAward.getData() != null) {
                    view.showRedPacketStatus(redPacketAward);
                } else {
                    view.showRedPacketAward(redPacketAward);
                }
            }
        });
    }

    @Override
    public void onRedPacketCountdown(String batchRedPacketId, String roomId, int scene) {
        GoldRedPacketParam param = new GoldRedPacketParam();
        param.setBatchRedPacketId(batchRedPacketId);
        param.setLiveRoomId(roomId);
        param.setRobScene(scene);
        repository.sendGoldRedPacket(param, new ResultCallback2<RedPacketAward>() {
            @Override
            public void onCacheSuccess(RedPacketAward redPacketAward) {
                // A cached result is treated as a failed grab.
                view.showRedPacketFailure(redPacketAward);
            }

            @Override
            public void onSuccess(RedPacketAward redPacketAward) {
                // Only a succeeded response with data counts as a win; everything else, null
                // included, is reported through showRedPacketFailure.
                if (redPacketAward != null && redPacketAward.isSucceed()
                        && redPacketAward.getData() != null) {
                    view.showRedPacketWinner(redPacketAward);
                }else {
                    view.showRedPacketFailure(redPacketAward);
                }
            }
        });

    }
}
