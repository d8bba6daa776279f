/*
 * Shows study reports per subject as swipeable pages under a tab strip. initView attaches the
 * error view in its Loading state. initData creates a StudyReportPresenterImpl, asks it to load
 * data when the start intent marks a new report, and then always refreshes. The presenter answers
 * through showErrorView or showSubjects. showSubjects fills the subjects list, wires the pager,
 * adapter and tab strip together, and selects the first subject.
 */
package com.lorrorex.courser.studycenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.StudyRecordSubjectBean;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.HomeTitleSlidingView;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.contract2.StudyRecordContract;
import com.lorrorex.courser.studycenter.presenter.StudyReportPresenterImpl;
import com.lorrorex.courser.studycenter.adapter.StudyReportPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudyReportActivity extends BaseActivity implements StudyRecordContract.StudyRecordView {

    /**
     * Boolean intent key read in initData; a missing extra counts as false.
     */
    public static final String EXTRA_NEW_STUDY_REPORT = "newStudyReport";
    @BindView(R.id.title)
    CommonHeadBar title;
    @BindView(R.id.tabView)
    HomeTitleSlidingView tabView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.error_container)
    FrameLayout error_container;

    private StudyReportPagerAdapter pagerAdapter;
    private Unbinder unbinder;
    private StudyRecordContract.StudyRecordPresenter presenter;
    private List<Subject> subjects = new ArrayList<>();
    private boolean newReport;

    private void initTabView() {
        tabView.setIndicatorColor(getResources().getColor(R.color.cl_0082fe));
        tabView.setSelectedTextColorString("#0082fe");
        tabView.setTextColor(getResources().getColor(R.color.cl_646464));
        tabView.setIndicatorHeight(3);
        tabView.setShouldExpand(false);
        tabView.setDividerPaddingTopBottom(8);
        tabView.setTextSize((int) getResources().getDimension(R.dimen.x32));
        tabView.setTabBackground(R.color.transparent);
        tabView.setZoomMax(0);
        tabView.setFadeEnabled(false);

        // The x28 dimension is converted from pixels to dip before use as the left and right tab
        // padding.
        int padding = DeviceUtils.px2dip(StudyReportActivity.this, getResources().getDimension(R.dimen.x28));
        tabView.setTabPaddingLeftRight(padding);
        tabView.setSelected(true);
    }

    public static void start(Context context, boolean newStudyReport) {
        Intent intent = new Intent(context, StudyReportActivity.class);
        intent.putExtra(EXTRA_NEW_STUDY_REPORT, newStudyReport);
        // setFlags replaces any flags already on the intent, and this intent has none; a
        // non-Activity context needs the new-task flag to start an activity.
        if (!(context instanceof Activity)) {//Application内部启动需FLAG_ACTIVITY_NEW_TASK，其他不用加
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_report);
        // Binding must come before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initData() {
        presenter = new StudyReportPresenterImpl(this);
        newReport = getIntent().getBooleanExtra(EXTRA_NEW_STUDY_REPORT, false);
        // When newReport is true, loadData runs before refresh; otherwise only refresh is called.
        if (newReport) {
            presenter.loadData();
        }
        presenter.refresh();
    }

    private void initView() {
        // The container is set up first so the Loading state shows inside it until the presenter
        // calls back.
        setupErrorView(error_container);
        setupErrorView(BaseErrorView.ErrorState.Loading);

        title.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton id) {
                if (id.equals(CommonHeadBar.HeadBarButton.Back)) {
                    finish();
                }
            }
        });
        // The adapter is built here but attached to the pager only when subjects arrive.
        pagerAdapter = new StudyReportPagerAdapter(getSupportFragmentManager());

        tabView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the tabs each time a page is selected.
                tabView.populateTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showErrorView(BaseErrorView.ErrorState errorState) {
        setupErrorView(errorState);
    }

    @Override
    public void showSubjects(List<StudyRecordSubjectBean.DataBean> subjectList) {
        // The error view is hidden before the null check, so a null list leaves the screen without
        // any error state.
        hideErrorView();
        if (subjectList == null) {
            return;
        }
        // Each bean becomes a Subject holding only its name and is appended to the subjects field,
        // which is not cleared between calls.
        for (StudyRecordSubjectBean.DataBean bean : subjectList) {
            Subject subject = new Subject();
            subject.setSubjectName(bean.subjectName);
            subjects.add(subject);
        }
        // The pager gets its adapter before the tab strip is bound to it. The adapter data, tab
        // styling and first-tab selection follow, and the subject names are passed last.
        viewPager.setAdapter(pagerAdapter);
        tabView.setViewPager(viewPager);
        pagerAdapter.setData(subjectList);
        initTabView();
        viewPager.setCurrentItem(0);
        tabView.setSelectedPosition(0);
        tabView.setSubjects(subjects, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that did not reach binding or presenter creation.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detach();
        }
    }
}
