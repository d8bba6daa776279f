/*
 * Shows the video search history as tags and lets the user clear it. The host activity supplies a
 * tag click callback, which initView hands to the tag adapter. observeHistory then fills the
 * adapter from the history request once the activity is created. Clearing goes through a confirm
 * dialog and hides the history block when the request returns status 1.
 */
package com.lorrorex.courser.videozone.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.ui.BaseVMFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.binding.VideoZoneSearchBinding2;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.search.adapter.HotTagData;
import com.lorrorex.courser.videozone.adapter.SearchTagAdapter;
import com.lorrorex.courser.videozone2.VideoZoneSearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class VideoZoneSearchFragment extends BaseVMFragment<VideoZoneSearchViewModel> {

    private VideoZoneSearchBinding2 mBinding;
    private SearchTagAdapter historyAdapter;

    /**
     * Set by the host activity. Only a value already set when initView runs reaches the adapter.
     */
    private VideoZoneSearchActivity.SearchCallback historyClickListener;

    /**
     * 添加历史记录tag点击事件回调。
     *
     * @param listener 具体回调
     */
    public void setOnHistoryClickListener(VideoZoneSearchActivity.SearchCallback listener) {
        // Call this before onCreateView. initView copies this field into the adapter once, and
        // later assignments are not passed on.
        this.historyClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = VideoZoneSearchBinding2.inflate(inflater);
        initView();
        return mBinding.getRoot();
    }

    private void observeHistory() {
        // Skipped without effect while the view model is not set.
        if (viewModel == null) {
            return;
        }
        viewModel.loadSearchHistory().observe(this, videoZoneSearchHistoryDataResource -> {
            switch (videoZoneSearchHistoryDataResource.status) {
                case 1:
                    // Each history string becomes a tag whose id is its index in the response, so
                    // the third entry gets tagId 2. Statuses 2 and 4 hide the history block, and
                    // other statuses leave it unchanged.
                    List<HotTagData.HotTag> list = new ArrayList<>();
                    for (int i = 0; i < videoZoneSearchHistoryDataResource.data.getData().size(); i++) {
                        HotTagData.HotTag tag = new HotTagData().new HotTag();
                        tag.tagId = i;
                        tag.name = videoZoneSearchHistoryDataResource.data.getData().get(i);
                        list.add(tag);
                    }
                    historyAdapter.addTags(list);
                    mBinding.searchHistoryLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 4:
                    mBinding.searchHistoryLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
    }

    private void initView() {
        mBinding.searchHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        historyAdapter = new SearchTagAdapter(getHostActivity());
        mBinding.searchHistoryRecyclerView.setAdapter(historyAdapter);


        historyAdapter.setTagClickListener(this.historyClickListener);
        mBinding.searchHistoryDetail.setOnClickListener(v -> {
            CustomDialogs.showTitleAndButtonsDialog(
                    getHostActivity(), "确定清空历史记录?", Gravity.CENTER, "确认",
                    R.color.cl_666666, "取消", R.color.cl_007aff, button -> {
                        if (button == CustomDialog.DialogButton.LEFT) {
                            // Clearing runs only for the LEFT button. The block hides on status 1
                            // and stays visible otherwise, and the result is observed with the
                            // view lifecycle.
                            viewModel.clearSearchHistory().observe(getViewLifecycleOwner(), videoZoneSearchHistoryDataResource -> {
                                mBinding.searchHistoryLayout.setVisibility(videoZoneSearchHistoryDataResource.status == 1 ? View.GONE : View.VISIBLE);
                            });

                        }
                    });

        });

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeHistory();
    }

    /**
     * Hides the soft keyboard each time the fragment pauses.
     */
    @Override
    public void onPause() {
        hideSoftKeyboard();
        super.onPause();
    }
}
