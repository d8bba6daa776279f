/*
 * Shows a two-column grid of video zone items, with pull-to-refresh and page-by-page loading. Data
 * comes from the presenter-typed viewModel. loadData records in two fields whether a request is a
 * refresh or a load-more. A load-more observes loadSecondList and appends a page; any other load
 * observes loadMainList and replaces the items. Each observer branches on the result's status: 1
 * fills the list, 4 ends paging or shows the no-data state, and anything else shows the error
 * state and a toast. The first load runs from onActivityCreated and again on error retry.
 */
package com.lorrorex.courser.videozone.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseVMFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.binding.FragmentVideoZoneCollectBinding;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.videozone.adapter.VideoZoneMainAdapter;
import com.lorrorex.courser.videozone2.VideoZoneMainListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class VideoZoneListFragment extends BaseVMFragment<VideoZoneMainListPresenter> {
    /**
     * Set in onCreateView before initView runs; all view access goes through it.
     */
    private FragmentVideoZoneCollectBinding binding;
    //列表适配器
    private VideoZoneMainAdapter adapter;

    /**
     * These two flags copy the arguments of the latest loadData call, and the main-list observer
     * reads refresh when its result arrives.
     */
    private boolean refresh;
    private boolean loadMore;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoZoneCollectBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The error view is attached and then hidden, so content stays visible until loadData
        // shows the Loading state.
        attachErrorView(binding.homeErrorView);
        hideErrorView();

        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "Roboto_Bold.ttf");
        binding.tvCenterTitle.setTypeface(face);

        //返回
        binding.imgLeftBack.setOnClickListener(v -> {
            getHostActivity().finish();
        });

        // Two items per row.
        binding.contentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new VideoZoneMainAdapter(getContext());
        binding.contentRecyclerView.setAdapter(adapter);

        // REFRESH_FOOTER_NOTHING is a static field, so this text becomes the no-more-data label
        // for every ClassicsFooter in the process, not only this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        binding.refreshView.setEnableFooterFollowWhenNoMoreData(true);
        //设置下拉刷新监听器
        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout j) {
                // Pull-to-refresh goes through loadMainList and replaces the list with the first
                // page.
                loadData(false, true);
            }
        });
        // 设置上拉加载监听器
        binding.refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout j) {
                // Pulling up asks for the next page, which is appended.
                loadData(true, false);
            }
        });

        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<VideoZoneMainListBean>() {
            @Override
            public void onItemClick(View view, int position, VideoZoneMainListBean data) {
                // An item is refused when valid is exactly the string "FALSE" or show is false.
                // data.valid must be non-null, since equals is called on it.
                if (data.valid.equals("FALSE") || !data.show) {
                    ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.video_zone_collect_video_valid_tips)
                            , ToastManager.TOAST_TYPE.ATTENTION);
                } else {
                    // Opens the full-screen player with the item's id and its inCollection flag.
                    ActivityNavigator.openVideoZoneFullScreen(getContext(), data.id, data.inCollection);
                }
            }
        });
    }

    /**
     * The parameter order is (loadMore, refresh); passing both as false means a first load.
     */
    private void loadData(boolean loadMore, boolean refresh) {
        this.refresh = refresh;
        this.loadMore = loadMore;

        if (!refresh && !loadMore) { //首次加载
            // Only a first load shows the full-screen loading state; refresh and load-more rely on
            // the refresh layout's own indicators.
            showErrorType(BaseErrorView.ErrorState.Loading);
        }

        if (this.loadMore) {
            viewModel.loadSecondList().observe(this, new Observer<DataResource<VideoZoneMainListData>>() {
                @Override
                public void onChanged(DataResource<VideoZoneMainListData> videoZoneMainListDataDataResource) {
                    switch (videoZoneMainListDataDataResource.status) {
                        case 1:
                            // The next page is appended after the items already shown.
                            adapter.addItems(videoZoneMainListDataDataResource.data.getData().content);
                            // Paging ends once currentNumber reaches totalPages. For example, page
                            // 3 of 3 switches the footer to no-more-data, while page 2 of 3 keeps
                            // load-more enabled.
                            if (videoZoneMainListDataDataResource.data.getData().currentNumber >= videoZoneMainListDataDataResource.data.getData().totalPages) {
                                //没有下一页的数据
                                binding.refreshView.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshView.finishLoadMore();
                            }
                            break;
                        case 4:
                            // Status 4 on a later page only ends paging, so the items already
                            // loaded stay in place.
                            binding.refreshView.finishLoadMoreWithNoMoreData();
                            break;
                        default:
                            // The footer stops, the error state is shown, and the toast uses the
                            // server's message, or the net_error text when that message is empty.
                            binding.refreshView.finishLoadMore();
                            showErrorType(BaseErrorView.ErrorState.Error);
                            if (!TextUtils.isEmpty(videoZoneMainListDataDataResource.message)) {
                                ToastManager.getInstance().showToastCenter(videoZoneMainListDataDataResource.message, ToastManager.TOAST_TYPE.ERROR);
                            } else {
                                ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.net_error), ToastManager.TOAST_TYPE.ERROR);
                            }
                            break;
                    }


                }
            });
        } else {
            viewModel.loadMainList().observe(this, new Observer<DataResource<VideoZoneMainListData>>() {
                @Override
                public void onChanged(DataResource<VideoZoneMainListData> videoZoneMainListDataDataResource) {
                    switch (videoZoneMainListDataDataResource.status) {
                        case 1:
                            hideErrorView();
                            // setItems replaces the whole list with the first page.
                            adapter.setItems(videoZoneMainListDataDataResource.data.getData().content);
                            // Resetting no-more-data to false when more pages exist lets a refresh
                            // re-enable load-more after the end had been reached.
                            if (videoZoneMainListDataDataResource.data.getData().currentNumber >= videoZoneMainListDataDataResource.data.getData().totalPages) {
                                binding.refreshView.setNoMoreData(true);
                            } else {
                                binding.refreshView.setNoMoreData(false);
                            }
                            break;
                        case 4:
                            showErrorType(BaseErrorView.ErrorState.NoData);
                            break;
                        default:
                            showErrorType(BaseErrorView.ErrorState.Error);
                            if (!TextUtils.isEmpty(videoZoneMainListDataDataResource.message)) {
                                ToastManager.getInstance().showToastCenter(videoZoneMainListDataDataResource.message, ToastManager.TOAST_TYPE.ERROR);
                            } else {
                                ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.net_error), ToastManager.TOAST_TYPE.ERROR);
                            }
                            break;
                    }
                    // This reads the field, not the argument, so it reflects the latest loadData
                    // call. The check runs after every status, so the refresh spinner also stops
                    // on error or empty results.
                    if (VideoZoneListFragment.this.refresh) {
                        binding.refreshView.finishRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs once the host activity exists and shows the Loading state.
        loadData(false, false);
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // Retrying repeats a first load, so the Loading state shows again.
        loadData(false, false);
    }
}
