/*
 * Loads the signed-in user's study history from a StudyHistoryApi model and shows the lessons, or
 * empty and error states. refresh checks the session first and, when logged out, shows an empty
 * view and a toast without contacting the model. detach cancels the model but keeps the reference
 * to it.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.studycenter.StudyHistoryResponse;
import com.lorrorex.courser.contract2.StudyHistoryContract;
import com.lorrorex.courser.studycenter.data.StudyHistoryApi;

public class StudyHistoryPresenter implements StudyHistoryContract.StudyHistoryPresenter
{
	private StudyHistoryContract.StudyHistoryView  view;
	private StudyHistoryContract.StudyHistoryModel model;

	public StudyHistoryPresenter(StudyHistoryContract.StudyHistoryView view)
	{
		this.view = view;
		model = new StudyHistoryApi();
	}


	@Override
	public void detach()
	{
		model.cancel();
	}

	@Override
	public void refresh()
	{
        // The session is checked again on each refresh, so a login made since the last call is
        // picked up.
        if(!Session.initInstance().isLogin())
        {
            view.showEmpty();
            view.showToast("请登录后重试", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
		model.loadHistory(new ResultCallback2<StudyHistoryResponse>()
		{
			@Override
			public void onError(StudyHistoryResponse entity)
			{
				// A null entity gives an empty toast message.
				String message = entity!=null?entity.getErrorMessage():"";
				view.showToast(message, ToastManager.TOAST_TYPE.ERROR);
				view.showLoading();
			}

			@Override
			public void onSuccess(StudyHistoryResponse data)
			{
				// data itself is used without a null check; an empty or missing list clears the
				// lessons with null and shows the network error view.
				if(data.getData()!=null&&data.getData().size()>0)
				{
					view.showLessons(data.getData());
					view.hideErrorView();
				}else
				{
					view.showLessons(null);
					view.showNetworkError();
				}
			}
		});
	}

}
