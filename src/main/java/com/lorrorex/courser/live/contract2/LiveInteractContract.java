/*
 * Declares an interaction-notification presenter, a chat view that receives ChatMemberData, and a
 * chat data layer whose sendChatMessage reports back through a callback.
 */
package com.lorrorex.courser.live.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.live.ChatMemberData;

public interface LiveInteractContract {
    interface InteractPresenter extends BasePresenter {
        void notifyInteract(long lessonId, long userId, String version, int type);
    }

    interface ChatView extends BaseView2 {
        void showMember(ChatMemberData member);
    }

    interface ChatPresenter extends BaseModel {
        /**
         * The callback is a raw ResultCallback2, so this signature does not fix its result type.
         */
        void sendChatMessage(long lessionId, long teacherLeId, String appKey, int wait, ResultCallback2 chatCallback);
    }
}
