/*
 * Subclass of BaseData whose rpbd holds one VideoCommentSummaryShow, a flat record of five public
 * fields.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;

public class CommentData extends BaseData {
    public VideoCommentSummaryShow rpbd;

    public static class VideoCommentSummaryShow {
        public String uic;
        public int lev;
        public String una;
        public String con;
        public long cti;
    }
}
