/*
 * Declares the roles for a knowledge square list that is filtered by a long type id. The model
 * loads a first page and more pages through a ResultCallback2, and the view extends BaseListView.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.bean.community.KnowledgeSquareListBean;
import com.lorrorex.courser.coffee.contract.BaseListView;
import com.lorrorex.courser.messagebox.contract.MsgCenterContract;

import java.util.List;

public interface KnowledgeSquareContract {
    public interface KnowledgePresenter extends BasePresenter {
        /**
         * Takes a view from MsgCenterContract in the message-box package, not this file's
         * KnowledgeView.
         */
        void onFilter(MsgCenterContract.MsgCenterView msgCenterView);

        /**
         * onFollow, onSelect and onUnfollow take long ids, the same width as the typeId the model
         * loads by.
         */
        void onFollow(long type);

        void onRefresh();

        void onSelect(long type);

        void onUnfollow(long type);
    }

    public interface KnowledgeSquareModel extends BaseModel {
        /**
         * cancel() takes no argument and no callback, so it reports nothing back to the caller.
         */
        void cancel();

        void loadKnowledge(long typeId, ResultCallback2<KnowledgeSquareListBean> resultCallback2);

        void loadMoreKnowledge(long typeId, ResultCallback2<KnowledgeSquareListBean> resultCallback2);
    }

    public interface KnowledgeView extends BaseListView {
        void appendKnowledge(List<KnowledgeSquareDetailBean> list);

        void hideLoading();

        void setLoading(boolean loading);

        void showKnowledge(List<KnowledgeSquareDetailBean> list);

        void setContentVisible(boolean visible);

        /**
         * Takes four separate int settings passed straight through from the caller.
         */
        void showEmptyView(int toastVisible, int toastContentRes, int retryVisible, int imageVisible);

        void hideRefresh();
    }
}
