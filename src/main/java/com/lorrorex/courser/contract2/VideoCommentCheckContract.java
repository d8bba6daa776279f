/*
 * Checks a video comment. The model's checkComment takes the comment text and an int session id
 * and answers with a VideoCommentCheck, and release is declared for freeing it. The presenter's
 * submitCheck takes a play id string.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.VideoCommentCheck;

public interface VideoCommentCheckContract {
    /**
     * Adds no methods beyond BaseView2.
     */
    interface VideoCommentCheckView extends BaseView2 {
    }

    interface VideoCommentCheckModel extends BaseModel {
        void checkComment(String comment, int sessionId, ResultCallback2<VideoCommentCheck> callback);

        void release();
    }

    interface VideoCommentCheckPresenter extends BasePresenter {
        void submitCheck(String coursePlayId);
    }
}
