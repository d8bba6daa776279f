/*
 * Event carrying the photos chosen from the album under an event key, plus a flag named
 * selectUploadType.
 */
package com.lorrorex.courser.eventbus.cafe;

import com.lorrorex.base.event.BaseEvent;

import java.util.List;

public class AlbumPhotoSelectEvent extends BaseEvent {
    public List<String> photos;
    /**
     * Defaults to false, which is what the two-argument build leaves in place; only the
     * three-argument build sets it.
     */
    public boolean selectUploadType=false;


    public static AlbumPhotoSelectEvent build(String eventKey, List<String> photos) {
        AlbumPhotoSelectEvent albumPhotoSelectEvent = new AlbumPhotoSelectEvent();
        albumPhotoSelectEvent.eventKey = eventKey;
        albumPhotoSelectEvent.photos = photos;
        return albumPhotoSelectEvent;
    }

    public static AlbumPhotoSelectEvent build(String eventKey, List<String> photos,boolean selectUploadType) {
        AlbumPhotoSelectEvent albumPhotoSelectEvent = new AlbumPhotoSelectEvent();
        albumPhotoSelectEvent.eventKey = eventKey;
        albumPhotoSelectEvent.photos = photos;
        albumPhotoSelectEvent.selectUploadType=selectUploadType;
        return albumPhotoSelectEvent;
    }

    /**
     * Lists the photos and the flag but leaves out the event key.
     */
    @Override
    public String toString() {
        return "AlbumPhotoSelectEvent{" +
                "photos=" + photos +
                ", selectUploadType=" + selectUploadType +
                '}';
    }
}
