/*
 * Shows the user's study history as a single-page list of lessons, opens a lesson's detail screen
 * on tap, and logs analytics for the page and for each tapped lesson. onCreate binds the views,
 * builds the list and the error view, creates a StudyHistoryPresenter and requests data; a
 * pull-down requests it again through requestHistory. The presenter answers through the
 * StudyHistoryView callbacks. These fill the adapter, switch the base error view between states,
 * open the login screen from showEmpty and end the refresh animation. Load-more is never served,
 * because it is closed at once with no more data.
 */
package com.lorrorex.courser.studycenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.ItemClickListener;
import com.lorrorex.courser.contract2.StudyHistoryContract;
import com.lorrorex.courser.studycenter.presenter.StudyHistoryPresenter;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.studycenter.adapter.StudyHistoryAdapter;
import com.lorrorex.courser.studycenter.widget.ItemSpacingDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyHistoryActivity extends BaseActivity implements StudyHistoryContract.StudyHistoryView {

    @BindView(R.id.srl_refresh_view)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_study_history_content)
    RecyclerView mHistoryListRv;

    private StudyHistoryAdapter adapter;
    private StudyHistoryContract.StudyHistoryPresenter presenter;
    private Unbinder unbinder;

    /**
     * Starting an activity from a non-Activity context, such as the Application, needs
     * FLAG_ACTIVITY_NEW_TASK; from an Activity the new screen joins the caller's task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StudyHistoryActivity.class);//Activity内部启动可不用FLAG_ACTIVITY_NEW_TASK
        if (!(context instanceof Activity)) {//Application内部启动需FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The event is logged even if a JSONException stops the puts partway, and it then carries
     * whatever properties were already set.
     */
    private void trackLessonClick(LessonListBean lessons) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("lesson_id", "" + lessons.getLessonId());
            StringBuilder sb = new StringBuilder();

            // Joins teacher names with commas and no trailing separator, so teachers A and B give
            // "A,B"; a null list gives an empty string.
            if (lessons.getTeacherInfos() != null) {
                for (Iterator<CourseDetailResponse.TeacherInfosBean> it = lessons.getTeacherInfos().iterator(); it.hasNext(); ) {
                    CourseDetailResponse.TeacherInfosBean bean = it.next();
                    sb.append(bean.getTnme());
                    if (it.hasNext()) {
                        sb.append(",");
                    }
                }
            }
            properties.put("lesson_teacher", sb.toString());
            properties.put("lesson_name", lessons.getLessonName());
            properties.put("lesson_type", lessons.getLessonType());

            // Arrays.toString gives "[Math, English]", and removing the brackets leaves "Math,
            // English"; a null array becomes the text "null".
            properties.put("lesson_subject", Arrays.toString(lessons.getSubjectNames()).replace("[", "").replace("]", ""));

            // Nickname and grade are added only for a logged-in session that has user info.
            if (Session.initInstance().isLogin() && Session.initInstance().getUserInfo() != null) {
                properties.put("user_nickname", Session.initInstance().getUserInfo().nick);
                properties.put("user_grade", "" + Session.initInstance().getUserInfo().grad);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson("LearnHistory_lesson_click", properties);
    }


    private void trackPageView() {
        JSONObject properties = new JSONObject();
        try {


            // Follows the same login rule as lesson clicks; otherwise the page event is logged
            // with no properties.
            if (Session.initInstance().isLogin() && Session.initInstance().getUserInfo() != null) {
                properties.put("user_nickname", Session.initInstance().getUserInfo().nick);
                properties.put("user_grade", "" + Session.initInstance().getUserInfo().grad);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson("LearnHistory", properties);
    }

    private void requestHistory() {
        // Both the pull-down and onRefreshData reload through presenter.refresh.
        presenter.refresh();
    }

    private void initView() {
        // Load-more stays enabled so the footer can appear, but onLoadMore below finishes every
        // attempt at once with no-more-data, so a second page is never requested.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestHistory();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        mHistoryListRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyHistoryAdapter();
        adapter.setItemClickListener(new ItemClickListener<LessonListBean>() {
            @Override
            public void onItemClick(LessonListBean lessons) {
                // AI video lessons and other lessons open different detail screens, each given the
                // same goods, lesson and class ids; the click is logged after navigation starts.
                if (lessons.isAiVod()) {
                    ActivityNavigator.openAiCourseDetail(StudyHistoryActivity.this, lessons.getGoodsId(), lessons.getLessonId(), lessons.getClassId());
                } else {
                    ActivityNavigator.openCourseSingleDetail(StudyHistoryActivity.this, lessons.getGoodsId(), lessons.getLessonId(), lessons.getClassId());
                }
                trackLessonClick(lessons);
            }
        });
        mHistoryListRv.setAdapter(adapter);
        mHistoryListRv.addItemDecoration(new ItemSpacingDecoration());

        // On API 26 and newer, the status bar is made translucent with dark icons drawn over the
        // content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The error view is attached to the root layout and then stretched below the header's
        // bottom line. This keeps the header visible while loading or error states cover the list,
        // and the view starts hidden.
        setupErrorView((ViewGroup) findViewById(R.id.rl_study_history_root_view));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.BELOW, R.id.view_header_bottom_line);
        errorView.setLayoutParams(lp);
        hideErrorView();
    }

    @Override
    public void showError() {
        // Both error and loading end any running pull-down animation, and the error view takes
        // over as the indicator.
        setupErrorView(BaseErrorView.ErrorState.Error);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showLessons(List<LessonListBean> list) {
        // Passes the list to the adapter and ends the pull-down animation.
        adapter.updateLessons(list);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void hideErrorView() {
        super.hideErrorView();
    }

    @Override
    public void showNetworkError() {
        // Shows the NoData state with the no-content image and the study-history-in-30-days
        // message; the refresh animation is not finished here.
        setupErrorView(BaseErrorView.ErrorState.NoData,
                R.drawable.search_nocontent,
                R.string.study_history_no_data_in_30_days);
    }

    @Override
    public void showEmpty() {
        // The empty callback sends the user to the login screen.
        ActivityNavigator.openLogin(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_history);
        // Keeps the Unbinder so that onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        // The presenter is created after initView but before onRefreshData, which needs it; the
        // refresh listener only uses it once the user pulls down.
        presenter = new StudyHistoryPresenter(this);
        onRefreshData();
        trackPageView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released before the presenter is detached, and the presenter is not
        // null-checked because onCreate always sets it.
        unbinder.unbind();
        presenter.detach();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Shows the Loading state before the request, so the list area stays covered until a
        // callback replaces it.
        setupErrorView(BaseErrorView.ErrorState.Loading);
        requestHistory();
    }

    @Override
    public void showToast(String toast, ToastManager.TOAST_TYPE type) {
        // TextUtils.isEmpty is true for both null and "", so either is replaced with the
        // no-internet text.
        super.showToast(TextUtils.isEmpty(toast) ? AppRes.getString(R.string.no_internet_available) : toast, type);
    }
}
