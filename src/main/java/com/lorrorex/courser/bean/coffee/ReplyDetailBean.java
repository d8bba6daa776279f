/*
 * Turns the parsed comment-detail response into a list of PostItem cards: the comment itself
 * first, then one card per reply. getViewModel returns both, while getReplyList returns only the
 * replies, and each call builds fresh items. getFirstItem reads the comment fields of rpbd, and
 * getPostItem maps a reply while also comparing its author with rpbd.uif. Both therefore need rpbd
 * to be set, which the two public methods check. Missing user records become empty PostUser
 * objects through getPostUser, and missing audio gives a null PostVoice.
 */
package com.lorrorex.courser.bean.coffee;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.coffee.util.NullSafeConverter;
import com.lorrorex.courser.coffee.view.viewmodel.PostContent;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostAction;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostHeader;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostVoice;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复
 */

public class ReplyDetailBean extends BaseData {
    /***
     * 讨论中的某条回复
     */
    @SerializedName("rpbd")
    public RpbdBean rpbd;

    /**
     * 生成第一个 comment 数据
     */
    @NonNull
    private PostItem getFirstItem() {
        // Precondition: rpbd is non-null. Only getViewModel calls this, inside its null check.
        PostItem item = new PostItem();
        item.setKind(PostItem.PostKind.comment);
        item.setCommentId(rpbd.cId);
        PostContent postContent = new PostContent(NullSafeConverter.toText(rpbd.txt));
        postContent.setPostVoice(getPostVoice(rpbd.audio, rpbd.audioLen));
        postContent.setImages(rpbd.imgs);
        item.setPostContent(postContent);
        // The lead comment hides share and collect, and its comment counter shows the reply total
        // rCount.
        PostAction postAction = new PostAction();
        postAction.setShowShare(false);
        postAction.setPraiseCount(rpbd.praised);
        postAction.setCommentCount(rpbd.rCount);
        postAction.setShowCollect(false);
        postAction.setPraised(rpbd.praise);
        item.setPostAction(postAction);
        // owner is passed as false and the author tag is turned on without condition for the lead
        // comment. -1 fills the slot that comment headers elsewhere fill with stair.
        PostHeader postHeader = new PostHeader(getPostUser(rpbd.uif), false, rpbd.uTime, -1);
        postHeader.setCommentStyle(true);
        postHeader.setShowAuthorTag(true);
        item.setPostHeader(postHeader);

        return item;
    }

    private PostItem getPostItem(RpbdBean.RepliesBean.CotBean cot) {
        // A reply card carries both its own rId and the parent comment's cId. No images are set,
        // since the reply record has none.
        PostItem item = new PostItem();
        item.setKind(PostItem.PostKind.reply);
        item.setReplyId(cot.rId);
        item.setCommentId(cot.cId);
        PostContent postContent = new PostContent(NullSafeConverter.toText(cot.txt));
        // Null when the reply has no audio URL.
        postContent.setPostVoice(getPostVoice(cot.audio, cot.audioLen));

        // The reply-to user is set only when ruif is present and its userId differs from the
        // replier's uif.
        if (cot.ruif != null && (cot.uif == null || cot.ruif.userId != cot.uif.userId)) {
            // When the replier's uif is missing, any ruif counts as different and is shown. The
            // check compares userId, not PostUser.equals as PostDetailBean does.
            postContent.setReplyToUser(getPostUser(cot.ruif));
        }
        item.setPostContent(postContent);
        // Reply cards hide share, collect and the comment counter, leaving only praise data.
        PostAction postAction = new PostAction();
        postAction.setShowShare(false);
        postAction.setPraiseCount(cot.praised);
        postAction.setPraised(cot.praise);
        postAction.setShowCommentCount(false);
        postAction.setShowCollect(false);
        item.setPostAction(postAction);

        // The header reads cot.uif through getPostUser, so a missing record gives an empty user;
        // the follow button is hidden.
        PostHeader postHeader = new PostHeader(getPostUser(cot.uif), false, cot.uTime, -1);
        postHeader.setCommentStyle(true);
        postHeader.setShowFollow(false);
        // The tag is shown only when the replier's lorrorexId equals the lead comment author's
        // lorrorexId. A missing uif on either side hides it.
        if(cot.uif != null && rpbd.uif != null && cot.uif.userId == rpbd.uif.userId) {
            postHeader.setShowAuthorTag(true);
        }else{
            postHeader.setShowAuthorTag(false);
        }
        item.setPostHeader(postHeader);
        return item;
    }


    /**
     * 获取用户模型
     */
    private PostUser getPostUser(PostListBean.RpbdBean.CotBean.UifBean uif) {
        // Returns a new empty PostUser when uif is null, so callers never receive null.
        PostUser postUser = new PostUser();
        if (uif != null) {
            postUser = uif.getPostUser();
        }
        return postUser;
    }

