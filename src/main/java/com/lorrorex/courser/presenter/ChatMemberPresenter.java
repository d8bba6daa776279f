/*
 * Bridges the chat view and the chat repository: notifyInteract forwards an interaction event to
 * the repository, and the returned member data goes straight to the view's showMember, whether it
 * is the cached result or the fresh one.
 */
package com.lorrorex.courser.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.live.ChatMemberData;
import com.lorrorex.courser.live.contract2.LiveInteractContract;
import com.lorrorex.courser.repository3.ChatMemberRepository;

public class ChatMemberPresenter implements LiveInteractContract.InteractPresenter {
    private LiveInteractContract.ChatView view;
    /**
     * Each presenter builds its own repository when it is constructed.
     */
    private LiveInteractContract.ChatPresenter model = new ChatMemberRepository();

    public ChatMemberPresenter(LiveInteractContract.ChatView view) {
        this.view = view;
    }


    @Override
    public void notifyInteract(long columbusId, long roomId,
                               String studentLeid, int eventType) {
        // Neither callback checks for null or filters the result, so both the cached and the
        // network result reach the view as they arrive.
        model.sendChatMessage(columbusId, roomId, studentLeid, eventType, new ResultCallback2<ChatMemberData>() {

            @Override
            public void onCacheSuccess(ChatMemberData resultShouldShow) {
                view.showMember(resultShouldShow);
            }

            @Override
            public void onSuccess(ChatMemberData resultShouldShow) {
                view.showMember(resultShouldShow);
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
