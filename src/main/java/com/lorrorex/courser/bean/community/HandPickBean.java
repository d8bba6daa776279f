/*
 * Holds a list of featured articles and hands out the first two by position. isSuccess requires
 * the list, and each RpbdBean formats its topic name and read count as text.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class HandPickBean extends BaseData {


    public List<RpbdBean> rpbd;

    @Override
    public boolean isSuccess() {
        return super.isSuccess() && rpbd != null;
    }

    public RpbdBean getFirstData() {
        // Expects rpbd to be non-null, as isSuccess checks. An empty list gives null here, and a
        // list with one entry gives null from getSecondData.
        if (rpbd.size() > 0) {
            return rpbd.get(0);
        }
        return null;
    }

    public RpbdBean getSecondData() {
        if (rpbd.size() > 1) {
            return rpbd.get(1);
        }
        return null;
    }

    public static class RpbdBean {

        private String articleContent;
        private String articleCover;
        private String articleId;
        private String articleName;
        private String articleTopicId;
        private String articleTopicName;
        private long commentCount;
        private boolean isRecommend;
        private long praiseCount;
        private long readCount;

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

        public String getArticleTopicId() {
            return articleTopicId;
        }

        public String getArticleTopicName() {
            // Wraps the topic in # marks, so "math" becomes "#math#".
            return "#" + articleTopicName + "#";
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

        public String getReadText() {
            // Appends a fixed suffix to the count, so 120 gives "120阅读".
            return readCount + "阅读";
        }

        public boolean isRecommend() {
            return isRecommend;
        }
    }
}
