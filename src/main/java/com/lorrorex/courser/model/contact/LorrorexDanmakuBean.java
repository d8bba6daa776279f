/*
 * Holds one on-screen comment for video playback: the second at which it appears, its raw styled
 * content string, and the parsed LorrorexDanmuContentBean, which callers must set themselves
 * because nothing here parses contentAll.
 */
package com.lorrorex.courser.model.contact;

public class LorrorexDanmakuBean {
	private int chatTime; //弹幕在视频中的时刻，秒
	private String contentAll; // 弹幕内容，包含弹幕各种样式
	private LorrorexDanmuContentBean contentBean;  // 将contentAll转换为对象，需先将json转换为对象
    
    public int getChatTime() {
        return chatTime;
    }
    public void setChatTime(int chatTime) {
        this.chatTime = chatTime;
    }
    public String getContentAll() {
        return contentAll;
    }
    public void setContentAll(String contentAll) {
        this.contentAll = contentAll;
    }
    public LorrorexDanmuContentBean getContentBean() {
        return contentBean;
    }
    public void setContentBean(LorrorexDanmuContentBean contentBean) {
        this.contentBean = contentBean;
    }
}
