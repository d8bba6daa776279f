/*
 * Declares roles for a teacher's paged post list. The presenter requests the first page or a
 * numbered page, and the model fetches one page into an untyped ResultCallback2. The view receives
 * posts either as a fresh list through showPosts or as an added batch through showMorePosts.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.util.List;

public interface PostListContract {

    interface PostListView extends BaseView2 {

        void setLoadingVisible(boolean visible);

        void showLoading();

        void hideLoading();

        void showPosts(List<PostItem> posts);

        void showMorePosts(List<PostItem> posts);
    }

    interface PostListModel extends BaseModel {

        void loadPosts(int page, long teacherId, ResultCallback2 callback);

    }

    interface PostListPresenter extends BasePresenter {

        void requestPosts(int page, long teacherId);

        void requestFirstPosts(long teacherId);

    }

}
