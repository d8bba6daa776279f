/*
 * Shows one subject's error notes of one type as a paged list filtered by a time range, with
 * multi-select delete and playback of each entry. initData asks errorNotePresenter for a page
 * using startTime, endTime and pageIndex, and showErrorNoteList either replaces or appends
 * contentList depending on selectedFlagsReset before handing the list and selectedPositions to the
 * adapter. Time tabs, the two-step date picker, pull-to-refresh and load-more all adjust these
 * fields and then call initData. Deletion sends topic ids to coursePresenter.removeScreens, and
 * removeSelectedItems later prunes contentList by the same topicIds. Playback goes from
 * createScreen to showDeleteResult to requestDownloadToken to showPlayAuth, all reading the item
 * at selectedIndex.
 */
package com.lorrorex.courser.errorbook.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.pickerview.builder.TimePickerBuilder;
import com.lorrorex.courser.common.view.pickerview.listener.OnTimeSelectChangeListener;
import com.lorrorex.courser.common.view.pickerview.listener.OnTimeSelectListener;
import com.lorrorex.courser.common.view.pickerview.view.TimePickerView;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.errorbook.adapter.ErrorListAdapter;
import com.lorrorex.courser.errorbook.contract.ErrorNoteListContract;
import com.lorrorex.courser.errorbook.presenter.ErrorNoteListPresenterImpl;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.campus.presenter.PlayAuthPresenter;
import com.lorrorex.courser.studycenter.presenter.ScreenPresenter;
import com.lorrorex.courser.studycenter.adapter.ScreenshotAdapter;
import com.lorrorex.courser.studycenter.bean.ErrorNoteParam;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for the error-note presenter, the screen presenter and the play-auth presenter,
 * and handles clicks on the time-filter tabs itself.
 */
public class ErrorNoteListFragment extends BaseFragment implements ErrorNoteListContract.ErrorNoteListView, View.OnClickListener, PlayerAuthContract.PlayerAuthView {
    /**
     * Argument keys written by newInstance and read back in onCreate; the code only uses them as
     * Bundle keys, so only their pairing matters.
     */
    private static final String TYPE_KEY = "error_note_type";
    private static final String SUBJECT_ID_KEY = "error_note_subject_id";
    private static final String SUBJECT_CODE_KEY = "eooro_note_subject_code";

    private View rootView;

    private LinearLayout timeFilterLayout;
    /**
     * Book type from the arguments; onCountsChanged treats 0, 1 and 2 as the types whose totals
     * are total0, total1 and total2.
     */
    private int errorNoteType;
    private CountListener countListener;
    private ListStateListener stateListener;
    /**
     * Last reported counts, one per type, filled from either a list response or a separate count
     * response.
     */
    private int total0;
    private int total1;
    private int total2;
    private String subjectId;
    private String subjectCode;
    /**
     * Labels for the four time tabs; index 3 is overwritten with the chosen date range once a
     * custom range is confirmed.
     */
    private String[] timeOptions;
    private RelativeLayout listContainer;
    private RecyclerView listRecycler;
    private ConstraintLayout doneLayout;
    private TextView deleteButton;
    /**
     * While true, tab clicks are refused with a toast, so the filter can't change under a pending
     * selection.
     */
    private boolean editMode = false;
    private LinearLayoutManager layoutManager;
    private List<ErrorNoteListBean.DataBean.ContentBean> contentList;
    private ErrorListAdapter adapter;
    /**
     * 1-based page number; each request asks for 20 items.
     */
    private int pageIndex = 1;
    /**
     * Set when a page returns fewer than 20 items or none, after which load-more no longer
     * advances pageIndex.
     */
    private boolean noMoreData = false;

    /**
     * Time bounds in epoch milliseconds sent with every request; 0 is sent for a bound that is not
     * set, as the "全部" tab sets both to 0.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Position of the item whose play button was pressed last; later presenter callbacks read the
     * same item from it.
     */
    private int selectedIndex;
    /**
     * Tracks which step the date picker is on: true while the start date is chosen, false while
     * the end date is chosen.
     */
    private boolean pickingStartTime = true;
    private TimePickerView timePicker;
    /**
     * Decides how the next page is merged: true appends it to contentList (load-more, first load),
     * false replaces the list (refresh, filter change, after delete).
     */
    private boolean selectedFlagsReset = true;

