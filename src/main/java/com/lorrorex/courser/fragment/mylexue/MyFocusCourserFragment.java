/*
 * Shows the user's followed courses in a refreshable, pageable list backed by the shared
 * MyFocusCoursesModel singleton, which getModel returns. Load-completion events carrying this
 * fragment's simple class name as key fill a CourseListAdapter from the model's videos, or switch
 * to a no-data view. Other bus events with the same key refresh, reload, add to or remove from the
 * adapter. VideoChangeStatusEvent marks a course as bought and updates its watch progress by video
 * id. The model's event key is set to this key before each refresh or reset, so the completion
 * events come back here.
 */
package com.lorrorex.courser.fragment.mylexue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorrorex.courser.R;
import com.lorrorex.courser.adapter.course.CourseListAdapter;
import com.lorrorex.courser.adapter.shared.BaseListAdapter;
import com.lorrorex.courser.api.ApiErrorHandler;
import com.lorrorex.courser.bean.AddDataEvent;
import com.lorrorex.courser.bean.RefreshDataEvent;
import com.lorrorex.courser.bean.ReloadDataEvent;
import com.lorrorex.courser.bean.RemoveDataEvent;
import com.lorrorex.courser.bean.VideoChangeStatusEvent;
import com.lorrorex.courser.fragment.shared.RefreshLoadMoreListFragment;
import com.lorrorex.courser.model.MyFocusCoursesModel;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.VideoListData;
import com.lorrorex.courser.view.CourseNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.base.error.BaseErrorView.ErrorState;

/**
 * 我的关注课程列表fragment
 */
public class MyFocusCourserFragment extends RefreshLoadMoreListFragment<VideoListData> {
	private HeadBar headBar;

	private CourseListAdapter adapter;

	private HeadBar.HeadBarClickListener headBarListener = new MyFocusHeadBarListener(this);

	@Override
	protected BaseAdapter createAdapter() {
		return getCourseAdapter();
	}

	@Override
	protected ViewGroup createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with a null parent, so the layout is not attached to the container.
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_mylexue_myfocuscoursefragment, null);
		headBar = (HeadBar) layout.findViewById(R.id.myfocuscoursefragment_headbar);
		headBar.setOnHeadBarClickListener(headBarListener);
		// The loading state stays up until onEvent(LoadDataCompletedEvent) shows data or the
		// no-data state.
		showErrorView(ErrorState.Loading);
		return layout;
	}

	@Override
	protected int getListViewId() {
		return R.id.myfocuscoursefragment_listview;
	}

	/**
	 * 数据加载成功
	 */
	@Override
	public void onEvent(LoadDataCompletedEvent event) {
		// Events from the shared model that carry another key are ignored.
		if (event != null && getEventKey().equals(event.getEventKey())) {
			if (getModel() != null && getModel().getResult() != null) {
				// API errors are reported through ApiErrorHandler, but handling goes on whatever
				// the result.
				ApiErrorHandler.handleError(getFragmentContext(), getModel().getResult().getStatus(), getModel().getResult().getErrorInfo());
			}
			super.onEvent(event);
			switch (event.getType()) {
			case LoadMore:
				// Only for LoadMore events: setHas gets 1 when the model reports more pages,
				// otherwise 0.
				listView.setHas(getModel().hasMore() ? 1 : 0);
				break;
			default:
				break;
			}

			// A non-empty video list replaces the adapter data; a null result, a null list or zero
			// videos shows NoData instead.
			if ((getModel().getResult() != null) && (getModel().getResult().getVideos() != null) && (getModel().getResult().getVideos().size() > 0)) {
				adapter.setData(getModel().getResult().getVideos());
				hideErrorView();
			} else {
				showErrorView(ErrorState.NoData);
			}
		}
	}

	/**
	 * 更新数据
	 */
	public void onEvent(RefreshDataEvent event) {
		// Refreshes only while the model holds no videos, so a list that already has data is not
		// reloaded.
		if (event != null && MyFocusCourserFragment.class.getSimpleName().equals(event.getEventKey())
				&& (getModel().getResult() == null || getModel().getResult().getVideos() == null || (getModel().getResult().getVideos().size() <= 0))) {
			// 执行刷新操作
			showErrorView(ErrorState.Loading);
			MyFocusCoursesModel.getInstance().setEventKey(getEventKey());
			startRefresh();
		}
	}

	/**
	 * 重新加载数据
	 */
	public void onEvent(ReloadDataEvent event) {
		// Unlike RefreshDataEvent, this reloads whether or not data is already present.
		if (event != null && MyFocusCourserFragment.class.getSimpleName().equals(event.getEventKey())) {
			// 执行刷新操作
			MyFocusCoursesModel.getInstance().setEventKey(getEventKey());
			startRefresh();
		}
	}

	/**
	 * 添加数据
	 */
	public void onEvent(AddDataEvent event) {
		// Only Course payloads are added; any other data type is dropped.
		if ((adapter != null) && (event != null) && (event.getData() != null) && (event.getData() instanceof Course)
				&& MyFocusCourserFragment.class.getSimpleName().equals(event.getEventKey())) {
			adapter.addCourse((Course) event.getData());
		}
	}

	/**
	 * 移除数据
	 */
	public void onEvent(RemoveDataEvent event) {
		if ((adapter != null) && (event != null) && MyFocusCourserFragment.class.getSimpleName().equals(event.getEventKey())) {
			Course course = adapter.findCourseById(event.getId());
			if (course != null) {
				adapter.removeCourse(course);
			}
			// Checked even when no course matched the id, so an already empty list also shows
			// NoData.
			if (adapter.getCount() == 0) {
				showErrorView(ErrorState.NoData);
			}
		}
	}

	public void onEvent(VideoChangeStatusEvent event) {
		if (event != null && !TextUtils.isEmpty(event.getEventKey()) && adapter != null) {
			// The event key carries the numeric video id; a non-numeric key makes parseInt throw
			// NumberFormatException.
			int videoId = Integer.parseInt(event.getEventKey());
			int currentPosition = event.currentPosition;
			// Zero or negative positions are ignored.
			if (currentPosition > 0) {

				Course course = adapter.findCourseById(videoId);
				if (course != null) {

					course.bought = true;
					// Integer division by 1000: 65432 gives 65. Values from 1 to 999 still mark
					// the course bought but leave watch_progress unchanged.
					if (currentPosition >= 1000) {
						course.watch_progress = currentPosition / 1000;
					}

					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Returns null until initAdapter has run.
	 */
	protected BaseListAdapter<Course> getCourseAdapter() {
		return adapter;
	}

	@Override
	protected void initAdapter() {
		// An existing adapter is reused, so its data survives when the list view is rebuilt.
		if (adapter == null) {
			adapter = new CourseListAdapter(getFragmentContext());
		}
		listView.setAdapter(adapter);
	}

	@Override
	protected ModelBase<VideoListData> getModel() {
		return MyFocusCoursesModel.getInstance();
	}

	@Override
	protected void resetData() {
		// The key is set again after the reset so that later completion events still match
		// getEventKey.
		MyFocusCoursesModel.reset();
		MyFocusCoursesModel.getInstance().setEventKey(getEventKey());
	}

	@Override
	protected boolean isCacheEnabled() {
		return false;
	}

	@Override
	protected String getEventKey() {
		return MyFocusCourserFragment.class.getSimpleName();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		// The instanceof test already rules out null.
		if (item != null && item instanceof Course) {
			CourseNavigator.openCourseDetail(getFragmentContext(), (Course) item);
		}
	}
}
