/*
 * Turns the Gson-parsed post detail response into the flat list of PostDetailViewModel rows that a
 * detail screen shows. getViewModel is the entry point. On the first page it emits the main post
 * row, then the hot comments, then the regular comments; on later pages it emits only regular
 * comments. Hot and regular comments share the CotBean type, so both go through the CotBean
 * overloads of getPostHeader, getPostAction, getReplyList and getContent, while the main post uses
 * the RpbdBean overloads. The comment builders read the rpbd field for the post author, so rpbd
 * must be set before any of them runs, and getViewModel checks that first.
 */
package com.lorrorex.courser.bean.coffee;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.coffee.util.NullSafeConverter;
import com.lorrorex.courser.coffee.view.viewmodel.PostContent;
import com.lorrorex.courser.coffee.view.viewmodel.PostDetailViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostAction;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostHeader;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostReply;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostVoice;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the parsed response under the rpbd key; every builder below reads that one field.
 */
public class PostDetailBean extends BaseData {
    /**
     * 帖子详情数据
     */
    @SerializedName("rpbd")
    public RpbdBean rpbd;

    /**
     * 添加热门
     */
    private void addHotItem(List<PostDetailViewModel> list) {
        // Precondition: rpbd and rpbd.hotCmts are non-null, which getViewModel checks before
        // calling. A null entry is skipped but still counts as an index, so setLiked(true) goes
        // only to the entry at position 0. For example, hotCmts [null, a, b] adds rows for a and
        // b, and neither is marked.
        for (int i = 0; i < rpbd.hotCmts.size(); i++) {
            RpbdBean.CmtsBean.CotBean cotBean = rpbd.hotCmts.get(i);
            PostDetailViewModel item = new PostDetailViewModel();
            if (cotBean != null) {
                if (i == 0) {
                    item.setLiked(true);
                }
                // This builds the same PostItem as addNormalItem with the same CotBean helpers;
                // the two loops differ only in the flag set on the first row.
                PostItem postItem = new PostItem();
                postItem.setPostHeader(getPostHeader(cotBean));
                postItem.setPostAction(getPostAction(cotBean));
                postItem.setReplyList(getReplyList(cotBean));
                postItem.setPostContent(getContent(cotBean));
                postItem.setKind(PostItem.PostKind.comment);
                postItem.setCommentId(cotBean.cId);
                item.setPost(postItem);
                list.add(item);
            }
        }
    }


    /**
     * 添加普通
     */
    private void addNormalItem(List<PostDetailViewModel> list, boolean isFirst) {
        // Precondition: rpbd.cmts and rpbd.cmts.cot are non-null, as getViewModel checks.
        // setFollowed(true) goes only to index 0 and only when isFirst is true, so later pages
        // never mark a row. A null entry at index 0 leaves the first page unmarked too.
        for (int i = 0; i < rpbd.cmts.cot.size(); i++) {
            RpbdBean.CmtsBean.CotBean cotBean = rpbd.cmts.cot.get(i);
            PostDetailViewModel item = new PostDetailViewModel();
            if (cotBean != null) {
                if (i == 0 && isFirst) {
                    item.setFollowed(true);
                }
                PostItem postItem = new PostItem();
                postItem.setPostHeader(getPostHeader(cotBean));
                postItem.setPostAction(getPostAction(cotBean));
                postItem.setReplyList(getReplyList(cotBean));
                postItem.setPostContent(getContent(cotBean));
                postItem.setKind(PostItem.PostKind.comment);
                postItem.setCommentId(cotBean.cId);
                item.setPost(postItem);
                list.add(item);
            }
        }
    }

    /**
     * 获取主贴部分
     */
    private PostContent getContent(RpbdBean rpbd) {
        if (rpbd != null) {
            // Text is read from the field this.rpbd, while voice, images and topic come from the
            // parameter. The one caller, getFirstPostItem, passes the field, so both name the same
            // object.
            PostContent content = new PostContent(this.rpbd.txt);
            // getPostVoice returns null when audio is null or empty, so a post without audio gets
            // a null voice.
            content.setPostVoice(getPostVoice(rpbd.audio, rpbd.audioLen));
            content.setImages(rpbd.imgs);
            // The topic is always attached to the main post, built from the tag name and id with
            // the two middle arguments left empty.
            TopicViewModel topicViewModel = new TopicViewModel(NullSafeConverter.toText(rpbd.sName), "", "", NullSafeConverter.toText(rpbd.sId));
            content.setTopic(topicViewModel);
            return content;
        }
        // A null argument yields content with empty text and none of the voice, image or topic
        // settings.
        return new PostContent("");

    }

