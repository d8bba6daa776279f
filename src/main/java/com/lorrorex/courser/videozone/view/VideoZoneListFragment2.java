/*
 * Shows one zone's video items in a two-column grid, with a horizontal row of sort tabs above it
 * whose selected type is sent with every request. loadList is the one entry point, called from the
 * first load, the tabs, pull-to-refresh, load-more and error retry. A first-page load replaces the
 * grid through searchVideos, and a load-more appends to it through searchCourses. Both update the
 * refresh layout's footer and header state. zoneId, tabType and the refreshing flag are shared by
 * these callbacks, and zoneId must be set before onActivityCreated for the first load to do
 * anything.
 */
package com.lorrorex.courser.videozone.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseVMFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.binding.VideoZoneSearchResultBinding;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.videozone.adapter.SearchSortAdapter;
import com.lorrorex.courser.videozone.adapter.VideoZoneMainAdapter;
import com.lorrorex.courser.videozone2.VideoZoneSearchViewModel;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class VideoZoneListFragment2 extends BaseVMFragment<VideoZoneSearchViewModel> {
    private VideoZoneSearchResultBinding binding;
    private SearchSortAdapter tabAdapter;
    private VideoZoneMainAdapter listAdapter;
    private boolean loadingMore;
    private boolean refreshing;
    private String zoneId;
    /**
     * Sort type sent with every request until a tab picks another one.
     */
    private String tabType = "comment";

    private void initViews() {
        // A tab tap only reloads when the type actually changes, so tapping the current tab sends
        // no request. The reload is a plain first-page load, not a refresh or a page append.
        tabAdapter = new SearchSortAdapter(activity, type -> {
            if (!tabType.equals(type)) {
                tabType = type;
                loadList(zoneId, false, false);
            }
        });
        binding.sortSelectRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.sortSelectRecycler.setAdapter(tabAdapter);
        attachErrorView(binding.errorView);
        hideErrorView();
        // This assigns a static field, so the no-more-data text applies to every ClassicsFooter in
        // the process, not only this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshLayout.setOnRefreshListener(layout -> loadList(zoneId, false, true));
        binding.refreshLayout.setOnLoadMoreListener(layout -> loadList(zoneId, true, false));
        listAdapter = new VideoZoneMainAdapter(getContext());
        listAdapter.setOnItemClickListener((view, position, entity) -> {
            // Only advert items with a non-empty jumpSchema open the scheme. Every other item,
            // including an advert with no schema, opens the full-screen player with its id and
            // inCollection flag.
            if (entity.type.equals("advert") && entity.advertInfo != null && !TextUtils.isEmpty(entity.advertInfo.jumpSchema)) {
                SchemeRouter.openScheme(getContext(), entity.advertInfo.jumpSchema);
            } else {
                ActivityNavigator.openVideoZoneFullScreen(getContext(), entity.id, entity.inCollection);
            }
        });
        binding.contentRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.contentRecycler.setAdapter(listAdapter);
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // Retry repeats a first-page load for the current zone and tab.
        loadList(zoneId, false, false);
    }

    /**
     * Silently returns on an empty or null id or a missing viewModel, leaving every field
     * untouched. Otherwise it stores the flags and the id, so later tab, refresh, load-more and
     * retry callbacks reuse the same zone.
     */
    public void loadList(String id, boolean loadingMore, boolean refresh) {
        if (TextUtils.isEmpty(id) || viewModel == null) {
            return;
        }
        this.loadingMore = loadingMore;
        refreshing = refresh;
        zoneId = id;
        // Paging goes through searchCourses, while first-page and refresh loads go through
        // searchVideos.
        if (loadingMore) {
            viewModel.searchCourses(id, tabType).observe(this, listDataResource -> {
                switch (listDataResource.status) {
                    case 1:
                        listAdapter.addItems(listDataResource.data.getData().content);
                        // Ends paging once the current page reaches the page count. For example,
                        // page 3 of 3 shows no-more-data, while page 2 of 3 calls finishLoadMore
                        // so another load-more can fire.
                        if (listDataResource.data.getData().currentNumber >= listDataResource.data.getData().totalPages) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                        break;
                    // Status 4 while paging only stops the footer and shows no error view.
                    case 4:
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                    default:
                        // Any other status stops the footer, shows the error view and toasts the
                        // server message, or the net_error string when the message is empty.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        showErrorType(BaseErrorView.ErrorState.Error);
                        if (!TextUtils.isEmpty(listDataResource.message)) {
                            ToastManager.getInstance().showToastCenter(listDataResource.message, ToastManager.TOAST_TYPE.ERROR);
                        } else {
                            ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.net_error), ToastManager.TOAST_TYPE.ERROR);
                        }
                        break;
                }

            });
        } else {
            viewModel.searchVideos(id, tabType).observe(this, listDataResource -> {
                switch (listDataResource.status) {
                    case 1:
                        hideErrorView();
                        listAdapter.setItems(listDataResource.data.getData().content);
                        // Setting this in both directions resets the footer, so a new first page
                        // that is not the last one turns load-more back on after an earlier
                        // no-more-data.
                        binding.refreshLayout.setNoMoreData(listDataResource.data.getData().currentNumber >= listDataResource.data.getData().totalPages);
                        break;
                    case 4:
                        // Shows the NoData state without clearing the adapter.
                        showErrorType(BaseErrorView.ErrorState.NoData);
                        break;
                    default:
                        showErrorType(BaseErrorView.ErrorState.Error);
                        if (!TextUtils.isEmpty(listDataResource.message)) {
                            ToastManager.getInstance().showToastCenter(listDataResource.message, ToastManager.TOAST_TYPE.ERROR);
                        } else {
                            ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.net_error), ToastManager.TOAST_TYPE.ERROR);
                        }
                        break;
                }
                // This reads the field when the result arrives, so it reflects the most recent
                // loadList call, and it only closes the header when a pull-to-refresh started the
                // load.
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * Only stores the id and triggers no load.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load of the list; this does nothing if setZoneId was not called before this point.
        loadList(zoneId, false, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding has to exist before initViews runs, because every view setup step goes
        // through it.
        binding = VideoZoneSearchResultBinding.inflate(inflater);
        initViews();
        return binding.getRoot();
    }
}
