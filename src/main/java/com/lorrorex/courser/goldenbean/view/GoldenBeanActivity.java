/*
 * Shows the energy bottle page. onCreate binds views, creates the presenter and asks it to
 * refresh. The presenter answers through the PageView callbacks, either with a loading, empty or
 * error state on the shared error view, or with showDetail. showDetail stores the page data and
 * fills the bottle, user info, energy balls, item pager and notice from it; later showBottle calls
 * compare the new bottle's level with the stored one. Tapping an energy ball hands it to the
 * presenter, and tapping a pager item shows a tip that a delayed message hides after three
 * seconds.
 */
package com.lorrorex.courser.goldenbean.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bottle.Bottle;
import com.lorrorex.courser.bottle.BottleDetail;
import com.lorrorex.courser.bottle.BottleItem;
import com.lorrorex.courser.goldenbean.contract.GoldenPageContract;
import com.lorrorex.courser.goldenbean.presenter.GoldenBeanWidgetPresenterImpl;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.goldenbean.adapter.GoldenBeanPagerAdapter;
import com.lorrorex.courser.goldenbean.view.widget.BallItem;
import com.lorrorex.courser.goldenbean.view.widget.EnergyBottleView;

import image.loader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

/**
 * Page for the energy bottle. Data arrives through the PageView callbacks. pageData stays null
 * until showDetail, and most helpers read it without a check.
 */
