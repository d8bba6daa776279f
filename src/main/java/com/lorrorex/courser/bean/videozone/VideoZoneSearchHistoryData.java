package com.lorrorex.courser.bean.videozone;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * Description:搜索历史
 */
public class VideoZoneSearchHistoryData extends BaseDataV2<List<String>> {
}
