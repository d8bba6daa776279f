package com.lorrorex.courser.bean.videozone;

import com.lorrorex.base.bean.BaseDataV2;

/**
 * Description:视频专区评论列表
 */
public class VideoZoneCommentListBean extends BaseDataV2<CustomCommentModel> {

}
