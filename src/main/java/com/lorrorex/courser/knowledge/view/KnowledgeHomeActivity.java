/*
 * Shows knowledge subjects as tabs over a vertical pager. onCreate creates the presenter, then
 * initView wires the views, puts the error view into Loading and starts loading. The presenter
 * answers through showSubjects, which stores the subject list and binds it to the pager and tab
 * strip, or through showError, which shows the message as a toast and switches the error view to
 * NetworkNotAvailable. The system UI is hidden again on every resume.
 */
package com.lorrorex.courser.knowledge.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeSubjectListData;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.LorroRexKnowledgeTitleSlidingView;
import com.lorrorex.courser.knowledge.adapter.KnowledgeSubjectPagerAdapter;
import com.lorrorex.courser.knowledge.contract.KnowledgeSubjectContract;
import com.lorrorex.courser.presenter.knowledge.KnowledgeSubjectListPresenter;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.List;

public class KnowledgeHomeActivity extends BaseActivity implements KnowledgeSubjectContract.View2 {
    ImageView backButton;
    private KnowledgeSubjectContract.Presenter presenter;
    private LorroRexKnowledgeTitleSlidingView titleSlidingView;
    private VerticalViewPager viewPager;
    private KnowledgeSubjectPagerAdapter pagerAdapter;
    private List<KnowledgeSubjectListData.SubjectBean> subjects;

    /**
     * Shared by the first load and onRefreshData: it calls the presenter's showLoading and resets
     * the error view to Loading, which stays until showSubjects or showError changes it.
     */
    private void loadSubjects() {
        presenter.showLoading();
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    protected void onRefreshData() {
        loadSubjects();
    }

    private void styleTabs() {
        titleSlidingView.setShouldExpand(true);
        titleSlidingView.setDividerPaddingTopBottom(8);
        titleSlidingView.setIndicatorColor(getResources().getColor(R.color.cl_ff0082fe));
        titleSlidingView.setIndicatorHeight(3);
        titleSlidingView.setTextSize((int) getResources().getDimension(R.dimen.x28));
        titleSlidingView.setSelectedTextColor(getResources().getColor(R.color.cl_ffffffff));
        titleSlidingView.setTextColor(getResources().getColor(R.color.cl_FF131313));
        titleSlidingView.setTabBackground(R.color.transparent);
        titleSlidingView.setFadeEnabled(true);
        titleSlidingView.setZoomMax(0.0F);
        // 标签左右内边距为文字尺寸(dp)的1.2倍
        int textWidth = DeviceUtils.px2dip(this, getResources().getDimension(R.dimen.x28));
        // Worked example: if the x28 dimension converts to 20 dp, padding = (int)(20 * 0.2) + 20 =
        // 4 + 20 = 24; the cast truncates, so 17 dp gives 3 + 17 = 20.
        int padding = (int) (textWidth * 0.2);
        padding += DeviceUtils.px2dip(this, getResources().getDimension(R.dimen.x28));
        titleSlidingView.setTabPaddingLeftRight(padding);
        titleSlidingView.setSelected(true);
    }

    private void bindViewPager() {
        // The adapter is created once and later given new data through setData, so repeated
        // showSubjects calls reuse the same instance.
        if (pagerAdapter == null) {
            pagerAdapter = new KnowledgeSubjectPagerAdapter(getSupportFragmentManager(), subjects);
        } else {
            pagerAdapter.setData(subjects);
        }
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is bound only after the pager has its adapter, so it can read the pages;
        // the pager then returns to the first subject and the tabs are styled.
        titleSlidingView.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        styleTabs();
    }

    private void initView() {
        titleSlidingView = (LorroRexKnowledgeTitleSlidingView) findViewById(R.id.lorroRexMall_slidingView);
        viewPager = (VerticalViewPager) findViewById(R.id.lorroRexMallViewPager);
        backButton = (ImageView) findViewById(R.id.headbar_left_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setupErrorView((RelativeLayout) findViewById(R.id.lorroRexMallListMainErrorView),
                getResources().getDimensionPixelSize(R.dimen.x1));
        setupErrorView(BaseErrorView.ErrorState.Loading);
        // loadSubjects uses the presenter, which is why onCreate creates the presenter before it
        // calls initView.
        loadSubjects();
    }


    @Override
    public void showSubjects(KnowledgeSubjectListData data) {
        // A null response returns early and leaves the error view in whatever state it had.
        if (data == null) {
            return;
        }
        hideErrorView();
        // A null or empty list still hides the error view but keeps the previous subjects and
        // pager contents.
        if (data.getData() != null && data.getData().size() > 0) {
            subjects = data.getData();
            bindViewPager();
        }
    }

    @Override
    public void showError(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastManager.getInstance().showToastCenter(error, ToastManager.TOAST_TYPE.ERROR);
        }
        // The error state is set whether or not a message was shown as a toast.
        setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new KnowledgeSubjectListPresenter(this);
        setContentView(R.layout.activity_knowledge_home);
        initView();

        // This runs after initView, so with no connection the NetworkNotAvailable state replaces
        // the Loading state that initView set.
        boolean isConnected = NetworkUtils.isConnected(this);
        if (!isConnected) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }
}
