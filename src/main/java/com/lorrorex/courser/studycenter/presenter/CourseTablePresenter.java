/*
 * Loads a student's timetable for a date and the list of lesson dates for a week from a
 * StudentTableRepository model, forwarding results or error text to the view. Both callbacks send
 * null or dataless responses into their own onError, which passes the server's error message, or
 * an empty string when there is none. The view is a strong reference used without null checks,
 * while detach only cancels and drops the model, so loadCourses and changeWeek must not run after
 * detach.
 */
package com.lorrorex.courser.studycenter.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.studycenter.LiveLessonBean;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableDateResult;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableResult;
import com.lorrorex.courser.contract2.StudentCourseTableContract;
import com.lorrorex.courser.studycenter.data.StudentTableRepository;

import java.util.List;

public class CourseTablePresenter implements StudentCourseTableContract.StudentCourseTablePresenter
{

	private StudentCourseTableContract.StudentCourseTableView  view;
	private StudentCourseTableContract.StudentCourseTableModel model;

	public CourseTablePresenter(StudentCourseTableContract.StudentCourseTableView view)
	{
		this.view = view;
		model     = new StudentTableRepository();

	}

	@Override
	public void detach()
	{
		if (model != null)
		{
			model.cancel();
			model = null;
		}
	}

	@Override
	public void loadCourses(String date)
	{
		model.loadTable(date, new BaseDataV2Callback<StudentCourseTableResult>()
		{
			@Override
			public void onError(StudentCourseTableResult entity)
			{
				// A null entity and a blank message both reduce to an empty string, so the view
				// always receives non-null text.
				if (entity == null || TextUtils.isEmpty(entity.getErrorMessage()))
				{
					//没有返回错误的提示
					view.showCourses("");
				} else
				{
					view.showCourses(entity.getErrorMessage());
				}
			}

			@Override
			public void onSuccess(StudentCourseTableResult entity)
			{
				if (entity == null || entity.getData() == null)
				{
					onError(entity);
					return;
				}
				StudentCourseTableResult.StudentCourseTableBean data = entity.getData();
				List<LiveLessonBean>                                     liveLessons = data.liveLessons;
				// Live lessons go to the view with their schedule date only when the list is
				// present and non-empty; otherwise showLoading is called.
				if (liveLessons != null && liveLessons.size() > 0)
				{
					view.showLiveLessons(data.liveLessons, data.scheduleDate);
				} else
				{
					view.showLoading();
				}

			}
		});
	}

	@Override
	public void changeWeek(int studentId, int weekSelect)
	{
		model.loadDates(studentId, weekSelect, new BaseDataV2Callback<StudentCourseTableDateResult>()
		{
			@Override
			public void onError(StudentCourseTableDateResult entity)
			{
				// Same message rule as loadCourses, but the text goes to showMessage.
				if (entity == null || TextUtils.isEmpty(entity.getErrorMessage()))
				{
					//没有返回错误的提示
					view.showMessage("");
				} else
				{
					view.showMessage(entity.getErrorMessage());
				}
			}

			@Override
			public void onSuccess(StudentCourseTableDateResult entity)
			{
				if (entity == null || entity.getData() == null)
				{
					onError(entity);
					return;
				}
				List<StudentCourseTableDateResult.StudentCourseTableDateBean> lessonDates = entity.getData();
				// getData() was checked for null just above, so only the empty case reaches
				// hideLoading.
				if (lessonDates != null && lessonDates.size() > 0)
				{
					view.showDates(lessonDates);
				} else
				{
					view.hideLoading();
				}
			}


		});
	}
}
