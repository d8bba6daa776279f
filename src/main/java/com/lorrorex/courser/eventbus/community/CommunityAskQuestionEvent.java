/*
 * Event holding an int subject id; unlike the other events here it does not extend BaseEvent, so
 * it has no inherited eventKey.
 */
package com.lorrorex.courser.eventbus.community;

public class CommunityAskQuestionEvent {

    public int subjectId;

    public static CommunityAskQuestionEvent build(int subjectId) {
        CommunityAskQuestionEvent communityAskQuestionEvent = new CommunityAskQuestionEvent();
        communityAskQuestionEvent.subjectId = subjectId;
        return communityAskQuestionEvent;
    }
}
