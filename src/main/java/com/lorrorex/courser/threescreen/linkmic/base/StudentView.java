package com.lorrorex.courser.threescreen.linkmic.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 描述：学生的view
 */
public abstract class StudentView extends CustomLayout {
    /** 视频位置*/
    protected int videoPosition;

    public StudentView(Context context) {
        this(context, null);
    }

    public StudentView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * The value is only stored here. Its meaning comes from whoever calls setVideoPosition.
     */
    protected int getVideoPosition() {
        return videoPosition;
    }

    /**
     * 设置学生信息
     * @param name 名称
     * @param headUrl 头像url
     * @param isMe 是否是自己
     */
    protected abstract void setStudentInfo(String name, String headUrl, boolean isMe);

    /**
     * 设置圆角r
     * @param r 圆角r
     */
    protected abstract void setRadius(int r);

    /**
     * 设置边框
     * @param width 宽度
     */
    protected abstract void setBorder(int width);


    /**
     * 设置视频是否可用,
     * @param available true:可用，false不可用
     */
    protected abstract void setVideoAvailable(boolean available);

    /**
     * Only records the position. Nothing in this class reacts to it.
     */
    protected void setVideoPosition(int position) {
        videoPosition = position;
    }

    /**
     * 获得渲染视频的view
     * @return SurfaceView
     */
    protected abstract SurfaceView getSurfaceView();

}