    /**
     * 生成第一个主贴ViewModel数据
     *
     * @return 主贴ViewModel
     */
    @NonNull
    private PostDetailViewModel getFirstPostItem() {
        // Precondition: rpbd is non-null. getViewModel calls this only inside its rpbd != null
        // check.
        PostDetailViewModel detailViewModel = new PostDetailViewModel();
        PostItem postItem = new PostItem();
        postItem.setKind(PostItem.PostKind.post);
        postItem.setAttr(NullSafeConverter.toText(rpbd.attr));
        postItem.setPostId(NullSafeConverter.toText(rpbd.pId));
        postItem.setShareUrl(NullSafeConverter.toText(rpbd.shareUrl));
        postItem.setPostContent(getContent(rpbd));
        detailViewModel.setPost(postItem);
        PostHeader postHeader = getPostHeader(rpbd);
        // getPostHeader(RpbdBean) turns the author tag on, and this line switches it off, so the
        // main post row never shows it. Swapping these two steps would leave the tag on.
        postHeader.setShowAuthorTag(false);
        postItem.setPostHeader(postHeader);
        postItem.setPostAction(getPostAction(rpbd));
        return detailViewModel;
    }

    /**
     * 获取点赞，评论等数据
     */
    private PostAction getPostAction(RpbdBean rpbd) {
        // Maps the post's counters and flags. Unlike the comment overload, share and collect
        // visibility are left at PostAction's defaults.
        PostAction action = new PostAction();
        action.setPraiseCount(rpbd.praised);
        action.setPraised(rpbd.praise);
        action.setCommentCount(rpbd.cmted);
        action.setCollectCount(rpbd.clted);
        action.setCollected(rpbd.collect);
        return action;
    }

    /**
     * 获取主贴头部信息 不包括 comment 和 reply
     */
    private PostHeader getPostHeader(RpbdBean rpbd) {
        // The fourth argument, -1, fills the slot that the comment overload fills with the
        // comment's stair value. getUserViewModel yields an empty PostUser when uif is null.
        PostHeader postHeader = new PostHeader(getUserViewModel(rpbd.uif), rpbd.owner, rpbd.uTime, -1);
        postHeader.setShowFollow(false);
        // Turned on here, but overridden to false by getFirstPostItem, the only caller.
        postHeader.setShowAuthorTag(true);
        return postHeader;
    }

    /**
     * 获取回复 评论中
     */
    private PostReply getPostReply(RpbdBean.CmtsBean.CotBean.RepliesBean replyBean) {
        // replyBean must be non-null. Its uif and ruif may be null, and each then becomes an empty
        // PostUser.
        PostReply postReply = new PostReply(getUserViewModel(replyBean.uif));
        // The reply-to user is set only when it differs from the replier by PostUser.equals. Two
        // missing records both become empty PostUsers, so whether they count as equal depends on
        // that method.
        if (!postReply.getUser().equals(getUserViewModel(replyBean.ruif))) {
            postReply.setReplyToUser(getUserViewModel(replyBean.ruif));
        }
        postReply.setCreateTime(replyBean.cTime);
        postReply.setText(replyBean.txt);
        postReply.setReplyId(replyBean.rId);
        postReply.setUpdateTime(replyBean.uTime);
        // Null when the reply has no audio URL.
        postReply.setPostVoice(getPostVoice(replyBean.audio, replyBean.audioLen));
        return postReply;
    }

    /**
     * 获取语音播放器配置
     */
    private PostVoice getPostVoice(String voiceURL, int voiceTime) {
        // TextUtils.isEmpty treats null and "" alike, so callers get null for both and a PostVoice
        // only for a non-empty URL; voiceTime is passed through unchecked.
        if (TextUtils.isEmpty(voiceURL)) return null;
        return new PostVoice(voiceURL, voiceTime);
    }

