/*
 * A response type whose payload is a list of article rows; each Data holds a cover, ids, names,
 * comment, praise and read counts, two flags and an update time.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * 文章列表返回数据封装类
 */
public class ArticleListData extends BaseDataV2<List<ArticleListData.Data>> {


    public static class Data {
        public String articleCover;
        public String articleId;
        public String articleName;
        public String articleTopicId;
        public String articleTopicName;
        public int commentCount;
        public boolean isPraise;
        public boolean isRecommend;
        public int praiseCount;
        public int readCount;
        public long updateTime;
    }
}
