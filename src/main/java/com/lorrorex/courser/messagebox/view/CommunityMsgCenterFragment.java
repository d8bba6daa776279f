/*
 * Lists per-subject community message statistics. Tapping a subject row opens that subject's
 * message screen and logs the tap. The fragment creates CommunityMsgCenterPresenter in onCreate.
 * It binds the RecyclerView with ButterKnife in onCreateView, and in onViewCreated it wires the
 * adapter and shows the loading state. onResume goes through onErrorRetry to ask the presenter for
 * data. The presenter answers through showSubjectStats, showError, showEmpty and showNetworkError.
 * onDestroyView releases the presenter and then unbinds the views.
 */
package com.lorrorex.courser.messagebox.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.messagebox.CommunityMsgCenterStatus;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.messagebox.adapter.SubjectStatsAdapter;
import com.lorrorex.courser.messagebox.contract.MsgCenterContract;
import com.lorrorex.courser.messagebox.presenter.CommunityMsgCenterPresenter;

import java.util.List;

public class CommunityMsgCenterFragment extends BaseFragment implements MsgCenterContract.MsgCenterView {
    private SubjectStatsAdapter msgCenterAdapter;
    /**
     * Holds the presenter through the MsgCenterContract.NoticeView type; this code calls only
     * showNotice and release on it.
     */
    private MsgCenterContract.NoticeView msgCenterPresenter;
    @BindView(R.id.rv_community_msg) RecyclerView mSubjectMsgRv;
    private View rootView;
    /**
     * Set in onCreateView and used in onDestroyView to clear mSubjectMsgRv.
     */
    Unbinder unbinder;


    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // Used both as the error view's retry action and from onResume, so every retry or resume
        // asks the presenter to reload.
        msgCenterPresenter.showNotice();
    }

    @Override
    public void showError(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)){
            // An empty or null message falls back to the no-internet text, so the toast is never
            // blank.
            errorMsg = getResources().getString(R.string.no_internet_available);
        }
        ToastManager.getInstance().showToastCenter(errorMsg, ToastManager.TOAST_TYPE.ERROR);

    }


    @Override
    public void showSubjectStats(List<CommunityMsgCenterStatus.SubjectMsgStatsBean> list) {
        // Hands the whole list to the adapter; it does not merge with earlier results.
        msgCenterAdapter.setStats(list);
    }



    @Override
    public void showLoading() {
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void hideLoading() {
        hideErrorView();
    }

    @Override
    public void showUnreadCount(int count) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so the presenter exists before onResume first
        // calls onErrorRetry.
        msgCenterPresenter = new CommunityMsgCenterPresenter(this);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_community_message, container, false);
        // The binding must run before onViewCreated, because that method uses mSubjectMsgRv.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter before the views are unbound.
        msgCenterPresenter.release();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stats every time the fragment resumes, not only the first time.
        onErrorRetry();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubjectMsgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        msgCenterAdapter = new SubjectStatsAdapter();
        mSubjectMsgRv.setAdapter(msgCenterAdapter);
        msgCenterAdapter.setOnItemClickListener(new ValueCallback2<CommunityMsgCenterStatus.SubjectMsgStatsBean>() {
            @Override
            public void accept(CommunityMsgCenterStatus.SubjectMsgStatsBean bean) {
                String beanName = bean.getSubjectName();
                if (beanName == null){
                    // A null subject name becomes an empty string, so the navigator and the stat
                    // event always receive a non-null name.
                    beanName = "";
                }
                ActivityNavigator.openCommunityMsgSubject(getContext(), bean.getSubjectId(), beanName);
                StatLogger.logPair("special_nsubselection", "news_subject", beanName);

            }
        });
        // The error view needs rootView from onCreateView; showLoading then covers the list until
        // the presenter replies.
        attachErrorView((ViewGroup) rootView);
        showLoading();
    }

    @Override
    public void showNetworkError() {
        showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    @Override
    public void showEmpty() {
        showErrorType(BaseErrorView.ErrorState.CustomCenterNoData);
    }


}
