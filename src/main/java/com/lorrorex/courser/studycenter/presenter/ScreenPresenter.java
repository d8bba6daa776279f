/*
 * Lists, deletes and creates screen records through a ScreenRepository and reports results to one
 * of two kinds of views. Each constructor sets only one of view and errorBookView, so the
 * callbacks check both and notify whichever is present. onDestroy nulls both views, cancels the
 * repository and drops it, so queryScreens, removeScreens and createScreen must not be called
 * after onDestroy.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.bean.screen.LiveBean;
import com.lorrorex.courser.bean.screen.ScreenDelBean;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.errorbook.view.ErrorNoteListFragment;
import com.lorrorex.courser.contract2.ScreenContract;
import com.lorrorex.courser.studycenter.data.ScreenRepository;

import java.util.List;

/**
 * Screen 列表的查询、新增与删除（MVP版）
 */
public class ScreenPresenter implements ScreenContract.ScreenPresenter {
    private ScreenContract.ScreenView view;
    /**
     * Set only by the ErrorNoteListFragment constructor; list queries never report to it.
     */
    private ErrorNoteListFragment errorBookView;
    private ScreenRepository model;

    public ScreenPresenter(ScreenContract.ScreenView view) {
        this.view = view;
        model = new ScreenRepository();
    }

    public ScreenPresenter(ErrorNoteListFragment view) {
        this.errorBookView = view;
        model = new ScreenRepository();
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (errorBookView != null) {
            errorBookView = null;
        }
        if (model != null) {
            // Cancels pending requests before the reference is dropped.
            model.cancel();
            model = null;
        }
    }

    @Override
    public void queryScreens(int timeDuration, long endTime, String subjectId, int page) {
        model.loadScreenList(timeDuration, endTime, subjectId, page, new ResultCallback2<ScreenListBean>() {
            @Override
            public void onSuccess(ScreenListBean data) {
                // A null list response is ignored; only the ScreenView receives list results.
                if (data != null) {
                    if (view != null) {
                        view.showScreenList(data);
                    }
                }
            }

            @Override
            public void onFailure(ScreenListBean result) {
                if (view != null) {
                    // On failure the ScreenView is put into its loading state; no message is
                    // shown.
                    view.showLoading();
                }
            }
        });
    }

    @Override
    public void removeScreens(List<String> filepathList) {
        model.deleteScreens(filepathList, new ResultCallback2<ScreenDelBean>() {
            @Override
            public void onSuccess(ScreenDelBean data) {
                if (data != null) {
                    // Success is judged by the rpbd flag, not just a non-null reply: true hides
                    // the ScreenView's loading state and removes the fragment's selected items,
                    // false shows the server message.
                    if (data.getRpbd().isBoolResX()) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        if (errorBookView != null) {
                            errorBookView.removeSelectedItems();
                        }
                    } else {
                        // A rejected delete with an empty msg produces no message at all.
                        if (!StringUtils.isEmpty(data.msg)) {
                            if (view != null) {
                                view.showError(data.msg);
                            }
                            if (errorBookView != null) {
                                errorBookView.showToast(data.msg);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(ScreenDelBean result) {
                // Failures are shown only when they carry a non-empty msg; otherwise they pass
                // silently.
                if (result != null && !StringUtils.isEmpty(result.msg)) {
                    if (view != null) {
                        view.showError(result.msg);
                    }
                    if (errorBookView != null) {
                        errorBookView.showToast(result.msg);
                    }
                }
            }
        });
    }

    @Override
    public void createScreen(String fileUrls, long fileTime, String fileMD5, String fileName) {
        model.loadLiveInfo(fileUrls, fileTime, fileMD5, fileName, new ResultCallback2<LiveBean>() {
            @Override
            public void onSuccess(LiveBean data) {
                // The reply is not inspected; the view that is present gets 0 and an empty string.
                if (view != null) {
                    view.showLiveStarted(0L, "");
                }
                if (errorBookView != null) {
                    errorBookView.showDeleteResult(0L, "");
                }
            }

            @Override
            public void onFailure(LiveBean result) {
                if (result != null && !StringUtils.isEmpty(result.msg)) {
                    if (view != null) {
                        view.showError(result.msg);
                    }
                    if (errorBookView != null) {
                        errorBookView.showToast(result.msg);
                    }
                }
            }


        });
    }

}