public class GoldenBeanActivity extends BaseActivity implements GoldenPageContract.PageView {
    @BindView(R.id.energyBottleView)
    EnergyBottleView energyBottleView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.wayDescribe)
    TextView wayDescribe;
    @BindView(R.id.wayDescribeLayout)
    FrameLayout wayDescribeLayout;
    @BindView(R.id.noticeView)
    TextView noticeView;
    @BindView(R.id.noticeLayout)
    FrameLayout noticeLayout;
    @BindView(R.id.userIcon)
    SimpleDraweeView userIcon;
    @BindView(R.id.goldenBeanNum)
    TextView goldenBeanNum;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;
    @BindView(R.id.bottleView)
    ImageView bottleView;

    private BottleDetail pageData;
    private GoldenPageContract.PageListView presenter;

    /**
     * Preference flag for the welcome dialog; when the key is absent the page counts as opened for
     * the first time.
     */
    private static final String FIRST_COME_KEY = "is_first_come_in_golden_bean";
    /**
     * Counter shared by all instances and by HideViewHandler: each tip shown takes the next value,
     * and only the message carrying the latest value hides the tip.
     */
    private static int tipSequence = 9;
    private static final long TIP_DISMISS_DELAY = 3000L;

    private void initEnergyBottle() {
        energyBottleView.setEnergyList(pageData.getWidgets());
        energyBottleView.setOnObtainEnergyListener(new EnergyBottleView.OnObtainEnergyListener() {
            @Override
            public void onObtain(BallItem ball) {
                presenter.openItem(ball);
            }
        });
    }

    private void initWayDescribeAdapter() {
        GoldenBeanPagerAdapter adapter = new GoldenBeanPagerAdapter(pageData.getItems(), this);
        adapter.setItemClickListener(new GoldenBeanPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BottleItem item) {
                wayDescribe.setText(item.getIcon());
                wayDescribeLayout.setVisibility(View.VISIBLE);
                wayDescribeLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.tip_anim));
                // Example: a tap at 0 s sends message 10 and a tap at 1 s sends 11. At 3 s message
                // 10 arrives while tipSequence is 11, so the tip stays; at 4 s message 11 hides
                // it.
                tipSequence++;
                // A new handler is made per tap on the UI thread, so its delayed message is
                // handled there.
                new HideViewHandler(wayDescribeLayout).sendEmptyMessageDelayed(tipSequence, TIP_DISMISS_DELAY);
            }
        });
        viewPager.setAdapter(adapter);
    }

    private void initErrorView() {
        setupErrorView(defaultErrorView);
    }

    private void showNotice(){
        // TextUtils.isEmpty treats null as empty, so a missing subtitle also hides the notice.
        if (TextUtils.isEmpty(pageData.getSubtitle())) {
            noticeLayout.setVisibility(View.GONE);
        } else {
            noticeView.setText(pageData.getSubtitle());
            noticeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showUserInfo() {
        // The count shows the bottle's getStartTime value, turned into text by concatenating an
        // empty string; pageData.getName() is used as the avatar image source, with a placeholder
        // until it loads.
        goldenBeanNum.setText(pageData.getBottle().getStartTime() + "");
        ImageLoader.with(getContext())
                .load(pageData.getName())
                .placeholder(R.drawable.my_unloaded_portrait, true)
                .backgroundColor(getContext().getResources().getColor(R.color.cl_ffffff))
                .into(userIcon);
    }

    private void openStrategy() {
        // The only helper that checks pageData, so the strategy button does nothing before the
        // first showDetail.
        if (null != pageData) {
            ActivityNavigator.openWebPage(this, "乐豆攻略", pageData.getImage());
        }
    }

    @OnClick({R.id.titleRightBtn, R.id.strategyButton, R.id.giftButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRightBtn:
                ActivityNavigator.openGoldenBeanDetail(this);
                break;
            case R.id.giftButton:
                String url = pageData.getCode();
                if (TextUtils.isEmpty(url) || !Pattern.matches("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]", url))
                    showToast(pageData.getTip(), ToastManager.TOAST_TYPE.DEFAULT);
                else{
                    ActivityNavigator.openBeanMallWebViewDefault(this);
                }
                break;
            case R.id.strategyButton:
                openStrategy();
                break;
            default:
                break;
        }
    }

    @Override
    public void showBottle(Bottle status) {
        goldenBeanNum.setText(status.getStartTime()+"");
        bottleView.setImageResource(status.getLeave().getBottleRes());
        // Levels come from getLeave().getLeave(). The dialog appears only when the level rises,
        // for example from 2 to 3, not when it stays the same or drops.
        int oldLevel = pageData.getBottle().getLeave().getLeave();
        int newLevel = status.getLeave().getLeave();
        if (oldLevel < newLevel)
            CustomDialogs.showBottleUpdateDialog(this, status);
        // Stored last, so the next call compares against this bottle.
        pageData.setBottle(status);
    }

    @Override
    public void showDetail(BottleDetail data) {
        // Hides the error view that the loading state had shown.
        defaultErrorView.setVisibility(View.GONE);
        // pageData is assigned before showBottle, so on load the bottle is compared with
        // itself and the upgrade dialog never shows.
        pageData = data;
        showBottle(data.getBottle());
        showUserInfo();
        initEnergyBottle();
        initWayDescribeAdapter();
        showNotice();
        showFirstComeDialog();
    }

    @Override
    public void hideLoading() {
        // Shows the error view in its Error state; the loading and empty states use the same view.
        defaultErrorView.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showEmpty() {
        defaultErrorView.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showLoading() {
        defaultErrorView.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    public void showFirstComeDialog() {
        // Defaults to true when the key was never written; the cast expects the stored value to be
        // a Boolean.
        boolean isFirstCome = (Boolean) SharedPrefsUtil.getDefault(this, FIRST_COME_KEY, Boolean.TRUE);
        if (isFirstCome) {
            CustomDialogs.showGoldenBeanWelcomeDialog(this, pageData.getImage());
            // Written after the dialog is shown, so the welcome appears once for as long as this
            // preference is kept.
            SharedPrefsUtil.putDefault(this, FIRST_COME_KEY, Boolean.FALSE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_bean);
        // Binding must come before initErrorView, which uses the bound defaultErrorView, and
        // before any presenter callback.
        ButterKnife.bind(this);
        initErrorView();
        presenter = new GoldenBeanWidgetPresenterImpl(this);
        presenter.refreshView();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // presenter is assigned in onCreate; the check covers a refresh request that arrives
        // before that.
        if(presenter != null){
            presenter.refreshView();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Hides the tip view unless a newer tip has been shown since the message was sent.
     */
    private static class HideViewHandler extends Handler {

        /**
         * Weak, so a message still queued after the page closes does not keep the view reachable.
         */
        WeakReference<View> viewRef;

        HideViewHandler(View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            View view = viewRef.get();
            // A message whose what no longer equals tipSequence belongs to an older tip and is
            // ignored.
            if (null != view && msg.what == tipSequence) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
