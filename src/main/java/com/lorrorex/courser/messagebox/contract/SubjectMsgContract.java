/*
 * Defines the per-subject message list. A presenter pages through one subject's messages and
 * reports each result to a SubjectMsgCallback, tagged with the mode of the request that produced
 * it. A view refreshes or appends CotBean lists and toggles loading, empty, error and load-more
 * states.
 */
package com.lorrorex.courser.messagebox.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.messagebox.CommunityMsgSubjectResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 类名：SubjectMsgContract.java
 * <br>
 * 功能：单一科目消息列表 <br>
 */
public interface SubjectMsgContract {
    /**
     * These mode values go out with each page request and come back in onFailure and onDataLoaded;
     * in SubjectMsgPresenterImpl a refresh restarts at the first page, while load-more continues
     * from the current page.
     */
    public static final int MODE_REFRESH = 0;
    public static final int MODE_LOAD_MORE = 1;

    /**
     * Marks int parameters that carry MODE_REFRESH or MODE_LOAD_MORE; with SOURCE retention the
     * compiler drops it, so nothing checks the value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {
    }

    interface SubjectMsgListener extends BasePresenter {
        void setSubjectId(long id);

        void onStart();

        void onFinish();
    }

    /**
     * In SubjectMsgPresenterImpl, responses reach the caller only through the callback given to
     * setView.
     */
    interface SubjectMsgPresenter extends BaseModel {
        void setSubjectId(long id);

        void reportReadTime(long time);

        void cancel();

        void setView(SubjectMsgContract.SubjectMsgCallback callback);

        long getReadTime();

        void refresh(long param);

        void loadMore(long param);

    }

    interface SubjectMsgCallback {
        void onNoMoreData();

        void onFailure(int code, String errorMsg, @SourceMarker int mode);

        void onEmpty();

        void onDataLoaded(CommunityMsgSubjectResponse result, @SourceMarker int mode);

    }

    interface SubjectMsgView extends BaseView2 {
        void appendCots(List<CommunityMsgSubjectResponse.CotBean> cots);

        void refreshCots(List<CommunityMsgSubjectResponse.CotBean> cots);

        void showError(String msg);

        void setLoadingState(boolean loading);

        void hideRefresh();

        void showEmptyView();

        void showNetworkError();

        void hideLoadMore();

        void showLoadMore();

    }
}
