/*
 * Shows a paged, refreshable list of topic products with a subject filter in a bottom popup.
 * WonderfulTopicPresenter loads the first page on create, on refresh, on a filter change and in
 * onRefreshData, and loads the next page on load-more. SubjectLabelPresenter fetches the subject
 * labels that fill the filter. The loadingMore flag is set before each request and cleared in the
 * reply handlers. It tells showTopic and showError whether to close the load-more or the refresh,
 * and whether to append to the list or replace it. filterId carries the chosen subject into every
 * page request.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.SubjectLabelData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.common.dragedit.FilterAdapter.FilterGroup;
import com.lorrorex.courser.common.dragedit.FilterAdapter.FilterItem;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.filter.FilterView;
import com.lorrorex.courser.main.adapter.WonderfulTopicAdapter;
import com.lorrorex.courser.contract4.SubjectLabelContract;
import com.lorrorex.courser.contract4.WonderfulTopicContract;
import com.lorrorex.courser.presenter2.SubjectLabelPresenter;
import com.lorrorex.courser.presenter2.WonderfulTopicPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩专题
 */
public class WonderfulTopicActivity extends BaseActivity implements WonderfulTopicContract.WonderfulTopicView, View.OnClickListener, SubjectLabelContract.SubjectLabelView {
	private SmartRefreshLayout refreshLayout;
	private WonderfulTopicAdapter adapter;
	private WonderfulTopicPresenter topicPresenter;
	private SubjectLabelPresenter subjectPresenter;
	/**
	 * True only between a load-more request and its reply; the reply paths set it back to false.
	 */
	private boolean loadingMore;

	/**
	 * 筛选
	 */
	private FilterView filterView;
	private PopupWindow popupWindow;
	/**
	 * Starts at 0, which is the value of the 全部 item, so the first request uses that value.
	 */
	private int filterId;
	/**
	 * Stays null until labels arrive; onStart uses this to decide whether to request them.
	 */
	private ArrayList<FilterGroup> filterGroups;

	/**
	 * 科目筛选
	 */
	private TextView filterText;
	private FilterView.OnFilterListener filterListener = new FilterView.OnFilterListener() {

		@Override
		public void onFilterChanged(String expValues, String expItems) {
			// Empty filter output leaves both the current filter and the list unchanged.
			if (TextUtils.isEmpty(expValues)) {
				return;
			}
			// The value lasb=0 belongs to the 全部 item, so the label then reads 全部; any other
			// choice shows the selected item names.
			filterText.setText(expValues.equals("lasb=0") ? "全部" : expItems);
			if (TextUtils.isEmpty(expValues)) {
				expValues = "";
			}
			// Takes everything after the first '='. For example, lasb=12 gives "12" and filterId
			// 12. If that remainder is not numeric, Integer.valueOf throws NumberFormatException.
			String id = expValues.substring(expValues.indexOf("=") + 1, expValues.length());
			filterId = Integer.valueOf(id);
			// A new filter starts again from the first page, so the load-more flag and the
			// no-more-data footer are reset before the request.
			loadingMore = false;
			refreshLayout.setNoMoreData(false);
			topicPresenter.loadPage(filterId);
			setupErrorView(BaseErrorView.ErrorState.Loading);

		}

		@Override
		public void onRetry() {
			// The filter view's retry fetches the labels again.
			subjectPresenter.loadLabel("Subject");
		}
	};

	/**
	 * 给筛选框设置数据
	 */
	private void buildFilterGroups(SubjectLabelData data) {
		if (data == null) {
			return;
		}
		// Each call creates a new list that replaces the earlier groups. The single group uses the
		// key lasb, matching the lasb=value form the filter listener parses.
		filterGroups = new ArrayList<FilterGroup>();
		FilterGroup subjectFilterGroup = new FilterGroup();
		subjectFilterGroup.setKey("lasb");
		subjectFilterGroup.setTitle("科目");
		List<FilterItem> subjectItems = new ArrayList<FilterItem>();
		List<SubjectLabelData.Rpbd> rpbds = data.rpbd;
		if (rpbds != null && rpbds.size() > 0) {
			// The 全部 item, value 0, is added first and preselected, but only when at least one
			// label exists; with no labels the group has no items.
			FilterItem defaultItem = new FilterItem();
			defaultItem.setName("全部");
			defaultItem.setValue(0 + "");
			defaultItem.setSelected(true);
			subjectItems.add(defaultItem);
			for (int i = 0; i < rpbds.size(); i++) {
				SubjectLabelData.Rpbd subbean = rpbds.get(i);
				FilterItem filter = new FilterItem();
				filter.setName(subbean.lpvna);
				filter.setValue(subbean.lasb);
				filter.setSelected(false);
				if (subbean.getLasb().equals(0)) {
					filter.setSelected(true);
					filterText.setText(rpbds.get(0).getLpvna());
				}
				subjectItems.add(filter);
			}
		}
		subjectFilterGroup.setItems(subjectItems);
		filterGroups.add(subjectFilterGroup);
	}

