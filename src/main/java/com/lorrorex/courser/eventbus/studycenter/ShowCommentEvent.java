/*
 * Asks for a rating button to be shown in one of two modes, comment or preview. The constructor is
 * private, so outside code gets instances only from buildComment or buildPreview. These fix the
 * type to 0 or 1 and keep the given data. setType and setCommentCheckData can change both
 * afterwards.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.studycenter.VideoCommentCheck;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @describe 显示评价按钮
 */

public class ShowCommentEvent extends BaseEvent {

    @Retention(RetentionPolicy.SOURCE)
    @interface Type{
    }

    public final static int TYPE_COMMENT = 0;

    public final static int TYPE_PREVIEW = 1;

    /**
     * Compared against TYPE_COMMENT and TYPE_PREVIEW, but setType stores any int without checking
     * it against them.
     */
    private int type ;

    private VideoCommentCheck.Rpbd mData;

    private ShowCommentEvent(int type, VideoCommentCheck.Rpbd data){
        this.type = type;
        this.mData = data;
    }

    public static ShowCommentEvent buildComment(VideoCommentCheck.Rpbd data){
        return new ShowCommentEvent(TYPE_COMMENT,data);
    }

    public static ShowCommentEvent buildPreview(VideoCommentCheck.Rpbd data){
        return new ShowCommentEvent(TYPE_PREVIEW,data);
    }

    public VideoCommentCheck.Rpbd getCommentCheckData(){
        return mData;
    }

    public int getType(){
        return type;
    }

    public void setCommentCheckData(VideoCommentCheck.Rpbd data){
        mData = data;
    }

    public void setType(int type){
        this.type = type;
    }
}
