/*
 * Covers the student comment list. CommentPresenter requests one page of comments for a course and
 * product, using a sort type, a page index and a page size, and it requests the tag counts
 * separately. CommentView2 receives comment items one at a time through showCommentItem, plus the
 * tags and the error or empty states.
 */
package com.lorrorex.courser.contract9;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.product.CommentTagAndCount;
import com.lorrorex.courser.bean.product.StudentCommentInfo2;

/**
 * Both requests take courseId and productId, so the tag counts and the comment pages refer to the
 * same product when called with the same pair.
 */
public interface CommentContract {

    /**
     * 进行管理
     */
    interface CommentPresenter extends BasePresenter {

        /**
         * 请求当前页面所有的学生评论
         *
         * @param courseId
         * @param sortType
         * @param pageIndex
         * @param pageSize
         */
        void requestCommentList(long courseId, long productId,String sortType, long pageIndex, long pageSize);

        /**
         * 点击了标签所有的tag对应的
         *
         * @param courseId
         * @param productId
         */
        void requestCommentCount(long courseId, long productId);
    }

    /**
     * 专门用来请求重新处理了的Comment
     */
    interface CommentView2 extends BaseView2 {
        /**
         * 展示学生评论的Item
         */
        void showCommentItem(StudentCommentInfo2.DataBean student);


        /**
         * 展示Tag数据
         * @param info
         */
        void showCommentTags(CommentTagAndCount info );


        /**
         * 评论错误
         */
        void showCommentError();

        /**
         * 评论列表是空的
         */
        void showCommentEmpty();
    }
}
