/*
 * Parses a page of posts and turns it into card view models for two screens. getNormalPostList and
 * getTopOrRulePostList each walk rpbd.cot on their own and build one PostItem per post through
 * getPostAction, getPostHeader and getPostContent. They then keep it by PostItem.getLabel(): the
 * first keeps posts labelled neither RULE nor TOP, the second only posts labelled RULE or TOP.
 * getLatestPostViewModel and getTopicDetailViewModel pair the two lists. The nested UifBean and
 * ImageBean types also serve as the user and image records of the post detail and reply detail
 * beans.
 */
package com.lorrorex.courser.bean.coffee;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.coffee.util.NullSafeConverter;
import com.lorrorex.courser.coffee.view.viewmodel.LatestNewsViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.PostContent;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.viewmodel.TopicDetailViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostAction;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostHeader;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostVoice;

import java.util.ArrayList;
import java.util.List;

/**
 * Post数据
 */
public class PostListBean extends BaseData {
    /**
     * When the response lacks rpbd, every builder returns an empty list.
     */
    @SerializedName("rpbd")
    public RpbdBean rpbd;

    /**
     * Paging values here arrive as strings, unlike the int values in the detail beans.
     */
    public static class RpbdBean {
        /**
         * 当前页
         */
        @SerializedName("cur")
        public String cur;
        /**
         * 总数
         */
        @SerializedName("tot")
        public String tot;
        /**
         * 每页数据大小
         */
        @SerializedName("siz")
        public String siz;
        /**
         * 文章详情
         */
        @SerializedName("cot")
        public List<CotBean> cot;

        /**
         * The "" initializers stand when a key is absent, since Gson creates the object through
         * its no-arg constructor. A JSON null still overwrites them with null, and the builders
         * still pass text through NullSafeConverter.toText.
         */
        public static class CotBean {
            /**
             * 主贴Id
             */
            @SerializedName("pId")
            public String pId = "";
            /**
             * 标签id
             */
            @SerializedName("sId")
            public String sId = "";
            /**
             * 标签名称
             */
            @SerializedName("sName")
            public String sName = "";
            /**
             * 讨论内容
             */
            @SerializedName("txt")
            public String txt = "";
            /**
             * 分享的url
             */
            @SerializedName("sUrl")
            public String shareUrl = "";
            /**
             * 音频
             */
            @SerializedName("audio")
            public String audio = "";
            /**
             * 音频播放最大时长
             */
            @SerializedName("audioLen")
            public int audioLen;
            /**
             * 讨论中的图片列表
             */
            @SerializedName("imgs")
            public List<ImageBean> imgs;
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
             * 用户的详细信息
             */
            @SerializedName("uif")
            public UifBean uif;
            /**
             * 点赞数量
             */
            @SerializedName("praised")
            public String praised = "";
            /**
             * 是否已经点赞
             */
            @SerializedName("praise")
            public boolean praise;
            /**
             * 是否已经收藏
             */
            @SerializedName("collect")
            public boolean collect;
            /**
             * Collect count as text; getPostAction converts it with NullSafeConverter.toInt, as it
             * does praised and cmted.
             */
            @SerializedName("clted")
            public String clted = "";
            /**
             * 评论数量
             */
            @SerializedName("cmted")
            public String cmted = "";
            /**
             * Passed as the second PostHeader argument in getPostHeader.
             */
            @SerializedName("owner")
            public boolean owner;
            /**
             * 是否关注作者
             */
            @SerializedName("follow")
            public boolean follow;
            /**
             * 帖子属性
             */
            @SerializedName("attr")
            public String attr = "";

