/*
 * Shows a paged list of screenshot marks filtered by marking type and, where given, by course,
 * lets the user select and delete them, and opens a mark's video. onCreateView binds the views and
 * calls initArguments, which builds the presenters, adapter and lists before initViews,
 * initRefresh and initData use them. ScreenPresenter results arrive through showScreenList,
 * showLoading and showError. A play click stores currentPosition and calls createScreen, and the
 * showLiveStarted and showPlayAuth callbacks read that index to request a token and open the
 * player. contentList, selectedPositions and pageNo are shared by the adapter callbacks, refresh
 * listeners, presenter callbacks and merge events.
 */
package com.lorrorex.courser.studycenter.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.errorbook.MergeCourseErrorListEvent;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.campus.presenter.PlayAuthPresenter;
import com.lorrorex.courser.contract2.ScreenContract;
import com.lorrorex.courser.studycenter.presenter.ScreenPresenter;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.adapter.ScreenshotAdapter;
import com.lorrorex.courser.studycenter.bean.ErrorNoteParam;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播课程屏幕截图
 */
public class ClassRoomMarkFragment extends BaseFragment implements ScreenContract.ScreenView, PlayerAuthContract.PlayerAuthView {

    /**
     * Key read first from the host activity's intent extras, then from the fragment arguments.
     */
    private static final String KEY_COURSE_CSID = "extra_key_course_csid";
    /**
     * Argument key for the marking type, which filters the query, selects the tab title to update
     * and is matched against merge events.
     */
    private static final String KEY_MARKING_TYPE = "extra_markingType";
    @BindView(R.id.delTV)
    TextView delTV;
    @BindView(R.id.doneCL)
    LinearLayout doneCL;

    private static final String TEACHER = "teacher";
    private static final String STUDENT = "student";

    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    /**
     * Runs the list query, the delete request and the createScreen request for a play click.
     */
    private ScreenPresenter screenListPresenter;
    /**
     * Receives contentList and selectedPositions through setData and reports selection, delete and
     * play clicks back to this fragment.
     */
    private ScreenshotAdapter adapter;
    /**
     * Indexes into contentList of the selected items; rebuilt from the adapter's selection state
     * and cleared on refresh and on entering selection mode.
     */
    private ArrayList<Integer> selectedPositions;
    /**
     * Accumulates every loaded page in order, so an adapter position is also an index here.
     */
    private List<ScreenListBean.DataBean.ContentBean> contentList;
    /**
     * Scratch list reused by submitSelectedTopicIds and rebuilt on each delete.
     */
    private List<String> selectedTopicIds;
    @BindView(R.id.listRV)
    RecyclerView listRV;
    private LinearLayoutManager layoutManager;
    private String markingType;
    private long courseCsid;
    /**
     * 1-based page number: raised by load more, lowered by showLoading on a later page, reset to 1
     * by hideLoading and overwritten by merge events.
     */
    private int pageNo = 1;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    private FragmentActivity hostActivity;
    /**
     * A page with fewer items than this is taken as the last one.
     */
    private final int pageSize = 20;
    //无更多数据
    private boolean noMoreData = false;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    /**
     * Index of the item whose play button was last clicked; the authorisation callbacks read it
     * after their asynchronous results arrive.
     */
    private int currentPosition;
    private PlayAuthPresenter videoInfoPresenter;


    /**
     * 删除多条数据
     */
    private void submitSelectedTopicIds() {
        // Maps each selected position to its topic id in selection order, e.g. positions [0, 2]
        // send the ids of the first and third items; the positions must still index contentList
        // when this runs.
        selectedTopicIds.clear();
        for (int i : selectedPositions) {
            selectedTopicIds.add(contentList.get(i).getTopicId());
        }
        screenListPresenter.removeScreens(selectedTopicIds);
    }


    /**
     * 创建一个实例(显示活动隐藏)
     *
     * @param markingType 哪里创建
     */
    public static ClassRoomMarkFragment newInstanceForCourse(String markingType, long courseCsid) {
        // Stores the marking type and course id as arguments; initArguments still prefers a
        // non-zero course id from the host intent.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MARKING_TYPE, markingType);
        bundle.putLong(KEY_COURSE_CSID, courseCsid);
        ClassRoomMarkFragment classRoomMarkFragment = new ClassRoomMarkFragment();
        classRoomMarkFragment.setArguments(bundle);
        return classRoomMarkFragment;
    }


