/*
 * Response wrapper for a page of topics. getListData reaches into rpbd for the content list and
 * returns a new empty list if either is null, and isSuccess only adds the check that rpbd is
 * present. Each ContentBean carries display helpers that format its raw fields for the view.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

import java.util.ArrayList;
import java.util.List;

public class HighQualityReadTopicListBean extends BaseData {
    public RpbdBean rpbd;

    public List<RpbdBean.ContentBean> getListData() {
        if (rpbd != null && rpbd.content != null) {
            return rpbd.content;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isSuccess() {
        return super.isSuccess() && rpbd != null;
    }

    public static class RpbdBean {

        public int currentNumber;
        public int pageSize;
        public int totalElements;
        public int totalPages;
        public List<ContentBean> content;

        public static class ContentBean {

            private String articleTopicId = "";
            private String topicName = "";
            private String topicCover = "";
            private long articleCount = 0;
            private long readCount = 0;

            public long getArticleCount() {
                return articleCount;
            }

            public String getArticleTopicId() {
                return articleTopicId;
            }

            public long getReadCount() {
                return readCount;
            }

            public String getReadText() {
                // Concatenates the raw count with a fixed suffix and does not abbreviate it, so
                // readCount 1200 yields "1200阅读".
                return readCount + "阅读";
            }

            public String getTopicCover() {
                return topicCover;
            }

            public String getTopicName() {
                // Wraps the stored name in hash marks on both sides, so a name "Math" becomes
                // "#Math#".
                return "#" + topicName + "#";
            }
        }
    }
}
