/*
 * Record screen contract: the presenter loads receive records for a cash-out record id, and the
 * view either shows the returned data or reports that loading failed.
 */
package com.lorrorex.courser.drainageredpacket.e;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketRecordBean;

/**
 * description: 旁路红包记录
 **/
public interface RecordContract {

    interface RecordPresenter extends BasePresenter {

        void loadRecords(String cashOutRecordId);
    }

    interface RecordView extends BaseView2{
        void onRecordsFailed();
        void showRecords(RedPacketRecordBean.DataBean data);
    }
}
