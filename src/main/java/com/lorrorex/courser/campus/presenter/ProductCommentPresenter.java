/*
 * Loads one page of product comments and the comment tag counts for a product. Results are shown
 * through a view held by a weak reference, so the presenter does not keep the view alive. Each
 * reply passes layered checks, and anything null, not succeeded or empty falls into onFailure.
 * onFailure shows an error state for the list and an empty state for the tags. destroy clears the
 * reference and disposes the model's comment request.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.product.CommentTagAndCount;
import com.lorrorex.courser.bean.product.StudentCommentInfo2;
import com.lorrorex.courser.contract9.CommentPageContract;
import com.lorrorex.courser.mvp.impl.CommentRepository;

import java.lang.ref.WeakReference;

public class ProductCommentPresenter implements CommentPageContract.CommentPageAction {
    /**
     * Once the view is garbage collected, or destroy clears the reference, isViewAttached returns
     * false and every callback skips the view.
     */
    private WeakReference<CommentPageContract.CommentPageView> viewRef;
    private final CommentPageContract.CommentPagePresenter model;

    public ProductCommentPresenter(CommentPageContract.CommentPageView view) {
        this.model = new CommentRepository();
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * 判断view引用是否已经被回收
     */
    private boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void destroy() {
        if (viewRef != null) {
            // clear keeps the WeakReference object but makes get return null, so isViewAttached is
            // false from then on.
            viewRef.clear();
        }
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
    public void submitCommentList(long courseId, long productId, String tag, long page, long count) {
        // tag, page and count are passed to the repository unchanged. Paging is handled there, not
        // in this class.
        model.requestCommentPage(courseId, productId, tag, page, count, new BaseDataCallback<StudentCommentInfo2>() {
            @Override
            public void onSuccess(StudentCommentInfo2 baseData2) {
                if (baseData2 != null && baseData2.isSucceed()) {
                    StudentCommentInfo2.DataBean data = baseData2.getData();
                    // pcat must be non-null and non-empty. For example, a succeeded reply with
                    // zero items in pcat shows the error state, not an empty list.
                    if (data != null && data.pcat != null && data.pcat.size() > 0) {
                        // If the view has gone, a valid page is dropped without going through
                        // onFailure.
                        if (isViewAttached()) {
                            viewRef.get().showCommentItem(data);
                        }
                    } else {
                        onFailure(baseData2);
                    }
                } else {
                    onFailure(baseData2);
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
    public void requestCommentCountAction(long courseUserId, long productId) {
        model.requestCommentTagCount(courseUserId, productId, new BaseDataCallback<CommentTagAndCount>() {
            @Override
            public void onSuccess(CommentTagAndCount commentTagAndCount) {
                if (commentTagAndCount != null && commentTagAndCount.isSucceed()) {
                    // isViewAttached is part of this condition. With a detached view, a valid
                    // reply falls into onFailure, which checks attachment again and then does
                    // nothing.
                    if (commentTagAndCount.getData() != null && commentTagAndCount.getData().getVideoCommentTags() != null && commentTagAndCount.getData().getVideoCommentTags().size() > 0 && isViewAttached()) {
                        viewRef.get().showCommentTags(commentTagAndCount);
                    }else{
                        onFailure(commentTagAndCount);
                    }
                } else {
                    onFailure(commentTagAndCount);
                }
            }

            @Override
            public void onFailure(CommentTagAndCount commentTagAndCount) {
                if (isViewAttached()) {
                    // showCommentEmpty takes no data, so the failing reply itself is discarded.
                    viewRef.get().showCommentEmpty();
                }
            }
        });
    }
}
