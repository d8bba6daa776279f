/*
 * Shows the video zone message list with pull-to-refresh and paged loading. loadMessages handles
 * all three cases. With neither flag it is the first load behind a loading view; with isRefresh it
 * reloads the first page after a pull; with isLoadMore it appends the next page from a separate
 * request. Both request paths map the response status onto the list, the refresh footer and the
 * error view. The flags stored in fields tell the callbacks which refresh indicator to finish.
 */
package com.lorrorex.courser.videozone.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseVMFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.binding.VideoZoneMessageListBinding;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.videozone.adapter.VideoZoneMessageAdapter;
import com.lorrorex.courser.videozone2.VideoZoneMessageViewModel;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class VideoZoneMessageFragment extends BaseVMFragment<VideoZoneMessageViewModel> {

    private VideoZoneMessageListBinding mBinding;
    private VideoZoneMessageAdapter mMessageAdapter;
    /**
     * Flags from the latest loadMessages call. The callbacks read these fields, so a newer call
     * changes what an earlier response sees.
     */
    private boolean isRefresh, isLoadMore;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = VideoZoneMessageListBinding.inflate(inflater);
        initView();
        return mBinding.getRoot();
    }

    private void loadMessages(boolean isLoadMore, boolean isRefresh) {
        this.isLoadMore = isLoadMore;
        this.isRefresh = isRefresh;
        // Only the first load and error retry show the full loading view. Pulls and page loads use
        // the refresh layout's own indicators.
        if (!isLoadMore && !isRefresh) {
            showErrorType(BaseErrorView.ErrorState.Loading);
        }
        if (this.isLoadMore) {
            // Next-page request. Status 1 appends the items and stops paging once currentNumber
            // reaches totalPages: page 3 of 3 marks no more data, while page 2 of 3 allows another
            // load. Status 4 also ends paging. Any other status ends the load, shows the error
            // view and toasts the server message or the generic network error.
            viewModel.loadNotices().observe(this, dataResource -> {
                if (dataResource.status == 1) {
                    mMessageAdapter.addItems(dataResource.data.getData().content);
                    if (dataResource.data.getData().currentNumber >= dataResource.data.getData().totalPages) {
                        mBinding.refreshView.finishLoadMoreWithNoMoreData();
                    } else {
                        mBinding.refreshView.finishLoadMore();
                    }
                } else if (dataResource.status == 4) {
                    mBinding.refreshView.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshView.finishLoadMore();
                    showErrorType(BaseErrorView.ErrorState.Error);
                    if (!TextUtils.isEmpty(dataResource.message)) {
                        ToastManager.getInstance().showToastCenter(dataResource.message, ToastManager.TOAST_TYPE.ERROR);
                    } else {
                        ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.net_error), ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            });
        } else {
            // First-page request. Status 1 replaces the list and sets the no-more-data state by
            // the same page comparison. Status 4 shows the empty view, and other statuses show the
            // error view with a toast. The refresh header is finished only when isRefresh is set.
            viewModel.loadMessages().observe(this, dataResource -> {
                if (dataResource.status == 1) {
                    hideErrorView();
                    mMessageAdapter.setItems(dataResource.data.getData().content);
                    mBinding.refreshView.setNoMoreData(dataResource.data.getData().currentNumber >= dataResource.data.getData().totalPages);
                } else if (dataResource.status == 4) {
                    showErrorType(BaseErrorView.ErrorState.NoData);
                } else {
                    showErrorType(BaseErrorView.ErrorState.Error);
                    if (!TextUtils.isEmpty(dataResource.message)) {
                        ToastManager.getInstance().showToastCenter(dataResource.message, ToastManager.TOAST_TYPE.ERROR);
                    } else {
                        ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.net_error), ToastManager.TOAST_TYPE.ERROR);
                    }
                }
                if (this.isRefresh) {
                    mBinding.refreshView.finishRefresh();
                }
            });
        }
    }

    private void initView() {
        attachErrorView(mBinding.errorView);
        hideErrorView();
        Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "Roboto_Bold.ttf");
        this.mBinding.centerTitleText.setTypeface(fontFace);
        mBinding.backImage.setOnClickListener(v -> getHostActivity().finish());
        mBinding.contentList.setLayoutManager(new LinearLayoutManager(activity));
        mMessageAdapter = new VideoZoneMessageAdapter(getContext());
        mBinding.contentList.setAdapter(mMessageAdapter);
        // Assigns a static field, so this finished-footer text applies to every ClassicsFooter,
        // not only this list.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        mBinding.refreshView.setEnableFooterFollowWhenNoMoreData(true);
        mBinding.refreshView.setOnRefreshListener(refreshLayout -> loadMessages(false, true));
        mBinding.refreshView.setOnLoadMoreListener(refreshLayout -> loadMessages(true, false));
        mMessageAdapter.setOnItemClickListener((view, position, item) -> {
            // An item with videoValid "FALSE" or videoShow false only gets a notice. Any other
            // item opens full-screen playback with its video id and its collection state.
            if (item.videoValid.equals("FALSE") || !item.videoShow) {
                ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.video_zone_collect_video_valid_tips), ToastManager.TOAST_TYPE.ATTENTION);
            } else {
                ActivityNavigator.openVideoZoneFullScreen(activity, item.videoManageId, item.inCollection);
            }
        });
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        this.loadMessages(false, false);
    }

    /**
     * First creation runs the same initial load as error retry.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.loadMessages(false, false);
    }
}
