/*
 * Declares the model, presenter and view roles of the knowledge tree screen. These cover the tree
 * for a set of lesson ids, lesson and point summaries, a chapter's lesson list, a lesson's grasp
 * data and lesson names. Model methods hand back response data objects through ResultCallback2,
 * while view methods take adapter or bean types, so the presenter converts between them. The
 * model's cancel stops its outstanding requests.
 */
package com.lorrorex.courser.knowledge.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.knowledge.KnowledgeLessonNameBean;
import com.lorrorex.courser.bean.knowledge.KnowledgeLessonPromoteBean;
import com.lorrorex.courser.bean.knowledge.KnowledgePointPromoteBean;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeData;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeLessonData;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeAdapterBean;
import com.lorrorex.courser.bean.knowledge.RequestKnowledgeLessonPromoteData;
import com.lorrorex.courser.bean.knowledge.RequestKnowledgePointPromoteData;
import com.lorrorex.courser.bean.knowledge.knowledgeTreeLessonGraspBean;
import com.lorrorex.courser.bean.knowledge.knowledgeTreeLessonGraspData;
import com.lorrorex.courser.bean.my.WeChatFeedBackData;

import java.util.List;

public interface KnowledgeTreeContract {
    interface Model extends BaseModel {
        /**
         * The model sends lessonIds and goodsId together as one JSON body, and a reply with no
         * tree entries is reported as a failure.
         */
        void loadTree(List<String> lessonIds, String goodsId, ResultCallback2<KnowledgeTreeData> callback);

        void loadLessonPromote(String knowledgeLearnId, ResultCallback2<RequestKnowledgeLessonPromoteData> callback);

        void loadPointPromote(String knowledgeLearnId, String knowledgePointId, ResultCallback2<RequestKnowledgePointPromoteData> callback);

        void cancel();

        void loadLessonList(String chapterId, String classId, String goodsId, String lessonId, ResultCallback2<KnowledgeTreeLessonData> callback);

        /**
         * The reply counts as success only when its succeed flag is set and its data is non-null.
         */
        void loadLessonGrasp(String lessonId, String goodsId, ResultCallback2<knowledgeTreeLessonGraspData> callback);
    }

    interface Presenter extends BasePresenter {
        void requestTree(List<String> lessonIds, String goodsId);

        void requestPointPromote(String knowledgeLearnId, String knowledgePointId);

        void release();

        void requestLessonList(String chapterId, String classId, String goodsId, String lessonId);

        void requestLessonGrasp(String lessonId, String goodsId);

        void requestLessonNames(String chapterId, String classId, String goodsId);
    }

    interface View2 extends BaseView2 {
        void showTree(List<KnowledgeTreeNodeAdapterBean> adapterData);

        void showTreeEmpty();

        void showEmpty();

        void showPointPromote(KnowledgePointPromoteBean data);

        void showLessonPromote(KnowledgeLessonPromoteBean data);

        void showFeedback(WeChatFeedBackData data);

        void showLessonGrasp(knowledgeTreeLessonGraspBean data);

        void showLessonNames(List<KnowledgeLessonNameBean> data);

        void hideLoading();

        void showLoading();

        void onComplete();

        /**
         * isLesson tells the view whether the failed summary was for a whole lesson or for a
         * single knowledge point.
         */
        void showPromoteError(boolean isLesson, String msg);

        void showLessonError(String msg);
    }
}
