/*
 * Shows a paged list of playback lessons for one subject code, and opens a recorded video once its
 * playback is authorised. PlayBackPresenter fetches pages of 20 by pageNum. Pull-to-refresh resets
 * to page 1, and load-more raises the number first. Replies land in showPlayBackList, which
 * replaces the list on page 1 and appends on later pages. showErrorView rolls the page number back
 * on failure. Tapping a row stores it in selectedLesson, shows a progress dialog and asks
 * PlayAuthPresenter for a token. showPlayAuth then either shows the refusal or builds a
 * TapedVideoParam and navigates. While the fragment's view exists, it also overrides the global
 * ClassicsFooter no-more-data text.
 */
package com.lorrorex.courser.studycenter.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.studycenter.PlayBackListBean;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.campus.presenter.PlayAuthPresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.OnItemClickListener;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.contract2.PlayBackListContract;
import com.lorrorex.courser.studycenter.presenter.PlayBackPresenter;
import com.lorrorex.courser.studycenter.adapter.PlayBackFragmentAdapter;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class PlayBackFragment extends BaseFragment implements PlayBackListContract.PlayBackListView, PlayerAuthContract.PlayerAuthView {

    /**
     * The three view fields are filled by PlayBackFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and cleared again on unbind.
     */
    @BindView(R.id.report_rv)
    RecyclerView reportRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.error_container)
    FrameLayout errorContainer;
    private Unbinder unbinder;
    private View rootView;
    /**
     * Holds only the last page received, not the whole list shown in the adapter.
     */
    private List<PlayBackListBean.DataBean.ContentBean> contentList;
    private EdgeSpacingDecoration itemDecoration;
    public static final String SUBJECT_CODE = "subjectCode";
    private PlayBackListContract.PlayBackListPresenter presenter;
    private PlayBackFragmentAdapter adapter;
    /**
     * One-based page index. It is set to 1 by refresh, raised by onLoadMore and lowered by
     * showErrorView.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private String subjectCode;
    private PlayAuthPresenter videoAuthRequester;
    private Dialog loadingDialog;
    /**
     * Set when a row is tapped and read back in showPlayAuth to fill the video parameters.
     */
    private PlayBackListBean.DataBean.ContentBean selectedLesson;

    private void initView() {
        attachErrorView(errorContainer);
        // The loading state stays up until the first page arrives or an error replaces it.
        showErrorType(BaseErrorView.ErrorState.Loading);
        presenter = new PlayBackPresenter(this);
        videoAuthRequester = new PlayAuthPresenter(this);
        // Reads the subject code put into the arguments by newInstance.
        subjectCode = (String)getArguments().get(SUBJECT_CODE);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears an earlier end-of-data state so load-more works again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. It is rolled back if the request
                // fails, but not if the page is empty.
                pageNum++;
                loadData();
            }
        });
        reportRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The decoration is created and added only while the field is still null.
        if (itemDecoration == null) {
            itemDecoration = new EdgeSpacingDecoration((int) AppRes.getDimension(R.dimen.y25));
            reportRv.addItemDecoration(itemDecoration);
        }
        adapter = new PlayBackFragmentAdapter();
        reportRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<PlayBackListBean.DataBean.ContentBean>() {
            @Override
            public void onItemClick(PlayBackListBean.DataBean.ContentBean bean) {
                selectedLesson = bean;
                // The dialog is kept in a field so showPlayAuth can cancel it when the reply
                // arrives.
                loadingDialog = CustomDialogs.showProgressDialog(getHostActivity(), "", false, true);
                // The lesson id is sent as a string; the other two literal arguments are passed as
                // they stand.
                videoAuthRequester.requestDownloadToken(bean.getGoodsId(), String.valueOf(bean.getLessonId()), "", "1", bean.getLessonName());
            }
        });

        refresh();
        // Replaces the global footer text shown when no more data remains. onDestroyView puts back
        // the default text.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "此页面仅展示未学习的回放";

    }

    private void loadData() {
        // Refresh and load-more share this call; only pageNum tells the presenter which page to
        // fetch.
        presenter.refreshList(pageNum, pageSize,subjectCode);
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        pageNum = 1;
        loadData();
    }

    /**
     * Wraps the subject code in the arguments bundle under SUBJECT_CODE for initView to read.
     */
    public static Fragment newInstance(String subjectCode){
        Fragment fragment = new PlayBackFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SUBJECT_CODE, subjectCode);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onErrorRetry() {
        refresh();
    }

    @Override
    public void showErrorView(BaseErrorView.ErrorState state) {
        // Undoes the increment made by onLoadMore, e.g. a failed load of page 4 goes back to 3.
        // Page 1 is left unchanged.
        if (pageNum > 1) {
            pageNum--;
        }
        if (errorView != null) {
            showErrorType(state);
        }
        // Both indicators are stopped because it isn't known whether a refresh or a load-more was
        // running.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showPlayAuth(AuthUserData authData, String errorCode, String errorMsg, String deviceRoleTag) {
        // Closes the dialog opened in the item click handler before any result is shown.
        loadingDialog.cancel();
        if (authData != null && authData.rpbd != null) {
            // An explicit refusal (pass false) shows the server's message and stops. Otherwise the
            // lesson and auth fields are bundled for the recorded-video screen.
            if (authData != null && authData.rpbd != null && !authData.rpbd.pass) {
                ToastManager.getInstance().showToastCenter(authData.rpbd.msg, ToastManager.TOAST_TYPE.ERROR);
                return;
            } else {
                TapedVideoParam param = new TapedVideoParam.Builder().setAuthData(authData.rpbd).setProductId(selectedLesson.getGoodsId()).
                        setClassId(selectedLesson.getClassId()).setLessonId(selectedLesson.getLessonId()).
                        setTitle(selectedLesson.getLessonName()).setLiveMode(authData.rpbd.liveMode)
                        .setRsturd(authData.rpbd.resourceSid)
                        .setLiveVideoReplaced(authData.rpbd.liveVideoReplaced != null ? authData.rpbd.liveVideoReplaced : false).build();
                ActivityNavigator.openNewRecorded(getHostActivity(), param);
            }
        } else {
            // A missing auth payload shows a generic authentication-failed toast.
            ToastManager.getInstance().showToastCenter("鉴权失败");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound only on the first call. A reused root view is detached
        // from its old parent first, because a view can only have one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_study_report, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenters are released, the footer text is restored and the bindings are cleared
        // before the base class tears down the view.
        if(presenter!=null){
            presenter.detach();
        }
        if (videoAuthRequester != null) {
            videoAuthRequester.onDestroy();
        }
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        // Clearing rootView makes the next onCreateView inflate and bind again.
        rootView = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    @Override
    public void showPlayBackList(PlayBackListBean playBackListBean) {
        // Drops replies that arrive after the view and adapter are gone.
        if (adapter == null || smartRefreshLayout == null) {
            return;
        }
        contentList = playBackListBean.getData().getContent();
        if (pageNum == 1) {
            // An empty first page shows the NoData error view. pageNum is already 1 there, so
            // showErrorView leaves it unchanged.
            if (contentList == null || contentList.size() == 0) {
                showErrorView(BaseErrorView.ErrorState.NoData);
                return;
            } else {
                adapter.setItems(contentList);
                smartRefreshLayout.finishRefresh();
            }
        } else {
            if (contentList == null || contentList.size() == 0) {
                // An empty later page marks the end of the data.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                adapter.addItems(contentList);
                smartRefreshLayout.finishLoadMore();
            }
        }
        // Any earlier error or loading view is hidden once a page has been applied.
        hideErrorView();
    }


}
