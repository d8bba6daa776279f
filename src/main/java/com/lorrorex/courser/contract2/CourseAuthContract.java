package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.studycenter.CourcesAuthShow;

/**
 * 课程授权
 */
public interface CourseAuthContract {
    /* 视图 */
    interface CourseAuthView extends BaseView2 {
        /**
         * 展示授权数据
         *
         * @param type      哪种课程
         * @param have      有没有权限
         * @param capacity  班型
         * @param msgId     错误码
         * @param payType   流程ID
         * @param packageId 套餐ID
         */
        void showAuthResult(int type, int have, int capacity, String msgId, long payType, long packageId);

        /**
         * 显示进度
         */
        void showProgress();

        /**
         * 隐藏进度
         */
        void hideProgress();

        /**
         * 展示提示语
         *
         * @param msg
         * @param toastType
         */
        void showToast(String msg, ToastManager.TOAST_TYPE toastType);
    }

    /* 网络 */
    interface CourseAuthModel extends BaseModel {
        /**
         * 获取授权信息
         *
         * @param pagerType 哪种课程
         */
        void loadAuth(int pagerType, ResultCallback2<CourcesAuthShow> callback);

        /**
         * 释放所有网络请求资源
         */
        void release();
    }

    /**
     * Tab selection is the only entry point this contract adds to BasePresenter; the index is
     * passed as is.
     */
    interface CourseAuthPresenter extends BasePresenter {
        /**
         * 选中某一个tab
         *
         * @param index
         */
        void selectTab(int index);
    }
}
