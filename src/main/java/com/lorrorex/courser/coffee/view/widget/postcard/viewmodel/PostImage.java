package com.lorrorex.courser.coffee.view.widget.postcard.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a post: its size, the full-size url and the thumbnail url.
 */
public class PostImage implements Parcelable {
    private int width;
    private int height;
    private String url;
    private String thumbnailUrl;

    public PostImage(int width, int height, String url, String thumbnailUrl) {
        this.width = width;
        this.height = height;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The full-size image, as opened in the photo browser.
     */
    public String getOriginalUrl() {
        return url;
    }

    /**
     * The thumbnail, or the full-size url when the post has no thumbnail.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl == null || thumbnailUrl.isEmpty() ? url : thumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.url);
        dest.writeString(this.thumbnailUrl);
    }

    protected PostImage(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.url = in.readString();
        this.thumbnailUrl = in.readString();
    }

    public static final Creator<PostImage> CREATOR = new Creator<PostImage>() {
        @Override
        public PostImage createFromParcel(Parcel source) {
            return new PostImage(source);
        }

        @Override
        public PostImage[] newArray(int size) {
            return new PostImage[size];
        }
    };
}
