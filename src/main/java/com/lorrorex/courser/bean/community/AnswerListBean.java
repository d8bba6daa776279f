/*
 * Holds a page of answers to a question, each with its author and optionally its latest reply.
 * isSuccess requires the paging body rpbd to be present. Each CotBean keeps its data in private
 * fields with non-null string defaults and reads them through getters. Those getters normalize
 * text with getString and return empty, 0 or false when the author or reply data is missing. They
 * also show a label instead of a number for zero counts. The reply-side getters read the nested
 * LeastReplyBean. Several of them dereference leastReply directly, so hasReplyContent should be
 * checked first. Setters change praise, accept, content and reply count in place for later reads.
 */
package com.lorrorex.courser.bean.community;

import android.text.TextUtils;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;
import com.lorrorex.courser.community.weight.VoiceFileInfo;

import java.util.ArrayList;
import java.util.List;

public class AnswerListBean extends BaseData {

    /**
     * Starts null, so isSuccess stays false until a body is set.
     */
    public RpbdBean rpbd = null;
    public String rpds = "";
    public String rped = "";

    @Override
    public boolean isSuccess() {
        // True only when the base check passes and rpbd is present.
        return super.isSuccess() && rpbd != null;
    }

    public static class RpbdBean {
        /**
         * 当前页 From 1
         */
        public int cur = 0;
        /**
         * 页大小
         */
        public int siz = 0;
        /**
         * 总页数
         */
        public int tot = 0;
        public List<CotBean> cot = new ArrayList<CotBean>();

        public static class CotBean {
            /**
             * 答案Id
             */
            private String answerId = "";
            /**
             * 创建时间
             */
            private long createTime = 0;

            /**
             * Always false for entries of this list.
             */
            public boolean isReply() {
                return  false;
            }
            /**
             * 答案文字内容
             */
            private String answerTextContent = "";
            /**
             * 是否被老师赞
             */
            private boolean hasTeacherAccept = false;
            /**
             * 是否是老师回复
             */
            private boolean hasTeacherAnswer = false;
            /**
             * 是否被点赞
             */
            private boolean hasPraise = false;
            /**
             * 点赞数
             */
            private int praiseCount = 0;
            /**
             * 回复数量
             */
            private int replyCount = 0;
            /**
             * 答案图片内容
             */
            private List<AnswerImageContentBean> answerImageContent = null;
            /**
             * 答案语音内容
             */
            private List<AnswerVoiceContentBean> answerVoiceContent = null;
            /**
             * 用户信息
             */
            private UserInfoResponseBean userInfoResponse = null;
            /**
             * 视频信息
             */
            private List<AnswerVideoContent> answerVideoContent = null;
            /**
             * 最新一条回复
             */
            private LeastReplyBean leastReply = null;
            /**
             * Read through hasShowReport; both flags start false.
             */
            private boolean enableReport = false;
            private boolean hasYourselfAccept = false;

            public List<AnswerVideoContent> getAnswerVideoContent() {
                return answerVideoContent;
            }

            public void setAnswerVideoContent(List<AnswerVideoContent> answerVideoContent) {
                this.answerVideoContent = answerVideoContent;
            }

            /**
             * Returns the raw count; getReplyNumText gives the display label.
             */
            public int getReplyNum() {
                return replyCount;
            }

            public void setReplyNum(int replyNum) {
                this.replyCount = replyNum;
            }

            /**
             * 回复内容
             */
            public static class LeastReplyBean {

                /**
                 * 答案Id
                 */
                private String answerId = "";
                /**
                 * 创建者Id
                 */
                private long createBy = 0L;
                /**
                 * 回复内容
                 */
                private String replyContent = "";
                /**
                 * 回复Id
                 */
                private String replyId = "";
                /**
                 * 回复的答案/回复Id
                 */
                private String targetReplyId = "";
                /**
                 * 回复的答案/回复的作者Id
                 */
                private int targetUserId = 1;
                /**
                 * 回复的答案/回复的作者名称
                 */
                private String targetUserName = "";
                /**
                 * 创建时间
                 */
                private long createTime = 0L;
                /**
                 * 用户信息
                 */
                private UserInfoResponseBean userInfoResponse = null;
                /**
                 * 回复中的图片列表
                 */
                private List<PostImage> replyImageEntity;
            }

