/*
 * Tencent live settings held in public fields and nested under LiveRoomConfData; appId and bizId
 * are longs, while sdkAppId and the user ids are strings.
 */
package com.lorrorex.courser.bean.live;

import java.io.Serializable;
import java.util.List;

public class TXLiveConfigInfo implements Serializable {
    public long appId;
    public String channel;
    public String sign;
    /**
     * 直播 SDKAPPID
     */
    public String sdkAppId;
    public String userId;

    /**
     * 子频道
     */
    public String subChannel;

    public long bizId;

    public List<String> teacherUserIds;

    public String headTeacherUserId;
}
