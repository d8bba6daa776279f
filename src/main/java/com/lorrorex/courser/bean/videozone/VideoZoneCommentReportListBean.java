package com.lorrorex.courser.bean.videozone;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * Description:举报评论列表
 */
public class VideoZoneCommentReportListBean extends BaseDataV2<List<String>> {

}
