/*
 * Entrance screen contract: the presenter loads state for a user id, and the view opens the record
 * or withdraw page by URL or reports failure.
 */
package com.lorrorex.courser.drainageredpacket.e;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;

/**
 * description: 旁路红包首页
 **/
public interface EntranceContract {

    interface EntrancePresenter extends BasePresenter {

        void loadEntrance(long userId);
    }

    interface EntranceView extends BaseView2{
        void onLoadFailed();
        void showRecordPage(String url);
        void showWithdrawPage(String url);
    }
}
