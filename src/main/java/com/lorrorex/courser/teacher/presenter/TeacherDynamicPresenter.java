/*
 * Turns each reply of the post list model into view calls: the first page replaces or empties the
 * list, later pages append, and every outcome ends with finishRefresh. The callback reads view
 * when the reply arrives, so a reply that lands after onDestroy is dropped. loadMoreDynamicList
 * builds its page number from pageIndex, which only loadDynamicList updates.
 */
package com.lorrorex.courser.teacher.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.h0.contract.PostListContract;
import com.lorrorex.courser.h0.impl.PostListModelImpl;
import com.lorrorex.courser.teacher.contract.TeacherDynamicContract;

import java.util.List;

/**
 * Loads a teacher's posts page by page through PostListModelImpl. A page shorter than PAGE_SIZE
 * is the last one; the page index moves on only when a page with posts arrives.
 */
public class TeacherDynamicPresenter implements TeacherDynamicContract.TeacherDynamicPresenter {

    private static final int PAGE_SIZE = 20;

    private TeacherDynamicContract.TeacherDynamicView view;
    private final PostListContract.PostListModel model;
    private int pageIndex = 1;

    public TeacherDynamicPresenter(TeacherDynamicContract.TeacherDynamicView view) {
        this.view = view;
        this.model = new PostListModelImpl();
    }

    @Override
    public void loadDynamicList(final int page, long teacherId) {
        model.loadPosts(page, teacherId, new ResultCallback2<PostListBean>() {
            @Override
            public void onSuccess(PostListBean data) {
                if (view == null) {
                    return;
                }
                // A null reply or an rpco other than 200 goes through onFailure, so it ends the
                // same way as a failed request.
                if (data == null || data.rpco != 200) {
                    onFailure(data);
                    return;
                }
                List<PostItem> items = data.getNormalPostList();
                // An empty page leaves pageIndex alone, so the next load-more asks for this same
                // page again.
                if (items == null || items.isEmpty()) {
                    if (page <= 1) {
                        view.showEmpty();
                    }
                    view.finishRefresh(false);
                    return;
                }
                pageIndex = page;
                if (page <= 1) {
                    view.showData(items);
                } else {
                    view.appendData(items);
                }
                // Example: 20 posts gives hasMore true and 7 gives false; a full last page still
                // gives true, and the next, empty page then ends with false.
                view.finishRefresh(items.size() >= PAGE_SIZE);
            }

            @Override
            public void onFailure(PostListBean data) {
                if (view == null) {
                    return;
                }
                if (page <= 1) {
                    view.showError();
                }
                // hasMore is reported true so another page may still be asked for; pageIndex is
                // unchanged, so the next load-more repeats the failed page.
                view.finishRefresh(true);
            }
        });
    }

    @Override
    public void loadMoreDynamicList(long teacherId) {
        loadDynamicList(pageIndex + 1, teacherId);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
