/*
 * Holds a page of question-and-answer pairs and flattens each pair into display values for a list
 * item. isSuccess requires rpbd, and getData also guards against a null cot by returning a new
 * empty list. Each CotBean reads through its question and answer objects. Most accessors check
 * those objects and their user records for null, so a missing part gives "", 0, false or an empty
 * list. The image and voice lists are rebuilt into view types on every call.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;
import com.lorrorex.courser.community.weight.VoiceFileInfo;

import java.util.ArrayList;
import java.util.List;

public class CommunityTeacherAnswerListBean extends BaseData {

    public String rpds;
    public String rped;
    public RpbdBean rpbd;

    @Override
    public boolean isSuccess() {
        return super.isSuccess() && rpbd != null;
    }

    /**
     * When cot is present the live list is returned, so changes a caller makes to it affect this
     * bean.
     */
    public List<RpbdBean.CotBean> getData() {
        if (rpbd != null && rpbd.cot != null) {
            return rpbd.cot;
        }
        return new ArrayList<>();
    }

    public static class RpbdBean {

        public int tot;
        public int cur;
        public int siz;
        public List<CotBean> cot;

        public static class CotBean {

            public QuestionBean question;

            public AnswerBean answer;

            /**
             * The four has-checks share one shape: false when the question or answer, or its user
             * record, is missing, and otherwise whatever the user record reports.
             */
            public boolean answerHasFemale() {
                if (null == answer || null == answer.userInfoResponse) {
                    return false;
                }
                return answer.userInfoResponse.isFemale();
            }

            public boolean answerHasTeacher() {
                if (null == answer || null == answer.userInfoResponse) {
                    return false;
                }
                return answer.userInfoResponse.isTeacher();
            }

            public boolean questionHasFemale() {
                if (null == question || null == question.userInfoResponse) {
                    return false;
                }
                return question.userInfoResponse.isFemale();
            }

            public boolean questionHasTeacher() {
                if (null == question || null == question.userInfoResponse) {
                    return false;
                }
                return question.userInfoResponse.isTeacher();
            }

            public List<PostImage> getQuestionImage() {
                List<PostImage> postImageList = new ArrayList<>();
                if (null != question) {
                    // Only question is checked for null; imageDetailList is iterated directly, so
                    // it has to be present whenever question is. Each ImageBean becomes a
                    // PostImage built from its width, height, url and thumUrl, in the same order
                    // as the source list.
                    for (ImageBean imageBean : question.imageDetailList) {
                        postImageList.add(new PostImage(imageBean.width, imageBean.height, imageBean.url, imageBean.thumUrl));
                    }
                }
                return postImageList;
            }

            public List<PostImage> getAnswerImage() {
                List<PostImage> postImageList = new ArrayList<>();
                if (null != answer) {
                    // Same rule as for the question images: answerImageContent has to be non-null
                    // whenever answer exists.
                    for (ImageBean imageBean : answer.answerImageContent) {
                        postImageList.add(new PostImage(imageBean.width, imageBean.height, imageBean.url, imageBean.thumUrl));
                    }
                }
                return postImageList;
            }

            /**
             * Each voice entry becomes a VoiceFileInfo made from its voiceUrl and voiceLenth;
             * audioToken is not passed on, and answerVoiceContent has to be non-null whenever
             * answer is.
             */
            public List<VoiceFileInfo> getAnswerVoice() {
                List<VoiceFileInfo> postImageList = new ArrayList<>();
                if (null != answer) {
                    for (AnswerBean.AnswerVoiceContentBean answerVoiceContentBean : answer.answerVoiceContent) {
                        postImageList.add(new VoiceFileInfo(answerVoiceContentBean.voiceUrl, answerVoiceContentBean.voiceLenth));
                    }
                }
                return postImageList;
            }

            public List<AnswerVideoContent> getAnswerVideo() {
                List<AnswerVideoContent> postVideoList = new ArrayList<>();
                if (null != answer) {
                    // Unlike the image and voice lists, a missing video list is accepted and gives
                    // an empty result. The same element objects are shared with the answer rather
                    // than copied.
                    if (answer.answerVideoContent != null) {
                        for (AnswerVideoContent answerVideoContent : answer.answerVideoContent) {
                            postVideoList.add(answerVideoContent);
                        }
                    }
                }
                return postVideoList;
            }

            public String getStarText() {
                // Counts below 1, or no answer at all, show the fixed label instead of a number;
                // otherwise StringUtils.getOnlyPersonNum formats the count.
                if (null == answer || answer.praiseCount < 1) {
                    return "点赞";
                } else {
                    return "" + StringUtils.getOnlyPersonNum(answer.praiseCount);
                }
            }

            /**
             * False when there is no answer, so an item without an answer always shows as not
             * praised.
             */
            public boolean isStar() {
                return null != answer && answer.hasPraise;
            }

            public String getReplyNumText() {
                // Same scheme as getStarText, applied to replyCount with its own fixed label.
                if (null == answer || answer.replyCount < 1) {
                    return "评论";
                } else {
                    return "" + StringUtils.getOnlyPersonNum(answer.replyCount);
                }
            }

            public String getAnswerId() {
                if (null == answer) {
                    return "";
                } else {
                    // The "" fallback applies only when answer itself is missing; if answer exists
                    // but answerId was never set, null comes back. The other plain field getters
                    // below behave the same way.
                    return answer.answerId;
                }
            }

            public String getAnswerUserId() {
                if (null == answer || null == answer.userInfoResponse) {
                    return "";
                } else {
                    return answer.userInfoResponse.getUserId() + "";
                }
            }

            public String getAnswerTeacherId() {
                if (null == answer || null == answer.userInfoResponse) {
                    return "";
                } else {
                    return answer.userInfoResponse.tid + "";
                }
            }

            public String getAnswerUserName() {
                if (null == answer || null == answer.userInfoResponse) {
                    return "";
                } else {
                    // Returns whatever the user record gives, without the empty-or-"null" cleaning
                    // that AnswerReplyListBean applies to names.
                    return answer.userInfoResponse.getUserName();
                }
            }

            public String getAnswerContext() {
                if (null == answer) {
                    return "";
                } else {
                    return answer.answerTextContent;
                }
            }

            public String getAnswerUserIcon() {
                if (null == answer || null == answer.userInfoResponse) {
                    return "";
                } else {
                    return answer.userInfoResponse.getUserIcon();
                }
            }

            /**
             * Same null guard as the other user getters; the space url comes from the user
             * record's own getter.
             */
            public String getAnswerUserSpaceUrl() {
                if (null == answer || null == answer.userInfoResponse) {
                    return "";
                } else {
                    return answer.userInfoResponse.getUserSpaceUrl();
                }
            }

            public String getQuestionId() {
                if (null == question) {
                    return "";
                } else {
                    return question.questionId;
                }
            }

            public String getQuestionUserId() {
                if (null == question || null == question.userInfoResponse) {
                    return "";
                } else {
                    return question.userInfoResponse.getUserId() + "";
                }
            }

            public String getQuestionTeacherId() {
                if (null == question || null == question.userInfoResponse) {
                    return "";
                } else {
                    return question.userInfoResponse.tid + "";
                }
            }

            public String getQuestionUserName() {
                if (null == question || null == question.userInfoResponse) {
                    return "";
                } else {
                    return question.userInfoResponse.getUserName();
                }
            }

            public int getQuestionSubjectId() {
                if (null == question) {
                    // Returns 0 when there is no question, which callers cannot tell apart from a
                    // real subject id of 0.
                    return 0;
                } else {
                    return question.subjectId;
                }
            }

            public String getQuestionContext() {
                if (null == question) {
                    return "";
                } else {
                    return question.questionTextContent;
                }
            }

            public String getQuestionUserIcon() {
                if (null == question || null == question.userInfoResponse) {
                    return "";
                } else {
                    return question.userInfoResponse.getUserIcon();
                }
            }

            public String getQuestionUserSpaceUrl() {
                if (null == question || null == question.userInfoResponse) {
                    return "";
                } else {
                    return question.userInfoResponse.getUserSpaceUrl();
                }
            }

            public String getQuestionTopicId() {
                if (null == question) {
                    return "";
                } else {
                    return question.topicId;
                }
            }

            public String getQuestionTopic() {
                if (null == question) {
                    return "";
                } else {
                    return question.topicTitle;
                }
            }

            public String getTimeText() {
                if (null == answer) {
                    return "";
                } else {
                    // Formats the answer's createTime; the question keeps no time of its own.
                    return DateTimeUtils.formatPostTime(answer.createTime);
                }
            }

            public static class QuestionBean {

                public String topicTitle;
                public UserInfoResponseBean userInfoResponse;
                public String questionId;
                public int subjectId;
                public String questionTextContent;
                public String topicId;
                public List<ImageBean> imageDetailList;


            }

            /**
             * The counts and flags feed getStarText, isStar and getReplyNumText; the three media
             * lists feed the image, video and voice getters.
             */
            public static class AnswerBean {

                public int replyCount;
                public String answerId;
                public long createTime;
                public int praiseCount;
                public boolean hasPraise;
                public String answerTextContent;
                public UserInfoResponseBean userInfoResponse;
                public List<ImageBean> answerImageContent;
                public List<AnswerVideoContent> answerVideoContent;
                public List<AnswerVoiceContentBean> answerVoiceContent;

                public static class AnswerVoiceContentBean {

                    public String voiceUrl;
                    public String audioToken;
                    public int voiceLenth;
                }
            }
        }
    }
}
