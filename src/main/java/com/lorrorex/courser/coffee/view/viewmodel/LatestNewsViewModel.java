/*
 * Parcelable holder for a latest-news screen: a topic list plus lists of recent and featured
 * posts. The three lists are written and read back in the same order, topics, then recent, then
 * featured, and each element type's CREATOR rebuilds its items.
 */
package com.lorrorex.courser.coffee.view.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LatestNewsViewModel implements Parcelable {
    public static final Creator<LatestNewsViewModel> CREATOR = new Creator<LatestNewsViewModel>() {
        @Override
        public LatestNewsViewModel createFromParcel(Parcel source) {
            return new LatestNewsViewModel(source);
        }

        @Override
        public LatestNewsViewModel[] newArray(int size) {
            return new LatestNewsViewModel[size];
        }
    };
    private List<TopicViewModel> topics;
    private List<PostItem> recentPosts;
    private List<PostItem> featuredPosts;

    public LatestNewsViewModel() {

    }

    public List<PostItem> getFeaturedPosts() {
        return this.featuredPosts;
    }

    public List<PostItem> getRecentPosts() {
        return this.recentPosts;
    }

    /**
     * Returns at most four topics. For six topics it returns the first four as a subList view
     * backed by the stored list. topics must be set before this is called.
     */
    public List<TopicViewModel> getTopics() {
        if (this.topics.size() > 4) {
            return this.topics.subList(0, 4);
        } else {
            return this.topics;
        }
    }

    public void setFeaturedPosts(List<PostItem> featuredPosts) {
        this.featuredPosts = featuredPosts;
    }

    public void setRecentPosts(List<PostItem> recentPosts) {
        this.recentPosts = recentPosts;
    }

    public void setTopics(List<TopicViewModel> topics) {
        this.topics = topics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, or lists would be read back with the
        // wrong CREATOR.
        dest.writeTypedList(this.topics);
        dest.writeTypedList(this.recentPosts);
        dest.writeTypedList(this.featuredPosts);
    }

    protected LatestNewsViewModel(Parcel in) {
        this.topics = in.createTypedArrayList(TopicViewModel.CREATOR);
        this.recentPosts = in.createTypedArrayList(PostItem.CREATOR);
        this.featuredPosts = in.createTypedArrayList(PostItem.CREATOR);
    }
}
