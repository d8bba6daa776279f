/*
 * Loads comment pages and comment tag counts for a course and product, and shows them through a
 * weakly held view. List replies are passed on with only an attachment check. Tag replies must be
 * non-null, succeeded and have a non-empty tag list, or they end in showCommentEmpty. destroy
 * disposes the model's request but does not clear the weak reference, so a view that is still
 * reachable keeps receiving replies.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.product.CommentTagAndCount;
import com.lorrorex.courser.bean.product.StudentCommentInfo2;
import com.lorrorex.courser.contract9.CommentContract;
import com.lorrorex.courser.contract9.CommentPageContract;
import com.lorrorex.courser.mvp.impl.CommentRepository;

import java.lang.ref.WeakReference;

/**
 * 评论提示、评论列表的数据请求Presenter
 */
public class StudentCommentPresenter implements CommentContract.CommentPresenter {
    /**
     * 数据请求层
     */
    CommentPageContract.CommentPagePresenter model;

    /**
     * 数据展示层
     */
    private WeakReference<CommentContract.CommentView2> viewRef;

    public StudentCommentPresenter(CommentContract.CommentView2 view) {
        this.viewRef = new WeakReference<>(view);
        model = new CommentRepository();
    }

    /**
     * 判断view引用是否已经被回收
     */
    private boolean isViewAttached() {
        // True only while the weak reference still returns a view. It turns false once the view is
        // garbage collected.
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void destroy() {
        if (model != null) {
            model.disposeCommentRequest();
        }
    }

    /**
     * 请求评价列表
     *
     * @param courseId  课程Id
     * @param productId 商品Id
     * @param tag       标签
     * @param page      页码
     * @param count     每页条数
     */
    @Override
    public void requestCommentList(long courseId, long productId, String tag, long page, long count) {
        // All paging and filter arguments are passed on unchanged.
        model.requestCommentPage(courseId, productId, tag, page, count, new BaseDataCallback<StudentCommentInfo2>() {
            @Override
            public void onSuccess(StudentCommentInfo2 baseData2) {
                if (isViewAttached()) {
                    // The data is passed on with no success or emptiness check, so the view
                    // receives unsuccessful or empty pages as they are.
                    viewRef.get().showCommentItem(baseData2.getData());
                }
            }

            @Override
            public void onFailure(StudentCommentInfo2 baseData2) {
                if (isViewAttached()) {
                    viewRef.get().showCommentError();
                }
            }
        });
    }

    @Override
    public void requestCommentCount(long courseId, long productId) {
        model.requestCommentTagCount(courseId, productId, new BaseDataCallback<CommentTagAndCount>() {
            @Override
            public void onSuccess(CommentTagAndCount commentTagAndCount) {
                if (commentTagAndCount != null && commentTagAndCount.isSucceed()) {
                    // For example, a succeeded reply with an empty tag list goes to onFailure and
                    // shows the empty state, the same as a failed reply.
                    if (commentTagAndCount.getData() != null && commentTagAndCount.getData().getVideoCommentTags() != null && commentTagAndCount.getData().getVideoCommentTags().size() > 0) {
                        if (isViewAttached()) {
                            viewRef.get().showCommentTags(commentTagAndCount);
                        }
                    } else {
                        onFailure(commentTagAndCount);
                    }
                } else {
                    onFailure(commentTagAndCount);
                }
            }

            @Override
            public void onFailure(CommentTagAndCount commentTagAndCount) {
                // The failing reply itself is not passed on. The view only gets the empty-state
                // call.
                if (isViewAttached()) {
                    viewRef.get().showCommentEmpty();
                }
            }
        });
    }


}
