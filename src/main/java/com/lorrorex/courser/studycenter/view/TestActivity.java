/*
 * Lists six hard-coded VideoV2 entries and starts a download for one when its row's download
 * action is clicked. onCreate binds views with ButterKnife, creates an OfflineCachePresenter with
 * this activity as its view and builds the list in initData. It then attaches a TestAdapter with a
 * click listener and hands it the list. A click shows a toast and passes the item to
 * presenter.openVideo. onDataChanged redraws the whole list, and the toPage button opens
 * CacheCourseActivity.
 */
package com.lorrorex.courser.studycenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.contract2.VideoActionContract;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.studycenter.adapter.TestAdapter;
import com.lorrorex.courser.studycenter.presenter.OfflineCachePresenter;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity implements VideoActionContract.VideoActionView {

	/**
	 * Holds the ButterKnife bindings made in onCreate, which are released in onDestroy.
	 */
	private Unbinder unbinder;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;

	private TestAdapter adapter;
	private List<VideoV2> videoList;

	private OfflineCachePresenter presenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		unbinder = ButterKnife.bind(this);
		presenter = new OfflineCachePresenter(this);
		// initData runs before setItems, so videoList is already filled when the adapter receives
		// it.
		initData();
		adapter = new TestAdapter();
		// Row changes do not change the RecyclerView's own size, so it can skip re-measuring
		// itself.
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		mRecyclerView.setAdapter(adapter);
		adapter.setDownloadListener(new TestAdapter.OnDownloadClickListener() {
			@Override
			public void onDownloadClick(View view, VideoV2 v) {
				ToastManager.getInstance().showToast("开始下载");
				downloadVideo(v);
			}
		});
		adapter.setItems(videoList);
	}

	private void downloadVideo(VideoV2 v) {
		// This activity is passed as the context and the item is passed unchanged.
		presenter.openVideo(this, v);
	}

	private void initData() {
		UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
		String leid = null;
		// With no user or a logged-out user, the login screen opens, but the list is still built
		// with a null leid on every item.
		if (userInfoDetail!=null && userInfoDetail.getLoginState()) {
			leid = userInfoDetail.leid;
		} else {
			ActivityNavigator.openLogin(this);
		}
		// The list is created fresh on each call; its items differ by goods id, lesson id and
		// goods type.
		videoList = new ArrayList<>();
		VideoV2 v1 = new VideoV2();
		v1.setLeid(leid);
		v1.setGoodsId(10010L);
		v1.setGoodsName("卡类商品111111");
		v1.setGoodsType(GoodsType.COURSE.value());
		v1.setLessonId(1L);
		v1.setLessonName("单节课一");
		v1.setRid(1L);
		v1.setUrl("http://60.28.125.129/f5.market.mi-img.com/download/AppStore/02d9c4035b248753314f46600cf7347a306426dc1/com.shuqi.controller.apk");
		videoList.add(v1);

		VideoV2 v2 = new VideoV2();
		v2.setLeid(leid);
		v2.setGoodsId(10011L);
		v2.setGoodsName("卡类商品222222");
		v2.setGoodsType(GoodsType.COURSE.value());
		v2.setLessonId(2L);
		v2.setLessonName("高三复习全程班第一讲");
		v2.setRid(2L);
		v2.setUrl("http://60.28.125.129/f5.market.mi-img.com/download/AppStore/02d9c4035b248753314f46600cf7347a306426dc1/com.shuqi.controller.apk");
		videoList.add(v2);

		// v3 reuses lesson id 1 and rid 1 from v1 but has a different goods id and the LESSON
		// type.
		VideoV2 v3 = new VideoV2();
		v3.setLeid(leid);
		v3.setGoodsId(100101L);
		v3.setGoodsName("卡类商品111111");
		v3.setGoodsType(GoodsType.LESSON.value());
		v3.setLessonId(1L);
		v3.setLessonName("单节课一");
		v3.setRid(1L);
		v3.setUrl("http://60.28.125.129/f5.market.mi-img.com/download/AppStore/02d9c4035b248753314f46600cf7347a306426dc1/com.shuqi.controller.apk");
		videoList.add(v3);

		// v4 to v6 set no rid, unlike v1 to v3.
		VideoV2 v4 = new VideoV2();
		v4.setLeid(leid);
		v4.setGoodsId(10013L);
		v4.setGoodsName("单节课商品22222");
		v4.setGoodsType(GoodsType.LESSON.value());
		v4.setLessonId(4L);
		v4.setLessonName("单节课二");
		v4.setUrl("http://121.29.10.1/f3.market.xiaomi.com/download/AppStore/0ff0604fd770f481927d1edfad35675a3568ba656/com.tencent.mobileqq.apk");
		videoList.add(v4);

		// v5 repeats goods id 10010 from v1 with a new lesson id, as v6 does with 10011 from v2.
		VideoV2 v5 = new VideoV2();
		v5.setLeid(leid);
		v5.setGoodsId(10010L);
		v5.setGoodsName("卡类商品111111");
		v5.setGoodsType(GoodsType.COURSE.value());
		v5.setLessonId(5L);
		v5.setLessonName("高一复习全程班第二讲");
		v5.setUrl("http://121.29.10.1/f3.market.xiaomi.com/download/AppStore/0afc00452eb1a4dc42b20c9351eacacab4692a953/com.taobao.taobao.apk");
		videoList.add(v5);

		VideoV2 v6 = new VideoV2();
		v6.setLeid(leid);
		v6.setGoodsId(10011L);
		v6.setGoodsName("卡类商品222222");
		v6.setGoodsType(GoodsType.COURSE.value());
		v6.setLessonId(6L);
		v6.setLessonName("高三复习全程班第二讲");
		v6.setUrl("http://121.18.239.1/f5.market.xiaomi.com/download/AppStore/053ed49c1545c6eec3e3e23b31568c731f940934f/com.kugou.android.apk");
		videoList.add(v6);
	}

	@Override
	public void onDataChanged() {
		// Redraws every row, since this callback carries no information about which item changed.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding clears the bound recycler view and the toPage click listener; a second call
		// would throw.
		unbinder.unbind();
	}

	@OnClick(R.id.toPage)
	public void onViewClicked() {
		startActivity(new Intent(this, CacheCourseActivity.class));
	}
}