            /**
             * 回答图片内容
             */
            public static class AnswerImageContentBean {
                /**
                 * 图片宽度
                 */
                private int width = 0;
                /**
                 * 图片高度
                 */
                private int height = 0;
                /**
                 * 图片缩略url
                 */
                private String thumUrl = "";
                /**
                 * 图片url
                 */
                private String url = "";
            }

            /**
             * 回答语音内容
             */
            public static class AnswerVoiceContentBean {
                private int voiceLenth = 0;
                private String voiceUrl = "";
            }

            /**
             * Null, empty or "null" answer ids come back as "".
             */
            public String getAnswerId() {
                return getString(answerId);
            }

            public int getStarNum() {
                return praiseCount;
            }


            /**
             * 老师Id
             *
             * @return
             */
            public long getTeacherId() {
                // Returns 0 when the author info is absent.
                return userInfoResponse != null ? userInfoResponse.tid : 0;
            }

            /**
             * Empty when there is no reply or no reply author; the URL itself is not passed
             * through getString.
             */
            public String getReplyUserSpaceUrl() {
                return leastReply != null && leastReply.userInfoResponse != null ? leastReply.userInfoResponse.getUserSpaceUrl() :"";
            }

            /**
             * Case-insensitive: "null" and "NULL" both become "", as do null and "".
             */
            public String getString(String str) {
                if (TextUtils.isEmpty(str) || str.equalsIgnoreCase("null")) {
                    return "";
                }

                return str;
            }

            public boolean replyIsFemale() {
                return leastReply != null && leastReply.userInfoResponse != null ?
                        leastReply.userInfoResponse.isFemale() : false;
            }

            public boolean replyIsTeacher() {
                return leastReply != null && leastReply.userInfoResponse != null ?
                        leastReply.userInfoResponse.isTeacher() : false;
            }

            /**
             * A reply counts as present only if leastReply exists and its answerId is non-empty.
             * For example, a reply with answerId "" gives false.
             */
            public boolean hasReplyContent() {
                return leastReply != null && !TextUtils.isEmpty(leastReply.answerId);
            }

            /**
             * Returns 0 when there is no reply or no reply author.
             */
            public long getReplyTeacherId() {
                return leastReply != null && leastReply.userInfoResponse != null ?
                        leastReply.userInfoResponse.tid : 0;
            }

            /**
             * Only one reply is carried in leastReply, so this compares the count against one; 1
             * gives false, 2 gives true.
             */
            public boolean hasMoreReply() {
                return replyCount > 1;
            }

            /**
             * Requires leastReply to be non-null; check hasReplyContent first.
             */
            public String getReplyContent() {
                return getString(leastReply.replyContent);
            }

            /**
             * Returns the stored list itself when present, so changes to it affect the bean;
             * otherwise a new empty list.
             */
            public List<PostImage> getReplyImageList() {
                return leastReply != null && leastReply.replyImageEntity != null ?
                        leastReply.replyImageEntity : new ArrayList<PostImage>();
            }

            /**
             * These three reply-author getters require leastReply to be non-null, and return ""
             * when it has no author info.
             */
            public String getReplyUserIcon() {
                return leastReply.userInfoResponse == null ? "" : getString(leastReply.userInfoResponse.getUserIcon());
            }

            public String getReplyUserId() {
                return leastReply.userInfoResponse == null ? "" : getString("" + leastReply.userInfoResponse.getUserId());
            }

            public String getReplyUserName() {
                return leastReply.userInfoResponse == null ? "" : getString(leastReply.userInfoResponse.getUserName());
            }

            /**
             * Empty when there is no author info, and also when the icon is null, empty or "null".
             */
            public String getUserIcon() {
                return userInfoResponse == null ? "" : getString(userInfoResponse.getUserIcon());
            }

