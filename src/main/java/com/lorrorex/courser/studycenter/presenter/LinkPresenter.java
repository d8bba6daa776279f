/*
 * Sorts input text without any network call: text starting with "http" goes to showInputError and
 * anything else to showResult. validate submits a code through a CourseInfoApi model, and both of
 * its callbacks are empty; detach and cancelRequest do nothing.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.contract2.SimpleActionContract;
import com.lorrorex.courser.studycenter.data.CourseInfoApi;

public class LinkPresenter implements SimpleActionContract.SimpleActionPresenter
{

	SimpleActionContract.SimpleActionView  view;
	SimpleActionContract.SimpleActionModel model;

	public LinkPresenter(SimpleActionContract.SimpleActionView view)
	{
		this.view = view;
		this.model = new CourseInfoApi();
	}


	@Override
	public void detach()
	{

	}

	@Override
	public void sendRequest(String phoneNum)
	{
		if (phoneNum.startsWith("http"))
		{
			//链接
			view.showInputError(phoneNum);
		} else
		{
			view.showResult(phoneNum);
		}
	}

	@Override
	public void cancelRequest()
	{

	}

	@Override
	public void validate(String code)
	{
		model.submitRequest(code, new ResultCallback2<BaseDataV2>()
		{
			@Override
			public void onError(BaseDataV2 entity)
			{

			}

			@Override
			public void onSuccess(BaseDataV2 data)
			{

			}
		});
	}
}
