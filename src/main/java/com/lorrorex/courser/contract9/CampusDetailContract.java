/*
 * Describes the campus detail page. CampusDetailPresenter fetches a CampusDetailResponse for a
 * non-null campus id into a ResultCallback2. CampusDetailData exposes the fields of the loaded
 * detail and can clear or refresh them. CampusDetailView shows the title, the detail, loading and
 * error pages, a retry prompt and toasts.
 */
package com.lorrorex.courser.contract9;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.product.CampusDetail;
import com.lorrorex.courser.bean.product.CampusDetailResponse;

import java.util.List;

public interface CampusDetailContract {
    /**
     * onRefreshComplete signals that a refresh has ended so child views can sync their data.
     * Loading, error and retry are separate calls, so the implementing view switches among these
     * page states itself.
     */
    interface CampusDetailView extends BaseView2 {

        /**
         * 显示标题
         * */
        void showCampusTitle(String campusTitle);

        /**
         * 显示校区详细信息
         * */
         void showCampusDetail(CampusDetail campusDetailData);

        /**
         * 显示加载的LoadingPage
         */
        void showDetailLoading();

        /**
         * 隐藏加载的LoadingPage
         */
        void hideDetailLoading();

        /**
         * 显示错误重试页
         */
        void showDetailError();

        /**
         * 点击重试
         * */
        void showRetry();

        /**刷新完成,在子View中同步数据*/
        void onRefreshComplete();


        /**
         * 显示提示信息
         * */
        void showToast(@Nullable String message,ToastManager.TOAST_TYPE toastType);

    }

    /**
     * 请求数据
     * */
    interface CampusDetailPresenter extends BaseModel {
        /**
         * 请求校区详情
         *
         * */
        void requestCampusDetail(@NonNull String campusId, ResultCallback2<CampusDetailResponse> callback);

        /**
         * 清除回调
         * */
        void disposeDetailRequest();
    }

    /**
     * 页面详情数据
     * */
    interface CampusDetailData extends BasePresenter {

        /**
         * 获取校区名称
         * */
        String getCampusName();

        /**
         * 获取校区地址
         * */
        String getCampusAddress();

        /**
         * 获取校区电话
         * */
        @Nullable
        String getCampusPhone();

        /**
         * 获取校区评分
         * */
        double getCampusScore();

        /**
         * 获取校区评分人数
         * */
        int getStudentCount();

        /**
         * 获取校区价格
         * */
        double getCampusPrice();

        /**
         * 设置选中的校区标签
         * */
        void setSelectedTag(String selectedTag);

        /**
         * 获取校区图片
         * */
        List<String> getCampusImages();

        /**
         * 获取校区介绍
         * */
        String getCampusDescription();

        /**
         * 清除页面详情数据
         * */
        void clearDetailData();

        /**
         * 刷新
         * */
        void refreshDetailData();
    }
}
