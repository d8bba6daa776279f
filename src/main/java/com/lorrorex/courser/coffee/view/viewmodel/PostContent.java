/*
 * Parcelable body of a post card: trimmed text with an optional topic, user, images and voice,
 * plus display flags. The topic getters return empty strings when no topic is set, and getTitle
 * falls back to the text. setImages converts server image beans into PostImage objects. The Parcel
 * round trip covers topic, user, images, voice, text and enabled; expanded is not written, so it
 * is false afterwards.
 */
package com.lorrorex.courser.coffee.view.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostVoice;

import java.util.ArrayList;
import java.util.List;

public class PostContent implements Parcelable {
    public static final Creator<PostContent> CREATOR = new Creator<PostContent>() {
        @Override
        public PostContent createFromParcel(Parcel source) {
            return new PostContent(source);
        }

        @Override
        public PostContent[] newArray(int size) {
            return new PostContent[size];
        }
    };
    private TopicViewModel topic;
    private PostUser user;
    private List<PostImage> images;
    private PostVoice voice;
    private String text = "";
    private boolean enabled = true;
    private boolean expanded;

    /**
     * The text is trimmed, so " hi " is stored as "hi"; text must not be null.
     */
    public PostContent(String text) {
        this.text = text.trim();
    }

    public String getText() {
        return this.text;
    }

    public List<PostImage> getImages() {
        return this.images;
    }

    public PostUser getUser() {
        // When the user has an id but an empty name, a default name is written into that user
        // object itself, so anyone holding the same PostUser sees the change.
        if (this.user != null && !TextUtils.isEmpty(this.user.getUserId()) && TextUtils.isEmpty(this.user.getUserName())) {
            this.user.setUserName("小明");
        }
        return this.user;
    }

    public TopicViewModel getTopic() {
        return this.topic;
    }

    public String getTopicTitle() {
        if (this.topic == null)
            return "";
        return this.topic.getTitle();
    }

    public PostVoice getVoice() {
        return this.voice;
    }

    public String getTopicName() {
        return this.topic == null ? "" : this.topic.getTopicName();
    }

    public String getTopicId() {
        return this.topic == null ? "" : this.topic.getTopicId();
    }

    /**
     * The topic name, as the analytics events report it.
     */
    public String getTrackInfo() {
        return getTopicName();
    }

    /**
     * Title of a shared post: its topic, or the text when the post has no topic.
     */
    public String getTitle() {
        String title = getTopicTitle();
        // With no topic, or a topic whose title is empty, the post text becomes the title.
        return TextUtils.isEmpty(title) ? this.text : title;
    }

    /**
     * Summary of a shared post: its text.
     */
    public String getSummary() {
        return this.text;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Whether the card shows the topic title in front of the text.
     */
    public void setShowTopic(boolean showTopic) {
        this.enabled = showTopic;
    }

    public void setPostVoice(PostVoice voice) {
        this.voice = voice;
    }

    /**
     * The user a reply answers; the reply card shows "回复" and this user's name.
     */
    public void setReplyToUser(PostUser user) {
        this.user = user;
    }

    public boolean hasImages() {
        // False for both a null list and an empty one.
        return this.images != null && this.images.size() != 0;
    }

    public boolean hasVoice() {
        return this.voice != null;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setText(String text) {
        this.text = text.trim();
    }

    /**
     * A null or empty list leaves the previous images in place rather than clearing them.
     */
    public void setImages(List<PostListBean.RpbdBean.CotBean.ImageBean> images) {
        if (images != null && images.size() > 0) {
            List<PostImage> postImages = new ArrayList<>();
            PostImage img;
            for (PostListBean.RpbdBean.CotBean.ImageBean imageBean : images) {
                // Copies width, height, url and thumbnail url from each bean, keeping the server's
                // order.
                img = new PostImage(imageBean.width, imageBean.height, imageBean.url, imageBean.thumUrl);
                postImages.add(img);
            }
            this.images = postImages;
        }
    }

    public void setUser(PostUser user) {
        this.user = user;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTopic(TopicViewModel topic) {
        this.topic = topic;
    }

    public void setVoice(PostVoice voice) {
        this.voice = voice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor.
        dest.writeParcelable(this.topic, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeTypedList(this.images);
        dest.writeParcelable(this.voice, flags);
        dest.writeString(this.text);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected PostContent(Parcel in) {
        this.topic = in.readParcelable(TopicViewModel.class.getClassLoader());
        this.user = in.readParcelable(PostUser.class.getClassLoader());
        this.images = in.createTypedArrayList(PostImage.CREATOR);
        this.voice = in.readParcelable(PostVoice.class.getClassLoader());
        this.text = in.readString();
        // The flag travels as one byte: 0 reads back as false and any other value as true.
        this.enabled = in.readByte() != 0;
    }
}
