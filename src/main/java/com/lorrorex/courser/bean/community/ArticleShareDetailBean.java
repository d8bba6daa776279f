/*
 * Extends BaseData with rpbd describing one article: its name, share text, share and article urls,
 * id, long read count, praise count and flag. praiseText is the one private field and can be read
 * only through getPraiseText.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

public class ArticleShareDetailBean extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public String articleName;
        public String articleShareContent;
        public String shareArticleUrl;
        public String articleId;
        public String articleUrl;
        public long readCount;
        private String praiseText;
        public int praiseCount;
        public boolean isPraise;

        public String getPraiseText() {
            return praiseText;
        }
    }
}
