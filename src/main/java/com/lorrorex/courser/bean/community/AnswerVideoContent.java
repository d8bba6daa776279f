/*
 * Serializable holder for one video attached to an answer; CommunityTeacherAnswerListBean copies
 * these into its video list unchanged.
 */
package com.lorrorex.courser.bean.community;

import java.io.Serializable;

/**
 * 回答视频信息
 */
public class AnswerVideoContent implements Serializable {
    public Long createTime;
    public int duration;
    public String incVideoUrl;
    public String resourceId;
    public String resourceName;
    public String sourceFirstPicture;
    public String url;
}
