/*
 * Presenter for the record screen: it asks its own RedPacketModel for the records of a cash-out
 * record id. The records are shown only when the response succeeded and holds a non-empty list. A
 * null or failed response, missing data or an empty list all end in onRecordsFailed, so the view
 * treats an empty result as a failure.
 */
package com.lorrorex.courser.drainageredpacket.h;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketRecordBean;
import com.lorrorex.courser.drainageredpacket.e.RecordContract;
import com.lorrorex.courser.drainageredpacket.g.RedPacketModel;

import java.util.List;

public class RecordPresenterImpl implements RecordContract.RecordPresenter {

    private RedPacketModel model;
    private RecordContract.RecordView view;
    private List<RedPacketRecordBean.DataBean> records;

    public RecordPresenterImpl(RecordContract.RecordView view) {
        this.view = view;
        this.model = new RedPacketModel();
    }
    /**
     * description: 获取领取记录信息
     **/
    @Override
    public void loadRecords(String cashOutRecordId) {
        model.fetchRecords(cashOutRecordId, new ResultCallback2<RedPacketRecordBean>() {
            @Override
            public void onFailure(RedPacketRecordBean dataBeanBaseBean) {
                if (view != null) {
                    view.onRecordsFailed();
                }
            }

            @Override
            public void onSuccess(RedPacketRecordBean dataBeanBaseBean) {
                if (dataBeanBaseBean != null && dataBeanBaseBean.isSucceed()) {
                    RedPacketRecordBean.DataBean records=dataBeanBaseBean.getData();
                    // For example, a succeeded response whose list has zero entries takes the else
                    // branch and reports failure instead of showing an empty page.
                    if (records!=null&&records.getList()!=null&&records.getList().size()>0){
                        if (view != null) {
                            view.showRecords(records);
                        }
                    }else {
                        this.onFailure(dataBeanBaseBean);
                    }
                } else {
                    this.onFailure(dataBeanBaseBean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
