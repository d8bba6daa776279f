/*
 * Fetches one page of live room members. It fills the member-list URL template with the goods,
 * lesson, room and page values and issues a GET request parsed into ChatMemberData. Both the
 * cached result and the network result are forwarded unchanged to the caller's callback, which may
 * be null.
 */
package com.lorrorex.courser.repository3;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.live.ChatMemberData;
import com.lorrorex.courser.live.contract2.LiveInteractContract;

/**
 * 房间成员列表
 */
public class ChatMemberRepository implements LiveInteractContract.ChatPresenter {

    @Override
    public void sendChatMessage(long goodsId, long lessonId, String roomId, int page, final ResultCallback2 callback) {
        // 每页 20 条
        String url = String.format(ApiEndpoints.liveUserListUrl, goodsId, lessonId, roomId, page, 20);
        new GetRequest<>(url, ChatMemberData.class).execute(new BaseDataCallback<ChatMemberData>() {
            @Override
            public void onCacheSuccess(ChatMemberData result) {
                // A null callback only means nobody receives results; the request still runs.
                if (callback != null)
                    callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(ChatMemberData result) {
                if (callback != null)
                    callback.onSuccess(result);
            }

        });
    }
}
