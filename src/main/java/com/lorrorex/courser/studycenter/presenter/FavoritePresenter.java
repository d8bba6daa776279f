/*
 * Pages through favourite goods 20 at a time from a FavoriteApi model, either unfiltered through
 * selectTab or filtered by tags through cancelFavorite, each with its own page counter. loadMore
 * and filterByTags request the next page of their mode only while hasMore is true. hasMore is
 * shared by both modes and set by whichever response arrived last. Any failure resets the failing
 * mode's counter to 1 and shows an empty error.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.MyFavoriteBean;
import com.lorrorex.courser.contract2.FavoriteGoodsContract;
import com.lorrorex.courser.studycenter.data.FavoriteApi;

import java.util.List;

public class FavoritePresenter implements FavoriteGoodsContract.FavoriteGoodsPresenter
{

	private FavoriteGoodsContract.FavoriteGoodsView  view;
	private FavoriteGoodsContract.FavoriteGoodsModel model;


	private int pageIndex        = 1;//不按标签筛选时的页码
	private int subjectPageIndex = 1;//按标签筛选时的页码
	private boolean hasMore = false;

	public FavoritePresenter(FavoriteGoodsContract.FavoriteGoodsView view)
	{
		this.view = view;
		model = new FavoriteApi();
	}

	@Override
	public void selectTab(int search_type)
	{
		// The argument is stored as the page number and sent to loadFavorites as the page, so
		// loadMore's pageIndex + 1 arrives here.
		this.pageIndex = search_type;
		model.loadFavorites(search_type, 20, new ResultCallback2<MyFavoriteBean>()
		{
			@Override
			public void onError(MyFavoriteBean entity)
			{
				pageIndex = 1;
				view.showError("");
			}

			@Override
			public void onSuccess(MyFavoriteBean data)
			{
				if (data != null && data.rpco == 200)
				{
					if (data.rpbd.cot != null)
					{

						view.showGoods(data.rpbd.cot);
					}
					MyFavoriteBean.PcatBean mydata = data.rpbd;
					// Example: cur 1, siz 20, tot 20 gives 20 < 20, false, so the next loadMore
					// only hides loading.
					if (mydata.cur * mydata.siz < mydata.tot)
					{
						hasMore = true;
					} else
					{
						hasMore = false;
					}
				} else
				{
					pageIndex = 1;
					view.showError("");
				}
			}
		});
	}

	@Override
	public void loadMore()
	{
		if (hasMore)
		{
			int index = pageIndex + 1;
			selectTab(index);
		} else
		{
			view.hideLoading();
		}
	}

	@Override
	public void filterByTags(List<String> tags)
	{
		if (hasMore)
		{
			int index = subjectPageIndex + 1;
			// The next filtered page is requested with the tags passed in this call.
			cancelFavorite(index, tags);
		} else
		{
			view.hideLoading();
		}
	}

	@Override
	public void detach()
	{
		if (model != null)
		{
			model = null;
		}
	}

	@Override
	public void cancelFavorite(int searchType, List<String> tags)
	{
		// Stored as the tag-filter page so filterByTags continues from it.
		this.subjectPageIndex = searchType;
		model.loadFavoriteByTags(searchType, 20, tags, new ResultCallback2<MyFavoriteBean>()
		{
			@Override
			public void onError(MyFavoriteBean entity)
			{
				subjectPageIndex = 1;
				view.showError("");
			}

			@Override
			public void onSuccess(MyFavoriteBean data)
			{
				if (data != null && data.rpco == 200)
				{

					// Unlike selectTab, the list goes to the view even when it is null.
					view.showGoods(data.rpbd.cot);

					MyFavoriteBean.PcatBean mydata = data.rpbd;
					if (mydata.cur * mydata.siz < mydata.tot)
					{
						hasMore = true;
					} else
					{
						hasMore = false;
					}
				} else
				{
					subjectPageIndex = 1;
					view.showError("");
				}
			}
		});
	}
}
