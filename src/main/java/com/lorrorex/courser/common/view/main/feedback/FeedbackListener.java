/*
 * Receives a result as a tag id with its TagItem.
 */
package com.lorrorex.courser.common.view.main.feedback;

public interface FeedbackListener {
    void onResult(int tagId, TagItem feedbackItem);
}
