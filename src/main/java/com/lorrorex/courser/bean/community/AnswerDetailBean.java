/*
 * Holds one answer's detail response and exposes it to the UI in display-ready form. isSuccess
 * only reports success when the base check passes and rpbd is present. RpbdBean getters normalize
 * text through getString, so null, empty or the literal "null" read back as an empty string. They
 * also fall back to empty, 0 or false when userInfoResponse is missing, and show a label instead
 * of a count when the count is below one. Setters overwrite the praise, accept, subject and report
 * state in place. The display getters then reflect that state on their next call.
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

/**
 * 回答详情
 */

public class AnswerDetailBean extends BaseData {
    //问答内容
    public RpbdBean rpbd;

    /**
     * Callers can rely on rpbd being non-null whenever this returns true.
     */
    @Override
    public boolean isSuccess() {
        return super.isSuccess() && rpbd != null;
    }

    public static class RpbdBean {
        /**
         * 答案Id
         */
        public String answerId;
        /**
         * 创建时间
         */
        public long createTime;//帖子创建时间
        /**
         * 答案文字内容
         */
        public String answerTextContent;
        /**
         * 是否被老师/原作者赞
         */
        public boolean hasTeacherAccept;
        /**
         * 是否被点赞
         */
        public boolean hasPraise;
        /**
         * 点赞数
         */
        public int praiseCount;
        /**
         * 答案图片内容
         */
        public List<AnswerImageContentBean> answerImageContent;
        /**
         * 答案语音内容
         */
        public List<AnswerVoiceContentBean> answerVoiceContent;
        /**
         * 用户信息
         */
        public UserInfoResponseBean userInfoResponse;

        /**
         * 问题id
         */
        public String questionId;
        /**
         * 科目id
         */
        public int subjectId;
        public List<AnswerVideoContent> answerVideoContent;
        public int replyCount;
        /**
         * 科目名称
         */
        public String subjectName;
        /**
         * Only read and written through isEnableReport and setEnableReport here.
         */
        private boolean enableReport;

        /**
         * Case-insensitive, so "NULL" or "Null" also become ""; any other value, including
         * whitespace, is returned unchanged.
         */
        private String getString(String str) {
            if (TextUtils.isEmpty(str) || str.equalsIgnoreCase("null")) {
                return "";
            }
            return str;
        }

        public String getAnswerId() {
            return getString(answerId);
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
         * Returned raw and may be null, unlike getAnswerId, which is normalized.
         */
        public String getQuestionId() {
            return questionId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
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
         * 用户头像
         *
         * @return
         */
        public String getUserIcon() {
            // Empty when there is no author info, and also when the icon is null, empty or "null".
            return userInfoResponse == null ? "" : getString(userInfoResponse.getUserIcon());
        }


        /**
         * 用户名称
         *
         * @return
         */
        public String getUserName() {
            return userInfoResponse == null ? "" : getString(userInfoResponse.getUserName());
        }

        /**
         * 点赞数量
         *
         * @return
         */
        public int getStarNum() {
            return praiseCount;
        }

        /**
         * A count below one shows the label "回复" instead of a number, e.g. 0 gives "回复"; otherwise
         * StringUtils.getOnlyPersonNum formats the count, e.g. for 5.
         */
        public String getReplyNum() {
            if (replyCount < 1) {
                return "回复";
            }
            return "" + StringUtils.getOnlyPersonNum(replyCount);
        }


        /**
         * 点赞数量显示文本
         *
         * @return
         */
        public String getStarText() {
            // Same rule as getReplyNum: below one shows "点赞", otherwise the formatted praiseCount.
            if (praiseCount < 1) {
                return "点赞";
            }
            return "" + StringUtils.getOnlyPersonNum(praiseCount);
        }

        /**
         * 获取用户Id
         *
         * @return
         */
        public String getUserId() {
            // The id is concatenated into a string; it is not passed through getString.
            if (userInfoResponse != null) {
                return "" + userInfoResponse.getUserId();
            }

            return "";
        }


        /**
         * 是否是女性
         *
         * @return
         */
        public boolean isFemale() {
            if (userInfoResponse == null) {
                return false;
            } else {
                return userInfoResponse.isFemale();
            }
        }

        /**
         * 是否是老师
         *
         * @return
         */
        public boolean isTeacher() {
            if (userInfoResponse == null) {
                return false;
            } else {
                return userInfoResponse.isTeacher();
            }
        }

        public boolean isEnableReport() {
            return enableReport;
        }

        public void setEnableReport(boolean enableReport) {
            this.enableReport = enableReport;
        }

        /**
         * Backed by hasYourselfAccept, which starts false and is changed only by
         * setYourselfAccept.
         */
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


        /**
         * 设置学科id
         *
         * @param subjectId 学科id
         */
        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        /**
         * 设置学科名称
         *
         * @param subjectName 学科名称
         */
        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setYourselfAccept(boolean yourselfAccept) {
            hasYourselfAccept = yourselfAccept;
        }

        /**
         * Writes hasTeacherAccept, so isTeacherAccept returns the new value.
         */
        public void setAccept(boolean accept) {
            hasTeacherAccept = accept;
        }

        /**
         * Does not touch praiseCount; the like flag and the count are updated separately.
         */
        public void setStar(boolean star) {
            hasPraise = star;

        }

        /**
         * getStarNum and getStarText read this value, so the shown text follows it, e.g. 0 shows
         * "点赞".
         */
        public void setStarNum(int starNum) {
            praiseCount = starNum;
        }


        private boolean hasYourselfAccept = false;

        //图片url集合
        public List<PostImage> getImageList() {
            // A null or empty answerImageContent gives an empty list; a new list is built on every
            // call.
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
            // A null or empty answerVoiceContent gives an empty list; each entry passes the URL,
            // then its length.
            List<VoiceFileInfo> voiceFileInfos = new ArrayList<VoiceFileInfo>();
            if (answerVoiceContent != null && answerVoiceContent.size() != 0) {
                for (AnswerVoiceContentBean bean : answerVoiceContent) {
                    voiceFileInfos.add(new VoiceFileInfo(bean.voiceUrl, bean.voiceLenth));
                }
            }
            return voiceFileInfos;
        }

        /**
         * Each instance becomes one PostImage in getImageList.
         */
        public static class AnswerImageContentBean {
            /**
             * 图片宽度
             */
            public int width;
            /**
             * 图片高度
             */
            public int height;
            /**
             * 图片url
             */
            public String url;
            /**
             * 图片缩略url
             */
            public String thumUrl;
        }

        public static class AnswerVoiceContentBean {
            public int voiceLenth;
            public String voiceUrl;
        }
    }
}
