/*
 * Declares the roles for a reply thread. The model uploads a reply with a file, voice length and
 * voice token, and loads one reply's detail or all replies by comment id; both loads report
 * through ReplyDetailCallback. The presenter submits, likes, unlikes and deletes, and the view
 * shows first and appended PostItem lists and resets its input.
 */
package com.lorrorex.courser.coffee.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.ReplyDetailBean;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.io.File;
import java.util.List;

public interface ReplyContract {

    public interface ReplyModel extends BaseModel {
        // 上传回复
        void uploadReply(String postId, String commentId, File file, int voiceLength, final String voiceToken, ResultCallback2 callback);
        // 加载回复详情
        void loadReplyDetail(String commentId, ReplyDetailCallback callback);
        //加载所有回复
        void loadReplies(String commentId, ReplyDetailCallback callback);

    }

    public interface ReplyPresenter extends BasePresenter {
        //提交回复内容
        void submitReply(String commentId, String replyId, String image, int commentType, final String content);
        //点赞回复
        void likeReply(String commentId);
        //取消点赞
        void unlikeReply(String commentId);
        //删除
        void deleteReply(String commentId);
    }

    public interface ReplyView extends BaseListView{

        void setRefreshing(boolean refreshing);

        void showReplies(List<PostItem> replyList);

        void showLoading();

        void dismissLoading();

        void resetInputBox();

        void showEmpty();

        void showMoreReplies(List<PostItem> replyList);
    }

    /**
     * Fixes ResultCallback2 to ReplyDetailBean so both loads share one named callback type.
     */
    public interface ReplyDetailCallback extends ResultCallback2<ReplyDetailBean>{

    }
}
