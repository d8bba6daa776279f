/*
 * Event carrying a list of Image entries, each holding a localPath, an imageUrl and a thumbUrl.
 * build passes the list reference through without copying, so later changes by the sender show up
 * for receivers.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;

import java.util.List;

/**
 * 手机相册照片记录
 */
public class ErrorNoteSelectPicEvent extends BaseEvent {
    public List<Image> imageList;

    private ErrorNoteSelectPicEvent(List<Image> imageList) {
        super();
        this.imageList = imageList;
    }

    public static ErrorNoteSelectPicEvent build(List<Image> imageList) {

        return new ErrorNoteSelectPicEvent(imageList);
    }


    public static class Image {
        public Image(String localPath, String imageUrl, String thumbUrl) {
            this.localPath = localPath;
            this.imageUrl = imageUrl;
            this.thumbUrl = thumbUrl;
        }

        public String localPath;
        public String imageUrl;
        public String thumbUrl;
    }
}
