package com.lorrorex.courser.drainageredpacket;

import com.lorrorex.courser.bean.drainageredpacket.RobRedPacketResponseBean;

/**
 * 各个状态的控制器
 */
public interface RedPacketActionListener {
    /**
     * 切换到抢红包状态
     */
    void onSnatch();

    /**
     * 切换到领取红包状态
     *
     * @param bean 领取过的数据
     */
    void onRobbed(RobRedPacketResponseBean.DataBean bean);

    /**
     * 切换到领取记录状态
     */
    void onRecord();

    /**
     * 切换到抢红包失败状态
     */
    void onSorry();

    /**
     * 关闭窗口
     */
    void onClose();

    /**
     * 切换到没有红包状态
     */
    void onNoPacket();

}
