/*
 * Shows a paged list of answers for the user whose ID is passed to newInstance. onCreateView binds
 * the views, shows the loading state and sets up the load-more footer, and onActivityCreated then
 * asks the view model for the first page. Load-more pulls further pages and appends them to the
 * adapter, while a login event requests the list again from scratch. Each request returns an
 * observable resource whose status picks between the error, loading, empty and content views. The
 * fragment registers with EventBus in onCreateView, unregisters in onDestroyView, and pauses voice
 * playback when it stops being visible to the user.
 */
package com.lorrorex.courser.community.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.community.CommunityTeacherAnswerListBean;
import com.lorrorex.courser.community.adapter.CommunityTeacherDetailAdapter;
import com.lorrorex.courser.community.presenter.CommunityTeacherAnswerViewModel;
import com.lorrorex.courser.community.weight.VoicePlayer;
import com.lorrorex.courser.eventbus.community.CommunityStarAnswerEvent;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.product.widget.headerview.BaseHeaderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityTeacherDetailFragment extends BaseHeaderFragment<CommunityTeacherAnswerViewModel>  {

    private static final String TAG = CommunityTeacherDetailFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance stores the user ID and getUserId reads it back, so both
     * sides must use this same key.
     */
    public static final String USER_ID_KEY = "user_id";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.teacher_detail_content_smart_refresh_layout)
    SmartRefreshLayout teacherDetailContentSmartRefreshLayout;


    /**
     * Scroll container for the loading, error and empty states; the show methods make it visible
     * and hideErrorView2 hides it, while the answers live in the refresh layout.
     */
    @BindView(R.id.defaultErrorScrollView)
    NestedScrollView teacherDetailErrorView;

    /**
     * Container handed to attachErrorView when loading is first shown.
     */
    @BindView(R.id.teacher_detail_error_view)
    RelativeLayout rootErrorView;

    /**
     * Replaced by showAnswers for each non-empty first or reloaded page; load-more appends to
     * whichever instance is current.
     */
    private CommunityTeacherDetailAdapter teacherDetailAdapter;

    /**
     * Inflated layout kept for getRootView; it is null until onCreateView has run.
     */
    View rootView;

    /**
     * Create the fragment through this factory, because getUserId reads the ID from the arguments
     * set here; on a fragment built without them, getArguments returns null and getUserId throws.
     */
    public static CommunityTeacherDetailFragment newInstance(String userId) {
        CommunityTeacherDetailFragment teacherDetailFragment = new CommunityTeacherDetailFragment();
        Bundle teacherDetailBundle = new Bundle();
        teacherDetailBundle.putString(USER_ID_KEY, userId);
        teacherDetailFragment.setArguments(teacherDetailBundle);
        return teacherDetailFragment;
    }

    /**
     * The ID is read from the arguments on every call, so the first load, retry, load-more and
     * reload all use the same value.
     */
    private String getUserId() {
        return getArguments().getString(USER_ID_KEY);
    }

    /**
     * Attaches rootErrorView as the error container and then shows the loading state; initViews
     * calls it before the refresh layout is configured.
     */
    public void showLoading() {
        attachErrorView(rootErrorView);
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    /**
     * Pull-down refresh and over-scroll are turned off, so pull-up load-more is the only gesture
     * left. Auto load-more is also off, so the next page is fetched only when the user drags the
     * footer.
     */
    private void initRefreshLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        teacherDetailContentSmartRefreshLayout.setEnableAutoLoadMore(false);
        teacherDetailContentSmartRefreshLayout.setEnableRefresh(false);
        teacherDetailContentSmartRefreshLayout.setEnableOverScrollDrag(false);
        teacherDetailContentSmartRefreshLayout.setEnableOverScrollBounce(false);
        teacherDetailContentSmartRefreshLayout.setEnableLoadMore(true);
        teacherDetailContentSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Each load-more asks for the next page with the same user ID; onLoadFinished closes the
        // footer when the response arrives.
        teacherDetailContentSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreAnswers(getUserId());
            }
        });

    }

    private void initViews() {
        showLoading();
        initRefreshLayout();
    }

    /**
     * A retry from the error view repeats the first-page request rather than a load-more.
     */
    @Override
    protected void onErrorRetry() {
        loadAnswers(getUserId());
    }

    /**
     * Observes the first-page request with the fragment as lifecycle owner, so updates stop once
     * the fragment is destroyed. A success with at least one answer hides the state view and
     * builds a new adapter; a success with null or empty data shows the empty state instead.
     */
    private void loadAnswers(String uid) {

        viewModel.loadFirstAnswers(uid).observe(this, new Observer<DataResource<CommunityTeacherAnswerListBean>> (){
            @Override
            public void onChanged(@Nullable DataResource<CommunityTeacherAnswerListBean> dataResource) {
                // A null update carries no status and is ignored.
                if (dataResource == null) {
                    return;
                }
               switch (dataResource.status) {
                   case 2: // error
                       showError();
                       break;
                   case 0: // loading
                       showLoadingState();
                       break;
                   case 1: // success
                       CommunityTeacherAnswerListBean result = dataResource.data;
                       // For example, 5 answers lead to hideErrorView2 and then showAnswers, while
                       // 0 answers or a missing list lead to showEmpty.
                       if(result != null && result.getData() != null && result.getData().size() > 0) {
                           hideErrorView2();
                           showAnswers(result.getData());
                       } else {
                           showEmpty();
                       }
                       break;

               }

            }
        });
    }

    /**
     * Fetches the next page through loadHotAnswers and appends it. An error keeps the footer open
     * so the user can pull again. A success with an empty list marks the end, and a success with a
     * missing list keeps the footer open.
     */
    private void loadMoreAnswers(String uid) {

        viewModel.loadHotAnswers(uid).observe(this, new Observer<DataResource<CommunityTeacherAnswerListBean>>() {
            @Override
            public void onChanged(@Nullable DataResource<CommunityTeacherAnswerListBean> dataResource) {
                if (dataResource == null) {
                    return;
                }
                switch (dataResource.status) {
                    case 2: // error
                        // On error, the resource data is read as BaseData for its message. The
                        // server message is preferred, then a no-network string, and no toast is
                        // shown when no host activity is available.
                        BaseData result = dataResource.data;
                        if(result != null && !TextUtils.isEmpty(result.msg)) {
                            showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
                        } else if (getContext() != null) {
                            showToast(getContext().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
                        }
                        // Passing true keeps load-more available after a failed page.
                        onLoadFinished(true);
                        break;
                    case 1: // success
                        CommunityTeacherAnswerListBean responseResult = dataResource.data;
                        if(responseResult != null && responseResult.getData() != null) {
                            // For example, a page of 10 answers calls onLoadFinished(true) and
                            // appends them, while a page of 0 calls onLoadFinished(false) and the
                            // footer switches to no-more-data.
                            onLoadFinished(responseResult.getData().size() > 0);
                            updateAnswers(responseResult.getData());
                        } else {
                            onLoadFinished(true);
                        }
                        break;

                }

            }
        });
    }

    public void resetState() {

    }

    public void showToast(String error, ToastManager.TOAST_TYPE toastType) {

    }

    /**
     * True only closes the footer so another pull can load more; false puts the footer in its
     * no-more-data state, which ends further load-more.
     */
    public void onLoadFinished(boolean hasNext) {
        if(hasNext) {

            teacherDetailContentSmartRefreshLayout.finishLoadMore();
        } else {
            teacherDetailContentSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * The error, empty and loading states all make the scroll container visible first, because
     * hideErrorView2 may have hidden it after an earlier success.
     */
    public void showError() {
        teacherDetailErrorView.setVisibility(View.VISIBLE);
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    public void showEmpty() {
        teacherDetailErrorView.setVisibility(View.VISIBLE);
        showErrorType(BaseErrorView.ErrorState.NoData);
    }

    public void showLoadingState() {
        teacherDetailErrorView.setVisibility(View.VISIBLE);
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    /**
     * Returns the host activity, which is the context used for toasts and the adapter; the
     * load-more error path checks it for null before use.
     */
    @Override
    public Context getContext() {
        return getHostActivity();
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so a reload discards
     * pages that load-more appended. An empty list hides the refresh layout and leaves the
     * previous adapter in place.
     */
    public void showAnswers(List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> answers) {
        if(answers.size() > 0) {
            teacherDetailAdapter = new CommunityTeacherDetailAdapter(getHostActivity(), answers);
            recyclerView.setAdapter(teacherDetailAdapter);
            teacherDetailContentSmartRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            teacherDetailContentSmartRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends to the adapter that showAnswers created, so a first page must already have been
     * shown.
     */
    public void updateAnswers(List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> answers) {
        teacherDetailAdapter.addData(answers);
    }

    /**
     * The first request waits until onActivityCreated, after onCreateView has bound the views that
     * the observer updates.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadAnswers(getUserId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_community_teacher_detail, container, false);
        // Views must be bound before initViews and before any request, because the state methods
        // work on the bound fields.
        ButterKnife.bind(this, rootView);
        StatLogger.logInfo("special_teacherhome");
        initViews();
        // This register is paired with the unregister in onDestroyView so registration follows the
        // view; EventBus throws if the same subscriber registers twice, which the pairing avoids
        // when the view is recreated.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // After a login the whole list is requested again through loadLatestAnswers, which
        // replaces what was shown.
        reloadAnswers(getUserId());
    }

    @Subscribe
    public void onEvent(CommunityStarAnswerEvent event) {
        // the adapter only exists once answers have been shown
        if (teacherDetailAdapter != null) {
            // Passes the answer ID and the new star state so the matching row's praise display
            // changes without a reload.
            teacherDetailAdapter.updatePraiseState(event.answerId, event.isStar);
        }

    }

    /**
     * Unlike loadAnswers, a success always hides the state view and calls showAnswers only when
     * the list is non-null; an empty list then hides the refresh layout through showAnswers. No
     * loading status is handled, so the current views stay until the result arrives.
     */
    public void reloadAnswers(String uid) {

        viewModel.loadLatestAnswers(uid).observe(this, new Observer<DataResource<CommunityTeacherAnswerListBean>>(){
            @Override
            public void onChanged(@Nullable DataResource<CommunityTeacherAnswerListBean> dataResource) {
                if (dataResource == null) {
                    return;
                }
                switch (dataResource.status) {
                    case 2: // error
                        showError();
                        break;
                    case 1: // success
                        CommunityTeacherAnswerListBean result = dataResource.data;
                        resetState();
                        hideErrorView2();
                        if(result != null && result.getData()!= null) {
                            showAnswers(result.getData());
                        }
                        break;

                }

            }
        });
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Hides only the state scroll container; showAnswers sets the visibility of the list itself.
     */
    public void hideErrorView2() {
        teacherDetailErrorView.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment stops being visible, it posts a playing-status event and pauses the
        // VoicePlayer instance from getInstance, so audio does not continue on a page the user has
        // left.
        if(!isVisibleToUser) {
            EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", ""));
            VoicePlayer.getInstance().pause();
        }
    }
}
