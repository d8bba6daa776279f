/*
 * Lists playback lessons with one tab per subject, paged by a ViewPager under a sliding tab strip.
 * Every onResume resets selectedIndex and asks the presenter to refresh. showSubjects then
 * rebuilds the tabs and pages and reselects the subject whose code was last chosen, falling back
 * to the first tab. subjectCode is updated on each page change, so the choice survives refreshes
 * and returns to this screen. The error container shows loading or error states until subjects
 * arrive.
 */
package com.lorrorex.courser.studycenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.PlayBackSubjectListBean;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.HomeTitleSlidingView;
import com.lorrorex.courser.contract2.PlayBackSubjectContract;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.eventbus.studycenter.PlaybackListFinishEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.studycenter.adapter.PlayBackSubjectPagerAdapter;
import com.lorrorex.courser.studycenter.presenter.StudyReportPresenter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayBackListActivity extends BaseActivity implements PlayBackSubjectContract.PlayBackSubjectView {

    /**
     * Intent extra key. When it is true, initData also makes the presenter call loadMore once at
     * creation.
     */
    public static final String EXTRA_NEW_PLAY_BACK = "new_play_back";

    @BindView(R.id.title)
    CommonHeadBar title;

    @BindView(R.id.top_line)
    View topLine;

    @BindView(R.id.tabView)
    HomeTitleSlidingView tabView;

    @BindView(R.id.view_right)
    View viewRight;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.error_container)
    FrameLayout errorContainer;

    private List<PlayBackSubjectListBean.DataBean> subjectList;
    private List<Subject> subjects = new ArrayList<>();
    private PlayBackSubjectPagerAdapter pagerAdapter;
    private int selectedIndex;
    /**
     * Code of the last selected subject. It starts as the class's simple name, so the first
     * showSubjects opens the tab at selectedIndex unless some subject code equals that name.
     */
    private String subjectCode = PlayBackListActivity.class.getSimpleName();
    private StudyReportPresenter presenter;
    private Unbinder unbinder;
    private boolean newPlayBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void loadSubjects() {
        presenter.refresh();
    }

    private void styleTabView() {
        tabView.setIndicatorColor(getResources().getColor(R.color.cl_ff0082fe));
        tabView.setSelectedTextColorString("#ff0082fe");
        tabView.setTextColor(getResources().getColor(R.color.cl_131313));
        tabView.setIndicatorHeight(3);
        tabView.setShouldExpand(false);
        tabView.setDividerPaddingTopBottom(8);
        tabView.setTextSize((int) getResources().getDimension(R.dimen.x28));
        tabView.setTabBackground(R.color.transparent);
        tabView.setZoomMax(0f);
        tabView.setFadeEnabled(false);
        int padding = DeviceUtils.px2dip(this, getResources().getDimension(R.dimen.x28));
        tabView.setTabPaddingLeftRight(padding);
        tabView.setSelected(true);
    }

    /**
     * A context that is not an Activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is
     * added in that case.
     */
    public static void start(Context context, boolean newPlayBack) {
        Intent intent = new Intent(context, PlayBackListActivity.class);
        intent.putExtra(EXTRA_NEW_PLAY_BACK, newPlayBack);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Only creates the presenter and reads the extra; the regular subject load comes from
     * onResume, which runs after onCreate.
     */
    private void initData() {
        presenter = new StudyReportPresenter(this);
        newPlayBack = getIntent().getBooleanExtra(EXTRA_NEW_PLAY_BACK, false);
        if (newPlayBack) {
            presenter.loadMore();
        }
    }

    private void initView() {
        setupErrorView(errorContainer);
        setupErrorView(BaseErrorView.ErrorState.Loading);
        title.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
                if (headBarButton.equals(CommonHeadBar.HeadBarButton.Back)) {
                    finish();
                }
            }
        });
        pagerAdapter = new PlayBackSubjectPagerAdapter(getSupportFragmentManager());
        tabView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabView.setNewComingSubjects(subjects, true);
                subjectCode = subjectList.get(position).getSubjectCode();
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
    public void showSubjects(List<PlayBackSubjectListBean.DataBean> data) {
        hideErrorView();
        if (data == null) {
            return;
        }
        subjectList = data;
        subjects.clear();
        for (PlayBackSubjectListBean.DataBean subjectBean : subjectList) {
            Subject subject = new Subject();
            subject.setSubjectName(subjectBean.subjectName);
            subjects.add(subject);
            if (subjectBean.getSubjectCode().equals(subjectCode)) {
                selectedIndex = subjectList.indexOf(subjectBean);
            }
        }
        viewPager.setAdapter(pagerAdapter);
        tabView.setViewPager(viewPager);
        pagerAdapter.setData(subjectList);
        styleTabView();
        viewPager.setCurrentItem(selectedIndex);
        tabView.setSelectedPosition(selectedIndex);
        tabView.setNewComingSubjects(subjects, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detach();
        }
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        EventBus.getDefault().post(PlaybackListFinishEvent.build(PlayBackListActivity.class.getSimpleName()));
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadSubjects();
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectedIndex = 0;
        onRefreshData();
    }
}
