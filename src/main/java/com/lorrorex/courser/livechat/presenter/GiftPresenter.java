/*
 * Passes gift sending and gift list loading to GiftPresenterImpl and hands the result objects to
 * the list view. Success and failure are treated alike.
 */
package com.lorrorex.courser.livechat.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.git.GiftData;
import com.lorrorex.courser.bean.git.SendGiftData;
import com.lorrorex.courser.chat.contract.GiftContract;
import com.lorrorex.courser.repository2.GiftPresenterImpl;

public class GiftPresenter implements GiftContract.GiftView {

	private GiftContract.GiftPresenter model;
	private GiftContract.GiftListView view;

	public GiftPresenter(GiftContract.GiftListView giftListView) {
		this.model = new GiftPresenterImpl();
		this.view = giftListView;
	}

	@Override
	public void showSendingGift(int giftId, long roomId, long courseId, long liveId, long userId) {
		// Both callbacks forward the same object to showSendGiftResult, so the view must tell
		// success from failure from the SendGiftData contents alone.
		model.sendGift(giftId, roomId, courseId, liveId, userId, new ResultCallback2<SendGiftData>() {
			@Override
			public void onFailure(SendGiftData sendGiftData) {
				view.showSendGiftResult(sendGiftData);
			}

			@Override
			public void onSuccess(SendGiftData sendGiftData) {
				view.showSendGiftResult(sendGiftData);
			}
		});
	}

	@Override
	public void onGiftsEmpty() {
		// As with sending, success and failure both reach showGiftList; the view sees no separate
		// failure signal.
		model.loadGiftList(new ResultCallback2<GiftData>() {
			@Override
			public void onSuccess(GiftData giftData) {
				view.showGiftList(giftData);
			}

			@Override
			public void onFailure(GiftData giftData) {
				view.showGiftList(giftData);
			}
		});
	}

	@Override
	public void release() {

	}
}
