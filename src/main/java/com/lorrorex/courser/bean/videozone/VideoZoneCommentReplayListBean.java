package com.lorrorex.courser.bean.videozone;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * Description:评论回复列表
 */
public class VideoZoneCommentReplayListBean extends BaseDataV2<List<CustomCommentModel.CustomComment.CustomReply>> {

}
