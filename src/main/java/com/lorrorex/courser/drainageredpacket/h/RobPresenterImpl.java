/*
 * Presenter for grabbing a red packet: it forwards the packet bean to its own RedPacketModel,
 * which builds and posts the rob request. The response is mapped to onRobSuccess with its data, or
 * to onRobFailed. onDestroy cancels requests the model started while the view field stays set, and
 * both callbacks check the view for null before calling it.
 */
package com.lorrorex.courser.drainageredpacket.h;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.bean.drainageredpacket.RobRedPacketResponseBean;
import com.lorrorex.courser.drainageredpacket.e.RobContract;
import com.lorrorex.courser.drainageredpacket.g.RedPacketModel;

public class RobPresenterImpl implements RobContract.RobPresenter {

    private RobContract.RobView view;
    private RedPacketModel model;

    public RobPresenterImpl(RobContract.RobView view) {
        this.view = view;
        this.model = new RedPacketModel();
    }

    @Override
    public void robPacket(RedPacketBaseBean redPacketBaseBean) {
        model.robRedPacket(redPacketBaseBean, new ResultCallback2<RobRedPacketResponseBean>() {
            @Override
            public void onFailure(RobRedPacketResponseBean robRedPacketResponseBeanBaseBean) {
                if (view != null) {
                    view.onRobFailed();
                }
            }

            @Override
            public void onSuccess(RobRedPacketResponseBean robRedPacketResponseBeanBaseBean) {
                // Success needs a non-null response, isSucceed true and non-null data. Any other
                // response goes through onFailure, so a succeeded response with null data reports
                // failure.
                if (robRedPacketResponseBeanBaseBean != null && robRedPacketResponseBeanBaseBean.isSucceed() && robRedPacketResponseBeanBaseBean.getData() != null) {
                    RobRedPacketResponseBean.DataBean data = robRedPacketResponseBeanBaseBean.getData();
                    if (view != null) {
                        view.onRobSuccess(data);
                    }
                } else {
                    this.onFailure(robRedPacketResponseBeanBaseBean);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.cancelRequests();
        }
    }
}
