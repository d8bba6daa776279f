package com.lorrorex.courser.chat.contract;

import com.lorrorex.courser.bean.my.RctData;

/**
 * The chat room's real-time data events.
 */
public final class RctEventDispatcher {

    private RctEventDispatcher() {
    }

    /** Told when real-time data (RctData) arrives for the chat room. */
    public interface RctDataListener {
        void onRctDataReceived(RctData data);
    }
}
