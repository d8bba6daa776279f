/*
 * Declares the hand-picked community page's view, a data interface and a presenter. HandPickModel
 * implements the data interface with its three loads, cancellation, and the collect and like
 * toggles. The presenter updates collect and like state and drives the loading display. The view
 * shows the combined content and reports like and collect outcomes keyed by the item id string.
 */
package com.lorrorex.courser.community.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.CollectionResultBean;
import com.lorrorex.courser.bean.community.HandPickBean;
import com.lorrorex.courser.bean.community.TodaySelectionBean;
import com.lorrorex.courser.bean.main.AdBean;

import java.util.List;

public interface HandPickContract {

    interface HandPickView extends BaseView2 {

        /**
         * Takes the today-selection rpbd list, the ad list and the hand-pick bean together,
         * matching the three loads of the data interface.
         */
        void showHandPickContent(List<TodaySelectionBean.RpbdBean> rpbdList, List<AdBean> adList, HandPickBean handpickBean);

        void showProgress();

        void hideProgress();

        void showEmptyView();

        void showErrorView();

        void showNetworkError();

        Context getContext();

        void showLikeSuccess(String likeId);

        void showLikeFailure(String likeId);

        void showCollectSuccess(String collectId);

        void showCollectFailure(String collectId);

        void showToast(String msg, ToastManager.TOAST_TYPE success);
    }

    interface HandPickPresenter extends BaseModel {

        void loadHandPick(BaseDataCallback<HandPickBean> callback);

        void releaseRequests();

        void loadTodaySelection(BaseDataCallback<TodaySelectionBean> callback);

        /**
         * Uses a raw BaseDataCallback, so this signature does not fix the ad result type.
         */
        void loadBannerAds(BaseDataCallback adCallback);

        void setItemCollected(String questionId, boolean isCollected, BaseDataCallback<CollectionResultBean> callback);

        void setItemLiked(String questionId, boolean like, BaseDataCallback<CollectionResultBean> callback);
    }

    interface CollectionPresenter extends BasePresenter {

        void updateCollectState(String questionId, final boolean isCollected);

        void updateLikeState(String questionId, final boolean like);

        void showLoading();

        void hideLoading();
    }
}
