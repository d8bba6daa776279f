/*
 * Declares the view, presenter and model for one refund's detail, looked up by a long named rno;
 * the model returns a RefundDetailData through a ResultCallback2 for the view to show.
 */
package com.lorrorex.courser.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundDetailData;

public interface RefundDetailContract {
    interface RefundDetailView extends BaseView2<RefundDetailPresenter> {
        void showRefundDetail(RefundDetailData data);
        void showRefundMessage(Object message);
    }

    interface RefundDetailPresenter extends BasePresenter {
        void requestRefundDetail(long rno);
    }

    interface RefundDetailModel extends BaseModel {
        void loadRefundDetail(long rno, ResultCallback2<RefundDetailData> baseSubscriber);
    }
}
