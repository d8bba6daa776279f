/*
 * Declares the gift contract as three nested interfaces. A BaseView2 shows send results and the
 * gift list, a BasePresenter side reacts to an empty list and to a pending send, and a BaseModel
 * side performs the send and the list load through ResultCallback2.
 */
package com.lorrorex.courser.chat.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.git.GiftData;
import com.lorrorex.courser.bean.git.SendGiftData;

public interface GiftContract {

    interface GiftListView extends BaseView2 {
        void showSendGiftResult(SendGiftData sendGiftData);
        void showGiftList(GiftData giftData);
    }

    interface GiftView extends BasePresenter {
        void onGiftsEmpty();
        void showSendingGift(int count, long csid, long gftid, long prid, long tid);
    }

    interface GiftPresenter extends BaseModel {
        /**
         * GiftPresenterImpl posts count, csid, gftid, prid and tid under the keys cnt, csid,
         * gftid, prid and tid.
         */
        void sendGift(int count, long csid, long gftid, long prid, long tid, ResultCallback2 callback);
        void loadGiftList(ResultCallback2 callback);
    }
}
