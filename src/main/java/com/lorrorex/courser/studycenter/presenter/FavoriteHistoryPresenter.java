/*
 * Pages through favourite records 20 at a time from a FavoriteRepository model and shows them
 * grouped into today, within seven days and earlier sections. loadPage records the requested page,
 * and refresh asks for the next one only while the last successful response said more rows remain;
 * any failure resets the page to 1. groupByDate turns each page into one flat list in which a
 * header record of type 2 precedes each non-empty group. detach drops the model without cancelling
 * it, so no load may be called afterwards.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.studycenter.HistoryRecordBean;
import com.lorrorex.courser.bean.studycenter.MyFavoriteBean;
import com.lorrorex.courser.contract2.RecordListContract;
import com.lorrorex.courser.studycenter.data.FavoriteRepository;

import java.util.ArrayList;
import java.util.List;

public class FavoriteHistoryPresenter implements RecordListContract.RecordListPresenter
{

	private RecordListContract.RecordListView view;
	private RecordListContract.RecordListModel model;
	/**
	 * Last page asked for, starting at 1 and reset to 1 on any failure.
	 */
	private int pageIndex = 1;
	/**
	 * Set only by a successful response, so before the first page arrives refresh just hides
	 * loading.
	 */
	private boolean hasMore = false;

	public FavoriteHistoryPresenter(RecordListContract.RecordListView view)
	{
		this.view = view;
		model     = new FavoriteRepository();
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
	public void refresh()
	{
		if (hasMore)
		{
			int newIndex = pageIndex + 1;
			loadPage(newIndex);
		} else
		{
			view.hideLoading();
		}
	}

	@Override
	public void loadPage(final int pageIndex)
	{
		// Stored before the request so refresh computes the next page from the latest request,
		// even while it is still pending.
		this.pageIndex = pageIndex;
		model.loadFavorites(pageIndex, 20, new ResultCallback2<MyFavoriteBean>()
		{
			@Override
			public void onError(MyFavoriteBean entity)
			{
				view.showError("");
				FavoriteHistoryPresenter.this.pageIndex = 1;
			}

			@Override
			public void onSuccess(MyFavoriteBean data)
			{
				if (data != null && data.rpco == 200)
				{
					if (data.rpbd.cot != null)
					{

						view.showHistory(groupByDate(data));
					}
					MyFavoriteBean.PcatBean mydata = data.rpbd;
					// Example: cur 2, siz 20, tot 45 gives 40 < 45, so another page exists; with
					// tot 40 it does not.
					if (mydata.cur * mydata.siz < mydata.tot)
					{
						hasMore = true;
					} else
					{
						hasMore = false;
					}
				} else
				{
					FavoriteHistoryPresenter.this.pageIndex = 1;
					view.showError("");
				}
			}
		});

	}

	private List<HistoryRecordBean> groupByDate(MyFavoriteBean data)
	{
		List<HistoryRecordBean> recordBeen = new ArrayList<>();

		List<HistoryRecordBean> now  = new ArrayList<>();
		List<HistoryRecordBean> week = new ArrayList<>();
		List<HistoryRecordBean> more = new ArrayList<>();
		// Null data, a null list or an empty list all give an empty result.
		if (data == null || data.rpbd.cot == null || data.rpbd.cot.size() <= 0)
		{
			MyLogger.e("history", "集合长度" + recordBeen.size());
			return recordBeen;
		}
		List<GoodsInformation> sub_list = data.rpbd.cot;
		for (int i = 0; i < sub_list.size(); i++)
		{
			HistoryRecordBean entity = new HistoryRecordBean();
			// Records with a zero wcts, or with a formatPHPTime result other than 0, 1 or 2, are
			// left out of every group.
			if (sub_list.get(i).wcts != 0)
			{
				// formatPHPTime is recomputed for each branch; results 0, 1 and 2 choose the now,
				// week and more groups.
				if (DateTimeUtils.formatPHPTime(sub_list.get(i).wcts) == 0)
				{
					entity.name = "";
					entity.type = sub_list.get(i).tctp;
					entity.information = sub_list.get(i);
					now.add(entity);
				} else if (DateTimeUtils.formatPHPTime(sub_list.get(i).wcts) == 1)
				{
					entity.name = "";
					entity.type = sub_list.get(i).tctp;
					entity.information = sub_list.get(i);
					week.add(entity);
				} else if (DateTimeUtils.formatPHPTime(sub_list.get(i).wcts) == 2)
				{
					entity.name = "";
					entity.type = sub_list.get(i).tctp;
					entity.information = sub_list.get(i);
					more.add(entity);
				}
			}

			MyLogger.e("time", "" + DateTimeUtils.formatPHPTime(sub_list.get(i).wcts));

		}
		// Each group gets a type 2 header with its label, added only when the group has entries,
		// and the groups always come in the order today, seven days, earlier.
		if (now.size() > 0)
		{
			HistoryRecordBean todayHeader = new HistoryRecordBean();
			todayHeader.type = 2;
			todayHeader.name = "今天";
			recordBeen.add(todayHeader);
			recordBeen.addAll(now);
		}

		if (week.size() > 0)
		{
			HistoryRecordBean weekHeader = new HistoryRecordBean();
			weekHeader.type = 2;
			weekHeader.name = "七天内";
			recordBeen.add(weekHeader);
			recordBeen.addAll(week);
		}
		if (more.size() > 0)
		{
			HistoryRecordBean earlierHeader = new HistoryRecordBean();
			earlierHeader.type = 2;
			earlierHeader.name = "更早";
			recordBeen.add(earlierHeader);
			recordBeen.addAll(more);
		}
		MyLogger.e("history", "集合长度" + recordBeen.size());
		return recordBeen;
	}

}
