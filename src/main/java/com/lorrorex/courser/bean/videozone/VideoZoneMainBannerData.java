package com.lorrorex.courser.bean.videozone;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * Description:视频专区头部广告
 */
public class VideoZoneMainBannerData extends BaseDataV2<List<VideoZoneAdvertisingBean>> {

}
