package com.lorrorex.courser.errorbook.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCount;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;

public interface ErrorNoteListContract {

    /**
     * View side of the error note list.
     */
    interface ErrorNoteListView extends BaseView2 {
        /**
         * 展示列表
         * @param listBean 模型
         */
        void showErrorNoteList(ErrorNoteListBean listBean);

        /**
         * Receives the deleted note's long id together with a message string.
         */
        void showDeleteResult(long errorNoteLessonId, String msg);

        /**
         * Takes three separate counts rather than an ErrorNoteCount object.
         */
        void onCountsChanged(int total, int finished, int mastered);

        /** The same as onCountsChanged. */
        default void showCount(int total, int finished, int mastered) {
            onCountsChanged(total, finished, mastered);
        }
    }

    /**
     * The count request takes the subject as a String, while the list request takes it as a long.
     */
    interface ErrorNoteListPresenter extends BasePresenter {
        /**
         * 加载数据
         * @param subjectId 专辑ID
         * @param lessonCategoryId 类目ID
         * @param offsetPage 页数
         * @param lessonId 课程ID
         * @param subTitle 副标题
         * @param status 状态
         */
        void loadErrorNotes(long subjectId, int lessonCategoryId, int offsetPage, long lessonId, String subTitle, int status);

        /**
         * 加载统计数据
         * @param subjectId 专辑ID
         */
        void loadCount(String subjectId);
    }

    /**
     * Parameters line up with the presenter by position: subject is subjectId, selectId is
     * lessonId and selectClass is subTitle. ErrorNoteListModel formats them into the URL in
     * exactly this order.
     */
    interface ErrorNoteListModel extends BaseModel {
        /**
         * 加载错误笔记
         * @param subject 专辑名称
         * @param lessonCategory 类目
         * @param offsetPage 页数
         * @param selectId ID
         * @param selectClass 课程ID
         * @param status 状态
         * @param callback 结果回调
         */
        void loadErrorNoteList(long subject, int lessonCategory, int offsetPage, long selectId, String selectClass, int status,
                               ResultCallback2<ErrorNoteListBean> callback);

        /**
         * 加载错误笔记统计数据
         * @param subject 专辑名称
         * @param callback 结果回调
         */
        void loadErrorNoteCount(String subject, ResultCallback2<ErrorNoteCount> callback);
    }
}