    /**
     * 获取评论下的回复列表
     *
     * @param cotBean 父帖下方的评论
     */
    private List<PostReply> getReplyList(RpbdBean.CmtsBean.CotBean cotBean) {
        // Gson fills replies from the hotReplies key. When that key is absent or null, the comment
        // gets an empty list rather than null, so callers can iterate the result directly.
        if (cotBean.replies == null) {
            return new ArrayList<>();
        }

        List<PostReply> postItems = new ArrayList<>();
        for (RpbdBean.CmtsBean.CotBean.RepliesBean reply : cotBean.replies) {
            postItems.add(getPostReply(reply));
        }
        return postItems;
    }

    /**
     * 获取 viewModel用户
     */
    private PostUser getUserViewModel(PostListBean.RpbdBean.CotBean.UifBean uif) {
        // Falls back to a fresh PostUser when uif is null; getPostUser also returns a new object,
        // so headers and replies always receive a non-null user.
        PostUser user = new PostUser();
        if (uif != null) {
            user = uif.getPostUser();
        }
        return user;
    }

    /**
     * Returns a new list on each call. With isFirst true the order is the main post row, then any
     * hot comments, then the regular comments; a null rpbd.cmts ends the list after the hot
     * comments. With isFirst false the list holds only regular comments, and a null rpbd yields an
     * empty list either way. For example, isFirst true with 2 non-null hot comments and 3 non-null
     * regular comments gives 6 rows, with the second row marked liked and the fourth marked
     * followed.
     */
    public List<PostDetailViewModel> getViewModel(boolean isFirst) {
        List<PostDetailViewModel> list = new ArrayList<>();
        if (isFirst) {
            if (rpbd != null) {
                list.add(getFirstPostItem());
                List<RpbdBean.CmtsBean.CotBean> hotCmts = rpbd.hotCmts;
                if (hotCmts != null && hotCmts.size() > 0) {
                    addHotItem(list);
                }
                RpbdBean.CmtsBean cmts = rpbd.cmts;
                // The early return keeps the post row and hot rows already added.
                if (cmts == null) return list;
                List<RpbdBean.CmtsBean.CotBean> normalCmts = cmts.cot;
                if (normalCmts != null && normalCmts.size() > 0) {
                    addNormalItem(list, isFirst);
                }
            }
        } else {
            if (rpbd != null) {
                RpbdBean.CmtsBean cmts = rpbd.cmts;
                if (cmts == null) return list;
                List<RpbdBean.CmtsBean.CotBean> normalCmts = cmts.cot;
                if (normalCmts != null && normalCmts.size() > 0) {
                    // isFirst is false on this branch, so no row is marked followed.
                    addNormalItem(list, isFirst);
                }
            }
        }
        return list;
    }

    /**
     * 获取评论头部信息，评论者是楼主时显示楼主标识
     */
    private PostHeader getPostHeader(RpbdBean.CmtsBean.CotBean cotBean) {
        // Comments pass owner as false and their stair value as the fourth argument, where the
        // post header uses its owner flag and -1.
        PostHeader postHeader = new PostHeader(getUserViewModel(cotBean.uif), false, cotBean.uTime, cotBean.stair);
        postHeader.setCommentStyle(true);
        // The author tag is shown only when both user records exist and their lorrorexId values
        // match. A missing uif on either side hides it.
        boolean isAuthor = cotBean.uif != null && rpbd.uif != null && cotBean.uif.userId == rpbd.uif.userId;
        // rpbd in that check is the field (the post being shown), not a parameter, so the post
        // author's record decides the tag.
        postHeader.setShowAuthorTag(isAuthor);
        return postHeader;
    }

    /**
     * 获取评论的点赞，回复数据
     */
    private PostAction getPostAction(RpbdBean.CmtsBean.CotBean cotBean) {
        PostAction action = new PostAction();
        // The comment's reply count, rCount, feeds the comment counter, and the share and collect
        // buttons are hidden for comments.
        action.setCommentCount(cotBean.rCount);
        action.setPraised(cotBean.praise);
        action.setPraiseCount(cotBean.praised);
        action.setShowShare(false);
        action.setShowCollect(false);
        return action;
    }

    /**
     * 获取评论内容
     */
    @NonNull
    private PostContent getContent(RpbdBean.CmtsBean.CotBean cotBean) {
        // Unlike the post's content, comment content gets no topic. Its text goes through
        // NullSafeConverter.toText, and the images list is passed as parsed, possibly null.
        PostContent content = new PostContent(NullSafeConverter.toText(cotBean.txt));
        content.setImages(cotBean.imgs);
        content.setPostVoice(getPostVoice(cotBean.audio, cotBean.audioLen));
        return content;
    }

