/*
 * Holds one reply under a post: who wrote it, whom it answers, its text, a quote string, creation
 * and update times and an optional voice clip, and is passed between components as a Parcelable.
 * Getters and setters come in two naming sets over the same fields, so a value set through one set
 * is read back through the other. Several query methods return fixed constants rather than stored
 * state.
 */
package com.lorrorex.courser.coffee.view.widget.postcard.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 回复
 */

public class PostReply implements Parcelable {

    private PostUser author;
    private PostUser replyTo;
    private long createdAt;
    private long updatedAt;
    private String content;
    private String quote;
    private PostVoice voice;

    /**
     * The only public constructor takes the author; every other field starts null or zero until
     * set.
     */
    public PostReply(PostUser author) {
        this.author = author;
    }

    protected PostReply(Parcel in) {
        // The nested PostUser and PostVoice values may be null; readParcelable returns null where
        // writeParcelable wrote a null.
        this.author = in.readParcelable(PostUser.class.getClassLoader());
        this.replyTo = in.readParcelable(PostUser.class.getClassLoader());
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.content = in.readString();
        this.quote = in.readString();
        this.voice = in.readParcelable(PostVoice.class.getClassLoader());
    }


    public void setReplyTo(PostUser replyTo) {
        this.replyTo = replyTo;
    }

    public void setVoice(PostVoice voice) {
        this.voice = voice;
    }

    /**
     * 设置回复更新时间
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * 获取回复创建时间
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public String getQuote() {
        return quote;
    }

    public String getContent() {
        return content;
    }

    public PostUser getReplyTo() {
        return replyTo;
    }

    public PostVoice getVoice() {
        return voice;
    }

    /**
     * Returns a constant null, and isTop, isLiked, isDeleted and isAnonymous below return a
     * constant false, whatever the reply holds.
     */
    public PostVoice getFallbackVoice() {
        return null;
    }

    public boolean isTop() {
        return false;
    }

    public boolean isLiked() {
        return false;
    }

    public boolean isDeleted() {
        return false;
    }

    public boolean isAnonymous() {
        return false;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public PostUser getAuthor() {
        return author;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /*
     * The beans and the reply card use the names of the wire format: the user who replies
     * (from/user), the user replied to (to), the text, the reply id (kept as quote) and the times.
     */

    public PostUser getUser() {
        return author;
    }

    /**
     * author has no setter, so getUser and getFromUser return the user given to the constructor or
     * read from the Parcel.
     */
    public PostUser getFromUser() {
        return author;
    }

    public PostUser getToUser() {
        return replyTo;
    }

    public void setReplyToUser(PostUser replyTo) {
        this.replyTo = replyTo;
    }

    public void setText(String text) {
        this.content = text;
    }

    /**
     * The reply id is stored in quote, so getQuote returns the id set here and a later setQuote
     * overwrites it.
     */
    public void setReplyId(String replyId) {
        this.quote = replyId;
    }

    public void setCreateTime(long createTime) {
        this.createdAt = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updatedAt = updateTime;
    }

    public void setPostVoice(PostVoice voice) {
        this.voice = voice;
    }

    /**
     * Whether the reply comes from the post's author; the reply data carries no such mark, so the
     * card never adds the author spacing.
     */
    public boolean isFromPostOwner() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order author, replyTo, createdAt, updatedAt, content, quote, voice must match the
        // Parcel constructor exactly.
        dest.writeParcelable(this.author, flags);
        dest.writeParcelable(this.replyTo, flags);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeString(this.content);
        dest.writeString(this.quote);
        dest.writeParcelable(this.voice, flags);
    }

    public static final Creator<PostReply> CREATOR = new Creator<PostReply>() {
        @Override
        public PostReply createFromParcel(Parcel source) {
            return new PostReply(source);
        }

        @Override
        public PostReply[] newArray(int size) {
            return new PostReply[size];
        }
    };
}
