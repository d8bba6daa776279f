/*
 * Requests a learning report for a time range and course name from a LearnReportRepository model
 * and shows it, or an error view when the request fails or the response is null or not succeeded.
 * detach cancels the model but keeps the reference to it.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.studycenter.LearnReportListBean;
import com.lorrorex.courser.contract2.LearnReportContract;
import com.lorrorex.courser.studycenter.data.LearnReportRepository;

public class LearnReportPresenter implements LearnReportContract.LearnReportPresenter
{

	private LearnReportContract.LearnReportView view;
	private LearnReportContract.LearnReportModel model;

	public LearnReportPresenter(LearnReportContract.LearnReportView view)
	{
		this.view = view;
		model     = new LearnReportRepository();
	}

	@Override
	public void detach()
	{
		if (model != null)
		{
			model.cancel();
		}
	}

	@Override
	public void requestReport(long startTime, long endTime, String courseName)
	{
		model.loadReport(startTime, endTime, courseName, new BaseDataV2Callback<LearnReportListBean>()
		{
			@Override
			public void onError(LearnReportListBean entity)
			{
				view.showErrorView(BaseErrorView.ErrorState.Error);
			}

			@Override
			public void onSuccess(LearnReportListBean entity)
			{
				// Null and unsuccessful responses reuse onError, so every failure shows the same
				// Error state.
				if (entity != null && entity.isSucceed())
				{
					view.showReport(entity);
				} else
				{
					onError(entity);
				}
			}
		});
	}
}