    ErrorNoteListPresenterImpl errorNotePresenter;
    ScreenPresenter coursePresenter;
    PlayerAuthContract.PlaybackTokenContract videoPresenter;
    /**
     * Topic ids of the last delete request, kept so removeSelectedItems can drop the same items
     * once the deletion is reported.
     */
    private List<String> topicIds;
    /**
     * List positions currently ticked, rebuilt from the adapter's flags on every selection change
     * and shared with the adapter through setData.
     */
    private List<Integer> selectedPositions;
    private NestedScrollView scrollView;
    private SmartRefreshLayout refreshLayout;

    HorizontalScrollView timeScrollView;

    /**
     * Only way the arguments read in onCreate get set; creating the fragment without it would make
     * getArguments() return null there.
     */
    public static ErrorNoteListFragment newInstance(int type, String subjectid, String subjectcode) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putString(SUBJECT_ID_KEY, subjectid);
        bundle.putString(SUBJECT_CODE_KEY, subjectcode);

        ErrorNoteListFragment fragment = new ErrorNoteListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing values fall back to type 0 and empty subject strings.
        errorNoteType = getArguments().getInt(TYPE_KEY, 0);
        subjectId = getArguments().getString(SUBJECT_ID_KEY, "");
        subjectCode = getArguments().getString(SUBJECT_CODE_KEY, "");
        // Tab order matters: onClick and the picker address tabs by these indices, with 3 being
        // the custom range.
        timeOptions = new String[]{"全部", "一周内", "一月内", "自定义"};
        contentList = new ArrayList<>();
        topicIds = new ArrayList<>();
        errorNotePresenter = new ErrorNoteListPresenterImpl(this);
        coursePresenter = new ScreenPresenter(this);
        videoPresenter = new PlayAuthPresenter(this);
        // The picker is built before any view exists, so its callbacks only touch views that
        // initView creates later.
        initTimePicker();
        adapter = new ErrorListAdapter(getActivity());
        adapter.setSourceType(errorNoteType);
        selectedPositions = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so initView, the first data load and listener setup run
        // once per fragment instance, not on every view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_error_note_list, null);
            initView(rootView);
            initData();
            initRefreshListeners();
        }

        // A cached view may still sit in the previous container; it is detached because Android
        // refuses to add a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initRefreshListeners() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Ends the loading footer after one second whatever the response, so the footer
                // can't stay stuck.
                refreshlayout.finishLoadMore(1000);
                // Load-more bumps the page and switches to append mode; with noMoreData set it
                // does nothing but close the footer.
                if (!noMoreData) {
                    pageIndex++;
                    selectedFlagsReset = true;
                    initData();
                }
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh clears a pending selection's delete label, since reloadData empties
                // selectedPositions and the old count would be wrong.
                refreshLayout.finishRefresh(2000);
                if (selectedPositions != null && selectedPositions.size() > 0) {
                    deleteButton.setEnabled(false);
                    deleteButton.setPressed(false);
                    deleteButton.setText(getResources().getText(R.string.del_count));
                }
                reloadData();
            }
        });
    }

    /**
     * Finds the views, shows the loading state over the list area and wires all adapter and button
     * listeners.
     */
    private void initView(View view) {
        timeFilterLayout = (LinearLayout) view.findViewById(R.id.timeLL);
        timeScrollView = (HorizontalScrollView) view.findViewById(R.id.timeFHS);
        listRecycler = (RecyclerView) view.findViewById(R.id.listRV);
        doneLayout = (ConstraintLayout) view.findViewById(R.id.doneCL);
        deleteButton = (TextView) view.findViewById(R.id.delTV);
        scrollView = (NestedScrollView) view.findViewById(R.id.nestedSV);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.errorSRL);
        listContainer = (RelativeLayout) view.findViewById(R.id.listRL);
        // The shared error view sits inside listContainer, so loading, offline and empty states
        // cover the list rather than the whole screen.
        attachErrorView(listContainer);
        showErrorType(BaseErrorView.ErrorState.Loading);
        scrollView.setNestedScrollingEnabled(false);
        // The RecyclerView never scrolls itself; the outer NestedScrollView scrolls the fully
        // laid-out list, which is also why restoreList scrolls scrollView.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        };
        listRecycler.setNestedScrollingEnabled(false);
        listRecycler.setLayoutManager(layoutManager);
        listRecycler.setAdapter(adapter);
        addTimeFilterTabs();
        deleteButton.setEnabled(false);
        deleteButton.setPressed(false);

        // The adapter reports one flag per row; selectedPositions is rebuilt from them, e.g.
        // [false, true, true] gives [1, 2] and the label "删除(2)".
        adapter.setSelectionListener(new ScreenshotAdapter.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(List<Boolean> selectedList) {
                selectedPositions.clear();
                int selectedCount = 0;
                for (int i = 0; i < selectedList.size(); i++) {
                    if (selectedList.get(i)) {
                        selectedCount++;
                        selectedPositions.add(i);
                    }
                }

                // The delete button is enabled only with at least one row ticked, and the default
                // label comes back when none is.
                if (selectedCount > 0) {
                    deleteButton.setEnabled(true);
                    deleteButton.setPressed(false);
                    deleteButton.setText("删除(" + selectedCount + ")");
                } else {
                    deleteButton.setEnabled(false);
                    deleteButton.setPressed(false);
                    deleteButton.setText(getResources().getText(R.string.del_count));
                }
                adapter.notifyDataSetChanged();
            }
        });

        // A row's own delete acts on that row alone, replacing any multi-selection in
        // selectedPositions.
        adapter.setDeleteListener(new ScreenshotAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                selectedPositions.clear();
                selectedPositions.add(position);
                deleteSelected(selectedPositions);
            }
        });

        // Without a connection nothing is sent and the selection stays, so the user can retry.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is reset right after sending; the list itself changes only when
                // removeSelectedItems runs.
                if (NetworkUtils.isConnected(getActivity())) {
                    deleteSelected(selectedPositions);
                    deleteButton.setEnabled(false);
                    deleteButton.setPressed(false);
                    deleteButton.setText(getResources().getText(R.string.del_count));
                } else {
                    ToastManager.getInstance().showToastCenter(R.string.checknetwork, ToastManager.TOAST_TYPE.ERROR);
                }
            }
        });

        adapter.setPlayListener(new ScreenshotAdapter.OnPlayClickListener() {
            @Override
            public void onPlayClick(boolean isLive, int position) {
                // Stored before the request so showDeleteResult and showPlayAuth, which arrive
                // later, use the same row.
                selectedIndex = position;
                // Stays empty when the item has no player id, so createScreen always gets a
                // non-null string.
                String playId = "";
                if (!StringUtils.isEmpty(contentList.get(selectedIndex).getPlayerId())) {
                    playId = contentList.get(selectedIndex).getPlayerId();
                }
                if (isLive) {
                    // Items whose goodsId Long.decode does not accept send no request. Long.decode
                    // reads a leading 0x or # as hex and a
                    // leading 0 as octal. Live and recorded items send the same request and differ
                    // only in the logged event.
                    if (!StringUtils.isEmpty(contentList.get(selectedIndex).getCourseId()) &&
                            isDecodableLong(contentList.get(selectedIndex).getGoodsId()) &&
                            !StringUtils.isEmpty(contentList.get(selectedIndex).getTopicId() + "")) {
                        coursePresenter.createScreen(contentList.get(selectedIndex).getCourseId(),
                                Long.decode(contentList.get(selectedIndex).getGoodsId()),
                                playId, String.valueOf(contentList.get(selectedIndex).getTopicId()));
                    }
                    StatLogger.logInfo("subjectrecordlist_timestamp_live");
                } else {
                    if (!StringUtils.isEmpty(contentList.get(selectedIndex).getCourseId()) &&
                            isDecodableLong(contentList.get(selectedIndex).getGoodsId()) &&
                            !StringUtils.isEmpty(contentList.get(selectedIndex).getTopicId() + "")) {
                        coursePresenter.createScreen(contentList.get(selectedIndex).getCourseId(),
                                Long.decode(contentList.get(selectedIndex).getGoodsId()),
                                playId, String.valueOf(contentList.get(selectedIndex).getTopicId()));
                    }
                    StatLogger.logInfo("subjectrecordlist_timestamp_video");
                }
            }
        });
    }

    /**
     * Sends the page request when online; offline it shows the network error whose retry shows
     * loading and calls initData again after one second, checking the connection anew.
     */
    private void initData() {
        if (NetworkUtils.isConnected(getActivity())) {
            errorNotePresenter.loadErrorNotes(endTime,
                    pageIndex, 20, startTime, subjectCode, errorNoteType);
        } else {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            // The retry listener is set again on every offline attempt, so only the latest one
            // stays active.
            errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
                @Override
                public void onRetry() {
                    showErrorType(BaseErrorView.ErrorState.Loading);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    }, 1000);
                }
            });
        }
    }

    /**
     * Adds the four filter tabs, the first styled as selected, plus a fifth transparent 350-pixel
     * spacer.
     */
    private void addTimeFilterTabs() {
        for (int i = 0; i < 4; i++) {
            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams layoutParams;
            // The custom tab wraps its content with side padding because its label grows to a full
            // date range; the others have a fixed width.
            if (i == 3) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.x52));
                textView.setPadding((int) getResources().getDimension(R.dimen.x24), 0,
                        (int) getResources().getDimension(R.dimen.x24), 0);
            } else {
                layoutParams = new LinearLayout.LayoutParams(
                        (int) getResources().getDimension(R.dimen.x128), (int) getResources().getDimension(R.dimen.x52));
            }
            layoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.x30));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setText(timeOptions[i]);
            if (i == 0) {
                textView.setBackground(getResources().getDrawable(R.drawable.bg_course_screen_time_select));
                textView.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
            } else {
                textView.setBackground(getResources().getDrawable(R.drawable.bg_course_screen_time_normal));
                textView.setTextColor(getResources().getColor(R.color.cl_666666));
            }
            textView.setLayoutParams(layoutParams);
            timeFilterLayout.addView(textView);
            textView.setOnClickListener(this);
        }
        // The spacer is the last child, which is why onClick and the picker loop stop before it
        // with getChildCount() - 2.
        TextView textView = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                350, (int) getResources().getDimension(R.dimen.x52));
        textView.setLayoutParams(layoutParams);
        timeFilterLayout.addView(textView);
        textView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        textView.setTextColor(getActivity().getResources().getColor(R.color.transparent));
    }

    /**
     * Merges a page response into contentList, updates the counts and picks between list and empty
     * state; a response without data changes nothing.
     */
    @Override
    public void showErrorNoteList(ErrorNoteListBean errorNoteListBean) {
        // Counts are pushed to the listener before the list is handled, so the owner sees new
        // totals even when the page is empty.
        if (errorNoteListBean.getData() != null) {
            total0 = errorNoteListBean.getData().getTotal0();
            total1 = errorNoteListBean.getData().getTotal1();
            total2 = errorNoteListBean.getData().getTotal2();
            if (countListener != null) {
                countListener.onCountsChanged(total0, total1, total2);
            }
            if (errorNoteListBean.getData().getCot() != null) {
                if (errorNoteListBean.getData().getCot().size() > 0) {
                    // In replace mode the old items go first; in append mode a page-2 response
                    // with 20 items grows a 20-item list to 40.
                    if (!selectedFlagsReset) {
                        MyLogger.e("aaaaaaa", "没有数据======");
                        contentList.clear();
                    }
                    contentList.addAll(errorNoteListBean.getData().getCot());
                    // A page shorter than the page size of 20 is taken as the last one.
                    if (errorNoteListBean.getData().getCot().size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                    hideErrorView();
                    if (stateListener != null) {
                        stateListener.onListStateChanged(false, errorNoteType);
                    }
                    adapter.setData(startTime, endTime, subjectId, subjectCode, contentList, selectedPositions);
                } else {
                    noMoreData = true;
                    // In append mode an empty page keeps the items already shown, e.g. 40 loaded
                    // rows stay after an empty page 3; in replace mode it clears them and shows
                    // the empty state.
                    if (contentList != null && contentList.size() > 0) {
                        if (!selectedFlagsReset) {
                            contentList.clear();
                            adapter.setData(startTime, endTime, subjectId, subjectCode, contentList, selectedPositions);
                            showNoData(-1);
                        }
                    } else {
                        contentList.clear();
                        adapter.setData(startTime, endTime, subjectId, subjectCode, contentList, selectedPositions);
                        showNoData(-1);
                    }
                }
            } else {
                // A null item list is handled the same as an empty one.
                noMoreData = true;
                if (contentList != null && contentList.size() > 0) {
                    if (!selectedFlagsReset) {
                        contentList.clear();
                        adapter.setData(startTime, endTime, subjectId, subjectCode, contentList, selectedPositions);
                        showNoData(-1);
                    }
                } else {
                    contentList.clear();
                    adapter.setData(startTime, endTime, subjectId, subjectCode, contentList, selectedPositions);
                    showNoData(-1);
                }
            }
        }
    }

    /**
     * Restarts from page 1 in replace mode and drops the selection, since positions would not
     * match the new list.
     */
    public void reloadData() {
        contentList.clear();
        selectedPositions.clear();
        pageIndex = 1;
        // Set before initData so the response replaces the list.
        selectedFlagsReset = false;
        initData();
    }

    /**
     * Also re-requests the per-type counts, which a plain reload doesn't do.
     */
    public void refreshAll() {
        reloadData();
        //刷新界面统计数目
        errorNotePresenter.loadCount(subjectCode);
    }

    /**
     * Restores the list kept in SessionState and the page it reached, then scrolls to the top of
     * the given row if that row is in range; skipped when the fragment isn't attached.
     */
    public void restoreList(int page, int position) {
        if (isAdded()) {
            // contentList now refers to the list held in SessionState, so later edits here change
            // that list as well.
            contentList = SessionState.getInstance().getErrorNotes();
            adapter.setData(startTime, endTime, subjectId, subjectCode, contentList, selectedPositions);
            pageIndex = page;
            errorNotePresenter.loadCount(subjectCode);
            // Only positions inside the adapter's range are scrolled to; -1 or too large values
            // leave the scroll where it is.
            if (position >= 0 && position < adapter.getItemCount()) {
                scrollView.scrollTo(0, listRecycler.getChildAt(position).getTop());
            }
        }
    }

    public void setStateListener(ListStateListener listener) {
        stateListener = listener;
    }

    public void setCountListener(CountListener listener) {
        countListener = listener;
    }

    /**
     * Applies a time tab: restyles the tabs, sets the bounds and reloads from page 1, or opens the
     * date picker for the custom tab.
     */
    @Override
    public void onClick(View view) {
        // Edit mode blocks filter changes until the user finishes.
        if (editMode) {
            ToastManager.getInstance().showToastSingleLine("请完成当前操作");
            return;
        }
        // Walks from the last tab down, skipping the spacer; every tab other than the clicked one
        // is set to the normal style.
        for (int i = timeFilterLayout.getChildCount() - 2; i >= 0; i--) {
            TextView child = (TextView) timeFilterLayout.getChildAt(i);
            if (view == child) {
                // The custom tab clears both bounds and starts the picker at the start-date step;
                // it returns before any restyling, so tabs change only once a range is confirmed.
                if (i == 3) {//自定义时限
                    startTime = 0;
                    endTime = 0;
                    pickingStartTime = true;
                    timePicker.setTitleText("请选择开始时间");
                    timePicker.setSubmitText("下一步");
                    // The clicked tab is passed in and later comes back as the view argument of
                    // onTimeSelect.
                    timePicker.show(view);
                    return;
                } else {
                    child.setBackground(getResources().getDrawable(R.drawable.bg_course_screen_time_select));
                    child.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
                    // A preset tab starts over at page 1; each branch below also sets replace mode
                    // before loading.
                    pageIndex = 1;
                }
                if (i == 0) {//全部
                    selectedFlagsReset = false;
                    startTime = 0;
                    endTime = 0;
                    initData();
                } else if (i == 1) {//一周内
                    selectedFlagsReset = false;
                    endTime = 0;
                    // 7 * 24 * 3600 * 1000 = 604,800,000 ms, which still fits an int, so the week
                    // offset can be computed in int arithmetic.
                    startTime = Long.decode(DateTimeUtils.getCurrentTime13()) - 7 * 24 * 3600 * 1000;
                    initData();
                } else if (i == 2) {//一月内
                    selectedFlagsReset = false;
                    endTime = 0;
                    // 30 * 24 * 3600 * 1000 = 2,592,000,000 exceeds the int range, hence the 30L
                    // that forces long arithmetic.
                    startTime = Long.decode(DateTimeUtils.getCurrentTime13()) - 30L * 24 * 3600 * 1000;
                    initData();
                }
                // Logs the chosen tab index as the "dimension" value; a JSON error only prints its
                // trace.
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("dimension", i);
                    StatLogger.logJson("subjectrecordlist_timeinterval", obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                child.setBackground(getResources().getDrawable(R.drawable.bg_course_screen_time_normal));
                child.setTextColor(getResources().getColor(R.color.cl_3A3A3A));
            }
        }
    }

    /**
     * Builds the date picker as a bottom-sheet dialog run in two steps: pick the start date, then
     * the end date, then reload.
     */
    private void initTimePicker() {
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onReset() {
                // Reset returns the picker to the start-date step with both bounds cleared.
                startTime = 0;
                endTime = 0;
                pickingStartTime = true;
                timePicker.setTitleText("请选择开始时间");
                timePicker.setSubmitText("下一步");
            }

            @Override
            public void onTimeSelect(Date date, View v) {
                MyLogger.e("errorNoteTimePicker", "onTimeSelect" + formatDate(date));
                // On the first step the start is stored and the same picker is shown again for the
                // end date.
                if (pickingStartTime) {
                    timePicker.setTitleText("请选择结束时间");
                    timePicker.setSubmitText("完成");
                    timePicker.show(v);
                    // Date.getTime() gives epoch milliseconds, the same unit as the preset tabs.
                    startTime = date.getTime();
                    pickingStartTime = false;
                } else {
                    endTime = date.getTime();
                    // An end before the start is refused with a toast; the picker stays on the end
                    // step so another end date can be chosen.
                    if (endTime < startTime) {
                        ToastManager.getInstance().showToastCenter("结束时间不能早于开始时间");
                    } else {
                        String lastOption = timeOptions[3];
                        // The tab label becomes both dates in yyyy-MM-dd joined by "-".
                        timeOptions[3] = formatDate(new Date(startTime)) + "-" + formatDate(new Date(endTime));
                        pickingStartTime = true;
                        ((TextView) timeFilterLayout.getChildAt(3)).setText(timeOptions[3]);
                        timePicker.setTitleText("请选择开始时间");
                        timePicker.setSubmitText("下一步");
                        timePicker.dismiss();
                        // The range reloads from page 1; selectedFlagsReset is set false only
                        // after initData has been called.
                        pageIndex = 1;
                        initData();
                        selectedFlagsReset = false;
                        pickingStartTime = true;

                        // Scrolls the tab strip right only the first time a range is confirmed,
                        // when tab 3 grows from its short label to the wider date range.
                        if (lastOption.equals("自定义")) {
                            timeScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }

                        // Resets tabs 0 to 2, then marks the view the picker was shown from as
                        // selected.
                        for (int i = 0; i < timeFilterLayout.getChildCount() - 2; i++) {
                            TextView child = (TextView) timeFilterLayout.getChildAt(i);
                            child.setBackground(getResources().getDrawable(R.drawable.bg_course_screen_time_normal));
                            child.setTextColor(getResources().getColor(R.color.cl_3A3A3A));
                        }
                        ((TextView) v).setBackground(getResources().getDrawable(R.drawable.bg_course_screen_time_select));
                        ((TextView) v).setTextColor(getResources().getColor(R.color.cl_ff0082fe));
                    }
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                MyLogger.e("errorNoteTimePicker", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogger.e("errorNoteTimePicker", "onCancelClickListener");
            }
        }).build();

        // Stretches the dialog content to full width at the bottom with no side margins, a slide
        // animation and a light 0.1 dim.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Set again here so the first show starts with the start-date title and the "下一步" button.
        timePicker.setTitleText("请选择开始时间");
        timePicker.setSubmitText("下一步");
    }

    /**
     * Formats a date as yyyy-MM-dd for the tab label, logging its millisecond value.
     */
    private String formatDate(Date chosenDate) {
        MyLogger.e("getTime()", "choice date millis: " + chosenDate.getTime());
        // A new formatter per call, using the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(chosenDate);
    }

    /**
     * Tells whether Long.decode accepts the value: "123" and "0x1F" pass, "abc" fails, and ""
     * fails because decode throws on an empty string.
     */
    private static boolean isDecodableLong(String value) {
        if (value == null) {
            return false;
        }
        try {
            // Only the exception matters here; the parsed value is dropped.
            Long.decode(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Toggles row checkboxes in the adapter and shows the bottom delete bar only while editing.
     */
    public void setEditMode(boolean editable, int errorType) {
        editMode = editable;
        adapter.setEditMode(editable);
        if (editMode) {
            doneLayout.setVisibility(View.VISIBLE);
        } else {
            doneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the selection and resets the delete button, then gives the adapter the emptied
     * selection.
     */
    public void clearSelection() {
        selectedPositions.clear();
        deleteButton.setEnabled(false);
        deleteButton.setPressed(false);
        deleteButton.setText(getResources().getText(R.string.del_count));
        adapter.setData(startTime, endTime, subjectId, subjectCode, contentList, selectedPositions);
    }

    /**
     * Receives counts from the count request, forwards them and shows the empty state when this
     * fragment's own type has a count of 0.
     */
    @Override
    public void onCountsChanged(int total0, int total1, int total2) {
        this.total0 = total0;
        this.total1 = total1;
        this.total2 = total2;
        if (countListener != null) {
            countListener.onCountsChanged(total0, total1, total2);
        }
        // Only the branch matching errorNoteType can fire, so a fragment reacts just to its own
        // total.
        if (errorNoteType == 0 && this.total0 == 0) {
            showNoData(0);
        }
        if (errorNoteType == 1 && this.total1 == 0) {
            showNoData(1);
        }
        if (errorNoteType == 2 && this.total2 == 0) {
            showNoData(2);
        }
    }

    /**
     * Shows the empty state and reports it to the list-state listener, leaving edit mode so no
     * hidden selection stays active.
     */
    public void showNoData(int errorType) {
        int bookType = errorNoteType;
        // -1 means "use this fragment's own type"; other values are passed to the listener as
        // given.
        if (errorType != -1) {
            bookType = errorType;
        }
        doneLayout.setVisibility(View.GONE);
        setEmptyResources(0, R.string.view_shared_errorview_no_data);
        showErrorType(BaseErrorView.ErrorState.NoData);
        if (stateListener != null) {
            stateListener.onListStateChanged(true, bookType);
        }
        // Both the adapter and the field are cleared, so tab clicks work again.
        adapter.setEditMode(false);
        editMode = false;
    }

    /**
     * Turns row positions into topic ids and sends them for deletion; positions must be valid
     * indices in contentList.
     */
    private void deleteSelected(List<Integer> positions) {
        // The ids are kept in the field rather than a local list because removeSelectedItems
        // matches against them afterwards.
        topicIds.clear();
        for (int position : positions) {
            topicIds.add(contentList.get(position).getTopicId());
        }
        coursePresenter.removeScreens(topicIds);
    }

    /**
     * Despite its name this continues playback: it stores a video id on the selected item and asks
     * for a download token, whose answer arrives in showPlayAuth.
     */
    @Override
    public void showDeleteResult(long topicId, String videoId) {
        if (contentList != null && contentList.size() > 0) {
            // An empty returned id falls back to the item's current one, so the stored id is not
            // replaced with an empty value.
            if (StringUtils.isEmpty(videoId)) {
                videoId = contentList.get(selectedIndex).getVideoId();
            }
            contentList.get(selectedIndex).setVideoId(videoId);
            // Every argument is read from the item at selectedIndex, the row whose play button was
            // pressed.
            videoPresenter.requestDownloadToken(topicId,
                    contentList.get(selectedIndex).getCourseId(),
                    contentList.get(selectedIndex).getVideoId(),
                    "1",
                    contentList.get(selectedIndex).getCourseTitle());
        }
    }

    public void showToast(String tip) {
        ToastManager.getInstance().showToastCenter(tip);
    }

    /**
     * Removes from contentList each item whose topic id is in topicIds, then resets the selection,
     * refreshes the adapter and re-requests counts.
     */
    public void removeSelectedItems() {
        // Matches are collected first and removed afterwards, because removing from contentList
        // while iterating it would throw ConcurrentModificationException.
        List<ErrorNoteListBean.DataBean.ContentBean> itemsToRemove = new ArrayList<>();
        for (ErrorNoteListBean.DataBean.ContentBean content : contentList) {
            for (String topicId : topicIds) {
                if (topicId.equals(content.getTopicId())) {
                    itemsToRemove.add(content);
                }
            }
        }
        for (ErrorNoteListBean.DataBean.ContentBean c : itemsToRemove) {
            contentList.remove(c);
        }
        selectedPositions.clear();
        // Later loads replace rather than append, so positions stay aligned with the shrunken
        // list.
        selectedFlagsReset = false;
        adapter.setData(startTime, endTime, subjectId, subjectCode, contentList, selectedPositions);

        // Deleting the last visible item switches to the empty state right away, without waiting
        // for a reload.
        if (contentList.size() == 0) {
            showNoData(-1);
        }
        //刷新界面统计数目
        errorNotePresenter.loadCount(subjectCode);
    }

    /**
     * Either shows why playback was refused or opens the recorded-video player for the item at
     * selectedIndex.
     */
    @Override
    public void showPlayAuth(AuthUserData data, String token, String sidScheme, String preAuthToken) {
        // Playback is refused when there is no auth data or rpbd.pass is false.
        if (data == null || data.rpbd == null || !data.rpbd.pass) {
            String noticeString = null;
            // Message priority: the rpbd message, then the top-level message, then a generic
            // no-internet string.
            if (data != null && data.rpbd != null && !TextUtils.isEmpty(data.rpbd.msg)) {
                noticeString = data.rpbd.msg;
            } else if (data != null && !TextUtils.isEmpty(data.msg)) {
                noticeString = data.msg;
            } else {
                noticeString = AppRes.getString(R.string.no_internet_available);
            }
            ToastManager.getInstance().showToastCenter(noticeString, ToastManager.TOAST_TYPE.ERROR);
        }
        //打开播放器
        else if (contentList != null && contentList.size() > selectedIndex) {
            // The index is checked against the list size first, since a reload may have shortened
            // the list after the click.
            ErrorNoteListBean.DataBean.ContentBean dataBean = contentList.get(selectedIndex);
            if (dataBean == null) {
                return;
            }

            // Each id is parsed only if it is all digits, else it stays 0; a goodsId such as "12a"
            // gives 0 here.
            long productId = 0;
            if (!TextUtils.isEmpty(dataBean.getGoodsId()) && TextUtils.isDigitsOnly(dataBean.getGoodsId())) {
                productId = Long.parseLong(dataBean.getGoodsId());
            }

            long classId = 0;
            if (!TextUtils.isEmpty(dataBean.getCardId()) && TextUtils.isDigitsOnly(dataBean.getCardId())) {
                classId = Long.parseLong(dataBean.getCardId());
            }

            long lessonId = 0;
            if (!TextUtils.isEmpty(dataBean.getCourseId()) && TextUtils.isDigitsOnly(dataBean.getCourseId())) {
                lessonId = Long.parseLong(dataBean.getCourseId());
            }

            int subjectId =
                    0;
            if (!TextUtils.isEmpty(dataBean.getSubjectId()) && TextUtils.isDigitsOnly(dataBean.getSubjectId())) {
                subjectId = Integer.parseInt(dataBean.getSubjectId());
            }

            // The resource id from the auth response wins; the item's video id is used only when
            // it is empty.
            String rsturdId = !TextUtils.isEmpty(data.rpbd.resourceSid) ? data.rpbd.resourceSid :
                    dataBean.getVideoId();
            ErrorNoteParam errorNoteParam = new ErrorNoteParam();
            // The player is told the note came from a live session when playType equals "LIVE",
            // along with the topic id and the shot time.
            errorNoteParam.setFromLive(dataBean.getPlayType().equals("LIVE") ? true : false);
            errorNoteParam.setTopicid(dataBean.getTopicId());
            errorNoteParam.setTopicPosition(dataBean.getShotTime());

            TapedVideoParam tapedVideoParam = new TapedVideoParam.Builder()
                    .setAuthData(data.rpbd).setProductId(productId).setClassId(classId)
                    .setLessonId(lessonId).setSubjectId(subjectId)
                    .setRsturd(rsturdId)
                    .setTitle(dataBean.getCourseTitle())
                    .setLiveMode(data.rpbd.liveMode)
                    .setLiveVideoReplaced(false)
                    .setErrorNote(errorNoteParam).build();
            // Opens the recorded-video screen with the built parameters.
            ActivityNavigator.openNewRecorded(getContext(), tapedVideoParam);
        }
    }

    /**
     * Receives the three per-type counts from both list and count responses.
     */
    interface CountListener {
        void onCountsChanged(int total0, int total1, int total2);
    }

    /**
     * Told whether the list is empty and for which book type, from showErrorNoteList and
     * showNoData.
     */
    interface ListStateListener {
        void onListStateChanged(boolean isEmpty, int errorNoteType);
    }
}
