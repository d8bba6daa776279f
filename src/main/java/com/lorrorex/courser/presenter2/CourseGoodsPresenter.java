/*
 * Loads a paged list of course goods through the repository and reports each result to a view held
 * by a weak reference. addToCart restarts at page 1, while submitOrder advances a page only when
 * the last response reported more. onSuccess and onError keep page and hasMore in step.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.NewSubCourseGoods;
import com.lorrorex.courser.contract4.NewGoodsContract;
import com.lorrorex.courser.data.remote.NewSubCourseRepository;

import java.lang.ref.WeakReference;

/**
 * 类描述: 课程列表
 */
public class CourseGoodsPresenter implements NewGoodsContract.NewGoodsPresenter, ResultCallback2<NewSubCourseGoods> {

    WeakReference<NewGoodsContract.NewGoodsView> viewRef;
    NewGoodsContract.NewGoodsRequester model;

    private boolean hasMore = false;
    private int page = 1;

    public CourseGoodsPresenter(NewGoodsContract.NewGoodsView vw) {
        this.viewRef = new WeakReference<>(vw);
        this.model = new NewSubCourseRepository();
    }

    private void releaseView() {
        if (null != viewRef) {
            viewRef.clear();
            viewRef = null;
        }
    }

    private boolean isViewAttached() {
        // Every view call is guarded by this. It is false once the reference is released or the
        // view has been collected.
        return null != viewRef && null != viewRef.get();
    }

    @Override
    public void onDestroy() {

        releaseView();

        if (null != model) {
            model.destory();
            model = null;
        }
    }

    @Override
    public void onError(NewSubCourseGoods arg) {

        if (isViewAttached()) {
            viewRef.get().showError(arg);
        }

        // An error resets the page, but hasMore keeps its value.
        page = 1;

    }

    @Override
    public void onSuccess(NewSubCourseGoods arg) {

        // A null, failed or data-less response is dropped, with no view call and no paging change.
        if (arg == null || !arg.isSucceed() || arg.getData() == null || arg.getData().hits == null) {
            return;
        }

        if (arg.getData().hits.content != null && arg.getData().hits.content.size() != 0) {

            if (isViewAttached()) {
                viewRef.get().showGoods(arg.getData().hits.content, true);
            }


            // More pages remain while the current page times the page size is below the total;
            // e.g. page 2 of 20 with 45 items gives 40 < 45.
            if (arg.getData().hits.currentNumber * arg.getData().hits.pageSize < arg.getData().hits.totalElements) {
                hasMore = true;
            } else {
                hasMore = false;
                page = 1;
            }

        } else {

            if (isViewAttached()) {
                viewRef.get().showEmpty(0, 0, 0, 0);
            }

        }

    }


    /**
     * 上拉加载
     */
    @Override
    public void submitOrder(int gradeId, String typeId) {

        if (hasMore) {
            // The page advances before the request, so onError is what sets it back to 1.
            page += 1;
            model.requestGoods(gradeId, typeId, page, 20, this);
        } else {
            if (isViewAttached()) {
                viewRef.get().hideLoading();
            }
        }
    }

    /**
     * 下拉加载
     */
    @Override
    public void addToCart(int gradeId, String typeId) {
        page = 1;
        model.requestGoods(gradeId, typeId, page, 20, this);
    }
}
