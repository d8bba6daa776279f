/*
 * Loads pages of posts through PostListModelImpl and passes the resulting PostItem lists to a
 * PostListView. Both request methods share pageIndex. requestPosts sets it to the page it is
 * given. requestFirstPosts moves it forward by one before loading, and moves it back on failure or
 * on a non-200 rpco. Each item in a successful response has its header set to non-expandable
 * before the view receives it.
 */
package com.lorrorex.courser.teacher.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.h0.contract.PostListContract;
import com.lorrorex.courser.h0.impl.PostListModelImpl;

import java.util.List;

public class CoffeePostPresenter implements PostListContract.PostListPresenter {

    PostListContract.PostListView view;
    PostListContract.PostListModel model;

    /**
     * Page number sent with the next load, starting at 1; both request methods read and write this
     * one counter.
     */
    private int pageIndex = 1;

    public CoffeePostPresenter(PostListContract.PostListView view) {
        this.view = view;
        model = new PostListModelImpl();
    }

    @Override
    public void requestPosts(int page, long id) {
        pageIndex = page;
        model.loadPosts(pageIndex, id, new ResultCallback2<PostListBean>() {
            @Override
            public void onFailure(PostListBean error) {
                view.showLoading();
            }

            @Override
            public void onSuccess(PostListBean data) {
                // Only a non-null response with rpco 200 counts as data; anything else calls
                // showLoading, the same call the failure path makes.
                if (data != null && data.rpco == 200) {
                    List<PostItem> items = data.getNormalPostList();
                    for (PostItem item:items){
                        item.getHeader().setExpandable(false);
                    }

                    if (items != null && items.size() > 0) {
                        view.showMorePosts(items);
                    } else {
                        view.hideLoading();
                    }
                } else {
                    view.showLoading();
                }
            }
        });
    }


    @Override
    public void requestFirstPosts(long id) {
        pageIndex++;
        model.loadPosts(pageIndex, id, new ResultCallback2<PostListBean>() {
            @Override
            public void onFailure(PostListBean error) {
                // Takes back the increment made before the request, so the next call asks for the
                // same page again.
                pageIndex--;
                view.setLoadingVisible(true);
            }

            @Override
            public void onSuccess(PostListBean data) {
                if (data != null && data.rpco == 200) {
                    List<PostItem> items = data.getNormalPostList();
                    for (PostItem item:items){
                        item.getHeader().setExpandable(false);
                    }
                    // With 20 or more items the loading indicator stays visible; with fewer, for
                    // example 12, it is hidden.
                    view.setLoadingVisible(items.size() < 20 ? false : true);
                    view.showPosts(items);
                } else {
                    pageIndex--;
                    view.setLoadingVisible(true);
                }
            }
        });

    }

    @Override
    public void release() {

    }
}
