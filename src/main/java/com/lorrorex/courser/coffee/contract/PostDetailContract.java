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
         * callback is a raw ResultCallback2, so this signature fixes no result type. The image
         * goes in as a File, not a path.
         */
        void uploadReply(String postId, File image, String replyContent, int isAnonymous, final String dynamicId, boolean isDynamic, ResultCallback2 callback);

        //加载更多回复
        void loadReplyDetail(ResultCallback2<PostDetailBean> callback, String dynamicId, int page);
        //加载全部回复
        void loadPostDetail(ResultCallback2<PostDetailBean> callback, String dynamicId, int page);

    }

    public interface PostDetailPresenter extends BasePresenter {
        void likePost(String dynamicId);

        void unlikePost(String dynamicId);

        void collectPost(String dynamicId);

        /**
         * The presenter takes only text fields; the model's uploadReply needs a File image.
         */
        void submitReply(String content, String replyId, String replyContent, int isAnonymous, String dynamicId, boolean isDynamic);

        void deletePost(String dynamicId);
    }

    public interface PostDetailView extends BaseListView {

        void setRefreshing(boolean refreshing);

        void showPostDetail(List<PostDetailViewModel> postDetailViewModels);

        void showLoading();

        void dismissLoading();

        void clearInput();

        //显示回复列表
        void showReplies(List<PostDetailViewModel> postDetailViewModels, int page);

        void showReplyCount(int count);

        void showEmpty();
    }
}