	private void ensurePopupWindow(View parent) {
		// The popup is built once, at full screen width and content height, focusable and
		// dismissed by outside touches; later calls reuse it.
		if (popupWindow == null) {
			DisplayMetrics dm = new DisplayMetrics();
			Display display = this.getWindowManager().getDefaultDisplay();
			display.getMetrics(dm);
			popupWindow = new PopupWindow(null, dm.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
		}
	}

	private void showFilterPopup(View parent) {
		if (filterView == null) {
			filterView = new FilterView(this);
			filterView.setOnFilterListener(filterListener);
		}
		ensurePopupWindow(parent);
		// The filter view is handed the popup and set as its content before the popup is shown at
		// the bottom of the given window.
		filterView.popupWindow = popupWindow;
		popupWindow.setContentView(filterView);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

		popupWindow.update();
		filterView.show();

		filterView.setFocusable(true);
		filterView.setFocusableInTouchMode(true);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	private void initView() {
		CommonHeadBar headBar = (CommonHeadBar) findViewById(R.id.wonderfulTopicHeadBar);
		headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
			@Override
			public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
				switch (button) {
				case Back:
					finish();
					break;
				default:
					break;
				}
			}
		});
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.wonderfulTopic_refreshLayout);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Pull-to-refresh reloads the first page for the current filter, and the reply
				// replaces the list.
				loadingMore = false;
				topicPresenter.loadPage(filterId);
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Load-more requests the next page for the current filter, and the reply is
				// appended.
				loadingMore = true;
				topicPresenter.selectPage(filterId);
			}
		});

		RecyclerView wonderfulTopicList = (RecyclerView) findViewById(R.id.wonderfulTopicList);
		wonderfulTopicList.setLayoutManager(new LinearLayoutManager(this));
		adapter = new WonderfulTopicAdapter(this);
		wonderfulTopicList.setAdapter(adapter);

		findViewById(R.id.header_filter_btn_container).setOnClickListener(this);
		findViewById(R.id.header_filter_btn).setOnClickListener(this);

		filterText = (TextView) findViewById(R.id.tvFilter);
		filterText.setOnClickListener(this);
		filterView = new FilterView(this);
		filterView.setOnFilterListener(filterListener);

		RelativeLayout errorView = (RelativeLayout) findViewById(R.id.wonderfulTopicErrorView);
		// Registers the error container with the base activity, then shows Loading until the first
		// reply.
		setupErrorView(errorView, getResources().getDimensionPixelSize(R.dimen.x1));
		setupErrorView(BaseErrorView.ErrorState.Loading);

		// This is a static field, so the footer text applies to every ClassicsFooter in the
		// process.
		ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
		// Keeps the footer under the last item once no more data is reported.
		refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

	}

	@Override
	public void showLabels(SubjectLabelData data) {
		if (data == null) {
			return;
		}
		buildFilterGroups(data);
		// Hands the groups built from the labels to the filter view as its data.
		filterView.setData(filterGroups);

	}

	@Override
	public void showTopic(WonderfulTopicData.Rpbd data) {
		if (data != null) {
			hideErrorView();
			List<WonderfulTopicData.Rpbd.Product> products = data.cot;
			// On load-more, a null or empty page only closes the footer. On refresh, any non-null
			// list replaces the adapter items, so an empty list clears the adapter.
			if (loadingMore) {
				refreshLayout.finishLoadMore();
				if (products != null && products.size() > 0) {
					adapter.addItems(products);
				}
			} else {
				refreshLayout.finishRefresh();
				if (products != null) {
					adapter.clear();
					adapter.addItems(products);
				}
			}
		}
		// Cleared even when data is null, so the next reply is handled as a refresh.
		loadingMore = false;
	}

	@Override
	public void showError(String message) {

	}

	@Override
	public void showNoMoreTopics() {
		loadingMore = false;
		// Ends the load-more and switches the footer to its no-more-data text;
		// setNoMoreData(false) in the filter listener resets that state.
		refreshLayout.finishLoadMoreWithNoMoreData();
	}

	@Override
	public void showEmpty(int imageId, int titleId, int subtitleId, int buttonId) {

	}

	@Override
	public void showError(BaseErrorView.ErrorState errorState, String errorMessage) {
		// Closes whichever animation the pending request started, shows a toast for a non-empty
		// message, then shows the given error state over the list.
		if (loadingMore) {
			refreshLayout.finishLoadMore();
		} else {
			refreshLayout.finishRefresh();
		}
		loadingMore = false;
		if (!TextUtils.isEmpty(errorMessage)) {
			ToastManager.getInstance().showToastCenter(errorMessage, ToastManager.TOAST_TYPE.ERROR);
		}
		setupErrorView(errorState);
	}

	@Override
	public void hideLoadingState() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void hideEmptyState() {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showLoading(boolean blocking) {

	}

	@Override
	public void showEmptyTopics() {
		loadingMore = false;
		// Shows the NoData error state over the list.
		setupErrorView(BaseErrorView.ErrorState.NoData);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_filter_btn_container:
		case R.id.header_filter_btn:
		case R.id.tvFilter:
			// All three filter controls open the same popup, anchored to the window's decor view.
			showFilterPopup(getWindow().getDecorView());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topicPresenter = new WonderfulTopicPresenter(this);
		subjectPresenter = new SubjectLabelPresenter(this);

		setContentView(R.layout.activity_wonderful_topic);
		initView();
		// Without a connection, the network error stays up and no page is requested; onStart still
		// runs afterwards and asks for the labels.
		if (!NetworkUtils.isConnected(this)) {
			setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
			return;
		}
		topicPresenter.loadPage(filterId);
	}

	@Override
	protected void onRefreshData() {
		// Reloads the first page for the current filter.
		topicPresenter.loadPage(filterId);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The subject labels are requested until they have arrived once, so a later start keeps
		// the chosen filter.
		if (filterGroups == null) {
			subjectPresenter.loadLabel("Subject");
		}
	}
}