            /**
             * The user record shared by all three beans. lorrorexId maps to userId, and author-tag
             * checks compare it with ==.
             */
            public static class UifBean {
                @SerializedName("nick")
                public String nick = "";
                @SerializedName("lorrorexId")
                public int userId;
                @SerializedName("portrait")
                public String portrait = "";
                @SerializedName("sex")
                public String sex = "";
                @SerializedName("userType")
                public int userType;
                /**
                 * subjectIcon and libertyUrls have no initializer, so they stay null when absent;
                 * getPostUser hands them over as they are.
                 */
                @SerializedName("subjectIcon")
                public List<String> subjectIcon;
                @SerializedName("stdLevel")
                public int stdLevel;
                /**
                 * 学生标识
                 */
                @SerializedName("stdUrl")
                public String studentUrl = "";
                /**
                 * 等级标志
                 */
                @SerializedName("stdLevelUrl")
                public String memberLevelUrl = "";
                /**
                 * 老师id
                 */
                @SerializedName("teacherId")
                public String teacherId = "";
                @SerializedName("decorateUrl")
                public String decorateUrl = "";
                @SerializedName("libertyUrls")
                public List<String> libertyUrls;


                /**
                 * 转化成PostUser
                 */
                public PostUser getPostUser() {
                    // Builds a new PostUser on each call. Several fields go to setters with other
                    // names: studentUrl to setRemark, memberLevelUrl to setAddress, teacherId to
                    // setSignature and decorateUrl to setDisplayName.
                    PostUser user = new PostUser();
                    user.setRole(userType);
                    user.setSubjectList(subjectIcon);
                    user.setUserIcon(portrait);
                    // The int id becomes text for PostUser. A missing lorrorexId leaves the primitive
                    // default, giving "0".
                    user.setUserId(userId + "");
                    // sex is a code string, and decoding it is left to PostUser.setSexFromCode.
                    user.setSexFromCode(sex);
                    user.setUserName(nick);
                    user.setLevel(stdLevel);
                    user.setRemark(studentUrl);
                    user.setAddress(memberLevelUrl);
                    user.setSignature(teacherId);
                    user.setDisplayName(decorateUrl);
                    user.setTags(libertyUrls);
                    return user;
                }
            }

            /**
             * Image record passed unchanged into PostContent.setImages by all three beans.
             */
            public static class ImageBean {
                /**
                 * normal图的url
                 */
                @SerializedName("url")
                public String url = "";
                /**
                 * 图片高
                 */
                @SerializedName("height")
                public int height;
                /**
                 * 图片宽
                 */
                @SerializedName("width")
                public int width;
                /**
                 * 资源小图
                 */
                @SerializedName("thumUrl")
                public String thumUrl = "";
            }

        }
    }

    /**
     * Post cards show share and collect data but hide the reply button. praised, cmted and clted
     * are strings here and go through NullSafeConverter.toInt.
     */
    private PostAction getPostAction(RpbdBean.CotBean cotBean) {
        PostAction action = new PostAction();
        action.setShowShare(true);
        action.setPraiseCount(NullSafeConverter.toInt(cotBean.praised));
        action.setPraised(cotBean.praise);
        action.setCommentCount(NullSafeConverter.toInt(cotBean.cmted));
        action.setShowReply(false);
        action.setCollectCount(NullSafeConverter.toInt(cotBean.clted));
        action.setCollected(cotBean.collect);
        return action;
    }

    /**
     * The topic object is always attached, but showTopic is turned on only when
     * TopicViewModel.getTopicName() is non-empty; otherwise showTopic stays at PostContent's
     * default.
     */
    private PostContent getPostContent(RpbdBean.CotBean cotBean) {
        PostContent postContent = new PostContent(NullSafeConverter.toText(cotBean.txt));
        TopicViewModel topicViewModel = new TopicViewModel(NullSafeConverter.toText(cotBean.sName), "", "", NullSafeConverter.toText(cotBean.sId));
        if (!TextUtils.isEmpty(topicViewModel.getTopicName())) {
            postContent.setShowTopic(true);
        }
        // Voice is attached only for a non-empty audio URL, and images only for a non-null list;
        // otherwise PostContent keeps its own defaults.
        if (!TextUtils.isEmpty(cotBean.audio)) {
            PostVoice voice = new PostVoice(cotBean.audio, cotBean.audioLen);
            postContent.setPostVoice(voice);
        }
        if (cotBean.imgs != null) {
            postContent.setImages(cotBean.imgs);
        }
        postContent.setTopic(topicViewModel);
        return postContent;
    }

