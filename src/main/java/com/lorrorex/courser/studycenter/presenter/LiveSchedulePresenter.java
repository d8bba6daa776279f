/*
 * Fetches the live schedule, and the courses for one date, from a LiveRepository model and
 * forwards each response to the view. The error and success paths call the same view method with
 * whatever entity the callback delivers, so the view must handle a failed or null result itself.
 * loadTimeCourse passes its date, hour range, title and position back unchanged so the view can
 * match the response to its request.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.bean.studycenter.LiveTimeCourse;
import com.lorrorex.courser.contract2.LiveScheduleContract;
import com.lorrorex.courser.studycenter.data.LiveRepository;

public class LiveSchedulePresenter implements LiveScheduleContract.LiveSchedulePresenter
{
	private LiveScheduleContract.LiveScheduleModel model;
	private LiveScheduleContract.LiveScheduleView  view;

	public LiveSchedulePresenter(LiveScheduleContract.LiveScheduleView view)
	{
		this.model = new LiveRepository();
		this.view = view;
	}

	@Override
	public void loadTimeCourse(final String date, final int startHour, final int endHour, final String title, final int position)
	{
		model.loadSchedule(date, new ResultCallback2<LiveTimeCourse>()
		{
			@Override
			public void onError(LiveTimeCourse entity)
			{
				// The view is null-checked here, but nothing in the presenter clears it because
				// detach is empty.
				if(view!=null)
				{
					view.showTimeCourse(entity, date, startHour, endHour, title, position);
				}
			}

			@Override
			public void onSuccess(LiveTimeCourse data)
			{
				if(view!=null)
				{
					view.showTimeCourse(data, date, startHour, endHour, title, position);
				}
			}
		});
	}

	@Override
	public void detach()
	{

	}

	@Override
	public void refresh()
	{
		model.loadLiveList(new ResultCallback2<LiveSchedule>()
		{
			@Override
			public void onError(LiveSchedule entity)
			{
				if(view!=null)
				{
					view.showSchedule(entity);
				}
			}

			@Override
			public void onSuccess(LiveSchedule data)
			{
				if(view!=null)
				{
					view.showSchedule(data);
				}
			}
		});
	}
}
