/*
 * Event carrying a target id, an original URL and an ImageUploadedData, plus the inherited
 * eventKey. Instances come only through the nested Builder, because the constructor is private.
 * Each Builder setter stores one value and returns the builder for chaining. Then builder() or
 * createErrorNoteEditPicEvent() passes the four stored values to the private constructor. Any
 * value that was never set stays null.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;

/**
 * 为了在界面上的替换
 */
public class ErrorNoteEditPicEvent extends BaseEvent {
    public ImageUploadedData data;
    public String targetId, originUrl;

    private ErrorNoteEditPicEvent(String eventKey, String targetId, String originUrl, ImageUploadedData data) {
        super();
        this.targetId = targetId;
        this.originUrl = originUrl;
        this.data = data;
        setEventKey(eventKey);
    }


    public static class Builder {
        private String eventKey;
        private String targetId;
        private String originUrl;
        private ImageUploadedData data;

        public Builder setOriginUrl(String originUrl) {
            this.originUrl = originUrl;
            return this;
        }

        public Builder setData(ImageUploadedData data) {
            this.data = data;
            return this;
        }

        public Builder setEventKey(String eventKey) {
            this.eventKey = eventKey;
            return this;
        }

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public ErrorNoteEditPicEvent builder(){
            return new ErrorNoteEditPicEvent(this.eventKey,this.targetId,this.originUrl,this.data);
        }

        public ErrorNoteEditPicEvent createErrorNoteEditPicEvent(){
            return new ErrorNoteEditPicEvent(this.eventKey,this.targetId,this.originUrl,this.data);
        }

    }


    /**
     * Delegates to the Builder's builder(), so build(b) and b.builder() give new events with the
     * same values.
     */
    public static ErrorNoteEditPicEvent build(Builder builder) {

        return builder.builder();
    }

}
