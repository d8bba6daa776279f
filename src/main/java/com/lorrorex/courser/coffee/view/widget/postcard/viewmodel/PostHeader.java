/*
 * Describes the header of a post card: the author as a PostUser, a timestamp, a floor position,
 * the post kind and several display flags, and travels between components as a Parcelable.
 * isOwnPost decides ownership by comparing the author's id with the signed-in id from
 * CoffeeHelper. isExpandable combines its own flag with the author's moderator role. The Parcel
 * constructor must read fields in the order writeToParcel writes them.
 */
package com.lorrorex.courser.coffee.view.widget.postcard.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

/**
 * 帖子头部的信息
 */

public class PostHeader implements Parcelable {
    /**
     * 作者信息
     */
    private PostUser user = new PostUser();
    /**
     * 若匿名则 isAnonymous 为真
     */
    private boolean anonymous = false;
    private long timestamp;
    /**
     * 楼层位置
     */
    private int position = -1;
    private boolean hidden;
    private boolean top = false;
    /**
     * 是否已经选中
     */
    private boolean selected;
    /**
     * 帖子类型
     */
    private PostItem.PostLabel kind = PostItem.PostLabel.COMMON;
    /**
     * Starts true, but isExpandable still returns false unless the author is a moderator.
     */
    private boolean expandable = true;


    public PostHeader() {
    }

    protected PostHeader(Parcel in) {
        // The nested user is read with PostUser's class loader so the platform can find its
        // CREATOR.
        this.user = in.readParcelable(PostUser.class.getClassLoader());
        this.timestamp = in.readLong();
        this.anonymous = in.readByte() != 0;
        this.position = in.readInt();
        this.top = in.readByte() != 0;
        int tmpKind = in.readInt();
        // The kind travels as its enum ordinal, with -1 standing for null, so writer and reader
        // must share the same order of PostItem.PostLabel constants.
        this.kind = tmpKind == -1 ? null : PostItem.PostLabel.values()[tmpKind];
        this.hidden = in.readByte() != 0;
        this.expandable = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    public static final Creator<PostHeader> CREATOR = new Creator<PostHeader>() {
        @Override
        public PostHeader createFromParcel(Parcel source) {
            return new PostHeader(source);
        }

        @Override
        public PostHeader[] newArray(int size) {
            return new PostHeader[size];
        }
    };

    /**
     * Returns the same object as the CREATOR field, for callers that reach it through a method.
     */
    public static Parcelable.Creator<PostHeader> getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeLong(this.timestamp);
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeInt(this.kind == null ? -1 : this.kind.ordinal());
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expandable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * 获取楼层
     */
    public int getPosition() {
        return position;
    }

    /**
     * Leaves kind COMMON, expandable true and the other flags false, as in the field defaults.
     */
    public PostHeader(PostUser user, boolean isAnonymous, long timestamp, int position) {
        this.user = user;
        this.anonymous = isAnonymous;
        this.timestamp = timestamp;
        this.position = position;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 获取类型
     */
    public PostItem.PostLabel getKind() {
        return kind;
    }

    public PostUser getUser() {
        return user;
    }




    public boolean isHidden() {
        return hidden;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * 是否是登录用户的帖子
     */
    public boolean isOwnPost() {
        // 匿名帖子直接按登录用户本人帖子处理
        if (anonymous)
            return true;

        // Compares through getUserId, which turns an id of "0" into an empty string; a null author
        // or a different id means the post is not the user's own.
        if (user == null || !user.getUserId().equals(CoffeeHelper.getLeid())) {
            return false;
        }

        return true;
    }


    public boolean hasValidPosition() {
        // Example: floor 3 is valid, while the defaults -1 and 0 are not.
        return position != -1 && position != 0;
    }

    public boolean isExpandable() {
        // A null author gives false even when the expandable flag is set.
        return expandable && (user != null && user.isModerator());
    }

    public boolean isTop() {
        return top;
    }


    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setKind(PostItem.PostLabel kind) {
        this.kind = kind;
    }


    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /*
     * The beans and adapters name these flags by what they show: hidden is "already followed",
     * selected shows the author tag, top is the comment style (more button, no follow button) and
     * expandable lets the follow button show.
     */

    public void setFollowed(boolean followed) {
        // setFollowed and setFocusOn both write hidden, and setShowFollow and setActionVisible
        // both write expandable, so the last call wins.
        this.hidden = followed;
    }

    public void setFocusOn(boolean focusOn) {
        this.hidden = focusOn;
    }

    public void setShowAuthorTag(boolean showAuthorTag) {
        this.selected = showAuthorTag;
    }

    public void setCommentStyle(boolean commentStyle) {
        this.top = commentStyle;
    }

    public void setShowFollow(boolean showFollow) {
        this.expandable = showFollow;
    }

    public void setActionVisible(boolean actionVisible) {
        this.expandable = actionVisible;
    }

    /**
     * Whether the post belongs to the signed-in user.
     */
    public boolean isMine() {
        return isOwnPost();
    }


}
