/*
 * Shows the paged messages of one community subject; the subject id and name come in through
 * launch's intent extras. onCreate binds the views, passes the subject id to SubjectMsgPresenter,
 * sets up the list, and starts the first load through onRefreshData. Pull-to-refresh calls the
 * presenter's onFinish, and a manual pull-up calls its onStart. The presenter fills the list with
 * refreshCots or appendCots and ends the animations with hideRefresh and setLoadingState. Tapping
 * a row opens a detail page chosen by the row's message type.
 */
package com.lorrorex.courser.messagebox.view;

import android.app.Activity;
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
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.messagebox.CommunityMsgSubjectResponse;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.messagebox.adapter.CommunityMsgSubjectAdapter;
import com.lorrorex.courser.messagebox.contract.SubjectMsgContract;
import com.lorrorex.courser.messagebox.presenter.SubjectMsgPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CommunityMsgSubjectActivity extends BaseActivity implements SubjectMsgContract.SubjectMsgView {
    /**
     * Intent extra keys shared by launch, which writes them, and onCreate, which reads them.
     */
    private static final String EXTRA_SUBJECT_ID = "extra_key_msg_subject_id";
    private static final String EXTRA_SUBJECT_NAME = "extra_key_msg_subject_name";


    private CommunityMsgSubjectAdapter subjectAdapter;
    private SubjectMsgContract.SubjectMsgListener subjectPresenter;
    @BindView(R.id.title_bar) CommonHeadBar mTitleBar;
    @BindView(R.id.rv_community_msg_subject) RecyclerView mMsgSubjectRv;
    @BindView(R.id.sl_community_msg_content) SmartRefreshLayout mMsgSmartLayout;
    Unbinder unbinder;


    private void setupViews(String subjectName) {
        mTitleBar.setTitle(subjectName);
        // Auto load-more is off, so further pages load only when the user pulls up past the end.
        mMsgSmartLayout.setEnableAutoLoadMore(false);
        mMsgSmartLayout.setEnableLoadMore(true);
        // Keeps the footer right under the last row once no-more-data is set.
        mMsgSmartLayout.setEnableFooterFollowWhenNoMoreData(true);
        mMsgSmartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data mark so that paging can start again from the
                // first page.
                refreshLayout.setNoMoreData(false);
                onRefreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more calls the presenter's onStart, while refresh goes through
                // onRefreshData to its onFinish.
                subjectPresenter.onStart();
            }
        });

        mMsgSubjectRv.setLayoutManager(new LinearLayoutManager(this));
        mMsgSubjectRv.addItemDecoration(new EdgeSpacingDecoration((int) getResources().getDimension(R.dimen.y20)));
        subjectAdapter = new CommunityMsgSubjectAdapter();
        subjectAdapter.setOnItemClickListener(new ValueCallback2<CommunityMsgSubjectResponse.CotBean>() {
            @Override
            public void accept(CommunityMsgSubjectResponse.CotBean bean) {
                if (bean != null) {
                    // Open the detail page that matches the message type.
                    switch (bean.getMsgType()) {
                        // Types 10, 11 and 12 open a question detail, and 20, 30 and 40 open an
                        // answer detail, all keyed by msgBodyId. Type 50 opens an article keyed by
                        // relatedBizId. Any other type opens nothing, but the tap is still logged
                        // below.
                        case 10:
                        case 11:
                        case 12:
                            ActivityNavigator.openQuestionDetail(CommunityMsgSubjectActivity.this, bean.getMsgBodyId());
                            break;
                        case 20:
                        case 30:
                        case 40:
                            ActivityNavigator.openAnswerDetail(CommunityMsgSubjectActivity.this, bean.getMsgBodyId());
                            break;
                        case 50:
                            ActivityNavigator.openArticleDetail(CommunityMsgSubjectActivity.this, bean.getRelatedBizId());
                            break;
                    }

                    StatLogger.logInfo("special_newscontentcli");
                }
            }
        });
        mMsgSubjectRv.setAdapter(subjectAdapter);
        // The error view is placed in fl_community_msg_error; showLoadMore, showEmptyView and
        // showNetworkError switch its state.
        ViewGroup viewGroup = findViewById(R.id.fl_community_msg_error);
        setupErrorView(viewGroup);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_msg_subject);
        // Must run before setupViews, which uses the bound title bar, list and refresh layout.
        unbinder = ButterKnife.bind(this);
        subjectPresenter = new SubjectMsgPresenter(this);
        // Defaults to 0 when the extra is absent.
        long paramSubjectId = getIntent().getLongExtra(EXTRA_SUBJECT_ID, 0);
        String paramSubjectName = getIntent().getStringExtra(EXTRA_SUBJECT_NAME);
        // The id is set before onRefreshData, so the first request already targets this subject.
        subjectPresenter.setSubjectId(paramSubjectId);
        setupViews(paramSubjectName);
        // Covers the list with the Loading state until the presenter reports back.
        showLoadMore();
        onRefreshData();
    }

    public static void launch(Context context, long subjectId, String subjectName) {
        Intent intent = new Intent(context, CommunityMsgSubjectActivity.class)
                .putExtra(EXTRA_SUBJECT_ID, subjectId)
                .putExtra(EXTRA_SUBJECT_NAME, subjectName);
        // A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife-bound fields after the activity is destroyed.
        unbinder.unbind();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        subjectPresenter.onFinish();
    }

    @Override
    public void showNetworkError() {
        setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    @Override
    public void showEmptyView() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void setLoadingState(boolean noMoreData) {
        // true ends paging and shows the footer's no-more-data state, while false only stops the
        // load-more animation.
        if (noMoreData) {
            mMsgSmartLayout.finishLoadMoreWithNoMoreData();
        } else {
            mMsgSmartLayout.finishLoadMore();
        }
    }

    @Override
    public void appendCots(List<CommunityMsgSubjectResponse.CotBean> list) {
        subjectAdapter.appendItems(list);
    }

    @Override
    public void refreshCots(List<CommunityMsgSubjectResponse.CotBean> list) {
        // Replaces all rows, while appendCots adds rows after the current ones.
        subjectAdapter.setItems(list);
    }

    @Override
    public void hideRefresh() {
        mMsgSmartLayout.finishRefresh();
    }

    @Override
    public void showError(String errorMsg) {
        // An empty or null message falls back to the no-internet text.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getResources().getString(R.string.no_internet_available);
        }
        showToast(errorMsg, ToastManager.TOAST_TYPE.ERROR);

    }

    @Override
    public void showLoadMore() {
        // Despite its name, this shows the full-screen Loading state of the error view, not the
        // list footer.
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void hideLoadMore() {
        hideErrorView();
    }

}
