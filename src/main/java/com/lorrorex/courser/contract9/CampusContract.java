/*
 * Defines the campus picker. The user picks a province or types a keyword through
 * CampusSelectView. ProvinceListPresenter fetches provinces into a ResultCallback2, and
 * CampusListPresenter fetches campuses in pages, implementing Refreshable for pull-to-refresh and
 * load-more. CampusListView receives the outcomes: the province list with an initial selection, a
 * first page through showCampusList, and later pages through showCampusListMore. It also gets
 * separate loading, error, empty, refresh and toast signals. loadCampusByProvince accepts a null
 * province name, and release is declared for page teardown so that requests and the view are
 * unbound.
 */
package com.lorrorex.courser.contract9;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.BaseView2;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.Refreshable;
import com.lorrorex.base.BaseModel;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.product.CampusInList;
import com.lorrorex.courser.bean.product.CampusListResponse;
import com.lorrorex.courser.bean.product.CampusProvinceData;
import com.lorrorex.courser.bean.product.CampusProvinceResponse;

import java.util.List;

/**
 * CampusSelectView extends BasePresenter, not BaseView2, so its methods are user actions sent
 * inward rather than display callbacks. Each fetch interface pairs its request with a dispose or
 * release call that ends the link between the request and the screen.
 */
public interface CampusContract {

    /**
     * 点击选校
     * */
    interface CampusSelectView extends BasePresenter {
        /**
         * 选择省份
         * */
        void selectProvince(CampusProvinceData provinceData);

        /**
         * 快速搜索校区
         * */
        void searchCampus(String keyword);

        /**
         *清除快速搜索关键词
         * */
        void clearCampusSearch();
    }

    /**
     * 省份相关请求
     * */
    interface ProvinceListPresenter extends BaseModel {
        /**
         *  获取省列表
         * */
         void requestProvinceList(@NonNull ResultCallback2<CampusProvinceResponse> callback);

        /**
         * 清除请求回调
         * */
        void disposeProvinceRequest();
    }


    /**
     * 省份列表及校区列表(分页展示)
     * */
    interface CampusListView extends BaseView2 {
        /**
         * 展示省份列表
         * @param provinceList 省份列表
         * @param initProvinceData 初始化的省份数据
         * */
        void showProvinceList(List<CampusProvinceData> provinceList,CampusProvinceData initProvinceData);

        /**
         * 显示加载校区列表
         * */
        void showListLoading();

        /**
         * 隐藏加载校区列表
         * */
        void hideListLoading();

        /**
         * 显示加载校区列表错误提示
         * */
        void showListError();

        /**
         * 隐藏加载校区列表错误提示
         * */
        void hideListError();

        /**
         * 显示校区列表
         * */
        void showCampusList(List<CampusInList> campusList);

        /**
         * 显示加载下一页校区列表
         * */
        void showCampusListMore(List<CampusInList> campusInLists);

        /**
         * 显示空校区列表提示
         * */
        void showEmptyCampus();

        /**
         * 刷新结束
         * */
        void setRefreshing(boolean refreshing);

        /**
         * 显示提示信息
         * */
        void showToast(String message, ToastManager.TOAST_TYPE toastType);
    }

    /**
     * 上拉下拉刷新分页 interface
     */
    interface CampusListPresenter extends Refreshable {

        /**
         * 情况请求,包含首次进入和刷新
         * */
        void requestCampusList(ResultCallback2<CampusListResponse> callback);

        /**
         * 获取总页数
         */
        @Override
        int getTotal();

        /**
         * 上拉加载
         */
        @Override
        void loadMore();

        /**
         * 下拉刷新
         */
        @Override
        void refresh();

        /**
         * 选择省份后加载该省的校区列表
         * @param provinceName 省份名称
         * */
        void loadCampusByProvince(@Nullable String provinceName);

        /**
         * 页面销毁时解决请求和view的绑定关系
         */
        @Override
        void release();
    }
}
