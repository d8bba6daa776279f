/*
 * Carries one forum post as deserialized from the server, with integer code constants for its
 * option type, message type, anonymity, author role, sex, display attribute and identity badge.
 * Server fields are public and mostly mirrored by getters, and a few setters let the UI change
 * collect, praise, vote and follow state locally. mergeStatus refreshes praise, comment and vote
 * status from a newer copy. Equality and hashing rest on post_id alone, so lists and sets treat
 * two copies of one post as the same.
 */
package com.lorrorex.courser.model.contact;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Post {
    /**
     * Values of option_type, telling whether one option or several may be chosen.
     */
    public static final int OPTION_TYPE_SINGLE = 1;
    public static final int OPTION_TYPE_MULTIPLE = 2;

    public static final int MSG_TYPE_POST = 1;//帖子
    public static final int MSG_TYPE_COMMENT = 2;
    public static final int MSG_TYPE_REPLY = 3;//回答、助教答疑

    public static final int ANONYMOUS_FALSE = 0;//不是匿名
    public static final int ANONYMOUS_TRUE = 1;//匿名

    public static final int ROLE_STUDENT = 0;
    public static final int ROLE_TEACHER = 1;
    public static final int ROLE_SUBJECT = 2;
    public static final int ROLE_ASSISTANT = 3;//助教

    public static final int MAN = 0;
    public static final int FEMALE = 1;
    public static final int SEX_UNKOWN = 2;

    /**
     * Values of attribute, tested by isNormalPost and isRule.
     */
    public static final int ATTRIBUTE_LATEST = 1;//普通的帖子
    public static final int ATTRIBUTE_HOT = 2;//热门帖子
    public static final int ATTRIBUTE_TODAY_TOPIC = 3;//今日话题帖子
    public static final int ATTRIBUTE_TOP = 4;//顶置
    public static final int ATTRIBUTE_RULE = 5;//帖子公约

    /**
     * Values of userIdentifyLabel.
     */
    public static final int IDENTITY_COMMON = 0;//普通
    public static final int IDENTITY_SILVERCREST = 1;//银冠
    public static final int IDENTITY_CROWN = 2; //金冠

    public int post_id;
    public int anonymous;
    public int user_id;
    public int role;               //显示老师标识
    public int sex;
    public String user_name;
    public ImageInfo user_icon;

    public ImageInfo teacher_subject_icons;//老师标识的列表，图片

    public String text_content;
    public List<ImageInfo> image_content;
    public PostAudioInfo audio_content;

    public int msg_type;
    public int option_type;
    public List<PostOption> options;
    public long post_time;
    public int attribute;
    public boolean teacherOwner;
    public boolean owner;  //是否是自己发的帖子

    public boolean collect;
    public boolean praised;
    public int praise_count;
    public int commented;
    public String share_url;
    public boolean voted;
    public int[] vote_result;
    public String vote_result_url;
    public boolean followed;

    public int teacher_pub_top;

    public int teacher_id;//老师ID

    public int userIdentifyLabel; // 身份标签，0代表普通，1代表银冠，2代表金冠

    public int getPostID() {
        return post_id;
    }

    public int getUserID() {
        return user_id;
    }

    public ImageInfo getUserIcon() {
        return user_icon;
    }

    public String getUserName() {
        return user_name;
    }

    public int getSex() {
        return sex;
    }

    public int getRole() {
        return role;
    }

    public long getPostTime() {
        return post_time;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean value) {
        collect = value;
    }

    public boolean getPraised() {
        // Returns the server-side praised flag, which mergeStatus overwrites; the UI-facing praise
        // state is kept separately in localPraised.
        return praised;
    }

    public void setPraised(boolean praise) {
        this.praised = praise;
    }

    public int getPraisCount() {
        return praise_count;
    }

    public int getCommented() {
        return commented;
    }

    public String getShareURL() {
        return share_url;
    }

    public void setShareURL(String url) {
        share_url = url;
    }

    public String getVoteResultURL() {
        return vote_result_url;
    }

    public String getTextContent() {
        return text_content;
    }

    public List<ImageInfo> getImageContent() {
        return image_content;
    }

    public PostAudioInfo getAudioContent() {
        return audio_content;
    }

    public List<PostOption> getOptions() {
        return options;
    }

    public int getOptionType() {
        return option_type;
    }

    public int getMsgType() {
        return msg_type;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public int getAttribute() {
        return attribute;
    }

    @Expose
    public int praiseRequestingCount;  // 请求未返回赞、踩数量
    @Expose
    public boolean localPraised;  // 点击赞的本地形态，用于UI展示
    public int getPraiseRequestingCount() {
        return praiseRequestingCount;
    }
    public void setPraiseRequestingCount(int praiseRequestingCount) {
        this.praiseRequestingCount = praiseRequestingCount;
    }
    public boolean isLocalPraised() {
        return localPraised;
    }
    public void setLocalPraised(boolean localPraised) {
        this.localPraised = localPraised;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public boolean isNormalPost() {
        // True only when attribute matches none of the five ATTRIBUTE_ constants: 0 gives true,
        // while 1 (a plain latest post) and 4 both give false.
        if (attribute != ATTRIBUTE_LATEST && attribute != ATTRIBUTE_HOT
                && attribute != ATTRIBUTE_TODAY_TOPIC && attribute != ATTRIBUTE_TOP
                && attribute != ATTRIBUTE_RULE)
            return true;
        return false;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getUserIdentifyLabel() {
        return userIdentifyLabel;
    }

    public void setUserIdentifyLabel(int userIdentifyLabel) {
        this.userIdentifyLabel = userIdentifyLabel;
    }

    public boolean isRule() {
        // 帖子公约
        return attribute == ATTRIBUTE_RULE;
    }

    public boolean isAnonymous() {
        // Only the value 1 counts as anonymous; 0 and any unexpected code give false.
        return anonymous == ANONYMOUS_TRUE;
    }

    public void mergeStatus(Post post) {
        // A null source leaves this post unchanged; only praised, praise_count, commented and
        // voted are copied, while collect, followed and the local praise fields keep their current
        // values.
        if(post==null) return;
        this.praised = post.praised;
        this.praise_count = post.praise_count;
        this.commented = post.commented;
        this.voted = post.voted; // 投票信息取最新的
    }

    public boolean equals(Object obj) {
        // Identical references are equal at once; otherwise another Post matches when its post_id
        // is the same, whatever its other fields hold.
        if (this != obj) {
            if (obj == null || !(obj instanceof Post)) return false;
            final Post other = (Post) obj;
            if (post_id != other.post_id) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Consistent with equals, since equal posts share post_id.
        return post_id;
    }

    public String toString() {
        // Appends Object's default toString, which adds the class name and identity hash after the
        // bracketed fields.
        return "Course [post_id=" + post_id + ", user_name=" + user_name + ", text_content "
                + text_content + ", msg_type" + msg_type + "]" + super.toString();
    }
}
