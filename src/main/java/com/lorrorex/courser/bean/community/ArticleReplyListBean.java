/*
 * Holds a page of comments on an article as parsed from a response. isSuccess requires rpbd, and
 * getList returns its content or a new empty list, so views can iterate without checking for null.
 * Each ContentBean formats its own time and praise count, and it carries a nested user record that
 * starts out filled with defaults.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleReplyListBean extends BaseData {

    public RpbdBean rpbd;

    @Override
    public boolean isSuccess() {
        return super.isSuccess() && rpbd != null;

    }


    public List<RpbdBean.ContentBean> getList() {
        if (rpbd != null) {
            // Returns the live list, so changes a caller makes to it show up in the bean.
            return rpbd.content;
        }
        return new ArrayList<>();
    }

    public static class RpbdBean {

        public int totalElements = 0;
        public int totalPages = 0;
        public int currentNumber = 0;
        public int pageSize = 0;
        public List<ContentBean> content = new ArrayList<>();

        public static class ContentBean {

            public String articleCommentId;
            public String articleId;
            public String articleTopicId;
            public String commentContent;
            public long createTime;
            public long praiseCount = 0;
            public boolean isPraise = false;
            public String auditStatus = "";
            /**
             * Created with defaults, so getUserInfoResponse still returns an object when the
             * response leaves out user info.
             */
            public UserInfoResponseBean userInfoResponse = new UserInfoResponseBean();

            public String getArticleCommentId() {
                return articleCommentId;
            }

            public String getArticleId() {
                return articleId;
            }

            public String getArticleTopicId() {
                return articleTopicId;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCreateTime() {
                return DateTimeUtils.formatPostTime(createTime);
            }

            public String getPraiseNum() {
                // Zero praises show the fixed word "赞" instead of a number. Any other count,
                // negative ones included, is printed as digits, so 12 gives "12".
                if (praiseCount == 0) {
                    return "赞";
                } else {
                    return praiseCount + "";
                }
            }

            public UserInfoResponseBean getUserInfoResponse() {
                return userInfoResponse;
            }

            /**
             * Inside this class, userInfoResponse refers to this nested type, which takes
             * precedence over any type of the same name in the package. Here tid is a string, and
             * the uid and sex defaults are 1.
             */
            public static class UserInfoResponseBean {

                public long uid = 1;
                public String userSpaceUrl = "";
                public boolean userTeacher = false;
                public String userIcon = "";
                public String userName = "";
                public int sex = 1;
                public String tid = "";
                public String userType = "";

            }
        }
    }
}
