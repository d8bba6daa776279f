package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

public class ArticleShareDetailBean extends BaseData {
    public String rpbd;

    public static class RpbdBean {
        public String articleName;
        public String articleShareContent;
        public String shareArticleUrl;
        public String articleId;
        public String articleUrl;
        public long readCount;
        private String praiseText;
        public int praiseCount;
        public int isPraise;

        public String getPraiseText() {
            return praiseText;
        }
    }
}
