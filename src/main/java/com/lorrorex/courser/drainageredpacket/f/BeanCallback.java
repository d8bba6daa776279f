/*
 * Callback that hands a completed RedPacketBaseBean back to its caller.
 */
package com.lorrorex.courser.drainageredpacket.f;

import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;

public interface BeanCallback {
    /**回调*/
    void onComplete(RedPacketBaseBean redPacketBaseBean);

}
