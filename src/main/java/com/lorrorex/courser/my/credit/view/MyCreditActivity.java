/*
 * Shows the user's credit page: a scrolling header with level, rank and records, plus a list of
 * daily records, under a title bar that turns solid as the user scrolls. loadData checks the
 * network and asks the presenter to load. The presenter answers through the CreditView callbacks,
 * and showCredit fills the header and the list. A scroll listener turns the scroll distance into a
 * 0 to 1 fraction that drives the bar colours, icons and status bar style. On destroy the
 * presenter is released and a close event is posted on the EventBus.
 */
package com.lorrorex.courser.my.credit.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.credit.CreditResponse;
import com.lorrorex.courser.bean.my.credit.DailyCreditRecord;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.credit.DailyCreditAdapter;
import com.lorrorex.courser.credit.contract.CreditContract;
import com.lorrorex.courser.credit.presenter.CreditPresenterImpl;
import com.lorrorex.courser.eventbus.my.StudyStatisticsAndCreditActivityCloseEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class MyCreditActivity extends BaseActivity implements CreditContract.CreditView {

    private FrameLayout titleBarContainer;
    private RecyclerView recyclerView;
    private ImageView backButton;
    private TextView titleView;
    private ImageView helpButton;
    private View dividerLine;
    private CreditPresenterImpl presenter;
    private MyCreditHeaderView headerView;
    private String helpUrl;


    /**
     * When offline it shows the error state without creating a presenter; once created, the
     * presenter is reused by later refreshes from onRefreshData.
     */
    private void loadData() {
        if (!NetworkUtils.isConnected(this)) {
            showError();
            return;
        }
        if (presenter == null) {
            presenter = new CreditPresenterImpl(this);
        }
        presenter.loadCredit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_credit);
        initView();
        loadData();
    }

    /**
     * Dark icons and title on a light bar, used for the loading, error and empty states.
     */
    private void applyNormalStyle() {
        backButton.setImageResource(R.drawable.nav_back_black_selector);
        titleView.setTextColor(AppRes.getColor(R.color.cl_131313));
        helpButton.setImageResource(R.drawable.pulse_rule_gray);
        dividerLine.setBackgroundColor(AppRes.getColor(R.color.cl_f4f4f4));
    }

    /**
     * Light icons and title over the header, matching a scroll fraction of 0.
     */
    private void applyTransparentStyle() {
        backButton.setImageResource(R.drawable.bg_community_topic_top_white_back);
        titleView.setTextColor(AppRes.getColor(R.color.white));
        helpButton.setImageResource(R.drawable.pulse_rule_white);
        dividerLine.setBackgroundColor(AppRes.getColor(R.color.cl_00f4f4f4));
    }

    /**
     * Blends each colour between its transparent and solid form by fraction: 0 at the top, 1 once
     * the level view reaches the title bar.
     */
    private void applyScrollFraction(float fraction) {
        int titleBarBgColor = ColorUtils.blendARGB(AppRes.getColor(R.color.transparent_white), AppRes.getColor(R.color.white), fraction);
        titleBarContainer.setBackgroundColor(titleBarBgColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flag = getWindow().getDecorView().getSystemUiVisibility();
            // Dark status bar icons appear as soon as the bar is tinted at all, light ones only at
            // the very top; the flag exists only from API 23.
            if (fraction > 0.0f) {
                getWindow().getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(flag & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            }
        }

        // Icons swap at a fraction of 0.2, while the title and divider colours blend continuously.
        if (fraction > 0.2f) {
            backButton.setImageResource(R.drawable.nav_back_black_selector);
        } else {
            backButton.setImageResource(R.drawable.bg_community_topic_top_white_back);
        }

        int titleColor = ColorUtils.blendARGB(AppRes.getColor(R.color.white), AppRes.getColor(R.color.cl_131313), fraction);
        titleView.setTextColor(titleColor);

        if (fraction > 0.2f) {
            helpButton.setImageResource(R.drawable.pulse_rule_gray);
        } else {
            helpButton.setImageResource(R.drawable.pulse_rule_white);
        }

        int dividerLineColor = ColorUtils.blendARGB(AppRes.getColor(R.color.cl_00f4f4f4), AppRes.getColor(R.color.cl_f4f4f4), fraction);
        dividerLine.setBackgroundColor(dividerLineColor);
    }

    private void initView() {
        titleBarContainer = findViewById(R.id.fl_titlebar_container);
        headerView = findViewById(R.id.headerView);
        recyclerView = findViewById(R.id.rv);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_titleName);
        helpButton = findViewById(R.id.iv_help);
        dividerLine = findViewById(R.id.view_divider_line);

        RelativeLayout errorView = findViewById(R.id.errorView);
        setupErrorView(errorView);

        NestedScrollView scrollView = findViewById(R.id.scroll_view);


        StatusBarUtils.makeStatusBarTranslucentWithDarkIcons(this, false);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                int headerViewY = scrollY;

                // The fraction is the scroll offset over the distance at which the level view's
                // top meets the title bar; top 600 and bar height 150 give 450, so scrolling 90
                // gives 0.2 and anything past 450 is clamped to 1.
                float scrollFraction = headerViewY / (float) (headerView.findViewById(R.id.levelView).getTop() - titleBarContainer.getHeight());
                scrollFraction = Math.min(scrollFraction, 1.0f);

                applyScrollFraction(scrollFraction);
            }
        });
    }

    @Override
    public void hideLoading() {
        applyNormalStyle();
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showContent() {
        hideErrorView();
    }

    @Override
    public void showError() {
        applyNormalStyle();
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadData();
    }

    @Override
    public void showEmpty() {
        applyNormalStyle();
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showCredit(CreditResponse.Credit credit) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Content opens scrolled to the top, so the transparent style matches fraction 0.
        applyTransparentStyle();

        // Kept for creditIntroduce, which does nothing until this is set.
        helpUrl = credit.helpUrl;

        headerView.setData(credit);

        // A new layout manager and adapter are set on each call, so a reload replaces the list
        // outright.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MyCreditActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        HeaderFooterAdapter<DailyCreditRecord> adapter = new DailyCreditAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItems(credit.dailyCreditRecords);
    }

    public void back(View view) {
        finish();
    }

    public void creditIntroduce(View view) {
        if (helpUrl == null) {
            return;
        }
        // Passes the stored help URL with a fixed page title.
        ActivityNavigator.openCustomWebView(MyCreditActivity.this, "学分规则", helpUrl, false);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy, and the close event is posted after
        // it.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
        // 发送关闭消息
        EventBus.getDefault().post(StudyStatisticsAndCreditActivityCloseEvent.build());
    }
}
