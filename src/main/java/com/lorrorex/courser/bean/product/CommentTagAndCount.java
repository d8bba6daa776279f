/*
 * Comment-tag response built on BaseDataV2, with DataBean as its payload type. DataBean holds a
 * tag name, a tag count and a list of VideoCommentTagsBean entries, each with its own name and
 * count. All fields are reached through plain getters and setters.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseDataV2;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument tells BaseDataV2 which class to use for the payload, so changing DataBean's
 * shape changes what the response carries.
 */
public class CommentTagAndCount extends BaseDataV2<CommentTagAndCount.DataBean> implements Serializable{
    public static class DataBean {

        private int commentTagCount;
        private String commentTagName;
        /**
         * Lists the per-tag entries separately from the top-level name and count.
         */
        private List<VideoCommentTagsBean> videoCommentTags;

        public int getCommentTagCount() {
            return commentTagCount;
        }

        public void setCommentTagCount(int commentTagCount) {
            this.commentTagCount = commentTagCount;
        }

        public String getCommentTagName() {
            return commentTagName;
        }

        public void setCommentTagName(String commentTagName) {
            this.commentTagName = commentTagName;
        }

        public List<VideoCommentTagsBean> getVideoCommentTags() {
            return videoCommentTags;
        }

        public void setVideoCommentTags(List<VideoCommentTagsBean> videoCommentTags) {
            this.videoCommentTags = videoCommentTags;
        }

        /**
         * Has the same name and count pair as DataBean but is a separate type. Each entry's count
         * is stored as given, and DataBean's own count is not computed from these entries.
         */
        public static class VideoCommentTagsBean {

            private int commentTagCount;
            private String commentTagName;

            public int getCommentTagCount() {
                return commentTagCount;
            }

            public void setCommentTagCount(int commentTagCount) {
                this.commentTagCount = commentTagCount;
            }

            public String getCommentTagName() {
                return commentTagName;
            }

            public void setCommentTagName(String commentTagName) {
                this.commentTagName = commentTagName;
            }
        }
    }
}
