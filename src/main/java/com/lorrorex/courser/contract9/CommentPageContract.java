package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.product.CommentTagAndCount;
import com.lorrorex.courser.bean.product.StudentCommentInfo2;

/**
 * These are paged comments filtered by tagKeyword and keyed by productSkuId, not by the productId
 * that CommentContract uses. The presenter returns results through typed BaseDataCallback values.
 * CommentPageAction starts the same two requests without a callback, so its results reach
 * CommentPageView instead. currentPage and pageSize are long.
 */
public interface CommentPageContract {
    /**
     * 对应comment的Presenter
     *
     */
    interface CommentPagePresenter extends BaseModel {


        /**
         * 获取对应的评论
         *
         * @param courseId
         * @param productSkuId
         * @param tagKeyword
         * @param currentPage
         * @param pageSize
         * @param callback
         */
        void requestCommentPage(long courseId, long productSkuId, String tagKeyword, long currentPage, long pageSize, BaseDataCallback<StudentCommentInfo2> callback);

        /**
         * 获取对应的评论的Tag
         *
         * @param courseId
         * @param productSkuId
         * @param callback
         */
        void requestCommentTagCount(long courseId, long productSkuId, BaseDataCallback<CommentTagAndCount> callback);

        /**
         * 调用对应的停止主要通过Fragment
         */
        void disposeCommentRequest();

    }


    /**
     * 这里对应的Comment  page  Action
     *
     */
    interface CommentPageAction extends BasePresenter {

        /**
         * 通过对应的评论数据选择
         *
         * @param courseId
         * @param productSkuId
         * @param tagKeyword
         * @param currentPage
         * @param pageSize
         */
        void submitCommentList(long courseId, long productSkuId, String tagKeyword, long currentPage, long pageSize);

        /**
         * 通过对应的评论进行选择
         *
         * @param courseId
         * @param productSkuId
         */
        void requestCommentCountAction(long courseId, long productSkuId);

    }

    /**
     * 这里主要负责对应的ViewImpl
     *
     */
    interface CommentPageView extends BaseView2 {

        /**
         * 展示评论的内容
         *
         * @param commentInfo
         */
        void showCommentTags(CommentTagAndCount commentInfo);

        /**
         * 展示评论的null
         */
        void showCommentEmpty();

        /**
         * 展示Item评论项目
         *
         * @param commentInfo
         */
        void showCommentItem(StudentCommentInfo2.DataBean commentInfo);

        /**
         * 评论发生错误
         */
        void showCommentError();

    }
}
