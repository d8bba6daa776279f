package com.lorrorex.courser.community.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.community.adapter.CommunityCenterFirstPageAdapter;
import com.lorrorex.courser.community.contract.CommunityCenterContract;
import com.lorrorex.courser.community.presenter.CommunityCenterPresenter;

import java.util.List;

/**
*@des 圈子首页
*/
public class CommunityCenterFragment extends BaseFragment implements CommunityCenterContract.CommunityCenterView  {

    @BindView(R.id.rel_error_view)
    RelativeLayout relErrorView;
    @BindView(R.id.community_center_recycler)
    RecyclerView communityCenterRecycler;
    @BindView(R.id.community_center_bottom_text)
    TextView communityCenterBottomText;
    Unbinder unbinder;

    private CommunityCenterFirstPageAdapter adapter;

    private CommunityCenterPresenter centerPresenter;

    private void loadData() {
        showErrorType(BaseErrorView.ErrorState.Loading);
        centerPresenter.refreshCenter();
    }

    public static CommunityCenterFragment newInstance() {
        return new CommunityCenterFragment();
    }


    /**
     * 初始化试图
     */
    private void initViews() {
        attachErrorView(relErrorView);
        adapter = new CommunityCenterFirstPageAdapter(getContext());
        communityCenterRecycler.setLayoutManager(new GridLayoutManager(getHostActivity(), 2));
        communityCenterRecycler.setAdapter(adapter);
        centerPresenter = new CommunityCenterPresenter(this);
        loadData();
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        loadData();
    }


    @Override
    public void showLoading() {
        showErrorType(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showMessage(String message) {
        if( !TextUtils.isEmpty( message ) ) {
            showToast(message, ToastManager.TOAST_TYPE.ERROR);
        }
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_center, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        StatLogger.logInfo("special_answercenter");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (centerPresenter != null) {
            centerPresenter.detach();
            centerPresenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(List<CommunityCenterResult.CommunitySubject> result) {
        hideErrorView();
        adapter.setSubjects(result);
    }

    public void showToast(String message, ToastManager.TOAST_TYPE toast_error) {
        ToastManager.getInstance().showToastCenter(message, toast_error);
    }

}
