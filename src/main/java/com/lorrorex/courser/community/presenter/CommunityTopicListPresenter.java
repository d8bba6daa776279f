/*
 * Loads the paged question list of one named topic from CommunityTopicListApi, 15 items per
 * request. onUnfollow loads page 1 and passes the result to appendTopics. onFollow loads the next
 * page and passes it to showTopicDetail. Both pass a hasMore flag that is true only when the page
 * came back full, so a short page marks the end. onDestroy only drops the model reference, which
 * both request methods need.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityTopicListResult;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.community.contract.CommunityTopicContract;
import com.lorrorex.courser.community.CommunityTopicListApi;

import java.util.List;

/**
 * 话题详情
 *
 */
public class CommunityTopicListPresenter implements CommunityTopicContract.CommunityTopicPresenter {
    private CommunityTopicListApi model;
    private CommunityTopicContract.CommunityTopicView view;

    /**
     * Set by each successful reply: true when the page returned at least pageSize items.
     */
    private boolean hasMore;
    /**
     * Starts at 0, so an onFollow before any onUnfollow asks for page 1. After onUnfollow sets it
     * to 1, each onFollow asks for 2, then 3, and so on.
     */
    private int pageIndex;

    public CommunityTopicListPresenter(CommunityTopicContract.CommunityTopicView view) {
        this.view = view;
        this.model = new CommunityTopicListApi();
    }

    @Override
    public void onFollow(String name) {
        // 上拉加载更多 将page++ refresh将page=初始值
        ++pageIndex;
        // The pageSize value also decides hasMore below.
        final int pageSize = 15;
        this.model.loadTopicList(pageIndex, pageSize, name,
                new ResultCallback2<CommunityTopicListResult>() {
                    @Override
                    public void onFail(CommunityTopicListResult result) {
                        // On a failure the view gets the server message, or an empty string when
                        // there is none.
                        if (result != null && result.msg != null) {
                            CommunityTopicListPresenter.this.view.showError(result.msg);
                        } else {
                            CommunityTopicListPresenter.this.view.showError("");
                        }

                    }

                    @Override
                    public void onSuccess(CommunityTopicListResult result) {
                        // The next-page success path needs code 200, rpbd, questionPage and siz
                        // above 0. A 200 reply with siz 0 means no more items and only hides
                        // loading. Other codes show the server message or an empty string.
                        if (!(result != null && result.rpco == 200 && result.rpbd != null
                                && result.rpbd.questionPage != null
                                && result.rpbd.questionPage.siz > 0)) {
                            if (result != null && result.rpco == 200) {
                                view.hideLoading();
                            } else if (result != null && result.msg != null) {
                                CommunityTopicListPresenter.this.view.showError(result.msg);
                            } else {
                                CommunityTopicListPresenter.this.view.showError("");
                            }

                        } else {
                            List<SelectQuestionListBean> cot = result.rpbd.questionPage.cot;
                            // With pageSize 15, a page of 15 items gives hasMore true and 14 gives
                            // false. A null list also gives false.
                            if (cot != null && cot.size() >= pageSize) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            CommunityTopicListPresenter.this.view.showTopicDetail(result.rpbd, hasMore);
                        }
                    }
                });
    }

    @Override
    public void onUnfollow(String name) {
        pageIndex = 1;
        final int pageSize = 15;
        this.model.loadTopicList(pageIndex, pageSize, name,
                new ResultCallback2<CommunityTopicListResult>() {
                    @Override
                    public void onFail(CommunityTopicListResult result) {
                        if (result != null && result.msg != null) {
                            CommunityTopicListPresenter.this.view.showError(result.msg);
                        } else {
                            CommunityTopicListPresenter.this.view.showError("");
                        }

                    }

                    @Override
                    public void onSuccess(CommunityTopicListResult result) {
                        // Unlike onFollow, this path does not require siz above 0. An empty first
                        // page that still has a questionPage goes to appendTopics with hasMore
                        // false. showEmpty is used only when rpbd or questionPage is missing under
                        // code 200.
                        if (result != null && result.rpco == 200 && result.rpbd != null
                                && result.rpbd.questionPage != null) {
                            List<SelectQuestionListBean> cot = result.rpbd.questionPage.cot;
                            if (cot != null && cot.size() >= pageSize) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            CommunityTopicListPresenter.this.view.appendTopics(result.rpbd, hasMore);
                        } else {
                            if (result != null && result.rpco == 200) {
                                view.showEmpty();
                            } else if (result != null && result.msg != null) {
                                CommunityTopicListPresenter.this.view.showError(result.msg);
                            } else {
                                CommunityTopicListPresenter.this.view.showError("");
                            }

                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped here; cancel is not called on the model.
        if (this.model != null)
            this.model = null;
    }
}
