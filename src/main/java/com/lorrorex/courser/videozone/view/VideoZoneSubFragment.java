/*
 * Shows one course tab of the video zone: a vertical list whose only header is a content view
 * holding an optional banner carousel and a two-column item grid. Arguments from newInstance are
 * read once, the first time onCreateView runs, and the inflated views are kept for later view
 * creations. loadData drives paging: first-page and refresh loads call loadMainList and replace
 * the grid, load-more calls loadSubList and appends, and both send the shared requestTime and
 * selected grade. When recommendId is 100, banners load alongside each first page. Grade changes
 * arrive through EventBus, and user visibility gates the watched-video reporting.
 */
package com.lorrorex.courser.videozone.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseVMFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.videozone.VideoZoneAdvertisingBean;
import com.lorrorex.courser.bean.videozone.VideoZoneMainBannerData;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListData;
import com.lorrorex.courser.binding.VideoZoneSubBinding;
import com.lorrorex.courser.binding.ViewVideoZoneSubContentBinding;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.eventbus.videozone.VideoZoneSelectGradeEvent;
import com.lorrorex.courser.main.adapter.HeaderAdapter;
import com.lorrorex.courser.videozone.adapter.VideoZoneMainAdapter;
import com.lorrorex.courser.videozone2.VideoZoneMainViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import image.banner.loader.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoZoneSubFragment extends BaseVMFragment<VideoZoneMainViewModel> {

    public static final String TAG = "VideoZoneSubFragment";
    private static final String ARG_COURSE_TITLE = "course_title";
    private static final String ARG_RECOMMEND_ID = "recommend_id";
    private static final String ARG_COURSE_ID = "course_id";
    public static final int MIN_BANNER_COUNT = 3;
    /**
     * Width-to-height ratio used by setupBanner to derive the banner height from the available
     * width.
     */
    private final double BANNER_WIDTH_HEIGHT_RATIO = 1.782d;
    private VideoZoneSubBinding binding;
    private ViewVideoZoneSubContentBinding bannerBinding;
    private VideoZoneMainAdapter listAdapter;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Grade index read from preferences and replaced by grade events. It is passed through
     * AppUtils.mapGradeLevel as a string on every list request.
     */
    private int selectedGrade;
    /**
     * Millisecond timestamp string, renewed for each non-paging load and sent with every later
     * page.
     */
    private String requestTime;
    /**
     * Replaced by a new empty list at the start of every loadBanners call, then filled once the
     * response has at least MIN_BANNER_COUNT items.
     */
    private List<VideoZoneAdvertisingBean> banners;
    /**
     * Visibility last reported through setUserVisibleHint; list callbacks only report watched
     * videos while this is true.
     */
    private boolean visibleToUser;
    public String courseTitle;
    public int recommendId;
    public String courseId;

    private void setupBanner() {
        // The height follows from the width. For example, a 1080 px width gives 1080 / 1.782 = 606
        // px, which is applied to both the banner and its bannerRL container.
        int width = (int) (DeviceUtils.getDisplayWidth(getContext()) - AppRes.getDimension(R.dimen.x30));
        ViewGroup.LayoutParams bannerLayoutParams = bannerBinding.banner.getLayoutParams();
        int height = (int) ((width / BANNER_WIDTH_HEIGHT_RATIO));
        bannerLayoutParams.height = height;
        bannerBinding.bannerRL.getLayoutParams().height = height;

        bannerBinding.banner.setBannerStyle(1);
        bannerBinding.banner.setBannerImageLoader(new BannerImageLoader());
        bannerBinding.banner.setBannerAnimation(Transformer.Default);
        bannerBinding.banner.setViewPagerIsScroll(true);
        // Auto-play advances every 3000 ms, and up to 5 offscreen pages stay loaded.
        bannerBinding.banner.setDelayTime(3000);
        bannerBinding.banner.setOffscreenPageLimit(5);
        bannerBinding.banner.setIndicatorGravity(7);
        bannerBinding.banner.setIndicatorSelectedResId(R.drawable.shape_indicator_rectangle_0082fe_4);
        bannerBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes banners directly. Clicks are ignored while the list
                // is empty, for example between a new loadBanners call and its response.
                if (banners != null && banners.size() > 0) {
                    // Same routing as grid items, except the collection flag comes from the banner
                    // type being "collection".
                    if (banners.get(position).type.equals("advert") && banners.get(position).advertInfo != null && !TextUtils.isEmpty(banners.get(position).advertInfo.jumpSchema)) {
                        SchemeRouter.openScheme(getContext(), banners.get(position).advertInfo.jumpSchema);
                    } else {
                        ActivityNavigator.openVideoZoneFullScreen(getContext(), banners.get(position).id,
                                banners.get(position).type.equals("collection"));
                    }
                }
            }
        });
    }

    private void initViews() {
        selectedGrade = (int) SharedPrefsUtil.getDefault(getContext(), "video_zone_select_grade", 0);
        attachErrorView(binding.errorView);
        hideErrorView();
        // Static field, so this text applies to every ClassicsFooter, not just this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        binding.refreshView.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(false, true);
            }
        });

        binding.refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(true, false);
            }
        });

        // The outer list holds only a header: the banner view with the nested grid. The refresh
        // layout's pull and load-more gestures therefore act on the outer list, while listAdapter
        // lives on the inner contentRecyclerView.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        HeaderAdapter headerAdapter = new HeaderAdapter(getHostActivity());

        headerAdapter.setHeaderView(bannerBinding.getRoot());
        binding.recyclerView.setAdapter(headerAdapter);

        listAdapter = new VideoZoneMainAdapter(getContext());
        listAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<VideoZoneMainListBean>() {
            @Override
            public void onItemClick(View view, int position, VideoZoneMainListBean entity) {
                if (entity.type.equals("advert") && entity.advertInfo != null && !TextUtils.isEmpty(entity.advertInfo.jumpSchema)) {
                    SchemeRouter.openScheme(getContext(), entity.advertInfo.jumpSchema);
                } else {
                    ActivityNavigator.openVideoZoneFullScreen(getContext(), entity.id, entity.inCollection);
                }
            }
        });


        bannerBinding.contentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        bannerBinding.contentRecyclerView.setAdapter(listAdapter);
        // The banner area is shown and configured only when recommendId is 100; for other ids it
        // stays gone and setupBanner never runs.
        if (recommendId == 100) {
            bannerBinding.bannerRL.setVisibility(View.VISIBLE);
            setupBanner();
        } else {
            bannerBinding.bannerRL.setVisibility(View.GONE);
        }

        // The first load is posted to the banner view with a 50 ms delay instead of running
        // directly inside initViews.
        bannerBinding.banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(false, false);
            }
        }, 50);

    }

    private void loadData(boolean loadingMore, boolean refreshing) {
        // paging keeps the request time of the first page
        if (!loadingMore) {
            // Every non-paging call renews the timestamp, so refreshes and grade changes start a
            // new paging sequence.
            requestTime = System.currentTimeMillis() + "";
        }
        this.loadingMore = loadingMore;
        this.refreshing = refreshing;
        // The full-screen Loading state appears only for plain loads; pull-to-refresh shows its
        // own header, and paging shows the footer.
        if (!loadingMore && !refreshing) {
            showErrorType(BaseErrorView.ErrorState.Loading);
        }
        // With recommendId 100, banners reload on every first-page or refresh load. The refresh
        // flag tells loadBanners to swap images rather than configure and start the carousel
        // again.
        if (!loadingMore && recommendId == 100) {
            loadBanners(refreshing);
        }
        if (this.loadingMore) {
            viewModel.loadSubList(courseId, recommendId == 100, requestTime, AppUtils.mapGradeLevel("" + selectedGrade))
                    .observe(this, new Observer<DataResource<VideoZoneMainListData>>() {
                        @Override
                        public void onChanged(DataResource<VideoZoneMainListData> listDataResource) {
                            switch (listDataResource.status) {
                                case 1:
                                    listAdapter.addItems(listDataResource.data.getData().content);
                                    // Paging end uses the same rule as first pages: a current page
                                    // number at or past totalPages, such as 5 of 5, shows
                                    // no-more-data.
                                    if (listDataResource.data.getData().currentNumber >= listDataResource.data.getData().totalPages) {
                                        binding.refreshView.finishLoadMoreWithNoMoreData();
                                    } else {
                                        binding.refreshView.finishLoadMore();
                                    }
                                    // Watched videos are reported only after a page arrives while
                                    // the tab is visible and the view model has not reported yet.
                                    if (visibleToUser && !viewModel.isReported()) {
                                        viewModel.reportWatchedVideos();
                                    }
                                    break;
                                case 4:
                                    binding.refreshView.finishLoadMoreWithNoMoreData();
                                    break;
                                default:
                                    // Any status other than 1 or 4 stops the footer, shows the
                                    // error view and toasts the server message or the net_error
                                    // fallback.
                                    binding.refreshView.finishLoadMoreWithNoMoreData();
                                    showErrorType(BaseErrorView.ErrorState.Error);
                                    if (!TextUtils.isEmpty(listDataResource.message)) {
                                        ToastManager.getInstance().showToastCenter(listDataResource.message, ToastManager.TOAST_TYPE.ERROR);
                                    } else {
                                        ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.net_error), ToastManager.TOAST_TYPE.ERROR);
                                    }
                                    break;

                            }
                        }
                    });
        } else {
            viewModel.loadMainList(courseId, recommendId == 100, requestTime, AppUtils.mapGradeLevel("" + selectedGrade))
                    .observe(this, new Observer<DataResource<VideoZoneMainListData>>() {
                        @Override
                        public void onChanged(DataResource<VideoZoneMainListData> listDataResource) {
                            switch (listDataResource.status) {
                                case 1:
                                    hideErrorView();
                                    listAdapter.setItems(listDataResource.data.getData().content);
                                    // Setting the flag both ways re-enables load-more after an
                                    // earlier page sequence had ended.
                                    if (listDataResource.data.getData().currentNumber >= listDataResource.data.getData().totalPages) {
                                        binding.refreshView.setNoMoreData(true);
                                    } else {
                                        binding.refreshView.setNoMoreData(false);
                                    }
                                    if (visibleToUser && !viewModel.isReported()) {
                                        viewModel.reportWatchedVideos();
                                    }
                                    break;
                                case 4:
                                    // Status 4 shows the NoData state but leaves the current grid
                                    // items in the adapter.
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
                            // Reads the field at callback time, so the latest loadData call
                            // decides whether the refresh header is closed.
                            if (VideoZoneSubFragment.this.refreshing) {
                                binding.refreshView.finishRefresh();
                            }
                        }
                    });
        }
    }

    /**
     * These arguments are read back in onCreateView; a recommendId of 100 turns on the banner
     * area.
     */
    public static VideoZoneSubFragment newInstance(String courseId, String title, int recommendId) {
        VideoZoneSubFragment fragment = new VideoZoneSubFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_TITLE, title);
        args.putInt(ARG_RECOMMEND_ID, recommendId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // Retry repeats a plain first-page load, with a new requestTime and the Loading state.
        loadData(false, false);
    }

    /**
     * Banners are shown only for status 1 with at least MIN_BANNER_COUNT items. For example, a
     * response with 2 banners hides the area and releases the carousel. A non-refresh load
     * installs the title listener, sets the images and starts auto-play, while a refresh only
     * updates the cover images.
     */
    public void loadBanners(boolean refresh) {
        banners = new ArrayList<>();
        viewModel.loadBanner().observe(this, new Observer<DataResource<VideoZoneMainBannerData>>() {
            @Override
            public void onChanged(DataResource<VideoZoneMainBannerData> dataResource) {
                if (dataResource.status == 1 && dataResource.data.getData().size() >= MIN_BANNER_COUNT) {
                    banners.addAll(dataResource.data.getData());
                    bannerBinding.bannerRL.setVisibility(View.VISIBLE);
                    // Cover URLs are collected in the same order as banners, so a page position
                    // maps to the same banner for both the title and clicks.
                    List<String> cover = new ArrayList();
                    for (int i = 0; i < banners.size(); ++i) {
                        cover.add(banners.get(i).cover);
                    }
                    if (refresh) {
                        bannerBinding.banner.update(cover);
                    } else {
                        bannerBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Sets the title shown under the carousel from the selected
                                // banner's name, using the page position as the index into
                                // banners.
                                if (bannerBinding != null && banners.size() > 0) {
                                    bannerBinding.tvBannerTitle.setText(banners.get(position).name);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        bannerBinding.banner.setImages(cover);
                        bannerBinding.banner.start();
                    }

                } else {
                    // Any failure or too-short list hides the container and stops and releases the
                    // carousel.
                    bannerBinding.bannerRL.setVisibility(View.GONE);
                    bannerBinding.banner.stopAutoPlay();
                    bannerBinding.banner.releaseBanner();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives later onCreateView calls, so the arguments are read, the views
        // inflated and initViews (with its first load) run only the first time.
        if (binding == null) {
            binding = VideoZoneSubBinding.inflate(inflater);
            courseTitle = getArguments().getString(ARG_COURSE_TITLE);
            recommendId = getArguments().getInt(ARG_RECOMMEND_ID);
            courseId = getArguments().getString(ARG_COURSE_ID);
            bannerBinding = ViewVideoZoneSubContentBinding.inflate(inflater);
            initViews();
        }
        // Registration is checked on every view creation, so the fragment is never registered
        // twice; onDetach removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops auto-play and releases the carousel when the fragment leaves its host, even if the
        // banner was never started.
        bannerBinding.banner.stopAutoPlay();
        bannerBinding.banner.releaseBanner();
    }

    @Subscribe
    public void onEvent(VideoZoneSelectGradeEvent selectGradeEvent) {
        if (selectGradeEvent != null) {
            selectedGrade = selectGradeEvent.grade;
            loadData(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser && viewModel != null) {
            viewModel.reportWatchedVideos();
        }
    }
}
