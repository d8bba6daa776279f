/*
 * Models a paged reply of screenshot records: DataBean gives tot and a cot list of ContentBean,
 * and each record carries its screenshots, source, types, course and video ids and timestamps.
 * Fields are private; some have only getters, some only setters and some both, so code working on
 * a record in memory can change just the screenshots, annotation, page, point, source, subject,
 * key-point flag, videoId and types. Nested RpbdBean and CotBean declare no members.
 */
package com.lorrorex.courser.bean.screen;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import java.util.List;

public class ScreenListBean extends BaseDataV2<ScreenListBean.DataBean> {

    public static class DataBean {
        /**
         * Int count from the reply; nothing here derives it from the size of cot.
         */
        private int tot;
        /**
         * List of records; getCot returns null when cot was never assigned.
         */
        private List<DataBean.ContentBean> cot;

        public int getTot() {
            return tot;
        }

        public List<DataBean.ContentBean> getCot() {
            return cot;
        }

        /**
         * One record. Getters and setters hand over references, so a list passed to setScreenshots
         * or setTypes is stored as is and later edits to it show through.
         */
        public static class ContentBean {
            private long shotTime;
            private List<DataBean.ContentBean.ScreenshotsBean> screenshots;
            private String playType;
            private String annotation;
            private String topicId;
            /**
             * currentPage is an int that defaults to zero and changes only through setCurrentPage.
             */
            private int currentPage;
            private boolean point;
            /**
             * Typed as this class's SourceBean subclass, so setSource accepts only that subclass,
             * not the error book's base type.
             */
            private DataBean.ContentBean.SourceBean source;
            private String subjectId;
            private String subjectName;
            private boolean keyPoint;
            private String courseId;
            /**
             * createTime and shotTime are both long; this class sets no unit for either.
             */
            private long createTime;
            private String playerId;
            private String videoId;
            private String courseTitle;
            /**
             * Same rule as source: the list holds this class's TypesBean subclass, and List
             * generics are invariant, so a list of the error book's TypesBean cannot be passed to
             * setTypes.
             */
            private List<DataBean.ContentBean.TypesBean> types;
            /**
             * Boxed, unlike cardId, so getGoodsId can return null, and unboxing that into a long
             * throws NullPointerException.
             */
            private Long goodsId;
            private long cardId;

            public long getShotTime() {
                return shotTime;
            }

            public List<DataBean.ContentBean.ScreenshotsBean> getScreenshots() {
                return screenshots;
            }

            public void setScreenshots(List<DataBean.ContentBean.ScreenshotsBean> screenshots) {
                this.screenshots = screenshots;
            }

            public String getPlayType() {
                return playType;
            }

            public String getAnnotation() {
                return annotation;
            }

            public void setAnnotation(String annotation) {
                this.annotation = annotation;
            }

            public String getTopicId() {
                return topicId;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public void setPoint(boolean point) {
                this.point = point;
            }

            public void setSource(DataBean.ContentBean.SourceBean source) {
                this.source = source;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setKeyPoint(boolean keyPoint) {
                this.keyPoint = keyPoint;
            }

            public boolean isKeyPoint() {
                return keyPoint;
            }

            public String getCourseId() {
                return courseId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getPlayerId() {
                return playerId;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public List<DataBean.ContentBean.TypesBean> getTypes() {
                return types;
            }

            public void setTypes(List<DataBean.ContentBean.TypesBean> types) {
                this.types = types;
            }

            public Long getGoodsId() {
                return goodsId;
            }

            public long getCardId() {
                return cardId;
            }

            /** The same fields as the error book's source tag. */
            public static class SourceBean extends ErrorNoteListBean.DataBean.ContentBean.SourceBean {
            }

            /**
             * One image of a record, with getter and setter pairs for every field; imageIndex is a
             * String, so sorting by it compares text, e.g. "10" before "9".
             */
            public static class ScreenshotsBean {
                private String thumbnailUrl;
                private String topicId;
                private String shotId;
                private String imageUrl;
                private String imageIndex;

                public String getThumbnailUrl() {
                    return thumbnailUrl;
                }

                public void setThumbnailUrl(String thumbnailUrl) {
                    this.thumbnailUrl = thumbnailUrl;
                }

                public void setTopicId(String topicId) {
                    this.topicId = topicId;
                }

                public String getTopicId() {
                    return topicId;
                }

                public void setShotId(String shotId) {
                    this.shotId = shotId;
                }

                public String getShotId() {
                    return shotId;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageIndex(String imageIndex) {
                    this.imageIndex = imageIndex;
                }

                public String getImageIndex() {
                    return imageIndex;
                }
            }

            /** The same fields as the error book's type tag. */
            public static class TypesBean extends ErrorNoteListBean.DataBean.ContentBean.TypesBean {
            }
        }
    }

    /**
     * Declares no fields; its nested CotBean is likewise empty.
     */
    public static class RpbdBean {

        public static class CotBean {
        }
    }
}
