package com.lorrorex.courser.errorbook.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.Refreshable;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.DeleteLessonsShotResponse;
import com.lorrorex.courser.bean.errorbook.ErrorNoteLessonsShot;

import java.util.List;

/**
 * Contract between the screen that lists lesson shots, its presenter and its paging model.
 */
public interface LessonsShotContract {

    interface LessonsShotView extends BaseView2 {
        /**
         * 展示列表
         * @param resultList 列表
         */
        void showLessonsShots(List<ErrorNoteLessonsShot> resultList);

        /**
         * 展示为空
         */
        void showEmpty();

        /**
         * 展示加载
         */
        void showLoadingDialog();

        /**
         * 隐藏加载
         */
        void hideLoadingDialog();

        /**
         * 刷新加载
         */
        void showLoadingState();

        /**
         * 刷新完成
         */
        void hideErrorState();

        /**
         * 加载更多
         */
        void appendLessonsShots(List<ErrorNoteLessonsShot> resultList);

        void showEmptyState();

        /**
         * 空网络
         */
        void showNetworkErrorState();

        /**
         * Receives a single id of type long, matching the long shot id taken by deleteShot.
         */
        void showDeleteResult(long id);

        void showToast(String text, ToastManager.TOAST_TYPE type);

        /** The same as showLoadingDialog. */
        default void showLoading() {
            showLoadingDialog();
        }

        /** The same as hideLoadingDialog. */
        default void hideLoading() {
            hideLoadingDialog();
        }

        /** The same as hideErrorState: the list is shown. */
        default void showContent() {
            hideErrorState();
        }

        /** The same as showNetworkErrorState. */
        default void showLoadError() {
            showNetworkErrorState();
        }

        /** A further page failed to load: the list stays, a toast says so. */
        default void showLoadMoreError() {
            showToast("加载失败，请稍后再试", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Ids here are long, the same type the model formats into its request URLs.
     */
    interface LessonsShotPresenter extends BasePresenter {
        /***
         * 删除
         */
        void deleteLessonShot(long shotId);

        /**
         * 设置ID
         */
        void loadLesson(long shotId);

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 刷新
         */
        void refresh();
    }

    /**
     * The model is a Refreshable rather than a BaseModel. It re-declares release so
     * implementations also cancel their own pending requests.
     */
    interface LessonsShotModel extends Refreshable {

        /**
         * LessonsShotListModel formats this id into its list URL, so set it before the first load.
         * Until then it is 0.
         */
        void setLessonsShotId(long shotId);
        /**
         * 删除
         */
        void deleteLessonsShot(long shotId, ResultCallback2<DeleteLessonsShotResponse> callback);

        @Override
        void release();
    }
}