            /**
             * The id is concatenated into a string and not passed through getString.
             */
            public String getUserId() {
                return userInfoResponse != null ? "" + userInfoResponse.getUserId() : "";
            }

            public String getUserName() {
                return userInfoResponse == null ? "" : getString(userInfoResponse.getUserName());
            }


            public String getUserSpaceUrl() {
                return userInfoResponse != null ? userInfoResponse.getUserSpaceUrl() : "";
            }

            /**
             * Decided from the author's info, not from the hasTeacherAnswer field.
             */
            public boolean isTeacherAnswer() {
                if (userInfoResponse == null) {
                    return false;
                } else {
                    return userInfoResponse.isTeacher();
                }
            }

            public boolean userIsFemale() {
                if (userInfoResponse == null) {
                    return false;
                } else {
                    return userInfoResponse.isFemale();
                }
            }

            /**
             * Backed by enableReport, which starts false.
             */
            public boolean hasShowReport() {
                return enableReport;
            }

            public boolean isYourselfAccept() {
                return hasYourselfAccept;
            }

            public boolean isTeacherAccept() {
                return hasTeacherAccept;
            }

            /**
             * 是否点赞
             *
             * @return
             */
            public boolean isStar() {
                return hasPraise;
            }


            public void setYourselfAccept(boolean yourselfAccept) {
                hasYourselfAccept = yourselfAccept;
            }

            /**
             * Writes hasTeacherAccept, so isTeacherAccept returns the new value.
             */
            public void setAcceptAnswer(boolean accept) {
                hasTeacherAccept = accept;
            }

            /**
             * Does not touch praiseCount; the like flag and the count are updated separately.
             */
            public void setStar(boolean star) {
                hasPraise = star;

            }

            /**
             * getStarNum and getStarText read this value, so the shown text follows it.
             */
            public void setStarNum(int starNum) {
                praiseCount = starNum;
            }

            /**
             * Stored raw; getContent normalizes on read, so setting "null" later reads back as "".
             */
            public void setContent(String textContent) {
                answerTextContent = textContent;
            }

            public String getContent() {
                return getString(answerTextContent);
            }

            /**
             * createTime is handed to DateTimeUtils.formatPostTime as is.
             */
            public String getTime() {
                return DateTimeUtils.formatPostTime(createTime);
            }

            /**
             * Below one shows the label "回复", e.g. 0 gives "回复"; otherwise
             * StringUtils.getOnlyPersonNum formats replyCount, e.g. for 3.
             */
            public String getReplyNumText() {
                if (replyCount < 1) {
                    return "回复";
                }
                return "" + StringUtils.getOnlyPersonNum(replyCount);
            }

            //图片url集合
            public List<PostImage> getImageList() {
                // The image fields are private to the nested bean but still readable here. A null
                // or empty answerImageContent gives an empty list.
                List<PostImage> list = new ArrayList<PostImage>();
                if (answerImageContent != null && answerImageContent.size() > 0) {
                    for (AnswerImageContentBean bean : answerImageContent) {
                        list.add(new PostImage(bean.width, bean.height, bean.url, bean.thumUrl));
                    }
                }
                return list;
            }

            //语音文件集合
            public List<VoiceFileInfo> getVoiceList() {
                // A null or empty answerVoiceContent gives an empty list; each entry passes the
                // URL, then its length.
                List<VoiceFileInfo> voiceFileInfos = new ArrayList<VoiceFileInfo>();
                if (answerVoiceContent != null && answerVoiceContent.size() > 0) {
                    for (AnswerVoiceContentBean bean : answerVoiceContent) {
                        voiceFileInfos.add(new VoiceFileInfo(bean.voiceUrl, bean.voiceLenth));
                    }
                }
                return voiceFileInfos;
            }

            /**
             * 获取点赞数字显示
             *
             * @return
             */
            public String getStarText() {
                // Below one shows "点赞", otherwise the formatted praiseCount; setStarNum changes
                // what this returns.
                if (praiseCount < 1) {
                    return "点赞";
                }
                return "" + StringUtils.getOnlyPersonNum(praiseCount);

            }
        }
    }
}
