/*
 * Loads knowledge-square lists from KnowledgeSquareApi keyed by a numeric type, and can forward a
 * notice request to a message-center presenter. Type 0 reads getData and getMessage from the
 * reply, while every other type reads getDataList and getMsg. onSelect feeds setLoading and
 * showKnowledge. onFollow and onUnfollow both call loadMoreKnowledge and feed either
 * appendKnowledge or an empty view, differing in which indicators they change. onRefresh has an
 * effect only after onFilter has created the notice presenter.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.KnowledgeSquareListBean;
import com.lorrorex.courser.community.contract.KnowledgeSquareContract;
import com.lorrorex.courser.community.KnowledgeSquareApi;
import com.lorrorex.courser.messagebox.contract.MsgCenterContract;
import com.lorrorex.courser.messagebox.presenter.CommunityMsgCenterPresenter;

import java.util.List;

public class KnowledgeSquarePresenter implements KnowledgeSquareContract.KnowledgePresenter {
    private KnowledgeSquareContract.KnowledgeSquareModel model;
    private KnowledgeSquareContract.KnowledgeView view;

    /**
     * Null until onFilter runs. It then holds a CommunityMsgCenterPresenter built around the view
     * passed to onFilter.
     */
    private MsgCenterContract.NoticeView playerView;

    public KnowledgeSquarePresenter(KnowledgeSquareContract.KnowledgeView view) {
        this.view = view;
        this.model = new KnowledgeSquareApi();
    }


    @Override
    public void onRefresh() {
        // Without a prior onFilter this call does nothing.
        if (playerView != null)
        playerView.showNotice();
    }

    @Override
    public void onFilter(MsgCenterContract.MsgCenterView v) {
        // Each call replaces the previous notice presenter.
        playerView = new CommunityMsgCenterPresenter(v);
    }

    @Override
    public void onSelect(long type) {
        model.loadKnowledge(type, new ResultCallback2<KnowledgeSquareListBean>() {
            @Override
            public void onFail(KnowledgeSquareListBean bean) {
                // Type 0 reads getMessage and other types read getMsg. A null bean or an empty
                // message gives no toast.
                if (type == 0) {
                    if (bean != null && !TextUtils.isEmpty(bean.getMessage())) {
                        view.showToast(bean.getMessage(), ToastManager.TOAST_TYPE.ERROR);
                    }
                } else {
                    if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                        view.showToast(bean.getMsg(), ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }

            @Override
            public void onSuccess(KnowledgeSquareListBean bean) {
                if (type == 0) {
                    // setLoading receives whether the list is non-empty before the list is shown.
                    // The success path reads the list without a null check.
                    view.setLoading(bean.getData().size() > 0);
                    // The raw List cast removes the generic element check, so showKnowledge
                    // receives whatever element type getData holds.
                    view.showKnowledge((List) bean.getData());

                } else {
                    view.setLoading(bean.getDataList().size() > 0);
                    view.showKnowledge(bean.getDataList());
                }
            }

        });
    }


    @Override
    public void onFollow(final long type) {
        // Content is hidden before the request, and neither callback below sets it back to
        // visible.
        view.setContentVisible(false);
        model.loadMoreKnowledge(type, new ResultCallback2<KnowledgeSquareListBean>() {

            @Override
            public void onFail(KnowledgeSquareListBean bean) {
                // hideLoadingState runs on both outcomes. A failure also hides loading and shows
                // no message.
                view.hideLoadingState();
                view.hideLoading();

            }

            @Override
            public void onSuccess(KnowledgeSquareListBean bean) {
                view.hideLoadingState();
                if (type == 0) {
                    if (bean.getData().size() > 0) {
                        view.appendKnowledge((List) bean.getData());
                    } else {
                        // An empty next page shows the empty view with all four arguments 0
                        // instead of appending nothing.
                        view.showEmptyView(0,0, 0, 0);
                    }
                } else {
                    if (bean.getDataList().size() > 0) {
                        view.appendKnowledge(bean.getDataList());
                    } else {
                        view.showEmptyView(0,0, 0, 0);
                    }

                }

            }
        });
    }


    @Override
    public void onUnfollow(final long type) {
        // Makes the same request as onFollow, but without hiding content, and it ends the refresh
        // state rather than the loading state.
        model.loadMoreKnowledge(type, new ResultCallback2<KnowledgeSquareListBean>() {
            @Override
            public void onFail(KnowledgeSquareListBean bean) {
                view.hideLoading();
                view.hideRefresh();
            }

            @Override
            public void onSuccess(KnowledgeSquareListBean bean) {
                view.hideRefresh();
                if (type == 0) {
                    if (bean.getData().size() > 0) {
                        view.appendKnowledge((List) bean.getData());
                    } else {
                        view.showEmptyView(0,0, 0, 0);

                    }
                } else {
                    if (bean.getDataList().size() > 0) {
                        view.appendKnowledge(bean.getDataList());
                    } else {
                        view.showEmptyView(0,0, 0, 0);
                    }

                }

            }
        });
    }


    @Override
    public void onDestroy() {

    }

}
