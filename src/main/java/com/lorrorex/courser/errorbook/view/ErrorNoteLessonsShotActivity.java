/*
 * Lists the course screenshots saved for one goods id, with pull-to-refresh, paging on scroll and
 * deletion, all driven by a presenter that calls back through the LessonsShotView methods. A
 * refresh resets the no-more-data flag and replaces the adapter's contents, while load-more adds
 * pages until an empty page marks the end. Tapping a shot opens its course screen and logs an
 * analytics event; deleting asks the presenter, and the row disappears only when showDeleteResult
 * confirms it. Loading, empty and network error states are drawn by the base error view over the
 * container.
 */
package com.lorrorex.courser.errorbook.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.ErrorNoteLessonsShot;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.errorbook.adapter.ErrorNoteLessonsShotAdapter;
import com.lorrorex.courser.errorbook.contract.LessonsShotContract;
import com.lorrorex.courser.errorbook.presenter.ErrorNoteLessonsShotPresenterImpl;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorNoteLessonsShotActivity extends BaseActivity implements LessonsShotContract.LessonsShotView {
    private static final String GOODS_ID_EXTRA = "extra_key_goods_id";

    private Unbinder unbinder;
    private Dialog loadingDialog;
    private LessonsShotContract.LessonsShotPresenter presenter;
    private ErrorNoteLessonsShotAdapter adapter;

    @BindView(R.id.sl_load_more_container)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.rv_course_screen_shot)
    RecyclerView mScreenShotRv;

    /**
     * Starting from a context that is not an Activity, such as the application, needs
     * FLAG_ACTIVITY_NEW_TASK, or Android refuses to start the activity.
     */
    public static void launch(Context context, long goodsId) {
        Intent intent = new Intent(context, ErrorNoteLessonsShotActivity.class).putExtra(GOODS_ID_EXTRA, goodsId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void trackCurriculumClick(long curriculumId, String curriculumName) {
        // The category is always sent as an empty string; a JSON error is only printed, so logging
        // never interrupts the tap.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("curriculum_id", curriculumId);
            jsonObject.put("curriculum_cate", "");
            jsonObject.put("curriculum_name", curriculumName);
            StatLogger.logJson("cardpage_sscreenshot_curriculum", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mScreenShotRv.setLayoutManager(new LinearLayoutManager(this));
        mScreenShotRv.addItemDecoration(new EdgeSpacingDecoration((int) AppRes.getDimension(R.dimen.x18)));
        adapter = new ErrorNoteLessonsShotAdapter();
        adapter.setListener(new ErrorNoteLessonsShotAdapter.ShotActionListener() {
            @Override
            public void onShotClicked(ErrorNoteLessonsShot shot) {
                ActivityNavigator.openCourseScreen(ErrorNoteLessonsShotActivity.this, shot.getLessonId());
                trackCurriculumClick(shot.getLessonId(), shot.getLessonTitle());
            }

            @Override
            public void onShotDeleted(long lessonShotId) {
                presenter.deleteLessonShot(lessonShotId);
            }
        });
        mScreenShotRv.setAdapter(adapter);
        // This text is set on a static field, so it affects every ClassicsFooter in the process,
        // not just this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        mRefreshView.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshView.setEnableLoadMore(true);
        mRefreshView.setEnableAutoLoadMore(true);
        // Pull-down goes through onRefreshData so the no-more-data flag is reset; reaching the end
        // of the list asks the presenter for the next page.
        mRefreshView.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        setupErrorView((ViewGroup) findViewById(R.id.rl_lesson_shot_container),
                (int) AppRes.getDimension(R.dimen.y88));
    }

    @Override
    public void showLessonsShots(List<ErrorNoteLessonsShot> shots) {
        // A null or empty page means the end: the footer shows its finished text and no further
        // load-more is triggered.
        if (shots == null || shots.size() <= 0) {
            mRefreshView.finishLoadMoreWithNoMoreData();
            return;
        }
        adapter.addShots(shots);
        mRefreshView.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        mRefreshView.finishLoadMore();
    }

    @Override
    public void showLoadingState() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // Created on first use and reused afterwards; it is shown only if it is not already
            // visible, so repeated calls don't stack dialogs.
            loadingDialog = CustomDialogBuilder.with(this).createLoadingDialog(true, "加载中...");
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void appendLessonsShots(List<ErrorNoteLessonsShot> shots) {
        // This replaces the whole list as the answer to a refresh and ends the pull-down refresh
        // animation.
        adapter.replaceShots(shots);
        mRefreshView.finishRefresh();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDeleteResult(long lessonShotId) {
        adapter.removeShotByLessonId(lessonShotId);
        // Deleting the last row switches to the empty state.
        if (adapter.getItemCount() <= 0) {
            showEmptyState();
        }
    }

    @Override
    public void showEmptyState() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void hideErrorState() {
        hideErrorView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_note_lessons_shot);
        // Binding must come before initView, which uses the bound refresh layout and list;
        // creating the presenter afterwards works because the listeners read that field only when
        // they fire.
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new ErrorNoteLessonsShotPresenterImpl(this);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        // A missing extra gives goods id 0, which is still passed to the presenter.
        long goodsId = getIntent().getLongExtra(GOODS_ID_EXTRA, 0);
        presenter.loadLesson(goodsId);

        // Shows the loading state first, then starts the first refresh.
        setupErrorView(BaseErrorView.ErrorState.Loading);
        onRefreshData();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Unbinding clears the bound view fields; the presenter is told last.
        unbinder.unbind();
        presenter.onDestroy();
    }

    @Override
    protected void onRefreshData() {
        mRefreshView.setNoMoreData(false);
        presenter.refresh();
    }

    @Override
    public void showNetworkErrorState() {
        setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE toast_type) {
        // An error toast with no message falls back to the no-internet text; any other message
        // passes through unchanged.
        super.showToast(toast_type == ToastManager.TOAST_TYPE.ERROR && TextUtils.isEmpty(msg) ?
                getString(R.string.no_internet_available) : msg, toast_type);
    }
}
