/*
 * Network layer for the red packet screens. Each method fills an endpoint template or builds a
 * JSON body, then sends a GET or POST through the shared request classes. The parsed bean is
 * forwarded to a ResultCallback2. Every request is tagged with this model instance so that
 * cancelRequests can cancel them by that tag. Each presenter creates its own model, so each has
 * its own tag.
 */
package com.lorrorex.courser.drainageredpacket.g;

import com.google.gson.Gson;
import com.lorrorex.base.BaseModel;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketEntranceBean;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketRecordBean;
import com.lorrorex.courser.bean.drainageredpacket.RobRedPacketRequest;
import com.lorrorex.courser.bean.drainageredpacket.RobRedPacketResponseBean;

import lib.http.client.HttpClient;

public class RedPacketModel implements BaseModel {

    /**
     * Copies the goods, lesson, live room and red packet ids into a RobRedPacketRequest and
     * serializes it with Gson into the JSON body sent to the rob endpoint.
     */
    private String buildRobRequest(RedPacketBaseBean redPacketBaseBean) {
        RobRedPacketRequest robRedPacketRequest = new RobRedPacketRequest.Builder()
                .goodsId(redPacketBaseBean.getGoodsId())
                .lessonId(redPacketBaseBean.getLessonId())
                .liveRoomId(redPacketBaseBean.getLiveRoomId())
                .redPacketId(redPacketBaseBean.getRedPacketId())
                .build();

        return new Gson().toJson(robRedPacketRequest);

    }
    /**
     * description: 获取当前状态的信息
     **/
    public void fetchEntrance(long userId, ResultCallback2<RedPacketEntranceBean> callback) {
        // String.format substitutes the user id into the entrance endpoint template.
        String url = String.format(ApiEndpoints.cashOutEntranceUrl, userId);
        GetRequest<RedPacketEntranceBean> request = new GetRequest<>(url, RedPacketEntranceBean.class);
        request.setTag(this).execute(new BaseDataCallback<RedPacketEntranceBean>() {
            @Override
            public void onCacheSuccess(RedPacketEntranceBean redPacketBaseBean) {
                callback.onSuccess(redPacketBaseBean);
            }

            @Override
            public void onSuccess(RedPacketEntranceBean redPacketBaseBean) {
                callback.onSuccess(redPacketBaseBean);
            }
        });
    }
    /**
     * description: 获取领取记录信息
     **/
    public void fetchRecords(String cashOutRecordId, ResultCallback2<RedPacketRecordBean> callback) {
        // The cash-out record id is substituted into the record endpoint template as a string.
        String url = String.format(ApiEndpoints.redPacketReceiveRecordUrl, cashOutRecordId);
        GetRequest<RedPacketRecordBean> request = new GetRequest<>(url, RedPacketRecordBean.class);
        request.setTag(this).execute(new BaseDataCallback<RedPacketRecordBean>() {
            @Override
            public void onCacheSuccess(RedPacketRecordBean robRedPacketResponseBean) {
                callback.onFailure(robRedPacketResponseBean);
            }
            @Override
            public void onSuccess(RedPacketRecordBean robRedPacketResponseBean) {
                callback.onSuccess(robRedPacketResponseBean);
            }
        });
    }
    /**
     * description: 抢红包
     **/
    public void robRedPacket(RedPacketBaseBean redPacketBaseBean, ResultCallback2<RobRedPacketResponseBean> callback) {

        // Posted as JSON to the rob endpoint, and the reply is parsed into
        // RobRedPacketResponseBean.
        PostJsonRequest<RobRedPacketResponseBean> request = new PostJsonRequest<>(ApiEndpoints.redPacketRobUrl, RobRedPacketResponseBean.class);
        request.setTag(this).setJsonBody(buildRobRequest(redPacketBaseBean)).execute(new BaseDataCallback<RobRedPacketResponseBean>() {
            @Override
            public void onCacheSuccess(RobRedPacketResponseBean robRedPacketResponseBean) {
                callback.onFailure(robRedPacketResponseBean);
            }

            @Override
            public void onSuccess(RobRedPacketResponseBean robRedPacketResponseBean) {
                callback.onSuccess(robRedPacketResponseBean);
            }
        });
    }

    /**
     * EntrancePresenterImpl and RobPresenterImpl call this from onDestroy to cancel requests still
     * pending under this model's tag.
     */
    public void cancelRequests() {
        HttpClient.getInstance().cancelTag(this);
    }
}
