/*
 * Carries four strings between screens by writing them to a Parcel in a fixed order and reading
 * them back in that order. CREATOR is what Android calls to rebuild an instance, including arrays
 * of them.
 */
package com.lorrorex.courser.coffee.view.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic of the coffee house: name, introduction, icon and id, passed between screens as a
 * Parcelable. The screens of different versions read the same values under several getter names
 * (name/title/topicName, introduce/intro/description, id/topicId).
 */
public class TopicViewModel implements Parcelable {
    /**
     * Start as empty strings, so after the no-argument constructor every getter returns "" instead
     * of null. The other constructors can still store null.
     */
    private String name = "";
    private String introduce = "";
    private String iconUrl = "";
    private String topicId = "";

    public TopicViewModel() {
    }

    public TopicViewModel(String name, String introduce, String iconUrl, String topicId) {
        this.name = name;
        this.introduce = introduce;
        this.iconUrl = iconUrl;
        this.topicId = topicId;
    }

    public String getTopicName() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntro() {
        return introduce;
    }

    public String getDescription() {
        return introduce;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getId() {
        return topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. All four fields are strings, so swapping
        // two writes would silently swap the values on the reading side.
        dest.writeString(this.name);
        dest.writeString(this.introduce);
        dest.writeString(this.iconUrl);
        dest.writeString(this.topicId);
    }

    /**
     * Reads in the order writeToParcel wrote. A field that was written as null comes back null,
     * not as the empty default.
     */
    protected TopicViewModel(Parcel in) {
        this.name = in.readString();
        this.introduce = in.readString();
        this.iconUrl = in.readString();
        this.topicId = in.readString();
    }

    public static final Creator<TopicViewModel> CREATOR = new Creator<TopicViewModel>() {
        @Override
        public TopicViewModel createFromParcel(Parcel source) {
            return new TopicViewModel(source);
        }

        @Override
        public TopicViewModel[] newArray(int size) {
            return new TopicViewModel[size];
        }
    };
}
