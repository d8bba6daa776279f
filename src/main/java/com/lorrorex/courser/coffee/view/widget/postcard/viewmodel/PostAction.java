/*
 * Holds the numbers and flags behind a post card's action row and carries them between Android
 * components as a Parcelable. Each of the eleven fields has a generic setter and one or more
 * meaning-named alias setters further down, so two setters may write the same field and the last
 * call wins. writeToParcel and the Parcel constructor move the fields in one fixed order, and
 * CREATOR lets the platform rebuild an instance from that stream.
 */
package com.lorrorex.courser.coffee.view.widget.postcard.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PostAction implements Parcelable {

    /**
     * Defaults for a new instance: every count is zero, and only enabled, editable and deletable
     * start true, so the parts those three drive show until a caller switches them off.
     */
    private int type = 0;
    private boolean visible = false;
    private int count = 0;
    private boolean liked = false;
    private int score = 0;
    private boolean pinned = false;
    private boolean enabled = true;
    private boolean editable = true;
    private boolean deletable = true;
    private boolean reportable = false;
    private boolean shareable = false;

    public PostAction() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setReportable(boolean reportable) {
        this.reportable = reportable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public int getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShareable() {
        return shareable;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isReportable() {
        return reportable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /*
     * The post cards and the beans of the coffee house name these same values by what they mean:
     * type is the praise (star) count, visible whether the user praised, score the comment count,
     * count the collect count, liked whether the user collected; shareable and reportable are the
     * one-shot "collect changed" and "star changed" flags that play the animation once; editable,
     * deletable and enabled show the more button, the comment count and the collect button;
     * pinned shows the replies.
     */

    public int getStarCount() {
        // Reads the same field that setType, setStarCount and setPraiseCount write, so getType and
        // getStarCount always agree.
        return type;
    }

    public void setStarCount(int starCount) {
        this.type = starCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.type = praiseCount;
    }

    public void setPraised(boolean praised) {
        this.visible = praised;
    }

    public void setStarred(boolean starred) {
        this.visible = starred;
    }

    /**
     * Two alias names for one flag; nothing in this class clears it, so a caller that sets it for
     * a single animation must reset it itself.
     */
    public void setStarChanged(boolean changed) {
        this.reportable = changed;
    }

    public void setStarStateChanged(boolean changed) {
        this.reportable = changed;
    }

    /**
     * There is no setReplyCount; the value read here is whatever setCommentCount or setScore
     * stored last.
     */
    public int getReplyCount() {
        return score;
    }

    public void setCommentCount(int commentCount) {
        this.score = commentCount;
    }

    public int getCollectCount() {
        return count;
    }

    public void setCollectCount(int collectCount) {
        this.count = collectCount;
    }

    /**
     * Same field as getCollectCount, so both pairs of collect-count accessors are interchangeable.
     */
    public int getCollectionCount() {
        return count;
    }

    public void setCollectionCount(int collectCount) {
        this.count = collectCount;
    }

    public void setCollected(boolean collected) {
        this.liked = collected;
    }

    /**
     * Three alias setters for the one shareable flag; whichever runs last decides its value.
     */
    public void setCollectChanged(boolean changed) {
        this.shareable = changed;
    }

    public void setCollectStateChanged(boolean changed) {
        this.shareable = changed;
    }

    public void setCollectionChanged(boolean changed) {
        this.shareable = changed;
    }

    /**
     * Share visibility is stored in editable, so setEditable and setShowShare overwrite each
     * other.
     */
    public void setShowShare(boolean showShare) {
        this.editable = showShare;
    }

    public void setShowCommentCount(boolean showCommentCount) {
        this.deletable = showCommentCount;
    }

    public void setShowCollect(boolean showCollect) {
        this.enabled = showCollect;
    }

    public void setShowReply(boolean showReply) {
        this.pinned = showReply;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ints, and booleans as one byte each (1 for true), in exactly the order the Parcel
        // constructor reads them; a new field must go in at the same position in both places, or
        // every later value is read shifted.
        dest.writeInt(this.type);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.score);
        dest.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deletable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reportable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shareable ? (byte) 1 : (byte) 0);
    }

    protected PostAction(Parcel in) {
        this.type = in.readInt();
        // Any non-zero byte counts as true, matching the 1 or 0 written above.
        this.visible = in.readByte() != 0;
        this.count = in.readInt();
        this.liked = in.readByte() != 0;
        this.score = in.readInt();
        this.pinned = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.editable = in.readByte() != 0;
        this.deletable = in.readByte() != 0;
        this.reportable = in.readByte() != 0;
        this.shareable = in.readByte() != 0;
    }

    /**
     * Lets the platform rebuild PostAction objects and arrays from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<PostAction> CREATOR = new Creator<PostAction>() {
        @Override
        public PostAction createFromParcel(Parcel source) {
            return new PostAction(source);
        }

        @Override
        public PostAction[] newArray(int size) {
            return new PostAction[size];
        }
    };
}