    public PostVoice getPostVoice(String audio, int audioLen) {
        // Null for a null or empty URL; otherwise a PostVoice with audioLen as given.
        if (!TextUtils.isEmpty(audio)) {
            return new PostVoice(audio, audioLen);
        }
        return null;
    }

    /**
     * Runs the same reply loop as getViewModel but without the leading comment card. The list is
     * empty when rpbd, replies or its cot list is null or empty.
     */
    public List<PostItem> getReplyList() {
        List<PostItem> list = new ArrayList<>();
        if (rpbd != null) {
            RpbdBean.RepliesBean replies = rpbd.replies;
            if (replies != null) {
                List<RpbdBean.RepliesBean.CotBean> cot = replies.cot;
                if (cot != null && cot.size() > 0) {
                    for (RpbdBean.RepliesBean.CotBean cotBean : rpbd.replies.cot) {
                        PostItem item = getPostItem(cotBean);
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }

    /**
     * For example, a comment with 3 replies yields 4 items: the comment card, then the replies in
     * list order. A null rpbd gives an empty list, and a missing replies block gives just the
     * comment card.
     */
    public List<PostItem> getViewModel() {
        List<PostItem> list = new ArrayList<>();
        if (rpbd != null) {
            PostItem firstItem = getFirstItem();
            list.add(firstItem);
            RpbdBean.RepliesBean replies = rpbd.replies;
            if (replies != null) {
                List<RpbdBean.RepliesBean.CotBean> cot = replies.cot;
                if (cot != null && cot.size() > 0) {
                    for (RpbdBean.RepliesBean.CotBean cotBean : rpbd.replies.cot) {
                        PostItem item = getPostItem(cotBean);
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }


    /**
     * Comment record under rpbd, with its page of replies in replies.
     */
    public static class RpbdBean {
        /**
         * 回复
         */
        @SerializedName("replies")
        public RepliesBean replies;
        /**
         * 评论id
         */
        @SerializedName("cId")
        public String cId;
        /**
         * 评论内容
         */
        @SerializedName("txt")
        public String txt;
        /**
         * 创建时间
         */
        @SerializedName("cTime")
        public long cTime;
        /**
         * 更新时间
         */
        @SerializedName("uTime")
        public long uTime;
        /**
         * 点赞数量
         */
        @SerializedName("praised")
        public int praised;
        /**
         * 是否已经点赞
         */
        @SerializedName("praise")
        public boolean praise;
        /**
         * 作者的详细信息
         */
        @SerializedName("uif")
        public PostListBean.RpbdBean.CotBean.UifBean uif;
        /**
         * 回复总数
         */
        @SerializedName("rCount")
        public int rCount;
        /**
         * 主贴Id
         */
        @SerializedName("pId")
        public String pId;
        /**
         * 讨论楼层
         */
        @SerializedName("stair")
        public int stair;

        /**
         * 音频
         */
        @SerializedName("audio")
        public String audio;

        /**
         * 音频播放最大时长
         */
        @SerializedName("audioLen")
        public int audioLen;

        /**
         * 讨论中的图片列表
         */
        @SerializedName("imgs")
        public List<PostListBean.RpbdBean.CotBean.ImageBean> imgs;

        /**
         * Page of replies under the replies key, listed in cot.
         */
        public static class RepliesBean {
            /**
             * 回复数量
             */
            @SerializedName("tot")
            public int tot;
            /**
             * 当前位置
             */
            @SerializedName("cur")
            public int cur;
            /**
             * 回复大小
             */
            @SerializedName("siz")
            public int siz;
            /**
             * 回复列表
             */
            @SerializedName("cot")
            public List<RepliesBean.CotBean> cot;

            /**
             * One reply: uif is the replier and ruif the user replied to, and getPostItem compares
             * them by userId.
             */
            public static class CotBean {
                /**
                 * 讨论中的某个回复
                 */
                @SerializedName("rId")
                public String rId;
                /**
                 * 被回复的讨论id
                 */
                @SerializedName("cId")
                public String cId;
                /**
                 * 发布回复用户的详细信息
                 */
                @SerializedName("uif")
                public PostListBean.RpbdBean.CotBean.UifBean uif;
                /**
                 * 被回复用户的详细信息
                 */
                @SerializedName("ruif")
                public PostListBean.RpbdBean.CotBean.UifBean ruif;

                /**
                 * 创建时间
                 */
                @SerializedName("cTime")
                public long cTime;
                /**
                 * 更新时间
                 */
                @SerializedName("uTime")
                public long uTime;
                /**
                 * 点赞数量
                 */
                @SerializedName("praised")
                public int praised;
                /**
                 * 是否已经点赞
                 */
                @SerializedName("praise")
                public boolean praise;
                /**
                 * 被回复内容
                 */
                @SerializedName("txt")
                public String txt;
                /**
                 * 音频
                 */
                @SerializedName("audio")
                public String audio;
                /**
                 * 音频播放最大时长
                 */
                @SerializedName("audioLen")
                public int audioLen;

            }
        }
    }
}
