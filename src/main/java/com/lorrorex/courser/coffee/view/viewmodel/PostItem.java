/*
 * Parcelable model of one post, comment or reply, holding a header, content, action, reply list
 * and extra data. The kind decides which of three ids getId returns. The label can be set from a
 * name with setTag or from a numeric code with setAttr, and getTagCode reads it back as a code.
 * Both setters copy the label into a header that is already set. Enums are parceled as ordinals,
 * with -1 for null.
 */
package com.lorrorex.courser.coffee.view.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostAction;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostHeader;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostReply;

import java.util.List;

public class PostItem implements Parcelable {
    public static final Creator<PostItem> CREATOR = new Creator<PostItem>() {
        @Override
        public PostItem createFromParcel(Parcel source) {
            return new PostItem(source);
        }

        @Override
        public PostItem[] newArray(int size) {
            return new PostItem[size];
        }
    };
    private PostKind kind;
    private String postId;
    private String commentId;
    private String replyId;
    private PostHeader header;
    private PostContent content;
    /**
     * Stays COMMON until setTag or setAttr runs.
     */
    private PostLabel tag = PostLabel.COMMON;
    private PostAction action;
    private List<PostReply> replies;
    private String extraData;

    public PostItem() {

    }

    public void setReplies(List<PostReply> replies) {
        this.replies = replies;
    }


    /**
     * Matches exact upper-case names only, so "hot" or any unknown string gives COMMON; a null
     * string makes the switch throw NullPointerException.
     */
    public void setTag(String tag) {
        switch (tag) {
            case "COMMON":
                this.tag = PostLabel.COMMON;
                break;
            case "HOT":
                this.tag = PostLabel.HOT;
                break;
            case "RECOMMEND":
                this.tag = PostLabel.RECOMMEND;
                break;
            case "TOP":
                this.tag = PostLabel.TOP;
                break;
            case "RULE":
                this.tag = PostLabel.RULE;
                break;
            default:
                this.tag = PostLabel.COMMON;
                break;
        }
        // Only a header set before this call gets the label; a header set later keeps its own.
        if (this.header != null) {
            this.header.setKind(this.tag);
        }
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setExtraData(String data) {
        this.extraData = data;
    }

    /**
     * kind must be set, since a switch on a null enum throws. For kind comment it returns
     * commentId even if postId is also set.
     */
    public String getId() {
        String result = "";
        switch (kind) {
            case post:
                result = postId;
                break;
            case comment:
                result = commentId;
                break;
            case reply:
                result = replyId;
                break;
        }

        return result;
    }

    public PostKind getKind() {
        return this.kind;
    }

    public PostAction getAction() {
        return this.action;
    }

    public PostContent getContent() {
        return this.content;
    }

    public PostHeader getHeader() {
        return this.header;
    }

    public List<PostReply> getReplies() {
        return this.replies;
    }

    public PostLabel getTag() {
        return this.tag;
    }

    /**
     * The codes match setAttr's mapping, so setAttr("3") followed by getTagCode() returns "3".
     */
    public String getTagCode() {
        String code = "0";
        switch (this.tag) {
            case COMMON:
                code = "0";
                break;
            case RULE:
                code = "1";
                break;
            case TOP:
                code = "2";
                break;
            case HOT:
                code = "3";
                break;
            case RECOMMEND:
                code = "4";
                break;
        }
        return code;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setKind(PostKind kind) {
        this.kind = kind;
    }

    public void setAction(PostAction action) {
        this.action = action;
    }

    public void setContent(PostContent content) {
        this.content = content;
    }

    public void setHeader(PostHeader header) {
        this.header = header;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostHeader(PostHeader header) {
        this.header = header;
    }

    public void setPostContent(PostContent content) {
        this.content = content;
    }

    public PostContent getPostContent() {
        return this.content;
    }

    public void setPostAction(PostAction action) {
        this.action = action;
    }

    public void setReplyList(List<PostReply> replies) {
        this.replies = replies;
    }

    /**
     * The share url of the post; the share dialog reads it back through getExtraData.
     */
    public void setShareUrl(String shareUrl) {
        // Writes the same field as setExtraData, so whichever of the two is called last wins.
        this.extraData = shareUrl;
    }

    public PostLabel getLabel() {
        return this.tag;
    }

    /**
     * Sets the label from the server's attr code, the inverse of getTagCode: "1" RULE, "2" TOP,
     * "3" HOT, "4" RECOMMEND, anything else COMMON. Like setTag, it copies the label to an
     * existing header.
     */
    public void setAttr(String attr) {
        if ("1".equals(attr)) {
            this.tag = PostLabel.RULE;
        } else if ("2".equals(attr)) {
            this.tag = PostLabel.TOP;
        } else if ("3".equals(attr)) {
            this.tag = PostLabel.HOT;
        } else if ("4".equals(attr)) {
            this.tag = PostLabel.RECOMMEND;
        } else {
            this.tag = PostLabel.COMMON;
        }
        if (this.header != null) {
            this.header.setKind(this.tag);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores ordinals, so reordering the enum constants would change what already-parceled
        // data means.
        dest.writeInt(this.kind == null ? -1 : this.kind.ordinal());
        dest.writeString(this.postId);
        dest.writeString(this.commentId);
        dest.writeString(this.replyId);
        dest.writeInt(this.tag == null ? -1 : this.tag.ordinal());
        dest.writeParcelable(this.content, flags);
        dest.writeParcelable(this.header, flags);
        dest.writeParcelable(this.action, flags);
        dest.writeTypedList(this.replies);
        dest.writeString(this.extraData);
    }

    protected PostItem(Parcel in) {
        int tmpKind = in.readInt();
        // -1 restores null; any other value indexes values() in declaration order.
        this.kind = tmpKind == -1 ? null : PostKind.values()[tmpKind];
        this.postId = in.readString();
        this.commentId = in.readString();
        this.replyId = in.readString();
        int tmpTag = in.readInt();
        this.tag = tmpTag == -1 ? null : PostLabel.values()[tmpTag];
        this.content = in.readParcelable(PostContent.class.getClassLoader());
        this.header = in.readParcelable(PostHeader.class.getClassLoader());
        this.action = in.readParcelable(PostAction.class.getClassLoader());
        this.replies = in.createTypedArrayList(PostReply.CREATOR);
        this.extraData = in.readString();
    }

    /**
     * value holds numeric codes 1 to 3, separate from the ordinals 0 to 2 used by the Parcel.
     */
    public enum PostKind {
        post(1),
        comment(2),
        reply(3);
        private int value;

        PostKind(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Declaration order sets the ordinals used in parcels; it does not match the codes of
     * getTagCode, where RULE is 1.
     */
    public enum PostLabel {
        COMMON, HOT, RECOMMEND, TOP, RULE
    }
}
