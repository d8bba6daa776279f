/*
 * Loads one page of a playback list of a given type and page size from a PlayBackListApi model and
 * shows it, or an Error view. A response is used only when it is non-null, succeeded and carries
 * data; every other outcome shows the same Error state. detach cancels and drops the model, so
 * refreshList must not be called after it.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.studycenter.PlayBackListBean;
import com.lorrorex.courser.contract2.PlayBackListContract;
import com.lorrorex.courser.studycenter.data.PlayBackListApi;

public class PlayBackPresenter implements PlayBackListContract.PlayBackListPresenter
{
	private PlayBackListContract.PlayBackListView  view;
	private PlayBackListContract.PlayBackListModel model;

	public PlayBackPresenter(PlayBackListContract.PlayBackListView view)
	{
		this.view = view;
		this.model = new PlayBackListApi();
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
	public void refreshList(long page,long size, String type)
	{
		model.loadPlayBackList(page,size, type, new BaseDataV2Callback<PlayBackListBean>()
		{
			@Override
			public void onError(PlayBackListBean data)
			{
				view.showErrorView(BaseErrorView.ErrorState.Error);
			}

			@Override
			public void onSuccess(PlayBackListBean data)
			{
				// All three conditions must hold; a succeeded response with null data still ends
				// in the Error state.
				if(data!=null&&data.isSucceed()&&data.getData()!=null)
				{
					view.showPlayBackList(data);

				}else
				{
					view.showErrorView(BaseErrorView.ErrorState.Error);
				}
			}
		});
	}
}
