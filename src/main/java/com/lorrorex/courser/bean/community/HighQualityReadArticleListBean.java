/*
 * Response wrapper for a page of articles under one topic. The nested rpbd object holds both the
 * article page and the topic header, and the accessors read through that chain with null guards.
 * getListData falls back to a new empty list when any link in the chain is missing, so callers can
 * iterate without checks, while getTopic returns null in that case. isSuccess adds two checks to
 * the base check: both the page and the topic objects must be present, so a response lacking
 * either counts as a failure even if the base flag passes.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

import java.util.ArrayList;
import java.util.List;

public class HighQualityReadArticleListBean extends BaseData {

    public RpbdBean rpbd;

    /**
     * Returns the list held by the page itself, not a copy, so changes the caller makes show up in
     * the bean. A fresh ArrayList is built on each call only when rpbd, articlePage or content is
     * null.
     */
    public List<RpbdBean.ArticlePageBean.ContentBean> getListData() {
        if (rpbd != null && rpbd.articlePage != null && rpbd.articlePage.content != null) {
            return rpbd.articlePage.content;
        } else {
            return new ArrayList<>();
        }
    }

    public RpbdBean.ArticleTopicBean getTopic() {
        if (rpbd != null && rpbd.articleTopic != null) {
            return rpbd.articleTopic;
        } else {
            return null;
        }
    }

    @Override
    public boolean isSuccess() {
        // A null content list still passes here, because only articlePage and articleTopic are
        // required and getListData already covers a missing content list.
        return super.isSuccess() && rpbd != null && rpbd.articlePage != null && rpbd.articleTopic != null;
    }

    public static class RpbdBean {

        public ArticlePageBean articlePage;
        public ArticleTopicBean articleTopic;

        public static class ArticlePageBean {

            private int currentNumber;
            private int pageSize;
            private int totalElements;
            private int totalPages;
            private List<ContentBean> content;

            public static class ContentBean {

                private String articleCover;
                private String articleId;
                private String articleName;
                private long commentCount;
                private long praiseCount;
                private long readCount;
                private boolean isRecommend;
                private String articleContent;
                private String articleTopicId;
                private String articleTopicName;

                public String getArticleContent() {
                    return articleContent;
                }

                public String getArticleCover() {
                    return articleCover;
                }

                public String getArticleId() {
                    return articleId;
                }

                public String getArticleName() {
                    return articleName;
                }

                public long getCommentCount() {
                    return commentCount;
                }

                public long getPraiseCount() {
                    return praiseCount;
                }

                public long getReadCount() {
                    return readCount;
                }

                public boolean isRecommend() {
                    return isRecommend;
                }

                public String getArticleTopicId() {
                    return articleTopicId;
                }

                public String getArticleTopicName() {
                    return articleTopicName;
                }
            }

        }

        public static class ArticleTopicBean {

            private int articleCount;
            private String articleTopicId;
            private int readCount;
            private String topicCover;
            private String topicName;

            public String getTopicCover() {
                return topicCover;
            }

            public String getTopicName() {
                return topicName;
            }
        }
    }

}
