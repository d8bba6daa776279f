/*
 * Callback that reports a tag click with its id and TagItem.
 */
package com.lorrorex.courser.common.view.main.feedback;

public interface FeedbackCallback {
    void onTagClick(int tagId, TagItem feedbackItem);
}