    /**
     * 全选条目
     */
    private void selectAllItems() {
        // Does nothing on an empty or not yet loaded list, so the delete button stays as it was.
        if (contentList != null && contentList.size() > 0) {
            adapter.selectAll();

            delTV.setEnabled(true);
            delTV.setPressed(false);
            delTV.setText("删除(" + contentList.size() + ")");

            // Rebuilds the selection as every index, e.g. 5 items give positions 0 to 4 and a
            // delete label counting 5.
            selectedPositions.clear();
            for (int i = 0; i < contentList.size(); i++) {
                selectedPositions.add(i);
            }
        }
    }

    /**
     * 刷新及加载更多
     */
    private void initRefresh() {
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Ends the footer animation after one second whether or not a request is sent;
                // once the last page has arrived, no page is requested.
                refreshlayout.finishLoadMore(1000);
                if (!noMoreData) {
                    // e.g. after pages 1 and 2 this asks for page 3.
                    pageNo++;
                    initData();
                }
            }
        });
        refreshView.setEnableAutoLoadMore(true);

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after two seconds; the reload itself runs through hideLoading,
                // which clears the list and selection and fetches page 1.
                refreshView.finishRefresh(2000);
                // The reload drops any selection, so the delete button is reset to disabled first.
                if (selectedPositions != null && selectedPositions.size() > 0) {
                    delTV.setEnabled(false);
                    delTV.setPressed(false);
                    delTV.setText(getResources().getText(R.string.del_count));
                }
                hideLoading();
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Offline, no request is made; the error view instead offers a retry.
        if (NetworkUtils.isConnected(hostActivity)) {
            screenListPresenter.queryScreens(pageNo, courseCsid, markingType, pageSize);
        } else {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            // Retry shows the loading state and calls this method again after one second, so the
            // connection check repeats and may show the network error again.
            errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
                @Override
                public void onRetry() {
                    showErrorType(BaseErrorView.ErrorState.Loading);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            initData();
                        }
                    }, 1000);
                }
            });
        }
    }

    /**
     * 初始化relycleview,及布局样式
     */
    private void initViews() {
        // The error view lives inside emptyView and stays in the loading state until the first
        // page or an error replaces it.
        attachErrorView(emptyView);
        showErrorType(BaseErrorView.ErrorState.Loading);

        layoutManager = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        listRV.setLayoutManager(layoutManager);
        listRV.setAdapter(adapter);

        // Delete stays disabled until at least one item is selected.
        delTV.setEnabled(false);
        delTV.setPressed(false);
        //单选监听
        adapter.setOnSelectionChangeListener(new ScreenshotAdapter.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(List<Boolean> selectionStates) {
                // Recomputes the selection from the adapter's full state list, e.g. [true, false,
                // true] gives positions [0, 2] and a label counting 2; with none selected, delete
                // is disabled.
                selectedPositions.clear();
                int selectedCount = 0;
                for (int i = 0; i < selectionStates.size(); i++) {
                    if (selectionStates.get(i)) {
                        selectedCount++;
                        selectedPositions.add(i);
                    }
                }
                if (selectedCount > 0) {
                    delTV.setEnabled(true);
                    delTV.setPressed(false);
                    delTV.setText("删除(" + selectedCount + ")");
                } else {
                    delTV.setEnabled(false);
                    delTV.setPressed(false);
                    delTV.setText(getResources().getText(R.string.del_count));
                }
                // Redraws every row so each reflects the new selection.
                adapter.notifyDataSetChanged();
            }
        });
        //删除单个数据
        adapter.setOnDeleteClickListener(new ScreenshotAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // A single delete replaces any multi-selection with just this position.
                selectedPositions.clear();
                selectedPositions.add(position);
                submitSelectedTopicIds();
            }
        });

        //播放视频
        adapter.setOnPlayClickListener(new ScreenshotAdapter.OnPlayClickListener() {
            @Override
            public void onPlayClick(boolean liveMode, int position) {
                // Saved so the later authorisation callbacks know which item to play.
                currentPosition = position;
                ScreenListBean.DataBean.ContentBean dataBean = contentList.get(currentPosition);
                String liveId = "";
                // The player id is sent only when the item has one; otherwise the empty default is
                // passed.
                if (!StringUtils.isEmpty(dataBean.getPlayerId())) {
                    liveId = dataBean.getPlayerId();
                }
                // Live and recorded marks make the same createScreen request and differ only in
                // the statistics key logged; the request is skipped unless both course id and
                // topic id are non-empty.
                if (liveMode) {//直播
                    if (!StringUtils.isEmpty(dataBean.getCourseId()) && !StringUtils.isEmpty(String.valueOf(dataBean.getTopicId()))) {
                        screenListPresenter.createScreen(dataBean.getCourseId(), dataBean.getGoodsId(), liveId, String.valueOf(dataBean.getTopicId()));
                    }
                    StatLogger.logInfo("screenshotpage_timestamp_live");
                } else {//录播
                    if (!StringUtils.isEmpty(dataBean.getCourseId()) && !StringUtils.isEmpty(String.valueOf(dataBean.getTopicId()))) {
                        screenListPresenter.createScreen(dataBean.getCourseId(), dataBean.getGoodsId(), liveId, String.valueOf(dataBean.getTopicId()));
                    }
                    StatLogger.logInfo("screenshotpage_timestamp_video");
                }
            }
        });

        // Delete sends every selected topic id in one request.
        delTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting needs a connection; after submitting, the button is disabled and its
                // label reset, while selectedPositions keeps its contents until the next refresh
                // or selection change.
                if (NetworkUtils.isConnected(hostActivity)) {
                    submitSelectedTopicIds();
                    delTV.setEnabled(false);
                    delTV.setPressed(false);
                    delTV.setText(getResources().getText(R.string.del_count));
                } else {
                    ToastManager.getInstance().showToastCenter(R.string.checknetwork, ToastManager.TOAST_TYPE.ERROR);
                }
            }
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select all is also refused while offline, although it sends no request itself.
                if (NetworkUtils.isConnected(hostActivity)) {
                    selectAllItems();
                } else {
                    ToastManager.getInstance().showToastCenter(R.string.checknetwork, ToastManager.TOAST_TYPE.ERROR);
                }
            }
        });
    }


    /**
     * 创建一个实例(显示老师或学生所有课的截屏)
     *
     * @param markingType 哪里创建
     */
    public static ClassRoomMarkFragment newInstance(String markingType) {
        // Without a course id argument, courseCsid comes only from the host intent, or stays 0.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MARKING_TYPE, markingType);
        ClassRoomMarkFragment classRoomMarkFragment = new ClassRoomMarkFragment();
        classRoomMarkFragment.setArguments(bundle);
        return classRoomMarkFragment;
    }

    /**
     * 直播授权
     */
    @Override
    public void showLiveStarted(long playId, String videoId) {
        // Ignores the result if the list was cleared or shortened since the play click.
        if (contentList != null && contentList.size() > currentPosition) {

            // An empty video id falls back to the one stored on the item; the chosen id is written
            // back, so showPlayAuth can use it as its fallback resource id.
            if (StringUtils.isEmpty(videoId)) {
                videoId = contentList.get(currentPosition).getVideoId();
            }
            contentList.get(currentPosition).setVideoId(videoId);

            videoInfoPresenter.requestDownloadToken(playId, contentList.get(currentPosition).getCourseId(),
                    contentList.get(currentPosition).getVideoId(), "1", contentList.get(currentPosition).getCourseTitle());
        }

    }

    public void setSelectionMode(boolean isSelectionMode) {
        // Entering selection mode clears any earlier selection and hands the adapter the current
        // list and selection; leaving it hides the delete bar and disables delete.
        if (isSelectionMode) {
            delTV.setText(getResources().getText(R.string.del_count));
            selectedPositions.clear();
            adapter.setEditMode(true);
            adapter.setData(contentList, selectedPositions);
            doneCL.setVisibility(View.VISIBLE);
        } else {
            adapter.setEditMode(false);
            delTV.setEnabled(false);
            delTV.setPressed(false);
            doneCL.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // The presenter calls this when a page request fails, so a failed later page is requested
        // again on the next load more.
        if (pageNo > 1) {
            // e.g. pageNo 3 becomes 2; page 1 stays 1.
            pageNo--;
        }
        // Hides delete, shows the no-data state and sets the tab count to 0, even when earlier
        // pages remain in the list.
        delTV.setVisibility(View.GONE);
        setEmptyResources(0, R.string.view_shared_errorview_no_data);
        showErrorType(BaseErrorView.ErrorState.NoData);
        updateActivityCount(0);
    }

    @Override
    public void hideLoading() {
        // List, selection and page number are cleared before the request, so showScreenList
        // appends page 1 to an empty list.
        contentList.clear();
        selectedPositions.clear();
        pageNo = 1;
        initData();
    }

    /**
     * 设置文字
     */
    public void updateActivityCount(int count) {
        // Only a CourseScreenActivity host has tabs to update; the marking type picks which tab
        // title receives the count.
        if (getActivity() != null && getActivity() instanceof CourseScreenActivity) {
            ((CourseScreenActivity) getActivity()).updateTabTitles(markingType, count);
        }
    }

    public void initArguments() {

        // A missing activity, arguments or intent stops setup here with the no-data state, leaving
        // presenters, adapter and lists unset.
        hostActivity = getActivity();

        if (hostActivity == null || getArguments() == null || hostActivity.getIntent() == null) {
            showLoading();
            return;
        }

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A 0 extra is taken as no value, so the argument is used instead; e.g. intent 0 and
        // argument 88 give 88.
        courseCsid = hostActivity.getIntent().getLongExtra(KEY_COURSE_CSID, 0);
        if (courseCsid == 0) {
            courseCsid = getArguments().getLong(KEY_COURSE_CSID);
        }
        markingType = getArguments().getString(KEY_MARKING_TYPE);
        screenListPresenter = new ScreenPresenter(this);
        videoInfoPresenter = new PlayAuthPresenter(this);
        // Created before initViews, which attaches listeners to the adapter and uses the lists.
        adapter = new ScreenshotAdapter(hostActivity, markingType);
        selectedPositions = new ArrayList<>();
        contentList = new ArrayList<>();
        selectedTopicIds = new ArrayList<>();
        // Views and listeners must exist before initData, whose results go to the adapter and
        // delete button.
        initViews();
        initRefresh();
        initData();
    }

    @Override
    public void showPlayAuth(AuthUserData authUserData, String userId, String livePlayId, String jsonStr) {
        // A missing or refused authorisation opens nothing and shows the returned message, or a
        // default one when none is given.
        if (authUserData == null || authUserData.rpbd == null || !authUserData.rpbd.pass) {
            String defaultMsg = AppRes.getString(R.string.no_internet_available);
            String bizMsg = (authUserData == null || TextUtils.isEmpty(authUserData.msg)) ? defaultMsg : authUserData.msg;
            showToast(bizMsg, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        // Guards against the list having changed since the play click.
        if (contentList == null || contentList.size() <= currentPosition) {
            return;
        }

        ScreenListBean.DataBean.ContentBean currentBean = contentList.get(currentPosition);
        if (currentBean == null) {
            return;
        }
        long lessonId = 0;
        // Non-numeric or empty ids become 0, e.g. "123" gives 123 and "12a" gives 0.
        if (!TextUtils.isEmpty(currentBean.getCourseId()) && TextUtils.isDigitsOnly(currentBean.getCourseId())) {
            lessonId = Long.parseLong(currentBean.getCourseId());
        }
        int subjectId = 0;
        if (!TextUtils.isEmpty(currentBean.getSubjectId()) && TextUtils.isDigitsOnly(currentBean.getSubjectId())) {
            subjectId = Integer.parseInt(currentBean.getSubjectId());
        }
        ErrorNoteParam errorNoteParam = new ErrorNoteParam();
        // The error note records whether the mark came from a live lesson and carries its topic id
        // and shot time.
        errorNoteParam.setFromLive(TextUtils.equals(currentBean.getPlayType(), "LIVE"));
        errorNoteParam.setTopicid(currentBean.getTopicId());
        errorNoteParam.setTopicPosition(currentBean.getShotTime());

        // The authorised resource id wins; the item's video id, possibly set by showLiveStarted,
        // is the fallback.
        String rsturd = !TextUtils.isEmpty(authUserData.rpbd.resourceSid) ?
                authUserData.rpbd.resourceSid : currentBean.getVideoId();
        TapedVideoParam tapedVideoParam = new TapedVideoParam.Builder()
                .setAuthData(authUserData.rpbd)
                .setProductId(currentBean.getGoodsId())
                .setClassId(currentBean.getCardId())
                .setLessonId(lessonId)
                .setSubjectId(subjectId)
                .setRsturd(rsturd)
                .setTitle(currentBean.getCourseTitle())
                .setLiveMode(authUserData.rpbd.liveMode)
                .setLiveVideoReplaced(authUserData.rpbd.liveVideoReplaced)
                .setErrorNote(errorNoteParam).build();
        // Opens the recorded-video screen with the authorisation data and the item's ids and
        // title.
        ActivityNavigator.openNewRecorded(hostActivity, tapedVideoParam);
    }


    /**
     * 提示语
     */
    @Override
    public void showError(String error) {
        // Presenter errors only show a toast; the list and paging state stay as they were.
        showToast(error, ToastManager.TOAST_TYPE.ERROR);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated once and reused; on later calls it is first detached from its
        // old parent, because a view can have only one parent.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_classroom_mark_layout, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binding runs on every call, since onDestroyView unbinds; initArguments then rebuilds
        // presenters, adapter and lists and reloads page 1.
        unbinder = ButterKnife.bind(this, rootView);
        initArguments();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings, the event subscription and both presenters.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (screenListPresenter != null) {
            screenListPresenter.onDestroy();
        }
        if (videoInfoPresenter != null) {
            videoInfoPresenter.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MergeCourseErrorListEvent event) {
        // Only events for this fragment's marking type apply, so each list ignores events meant
        // for another type.
        if (event == null || !TextUtils.equals(markingType, event.mMarkType)) {
            return;
        }
        // Replaces contentList with the list held by SessionState and adopts the event's page
        // number, so load more continues from that page.
        pageNo = event.currentPage;
        contentList = SessionState.getInstance().getScreenContents();
        delTV.setVisibility(View.VISIBLE);
        adapter.setData(contentList, selectedPositions);
        //定位到修改错题的所在位置
        int position = event.selectedPositionInRv;
        // Scrolls the event's position to the top only when it lies within the adapter's items.
        if (position >= 0 && position < adapter.getItemCount()) {
            layoutManager.scrollToPositionWithOffset(event.selectedPositionInRv, 0);
        }
    }

    /**
     * 屏幕截图列表
     */
    @Override
    public void showScreenList(ScreenListBean bean) {
        // A null bean or data leaves the list unchanged but still sets the tab count to 0.
        int shotCount = 0;
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getCot() != null) {
                if (bean.getData().getCot().size() > 0) {
                    contentList.addAll(bean.getData().getCot());
                    // e.g. with pageSize 20, a full page of 20 allows another load more, while 7
                    // items end the list.
                    if (bean.getData().getCot().size() < pageSize) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                    // The total is taken from a non-empty page; an empty or missing page after earlier
                    // pages reports the number of listed marks.
                    shotCount = bean.getData().getTot();
                    hideErrorView();
                    delTV.setVisibility(View.VISIBLE);
                    // The adapter receives the whole accumulated list, not just the new page.
                    adapter.setData(contentList, selectedPositions);
                } else {
                    noMoreData = true;
                    // An empty first page shows the no-data state; an empty later page keeps the
                    // list and reports its size.
                    if (contentList == null || contentList.size() <= 0) {
                        showLoading();
                    } else {
                        shotCount = contentList.size();
                    }
                }
            } else {
                noMoreData = true;
                if (contentList == null || contentList.size() <= 0) {
                    showLoading();
                } else {
                    shotCount = contentList.size();
                }
            }
        }
        updateActivityCount(shotCount);
    }

    public void showToast(String msg, ToastManager.TOAST_TYPE toastType) {
        ToastManager.getInstance().showToastCenter(msg, toastType);
    }
}
