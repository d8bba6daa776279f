/*
 * Declares the topic screen's view for showing a topic, an empty state, and collected or updated
 * topics. A data interface loads a topic list by subject id, top reply id and page size, and a
 * presenter shares or deletes a topic by its int id.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.Topic;

public interface TopicContract {

    interface TopicView extends BaseView2 {

        void showTopicDetail(Topic topic);

        void showNoTopics();

        void showTopicCollected(Topic topic);

        void showTopicUpdated(Topic topic);
    }

    interface TopicListPresenter extends BaseModel {

        void loadTopicList(int subjectId, int topReplyId, int pageSize, ResultCallback2<Topic> callback);
    }

    interface TopicActionPresenter extends BasePresenter {

        void shareTopic(int topicId);

        void deleteTopic(int topicId);
    }
}
