/*
 * Drives a course list screen: each request method hands a course type and a sort choice to a
 * StudyCenterCourseListApi model and turns the callback's result into calls on the view. The view
 * is reached only through a WeakReference, so every callback first fetches it and skips all view
 * calls once it has been collected or cleared by detach. onCourseTypeSelected uses the model's
 * loadMoreCourses and passes rows to showCourses, while refreshCourses uses loadCourses and
 * appends rows together with the sort type. detach cancels and drops the model, so neither request
 * method may be called after it.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.studycenter.StudyCenterCourseListBean;
import com.lorrorex.courser.studycenter.adapter.StudyCenterCourseListAdapter;
import com.lorrorex.courser.contract2.StudyCenterCourseListContract;
import com.lorrorex.courser.studycenter.data.StudyCenterCourseListApi;

import java.lang.ref.WeakReference;
import java.util.List;

public class CoursePresenter implements StudyCenterCourseListContract.StudyCenterCourseListPresenter
{

	private StudyCenterCourseListContract.StudyCenterCourseListView view;
	/**
	 * Weak, so a pending callback does not keep the view alive; detach clears it.
	 */
	private WeakReference<StudyCenterCourseListContract.StudyCenterCourseListView> viewRef;
	private StudyCenterCourseListContract.StudyCenterCourseListModel model;

	public CoursePresenter(StudyCenterCourseListContract.StudyCenterCourseListView view)
	{
		this.viewRef = new WeakReference<>(view);
		model = new StudyCenterCourseListApi();
	}

	@Override
	public void onCourseTypeSelected(StudyCenterCourseListBean.CourseType courseType, final StudyCenterCourseListAdapter.SortType level)
	{
		model.loadMoreCourses(courseType, level, new BaseDataCallback<StudyCenterCourseListBean>()
		{
			@Override
			public void onError(StudyCenterCourseListBean entity)
			{
				StudyCenterCourseListContract.StudyCenterCourseListView view = viewRef.get();
				if (view != null)
				{
					view.showRefreshing(true);
					view.showLoading();
				}
			}

			@Override
			public void onSuccess(StudyCenterCourseListBean entity)
			{
				StudyCenterCourseListContract.StudyCenterCourseListView view = viewRef.get();
				// A failed response and a missing view both fall to onError, which itself does
				// nothing without a view.
				if (entity.isSuccess() && view != null)
				{
					List<StudyCenterCourseListBean.RpbdBean.CotBean> lessonListBeen = entity.rpbd.cot;
					// entity.rpbd.cot is read without a null check, so a successful response must
					// carry a list; an empty list only turns refreshing off.
					if (lessonListBeen.size() > 0)
					{
						view.showCourses(lessonListBeen);
						view.showRefreshing(true);
					} else
					{
						view.showRefreshing(false);
					}
				} else
				{
					onError(entity);
				}
			}
		});
	}

	@Override
	public void detach()
	{
		if (model != null)
		{
			// Cancel runs before the reference is dropped so in-flight work is stopped; after this
			// the request methods must not be called.
			model.cancel();
			model = null;
		}
		if (viewRef != null)
			viewRef.clear();
	}

	@Override
	public void refreshCourses(StudyCenterCourseListBean.CourseType courseType, final StudyCenterCourseListAdapter.SortType sortType)
	{
		model.loadCourses(courseType, sortType, new BaseDataCallback<StudyCenterCourseListBean>()
		{

			@Override
			public void onError(StudyCenterCourseListBean entity)
			{
				StudyCenterCourseListContract.StudyCenterCourseListView view = viewRef.get();
				if (view != null)
				{
					view.showLoading();
				}
			}

			@Override
			public void onSuccess(StudyCenterCourseListBean entity)
			{
				StudyCenterCourseListContract.StudyCenterCourseListView view = viewRef.get();
				// Same checks as onCourseTypeSelected, but failure here only calls showLoading and
				// leaves refreshing alone.
				if (entity.isSuccess() && view != null)
				{
					List<StudyCenterCourseListBean.RpbdBean.CotBean> lessonListBeen = entity.rpbd.cot;
					// A non-empty page is appended with the sort type it was requested with; an
					// empty page hides the loading indicator instead of touching the list.
					if (lessonListBeen.size() > 0)
					{
						view.appendCourses(lessonListBeen, sortType);
					} else
					{
						view.hideLoading();
					}
				} else
				{
					onError(entity);
				}
			}
		});
	}
}
