/*
 * Loads three pieces of data for one page: a today selection, banner ads and a hand-picked bean.
 * It hands them to the view together, and it also sends collect and like updates for single items.
 * hideLoading, which showLoading also calls, clears the shared fields and starts all three loads
 * at once. Each callback either stores its result or sets dataLoaded, then calls renderIfReady,
 * which decides what the view shows. Whichever result arrives last triggers the display, unless a
 * failure or an empty selection has already set dataLoaded. Collect and like failures are reported
 * through showError.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.CollectionResultBean;
import com.lorrorex.courser.bean.community.HandPickBean;
import com.lorrorex.courser.bean.community.TodaySelectionBean;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.main.BannerAdBodyBean;
import com.lorrorex.courser.bean.main.BannerAdData;
import com.lorrorex.courser.community.contract.HandPickContract;
import com.lorrorex.courser.community.HandPickModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the hand-picked page.
 * Loads today's selection, banner ads and hand-picked content and shows them once all three
 * have arrived; also updates the collect and like states of items.
 */
public class HomePresenter implements HandPickContract.CollectionPresenter {

    private HandPickContract.HandPickView view;
    /**
     * Holds a HandPickModel, and every network call in this class goes through it; onDestroy
     * releases its requests.
     */
    private HandPickContract.HandPickPresenter model;

    /**
     * These three fields start null and are set back to null by each load; renderIfReady treats
     * non-null as arrived.
     */
    private TodaySelectionBean todaySelection = null;
    private List<AdBean> banners = null;
    private HandPickBean handPick = null;

    /**
     * Set by any failed load and by an empty today selection. Once it is true, renderIfReady only
     * shows the empty view. Each new load in hideLoading resets it.
     */
    private boolean dataLoaded = false;

    public HomePresenter(HandPickContract.HandPickView view) {
        this.view = view;
        model = new HandPickModel();
    }

    /**
     * Synchronized on this, the same lock hideLoading takes when it clears the fields. With
     * dataLoaded set, it only shows the empty view. Otherwise it calls the view only when all
     * three fields are non-null, so the first and second arrivals do nothing. Example: the
     * selection arrives, then handPick, then banners, and only the third call reaches the view.
     */
    private synchronized void renderIfReady() {
        if (dataLoaded) {
            view.showEmptyView();
        } else if (handPick != null && banners != null && todaySelection != null) {
            view.showNetworkError();
            view.showEmptyView();
            view.showHandPickContent(todaySelection.getTodaySelectionList(), banners, handPick);
        }

    }

    /**
     * Flattens one banner body into AdBean items. Every non-null resource of every frame becomes
     * one AdBean, in frame order and then resource order. A null title, ruri or furi becomes an
     * empty string, while rsid is copied as it is. Returns an empty list, not null, when frames is
     * null or empty.
     */
    private List<AdBean> convertBanners (BannerAdBodyBean bean) {
        List<AdBean> adBeenList = new ArrayList<>();
        List<BannerAdBodyBean.FramesBean> frame = bean.getFrames();
        if (frame != null) {
            if (frame.size() > 0) {
                for (BannerAdBodyBean.FramesBean f : frame) {
                    List<BannerAdBodyBean.FramesBean.RessBean> ress = f.getRess();
                    if (ress != null && ress.size() > 0) {
                        for (BannerAdBodyBean.FramesBean.RessBean res : ress) {
                            if (res != null) {
                                AdBean adBean = new AdBean();
                                adBean.setTitle(res.getTitle() == null ? "" : res.getTitle());
                                adBean.setPicUri(res.getRuri() == null ? "" : res.getRuri());
                                adBean.setFuri(res.getFuri() == null ? "" : res.getFuri());
                                adBean.setId(res.getRsid());
                                adBeenList.add(adBean);
                            }
                        }
                    }
                }
            }
        }
        return adBeenList;
    }

    /**
     * Prefers the response's msg for the error toast. A null result or an empty msg falls back to
     * the no_internet_available string resource.
     */
    private void showError(BaseData result){
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            view.showToast(view.getContext().getResources().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void updateCollectState(final String textId, final boolean collect) {
        // On success, the collect flag picks which view method receives textId, and the response
        // body is not read.
        model.setItemCollected(textId, collect, new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onError(CollectionResultBean data) {
                showError(data);
            }

            @Override
            public void onSuccess(CollectionResultBean data) {
                if (collect) {
                    view.showCollectFailure(textId);
                } else {
                    view.showLikeFailure(textId);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Checks the model for null, then releases its pending requests.
        if (model != null) {
            model.releaseRequests();
        }
    }

    @Override
    public void updateLikeState(final String textId, final boolean like) {
        // Same shape as updateCollectState: the like flag picks the view method on success, and
        // errors go through showError.
        model.setItemLiked(textId, like, new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onError(CollectionResultBean data) {
                showError(data);
            }

            @Override
            public void onSuccess(CollectionResultBean data) {
                if (like) {
                    view.showCollectSuccess(textId);
                } else {
                    view.showLikeSuccess(textId);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Starting a load and refreshing take the same path, since both run hideLoading.
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // Resets state under the same lock renderIfReady uses, so a new load starts with nothing
        // arrived and no failure recorded.
        synchronized (this) {
            dataLoaded = false;
            todaySelection = null;
            banners = null;
            handPick = null;
        }
        view.showErrorView();
        model.loadTodaySelection(new BaseDataCallback<TodaySelectionBean>() {
            @Override
            public void onSuccess(TodaySelectionBean data) {
                // A selection with an empty list counts as a failure: dataLoaded is set and
                // renderIfReady shows the empty view without waiting for the other two loads.
                if (data.getTodaySelectionList().size() > 0) {
                    todaySelection = data;
                    renderIfReady();
                } else {
                    view.hideProgress();
                    dataLoaded = true;
                    renderIfReady();
                }
            }

            @Override
            public void onError(TodaySelectionBean data) {
                // Any one failed load is enough to switch the page to the empty view. Later
                // arrivals from the other loads call renderIfReady again and also get the empty
                // view.
                view.showProgress();
                dataLoaded = true;
                renderIfReady();
            }
        });


        model.loadBannerAds(new BaseDataCallback() {
            @Override
            public void onSuccess(Object data) {
                // Serialises the response with Gson and parses it back into a new BannerAdData,
                // and the rest of the method reads that new object.
                Gson gson = new Gson();
                BannerAdData bannerAdData = (BannerAdData) data;
                BannerAdData result = gson.fromJson(gson.toJson(bannerAdData), BannerAdData.class);

                // banners starts as an empty list, so a response with no matching body still
                // counts as arrived. Only a body with boxid 19 is converted, and if several match,
                // the last one wins, because each match replaces the list.
                banners = new ArrayList<>();
                for (BannerAdBodyBean bean : result.getRpbd()) {
                    if (bean != null) {
                        if (bean.getBoxid() == 19) {
                            banners = convertBanners(bean);
                        }
                    }
                }

                renderIfReady();
            }

            @Override
            public void onError(Object data) {
                dataLoaded = true;
                renderIfReady();
                view.showProgress();
            }
        });

        model.loadHandPick(new BaseDataCallback<HandPickBean>() {

            @Override
            public void onSuccess(HandPickBean data) {
                // Stored without checks, so a null body leaves handPick null and the page never
                // renders from this load.
                handPick = data;
                renderIfReady();
            }

            @Override
            public void onError(HandPickBean data) {
                dataLoaded = true;
                view.showProgress();
                renderIfReady();
            }
        });

    }
}
