/*
 * Models a page of error-note entries, typed through BaseDataV2 with DataBean as the payload.
 * DataBean holds three int totals and the cot list of ContentBean entries. Each ContentBean nests
 * a list of ScreenshotsBean images, one SourceBean and a list of TypesBean tags. Some fields have
 * setters, so an entry can be changed in place after it is built, while others are read-only. The
 * nested RpbdBean and its CotBean are empty and are not the payload type.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class ErrorNoteListBean extends BaseDataV2<ErrorNoteListBean.DataBean> {

    /**
     * The three totals have the same names as the fields of ErrorNoteCount.DataBean. The cot list
     * has no setter and stays null unless it is set from outside this class.
     */
    public static class DataBean {
        /**
         * The totals are independent ints. Nothing here checks that they add up to the size of
         * cot, and a missing value reads as 0.
         */
        private int total0;
        private int total1;
        private int total2;
        private List<DataBean.ContentBean> cot;

        public int getTotal0() {
            return total0;
        }

        public int getTotal1() {
            return total1;
        }

        public int getTotal2() {
            return total2;
        }

        public List<DataBean.ContentBean> getCot() {
            return cot;
        }

        /**
         * One error note. Its ids (player, course, topic, video, subject, goods, card) are all
         * strings, while shotTime and createTime are longs. videoId, subjectId, screenshots,
         * source, keyPoint, subjectName, annotation and types have setters, and the rest are
         * read-only. subjectName has a setter but no getter in this class.
         */
        public static class ContentBean {
            private String playerId;
            private String courseId;
            private String topicId;
            private String videoId;
            private String courseTitle;
            private String subjectId;
            private String playType;
            private long shotTime;
            /**
             * Ordered images for this note. Each item also stores its own int shotIndex, so list
             * order and shotIndex are independent and nothing here keeps them in step.
             */
            private List<DataBean.ContentBean.ScreenshotsBean> screenshots;
            /**
             * A single source tag, separate from the types list. Its keyPoint flag is independent
             * of the entry-level keyPoint below, and neither setter updates the other.
             */
            private DataBean.ContentBean.SourceBean source;
            private long createTime;
            /**
             * Entry-level flag that defaults to false. Setting it does not touch source.keyPoint
             * or the keyPoint of any TypesBean.
             */
            private boolean keyPoint;
            /**
             * Read-only int that reads 0 when never set.
             */
            private int currentPage;
            private String subjectName;
            private String annotation;
            private String goodsId;
            private String cardId;
            private List<DataBean.ContentBean.TypesBean> types;

            public String getPlayerId() {
                return playerId;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getTopicId() {
                return topicId;
            }

            public String getVideoId() {
                return videoId;
            }

            /**
             * Replaces the video id in place; any string, including null, is stored as given.
             */
            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getPlayType() {
                return playType;
            }

            public long getShotTime() {
                return shotTime;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing items through it
             * edits this entry.
             */
            public List<DataBean.ContentBean.ScreenshotsBean> getScreenshots() {
                return screenshots;
            }

            /**
             * Stores the caller's list reference, so later changes made through that list show up
             * in this entry and the other way round.
             */
            public void setScreenshots(List<DataBean.ContentBean.ScreenshotsBean> screenshots) {
                this.screenshots = screenshots;
            }

            public DataBean.ContentBean.SourceBean getSource() {
                return source;
            }

            /**
             * Stores the SourceBean reference, so edits made to that object afterwards are visible
             * through getSource.
             */
            public void setSource(DataBean.ContentBean.SourceBean source) {
                this.source = source;
            }

            public long getCreateTime() {
                return createTime;
            }

            public boolean isKeyPoint() {
                return keyPoint;
            }

            public void setKeyPoint(boolean keyPoint) {
                this.keyPoint = keyPoint;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setAnnotation(String annotation) {
                this.annotation = annotation;
            }

            public String getAnnotation() {
                return annotation;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getCardId() {
                return cardId;
            }

            /**
             * Like getScreenshots, hands back the live list rather than a copy.
             */
            public List<DataBean.ContentBean.TypesBean> getTypes() {
                return types;
            }

            /**
             * Keeps the passed list reference; a null argument leaves getTypes returning null.
             */
            public void setTypes(List<DataBean.ContentBean.TypesBean> types) {
                this.types = types;
            }

            /**
             * Source tag with a name, an id and a key point flag. Only tagName can be read back;
             * keyPoint and tagId have setters only.
             */
            public static class SourceBean {
                private boolean keyPoint;
                private String tagId;
                private String tagName;

                public void setKeyPoint(boolean keyPoint) {
                    this.keyPoint = keyPoint;
                }

                public void setTagId(String tagId) {
                    this.tagId = tagId;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }
            }

            /**
             * Has the same three fields and the same accessors as SourceBean, but is a separate
             * type used for the types list.
             */
            public static class TypesBean {
                private String tagName;
                private boolean keyPoint;
                private String tagId;

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }

                public void setKeyPoint(boolean keyPoint) {
                    this.keyPoint = keyPoint;
                }

                public void setTagId(String tagId) {
                    this.tagId = tagId;
                }
            }

            /**
             * One image of a note: a full imageUrl and a thumbnailUrl, plus topicId and shotId
             * strings and an int shotIndex. Every field has both a getter and a setter.
             */
            public static class ScreenshotsBean {
                private String thumbnailUrl;
                private String topicId;
                private String shotId;
                private String imageUrl;
                private int shotIndex;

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

                /**
                 * No range check is made, so negative or duplicate indexes are stored as given.
                 */
                public void setShotIndex(int shotIndex) {
                    this.shotIndex = shotIndex;
                }

                public int getShotIndex() {
                    return shotIndex;
                }
            }
        }
    }

    /**
     * Empty nested types; ErrorNoteListBean's payload uses DataBean, not these.
     */
    public static class RpbdBean {

        public static class CotBean {
        }
    }
}
