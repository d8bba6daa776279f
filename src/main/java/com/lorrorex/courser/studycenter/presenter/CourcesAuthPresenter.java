/*
 * Loads the course permission for a selected tab and shows it. selectTab shows progress and asks
 * the CourseAuthRepository, passing this presenter itself as the callback. onSuccess unpacks the
 * response's rpbd into six values for showAuthResult, and onFailure shows an error toast; both
 * hide the progress first.
 */
package com.lorrorex.courser.studycenter.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.studycenter.CourcesAuthShow;
import com.lorrorex.courser.contract2.CourseAuthContract;
import com.lorrorex.courser.studycenter.data.CourseAuthRepository;

/**
 * 课程权限（MVP版）
 */
public class CourcesAuthPresenter implements CourseAuthContract.CourseAuthPresenter, ResultCallback2<CourcesAuthShow> {

    private CourseAuthContract.CourseAuthView view;
    private CourseAuthContract.CourseAuthModel model;

    public CourcesAuthPresenter(CourseAuthContract.CourseAuthView view) {
        this.view = view;
        this.model = new CourseAuthRepository();
    }

    @Override
    public void onDestroy() {
        // Hides the progress indicator in case a request is still pending when the screen is
        // destroyed.
        view.hideProgress();
        model.release();
    }

    /**
     * 加载失败时显示错误提示
     */
    @Override
    public void onFailure(CourcesAuthShow result) {
        view.hideProgress();
        // Uses the server's msg when present; a null response or empty msg falls back to a fixed
        // network error text.
        if (null != result && !TextUtils.isEmpty(result.msg)) {
            view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            view.showToast("网络不给力", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void selectTab(int selectedTab) {
        view.showProgress();
        // Because this presenter is the callback, each tab's reply comes back through onSuccess or
        // onFailure in this class.
        model.loadAuth(selectedTab, this);
    }

    @Override
    public void onSuccess(CourcesAuthShow result) {

        view.hideProgress();

        CourcesAuthShow.Rpbd rpbd = result.getRpbd();

        view.showAuthResult(
                rpbd.getPrid(),
                rpbd.getCsid(),
                rpbd.getTrid(),
                rpbd.getPrnme(),
                rpbd.getTstm(),
                rpbd.getTedm());
    }
}
