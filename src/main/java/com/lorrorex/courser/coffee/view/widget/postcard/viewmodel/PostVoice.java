/*
 * Describes a voice clip in a post by its url and a duration, which getDurationText formats
 * through DateTimeUtils.formatSeconds. Two clips are equal when their urls match, and a clip
 * travels as a Parcelable of url, then duration.
 */
package com.lorrorex.courser.coffee.view.widget.postcard.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrorex.base.util.DateTimeUtils;

/**
 * 帖子里的语音
 */

public class PostVoice implements Parcelable {
    private String url;
    private int duration;

    public PostVoice(String url, int duration) {
        this.url = url;
        this.duration = duration;
    }

    protected String formatDuration(int d) {
        // Any exception from the formatter is printed and turned into an empty string, so callers
        // get empty text instead of an exception.
        try {
            return DateTimeUtils.formatSeconds(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getFileName() {
        // Takes the text after the last slash, so a/b/c.amr gives c.amr; split drops trailing
        // empty parts, so a/b/ gives b.
        String[] name = this.url.split("/");
        return name[name.length - 1];
    }

    public String getDurationText() {
        return formatDuration(duration);
    }

    public int getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof PostVoice) {
            PostVoice that = (PostVoice)o;
            return this.url.equals(that.url);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null url hashes to 0.
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.duration);
    }

    protected PostVoice(Parcel in) {
        this.url = in.readString();
        this.duration = in.readInt();
    }

    public static final Creator<PostVoice> CREATOR = new Creator<PostVoice>() {
        @Override
        public PostVoice createFromParcel(Parcel source) {
            return new PostVoice(source);
        }

        @Override
        public PostVoice[] newArray(int size) {
            return new PostVoice[size];
        }
    };
}
