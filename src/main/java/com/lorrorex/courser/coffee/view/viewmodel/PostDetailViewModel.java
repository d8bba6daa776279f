/*
 * Parcelable state of a post-detail screen: the post, liked and followed flags, and a page number
 * that starts at 1. writeToParcel and the Parcel constructor handle fields in the same order,
 * liked, followed, pageNumber, post. The two booleans travel as single bytes.
 */
package com.lorrorex.courser.coffee.view.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PostDetailViewModel implements Parcelable {
    public static final Creator<PostDetailViewModel> CREATOR = new Creator<PostDetailViewModel>() {
        @Override
        public PostDetailViewModel createFromParcel(Parcel source) {
            return new PostDetailViewModel(source);
        }

        @Override
        public PostDetailViewModel[] newArray(int size) {
            return new PostDetailViewModel[size];
        }
    };
    private boolean liked = false;
    private boolean followed = false;
    private PostItem post;
    /**
     * Not reachable through any accessor, but still written to and read from the Parcel.
     */
    private int pageNumber = 1;

    public PostDetailViewModel() {
    }

    public PostItem getPost() {
        return post;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isFollowed() {
        return this.followed;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setPost(PostItem post) {
        this.post = post;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pageNumber);
        dest.writeParcelable(this.post, flags);
    }

    /**
     * Reads in the order writeToParcel writes; a mismatch would shift every later field.
     */
    protected PostDetailViewModel(Parcel in) {
        this.liked = in.readByte() != 0;
        this.followed = in.readByte() != 0;
        this.pageNumber = in.readInt();
        this.post = in.readParcelable(PostItem.class.getClassLoader());
    }
}
