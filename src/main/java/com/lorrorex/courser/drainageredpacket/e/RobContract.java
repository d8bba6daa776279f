/*
 * Rob contract: the presenter sends a grab request built from a red packet bean, and the view
 * receives either the response data or a failure signal.
 */
package com.lorrorex.courser.drainageredpacket.e;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.bean.drainageredpacket.RobRedPacketResponseBean;

/**
 * description: 旁路红包抢红包
 **/
public interface RobContract {

    interface RobPresenter extends BasePresenter {

        void robPacket(RedPacketBaseBean redPacketBaseBean);
    }

    interface RobView extends BaseView2{
        void onRobFailed();
        void onRobSuccess(RobRedPacketResponseBean.DataBean data);
    }
}
