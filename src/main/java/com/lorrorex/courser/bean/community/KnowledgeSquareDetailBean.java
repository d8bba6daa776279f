/*
 * Parcelable model of one knowledge-square topic, carrying its subject, title, description,
 * discussion count, cover image and a list of search highlights. The title and description getters
 * prefer a highlight whose field name matches and fall back to the plain fields otherwise.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The nested
 * TopicCoverPageBean is flattened the same way through its own CREATOR.
 */
package com.lorrorex.courser.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrorex.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSquareDetailBean implements Parcelable {

    /**
     * 学科
     */
    public String subjectName;
    /**
     * 学科id
     */
    public Integer subjectId;
    /**
     * 话题id
     */
    public String topicId;
    /**
     * 话题标题
     */
    public String topicTitle;
    /**
     * 话题描述
     */
    public String topicContent;
    /**
     * 讨论人数
     */
    public Long discussCount;
    /**
     * 话题图片
     */
    public TopicCoverPageBean topicCoverPage;
    /**
     * Starts as an empty list so the getters can call size() on a bean built with the no-argument
     * constructor; the Parcel constructor replaces it with the list read back.
     */
    private List<HighLightTextBean> highlights = new ArrayList<>();

    public KnowledgeSquareDetailBean() {
    }

    public String getDiscussCountText() {
        // A null or non-positive count skips the formatter and yields the fixed zero text, so
        // discussCount 0 and -3 both produce "0人讨论".
        if (discussCount == null || discussCount.longValue() <= 0) {
            return "0人讨论";
        } else {
            return StringUtils.getOnlyPersonNum(discussCount) + "人讨论";
        }

    }

    public String getImageUrl() {
        return topicCoverPage.thumUrl;
    }


    public String getTitle() {
        // The first highlight whose field is topic_title wins. Its text gets the same single hash
        // prefix as the plain title fallback, so both paths format alike.
        if (highlights.size() > 0) {
            for (HighLightTextBean bean : highlights) {
                if ("topic_title".equals(bean.field)) {
                    return "#" + bean.text;
                }
            }
        }

        return "#" + topicTitle;
    }

    public String getTopicContent() {
        // Same lookup as getTitle but keyed on topic_desc and returned without a prefix; with no
        // match the raw topicContent is returned as stored.
        if (highlights.size() > 0) {
            for (HighLightTextBean bean : highlights) {
                if ("topic_desc".equals(bean.field)) {
                    return bean.text;
                }
            }
        }

        return topicContent;
    }


    public static class TopicCoverPageBean implements Parcelable {
        /**
         * 高度
         */
        public int height;
        /**
         * 宽度
         */
        public int width;
        /**
         * 原图地址
         */
        public String url;
        /**
         * 缩略图
         */
        public String thumUrl;

        public TopicCoverPageBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.height);
            dest.writeInt(this.width);
            dest.writeString(this.url);
            dest.writeString(this.thumUrl);
        }

        protected TopicCoverPageBean(Parcel in) {
            this.height = in.readInt();
            this.width = in.readInt();
            this.url = in.readString();
            this.thumUrl = in.readString();
        }

        public static final Creator<TopicCoverPageBean> CREATOR = new Creator<TopicCoverPageBean>() {
            @Override
            public TopicCoverPageBean createFromParcel(Parcel source) {
                return new TopicCoverPageBean(source);
            }

            @Override
            public TopicCoverPageBean[] newArray(int size) {
                return new TopicCoverPageBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subjectName);
        // writeValue is used for the boxed Integer and Long so that null survives the round trip,
        // which writeInt or writeLong could not express.
        dest.writeValue(this.subjectId);
        dest.writeString(this.topicId);
        dest.writeString(this.topicTitle);
        dest.writeString(this.topicContent);
        dest.writeValue(this.discussCount);
        dest.writeParcelable(this.topicCoverPage, flags);
        dest.writeTypedList(this.highlights);
    }

    protected KnowledgeSquareDetailBean(Parcel in) {
        this.subjectName = in.readString();
        // Reads mirror the write order exactly: subject name, subject id, topic id, title,
        // content, count, cover, highlights. Reordering either side shifts every later field.
        this.subjectId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.topicId = in.readString();
        this.topicTitle = in.readString();
        this.topicContent = in.readString();
        this.discussCount = (Long) in.readValue(Long.class.getClassLoader());
        this.topicCoverPage = in.readParcelable(TopicCoverPageBean.class.getClassLoader());
        this.highlights = in.createTypedArrayList(HighLightTextBean.CREATOR);
    }

    public static final Parcelable.Creator<KnowledgeSquareDetailBean> CREATOR = new Parcelable.Creator<KnowledgeSquareDetailBean>() {
        @Override
        public KnowledgeSquareDetailBean createFromParcel(Parcel source) {
            return new KnowledgeSquareDetailBean(source);
        }

        @Override
        public KnowledgeSquareDetailBean[] newArray(int size) {
            return new KnowledgeSquareDetailBean[size];
        }
    };
}