    private PostHeader getPostHeader(RpbdBean.CotBean cotBean) {
        PostUser postUser;
        // A missing uif becomes an empty PostUser, so the header always has a user object.
        if (cotBean.uif != null) {
            postUser = cotBean.uif.getPostUser();
        } else {
            postUser = new PostUser();
        }
        // -1 fills the slot that comment headers fill with stair, and the follow state comes from
        // the post's follow flag.
        PostHeader postHeader = new PostHeader(postUser, cotBean.owner, cotBean.uTime, -1);
        postHeader.setFollowed(cotBean.follow);
        return postHeader;
    }

    /**
     * 将实现类转化成对应的框架
     */
    public LatestNewsViewModel getLatestPostViewModel() {
        // Featured posts are the ordinary ones and recent posts are the RULE or TOP ones. Each
        // list is a separate pass over rpbd.cot, so every post is built twice per call.
        LatestNewsViewModel viewModel = new LatestNewsViewModel();
        viewModel.setFeaturedPosts(getNormalPostList());
        viewModel.setRecentPosts(getTopOrRulePostList());
        return viewModel;
    }

    /**
     * Keeps only posts whose label is RULE or TOP, the exact complement of the test in
     * getNormalPostList. The label is read after all setters have run. Returns an empty list when
     * rpbd or rpbd.cot is null.
     */
    @NonNull
    private List<PostItem> getTopOrRulePostList() {
        List<PostItem> list = new ArrayList<>();

        if (rpbd != null) {
            List<RpbdBean.CotBean> cotBeans = rpbd.cot;
            if (cotBeans != null) {
                for (RpbdBean.CotBean cotBean : cotBeans) {
                    PostItem postItem = new PostItem();
                    postItem.setPostAction(getPostAction(cotBean));
                    postItem.setPostHeader(getPostHeader(cotBean));
                    postItem.setPostContent(getPostContent(cotBean));
                    // attr and pId are set as parsed here, while getNormalPostList passes them
                    // through NullSafeConverter.toText and also sets shareUrl.
                    postItem.setAttr(cotBean.attr);
                    postItem.setKind(PostItem.PostKind.post);
                    postItem.setPostId(cotBean.pId);

                    if (postItem.getLabel() == PostItem.PostLabel.RULE || postItem.getLabel() == PostItem.PostLabel.TOP) {
                        list.add(postItem);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Public, so callers can get the ordinary posts alone. Keeps the input order and returns an
     * empty list when rpbd or rpbd.cot is null.
     */
    @NonNull
    public List<PostItem> getNormalPostList() {
        List<PostItem> list = new ArrayList<>();
        if (rpbd != null) {
            List<RpbdBean.CotBean> cotBeans = rpbd.cot;
            if (cotBeans != null) {
                for (RpbdBean.CotBean cotBean : cotBeans) {
                    PostItem postItem = new PostItem();
                    postItem.setPostAction(getPostAction(cotBean));
                    postItem.setPostHeader(getPostHeader(cotBean));
                    postItem.setPostContent(getPostContent(cotBean));
                    postItem.setAttr(NullSafeConverter.toText(cotBean.attr));
                    postItem.setPostId(NullSafeConverter.toText(cotBean.pId));
                    postItem.setKind(PostItem.PostKind.post);
                    postItem.setShareUrl(cotBean.shareUrl);
                    // A post is kept only if its label is neither RULE nor TOP.
                    if (postItem.getLabel() != PostItem.PostLabel.RULE && postItem.getLabel() != PostItem.PostLabel.TOP) {
                        list.add(postItem);
                    }
                }
            }
        }
        return list;
    }


    /**
     * Uses the same pairing as getLatestPostViewModel, but forces showTopic off on featured posts
     * after getPostContent may have turned it on. The RULE or TOP posts keep whatever
     * getPostContent set.
     */
    public TopicDetailViewModel getTopicDetailViewModel() {
        TopicDetailViewModel viewModel = new TopicDetailViewModel();
        List<PostItem> postViewModels = getNormalPostList();
        for (PostItem postItem : postViewModels) {
            postItem.getPostContent().setShowTopic(false);
        }
        viewModel.setFeaturedPosts(postViewModels);
        viewModel.setRecentPosts(getTopOrRulePostList());
        return viewModel;
    }


}
