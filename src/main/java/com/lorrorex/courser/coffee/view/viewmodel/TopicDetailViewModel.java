/*
 * Parcelable data for a topic-detail screen: the topic and its lists of recent and featured posts.
 * Apart from the Parcel methods it has only getters and setters. writeToParcel writes the topic,
 * then the recent list, then the featured list, and the Parcel constructor reads them in that
 * order, rebuilding list items with PostItem.CREATOR.
 */
package com.lorrorex.courser.coffee.view.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicDetailViewModel implements Parcelable {
    public static final Creator<TopicDetailViewModel> CREATOR = new Creator<TopicDetailViewModel>() {
        @Override
        public TopicDetailViewModel createFromParcel(Parcel source) {
            return new TopicDetailViewModel(source);
        }

        @Override
        public TopicDetailViewModel[] newArray(int size) {
            return new TopicDetailViewModel[size];
        }
    };
    private TopicViewModel topic;
    private List<PostItem> recentPosts;
    private List<PostItem> featuredPosts;

    public TopicDetailViewModel() {

    }

    public List<PostItem> getFeaturedPosts() {
        return this.featuredPosts;
    }

    public List<PostItem> getRecentPosts() {
        return this.recentPosts;
    }

    public TopicViewModel getTopic() {
        return this.topic;
    }

    public void setFeaturedPosts(List<PostItem> featuredPosts) {
        this.featuredPosts = featuredPosts;
    }

    public void setRecentPosts(List<PostItem> recentPosts) {
        this.recentPosts = recentPosts;
    }

    public void setTopic(TopicViewModel topic) {
        this.topic = topic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The topic is written as a Parcelable, so reading it needs a class loader that can find
        // TopicViewModel.
        dest.writeParcelable(this.topic, flags);
        dest.writeTypedList(this.recentPosts);
        dest.writeTypedList(this.featuredPosts);
    }

    /**
     * A list that was null when written comes back as null from createTypedArrayList, not as an
     * empty list.
     */
    protected TopicDetailViewModel(Parcel in) {
        this.topic = in.readParcelable(TopicViewModel.class.getClassLoader());
        this.recentPosts = in.createTypedArrayList(PostItem.CREATOR);
        this.featuredPosts = in.createTypedArrayList(PostItem.CREATOR);
    }
}
