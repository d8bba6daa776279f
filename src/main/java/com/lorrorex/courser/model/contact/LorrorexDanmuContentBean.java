package com.lorrorex.courser.model.contact;

/**
 * Parsed form of LorrorexDanmakuBean.contentAll.
 */
public class LorrorexDanmuContentBean {
	public String content;
    public int giftCount; // 有g字段，则没有giftUrl
    public String giftUrl;
    public UserProfile userProfile;
}
