/*
 * Declares the roles for a post detail screen with replies. The model uploads a reply with an
 * optional image file, voice reference and length, and loads the post or its replies by id and
 * sort value. The presenter handles like, unlike, collect, reply and delete, and the view shows
 * detail and reply lists, the reply count and an empty state.
 */
package com.lorrorex.courser.coffee.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.PostDetailBean;
import com.lorrorex.courser.coffee.view.viewmodel.PostDetailViewModel;

import java.io.File;
import java.util.List;

public interface PostDetailContract {

    public interface PostDetailModel extends BaseModel {

        /**
         * Takes a raw ResultCallback2, so the result type is not checked at compile time; the
         * callback comes last here but first in both load methods.
         */
        void uploadReply(String pid, File image, String voice, int length, final String content, boolean anonymous, ResultCallback2 callback);

        //加载更多回复
        void loadReplyDetail(ResultCallback2<PostDetailBean> callback, String id, int sort);
        //加载全部回复
        void loadPostDetail(ResultCallback2<PostDetailBean> callback, String id, int sort);

    }

    public interface PostDetailPresenter extends BasePresenter {
        void likePost(String commentId);

        void unlikePost(String commentId);

        void collectPost(String tid);

        void submitReply(String floorId, String image, String content, int commentType, String quoteUid, boolean communityShow);

        void deletePost(String commentId);
    }

    public interface PostDetailView extends BaseListView {

        void setRefreshing(boolean refreshing);

        void showPostDetail(List<PostDetailViewModel> postDetailViewModels);

        void showLoading();

        void dismissLoading();

        void clearInput();

        //显示回复列表
        void showReplies(List<PostDetailViewModel> postDetailViewModels, int orderRule);

        void showReplyCount(int count);

        void showEmpty();
    }
}