    /**
     * Gson model of the post under rpbd: post fields sit at the top level, the current page of
     * comments in cmts and the hot comments in hotCmts, both using CotBean.
     */
    public static class RpbdBean {
        /**
         * 热门讨论 (父贴数据)
         */
        @SerializedName("hotCmts")
        public List<CmtsBean.CotBean> hotCmts;
        /**
         * 创建时间
         */
        @SerializedName("cTime")
        public long cTime;

        /**
         * Copied into PostItem.setAttr for the main post row.
         */
        @SerializedName("attr")
        public String attr;
        /**
         * 评论数据
         */
        @SerializedName("cmts")
        public CmtsBean cmts;

        /**
         * Post id for the main row, converted through NullSafeConverter.toText.
         */
        @SerializedName("pId")
        public String pId;
        /**
         * 是否已经收藏
         */
        @SerializedName("collect")
        public boolean collect;
        /**
         * 标签id
         */
        @SerializedName("sId")
        public String sId;
        /**
         * 标签名称
         */
        @SerializedName("sName")
        public String sName;
        /**
         * 帖子内容
         */
        @SerializedName("txt")
        public String txt;
        /**
         * 分享url
         */
        @SerializedName("sUrl")
        public String shareUrl;
        /**
         * 是否已经点赞
         */
        @SerializedName("praise")
        public boolean praise;
        /**
         * 讨论中的图片列表
         */
        @SerializedName("imgs")
        public List<PostListBean.RpbdBean.CotBean.ImageBean> imgs;
        /**
         * Audio URL; null or empty means the post gets no PostVoice.
         */
        @SerializedName("audio")
        public String audio;
        /**
         * 音频播放最大时长
         */
        @SerializedName("audioLen")
        public int audioLen;
        /**
         * 点赞的总数量
         */
        @SerializedName("praised")
        public int praised;
        /**
         * 更新时间
         */
        @SerializedName("uTime")
        public long uTime;
        /**
         * Collect count, passed to PostAction.setCollectCount for the main post.
         */
        @SerializedName("clted")
        public int clted;
        /**
         * 评论数量
         */
        @SerializedName("cmted")
        public int cmted;
        /**
         * 用户的详细信息
         */
        @SerializedName("uif")
        public PostListBean.RpbdBean.CotBean.UifBean uif;

        /**
         * Passed as the second PostHeader argument for the main post, where comment headers pass
         * false.
         */
        @SerializedName("owner")
        public boolean owner;

        /**
         * One page of regular comments under the cmts key, listed in cot.
         */
        public static class CmtsBean {
            @SerializedName("cur")
            public int cur;
            @SerializedName("siz")
            public int siz;
            @SerializedName("tot")
            public int tot;
            /**
             * 讨论数据
             */
            @SerializedName("cot")
            public List<CotBean> cot;


            /**
             * One comment record, used for both hot and regular comments.
             */
            public static class CotBean {
                /**
                 * 主贴Id
                 */
                @SerializedName("pId")
                public String pId;
                /**
                 * 讨论id
                 */
                @SerializedName("cId")
                public String cId;
                /**
                 * 讨论楼层
                 */
                @SerializedName("stair")
                public int stair;
                /**
                 * Comment text, converted through NullSafeConverter.toText before display.
                 */
                @SerializedName("txt")
                public String txt;
                /**
                 * Audio URL; null or empty gives the comment no PostVoice.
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
                 * 点赞数量
                 */
                @SerializedName("praised")
                public int praised;
                /**
                 * 回复中的讨论数据
                 */
                @SerializedName("hotReplies")
                public List<RepliesBean> replies;
                /**
                 * 更新时间
                 */
                @SerializedName("uTime")
                public long uTime;
                /**
                 * 讨论回复的数量
                 */
                @SerializedName("rCount")
                public int rCount;

                /**
                 * 创建时间
                 */
                @SerializedName("cTime")
                public long cTime;


                /**
                 * One reply shown under a comment, converted by getPostReply.
                 */
                public static class RepliesBean {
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
                }
            }
        }
    }
}
