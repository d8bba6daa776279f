/*
 * Shows a teacher's profile with their answer list, driven by a presenter that loads the data and
 * calls back into the view methods implemented here. onCreate binds the views, sets up two nested
 * refresh layouts and the collapsing-toolbar fade, then creates the presenter and requests the
 * first load. The outer layout handles pull-to-refresh of the whole page; the inner one pages more
 * answers into the adapter that showTeacherDetail creates. Login and answer-like events arrive
 * through EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.lorrorex.courser.community.view;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.bean.community.CommunityTeacherAnswerListBean;
import com.lorrorex.courser.bean.community.CommunityTeacherDetailBean;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.contract.CommunityTeacherDetailContract;
import com.lorrorex.courser.community.adapter.CommunityTeacherDetailAdapter;
import com.lorrorex.courser.eventbus.community.CommunityStarAnswerEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 老师详情页
 */
public class CommunityTeacherDetailActivity extends CommunityBaseActivity implements View.OnClickListener, CommunityTeacherDetailContract
        .TeacherDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.teacher_detail_invisible_back)
    ImageView teacherDetailInvisibleBack;
    @BindView(R.id.teacher_detail_invisible_title)
    TextView teacherDetailInvisibleTitle;
    @BindView(R.id.teacher_detail_visible_back)
    ImageView teacherDetailVisibleBack;
    @BindView(R.id.titleBarBottomLine)
    View titleBarBottomLine;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.teacher_sex)
    ImageView teacherSex;
    @BindView(R.id.teacher_info)
    ContainTopicTextView teacherInfo;
    @BindView(R.id.focus_on_text_view)
    TextView focusOnTextView;
    @BindView(R.id.focus_on_text_view_invisibility)
    TextView focusOnTextViewInvisibility;
    @BindView(R.id.topic_root)
    FrameLayout topicRoot;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.teacher_detail_smart_refresh_layout)
    SmartRefreshLayout teacherDetailSmartRefreshLayout;
    @BindView(R.id.teacher_detail_error_view)
    RelativeLayout teacherDetailErrorView;
    @BindView(R.id.topic_visible_top_title_bar)
    LinearLayout topicVisibleTopTitleBar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.teacher_icon)
    SimpleDraweeView teacherIcon;
    @BindView(R.id.teacher_detail_root)
    LinearLayout teacherDetailRoot;
    @BindView(R.id.bg)
    FrameLayout bg;
    @BindView(R.id.focus_on_image_view)
    ImageView focusOnImageView;
    @BindView(R.id.focus_on_image_view_invisibility)
    ImageView focusOnImageViewInvisibility;
    @BindView(R.id.teacher_detail_content_smart_refresh_layout)
    SmartRefreshLayout teacherDetailContentSmartRefreshLayout;


    private CommunityTeacherDetailContract.Presenter presenter;

    /**
     * Created only when a loaded list has answers, so it can stay null.
     */
    private CommunityTeacherDetailAdapter adapter;

    /**
     * Set by showTeacherDetail and null until then, which blocks follow taps before the first
     * successful load.
     */
    private CommunityTeacherDetailBean.RpbdBean teacherDetail;

    /**
     * Intent extra keys, read on every load, refresh and follow request.
     */
    public static final String USER_ID_KEY = "user_id";
    public static final String TEACHER_ID_KEY = "teacher_id";
    /**
     * Scroll distance of 200dp in pixels, used to scale the toolbar alpha; set in setupLayouts.
     */
    private int collapseThreshold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_teacher_detail);
        // Binding must come before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        StatisticsHelper.trackEvent("special_teacherhome");
        initViews();

        presenter = new com.lorrorex.courser.community.presenter.CommunityTeacherDetailPresenter(this);

        presenter.loadTeacherDetail(getUserIdExtra(), getTeacherId());

        EventBus.getDefault().register(this);
    }

    private void initViews() {
        setupErrorViews();
        setupLayouts();
    }

    private void setupLayouts() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The outer layout only pulls to refresh; it never loads more.
        teacherDetailSmartRefreshLayout.setEnableRefresh(true);
        teacherDetailSmartRefreshLayout.setEnableLoadMore(false);
        teacherDetailSmartRefreshLayout.setEnableOverScrollDrag(true);
        teacherDetailSmartRefreshLayout.setNoMoreData(false);

        // The inner layout only loads more: no auto trigger, no loading while content does not
        // fill the screen, and its footer stays in place after no-more-data.
        teacherDetailContentSmartRefreshLayout.setEnableRefresh(false);
        teacherDetailContentSmartRefreshLayout.setEnableOverScrollBounce(false);
        teacherDetailContentSmartRefreshLayout.setEnableAutoLoadMore(false);
        teacherDetailContentSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        teacherDetailContentSmartRefreshLayout.setEnableLoadMore(true);
        teacherDetailContentSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        teacherDetailSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the inner no-more-data state so paging can run again after the refresh.
                teacherDetailContentSmartRefreshLayout.setNoMoreData(false);
                presenter.refreshTeacherDetail(getUserIdExtra(), getTeacherId());
            }
        });

        teacherDetailContentSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMoreAnswers(getUserIdExtra());
            }
        });

        collapseThreshold = DeviceUtils.dip2px(getBaseContext(), 200);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is expanded and turns negative as it
                // collapses, so its absolute value is the scrolled distance.
                float offset = Math.abs(verticalOffset * 1.0f);
                // The toolbar becomes visible after 20dp of scrolling.
                if (offset >= DeviceUtils.dip2px(CommunityTeacherDetailActivity.this.getBaseContext(), 20)) {
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.INVISIBLE);
                }

                if (offset >= collapseThreshold) {
                    offset = collapseThreshold;
                }

                // Alpha rises linearly over the first half of the threshold, then stays fully
                // opaque. At 50dp of 200dp, per is 0.25 and alpha 0.25; from 100dp on, alpha is 1.
                // The zero check avoids dividing by zero.
                float per = 0;
                if (collapseThreshold != 0) {
                    per = offset / collapseThreshold;
                }
                if (per >= 0.5) {
                    toolbar.setAlpha(1);
                } else {
                    toolbar.setAlpha(per);
                }
            }
        });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back ids finish the activity; in every case the click is then reported to the Sensors
        // analytics helper.
        switch (v.getId()) {
            case R.id.topic_top_invisible_back:
            case R.id.topic_top_visible_back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Set to null so events that arrive after destruction skip the presenter.
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // Reloads after login so the page reflects the logged-in user.
        if (presenter != null) {
            presenter.refreshTeacherDetail(getUserIdExtra(), getTeacherId());
        }
    }

    @Subscribe
    public void onEvent(CommunityStarAnswerEvent event) {
        // 没有回答时列表适配器未创建
        if (adapter != null) {
            adapter.updatePraiseState(event.answerId, event.isStar);
        }
    }

    @Override
    protected void onRefreshData() {
        // Reloads with the same intent extras that onCreate uses.
        presenter.loadTeacherDetail(getUserIdExtra(), getTeacherId());
    }

    private void setupErrorViews() {
        // Attaches the error view to teacherDetailErrorView with the x86 dimension and starts it
        // in the loading state.
        setupErrorView(teacherDetailErrorView, getResources().getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView
                .ErrorState.Loading);
    }

    private String getUserIdExtra() {
        return getIntent().getStringExtra(USER_ID_KEY);
    }

    private String getTeacherId() {
        return getIntent().getStringExtra(TEACHER_ID_KEY);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @OnClick({R.id.teacher_detail_invisible_back, R.id.teacher_detail_visible_back, R.id.focus_on_image_view, R.id
            .focus_on_text_view, R.id.focus_on_image_view_invisibility, R.id.focus_on_text_view_invisibility})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teacher_detail_invisible_back:
            case R.id.teacher_detail_visible_back:
                CommunityTeacherDetailActivity.this.finish();
                break;
            case R.id.focus_on_image_view:
            case R.id.focus_on_image_view_invisibility:
            case R.id.focus_on_text_view:
            case R.id.focus_on_text_view_invisibility:
                // Following requires login; otherwise the tap opens the login screen. A follow
                // request goes out only after details have loaded and while the teacher is not yet
                // followed, so repeat taps do nothing.
                if (!Session.initInstance().isLogin()) {
                    ViewUtility.skipToUserLoginActivity(CommunityTeacherDetailActivity.this);
                } else if (teacherDetail != null && !teacherDetail.attentionFlag) {
                    presenter.followTeacher(getTeacherId());
                    StatisticsHelper.trackEvent("special_teacherfollow");
                }
                break;
        }
    }

    @Override
    public void showFollowedState() {
        // Setting the flag locally stops later taps from sending another request. teacherDetail is
        // non-null here because followTeacher is only called once the details have loaded.
        teacherDetail.attentionFlag = true;
        focusOnImageView.setBackgroundResource(R.drawable.follow_s);
        focusOnImageViewInvisibility.setBackgroundResource(R.drawable.follow_s);
        focusOnTextView.setText("已关注");
        focusOnTextViewInvisibility.setText("已关注");
    }

    @Override
    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showTeacherDetail(CommunityTeacherDetailBean.RpbdBean teacherDetail, List<CommunityTeacherAnswerListBean.RpbdBean
            .CotBean> answers) {
        // answers must be non-null. Each call with answers replaces the adapter; with none, the
        // answer area is hidden and the previous adapter is left as it was.
        if (answers.size() > 0) {
            adapter = new CommunityTeacherDetailAdapter(this, answers);
            recyclerView.setAdapter(adapter);
            teacherDetailContentSmartRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            teacherDetailContentSmartRefreshLayout.setVisibility(View.GONE);
        }
        this.teacherDetail = teacherDetail;

        // Loads the avatar cropped to a circle with a white x6 border, showing the default
        // portrait until the image arrives.
        image.loader.core.ImageLoader.with(this)
                .load((teacherDetail).teacherIcon)
                .border(getResources().getDimensionPixelOffset(R.dimen.x6), getResources().getColor(R.color.cl_ffffff))
                .placeholder(R.drawable.coffee_portrait, true)
                .circleCrop(getResources().getColor(R.color.cl_000000)).into(teacherIcon);

        // The name goes to both the collapsed toolbar title and the header.
        teacherDetailInvisibleTitle.setText((teacherDetail).teacherName);
        teacherName.setText(teacherDetail.teacherName);

        if (teacherDetail.isFemale()) {
            teacherSex.setImageDrawable(getResources().getDrawable(R.drawable.coffee_teacher_woman));
        } else {
            teacherSex.setImageDrawable(getResources().getDrawable(R.drawable.coffee_teacher_man));
        }


        // The bio is limited to 4 lines and laid out against the x625 width; expanding shows all
        // of it, and collapsing does nothing.
        teacherInfo.setMaxLine(4);
        teacherInfo.setContent((teacherDetail).getTeacherInfo(), getResources().getDimensionPixelOffset(R.dimen.x625));


        teacherInfo.setListener(new ContainTopicTextView.OnExpandListener() {
            @Override
            public void onCollapse() {

            }

            @Override
            public void onExpand() {
                teacherInfo.expand();
            }
        });

        // Both button pairs mirror the follow flag; when the teacher is not followed, the
        // focusOnImageViewInvisibility button uses follow_n_red.
        if ((teacherDetail).attentionFlag) {
            focusOnImageView.setBackgroundResource(R.drawable.follow_s);
            focusOnImageViewInvisibility.setBackgroundResource(R.drawable.follow_s);
            focusOnTextView.setText("已关注");
            focusOnTextViewInvisibility.setText("已关注");
        } else {
            focusOnImageView.setBackgroundResource(R.drawable.follow_n);
            focusOnImageViewInvisibility.setBackgroundResource(R.drawable.follow_n_red);
            focusOnTextView.setText("加关注");
            focusOnTextViewInvisibility.setText("加关注");
        }

    }

    @Override
    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showNoDataView() {
        errorView.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showLoadingView() {
        errorView.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void stopRefreshing() {
        // Ends the outer pull-to-refresh animation.
        teacherDetailSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void setLoadMoreState(boolean hasMore) {
        // false shows the no-more-data footer, which blocks further loads until a pull-to-refresh
        // clears it.
        if (hasMore) {
            teacherDetailContentSmartRefreshLayout.finishLoadMore();
        } else {
            teacherDetailContentSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void appendAnswers(List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> answers) {
        // adapter exists only if showTeacherDetail received answers; when it did not, the
        // load-more area is hidden.
        adapter.addData(answers);
    }

}
