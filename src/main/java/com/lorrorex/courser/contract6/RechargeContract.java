/*
 * Declares the recharge MVP interfaces. The presenter asks for the recharge configuration, a
 * balance token for a user id, and a recharge of a given type and amount. The model has one loader
 * per request, returning RechargeConfigData, BalanceTokenData or AddRechargeData through
 * ResultCallback2. The view has a show method for each result plus one shared showError.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.recharge.AddRechargeData;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.my.recharge.RechargeConfigData;

/**
 * 充值契约类
 */
public interface RechargeContract {

    /**
     * 充值界面功能接口
     */
    interface RechargeView extends BaseView2<RechargePresenter> {
        void showLoading();

        /**
         * Takes a plain String, whereas loadBalanceToken yields a BalanceTokenData bean.
         */
        void showBalanceToken(String token);

        void showRechargeConfig(RechargeConfigData rechargeConfigData);

        void showRechargeResult(AddRechargeData rechargeResult);

        void showError(BaseErrorView.ErrorState state, Object error);
    }

    /**
     * 充值界面逻辑处理接口
     */
    interface RechargePresenter extends BasePresenter {
        void requestRechargeConfig();

        void requestBalanceToken(String userId);

        /**
         * The amount is a long here and in submitRecharge, where the type parameter is named
         * payType.
         */
        void requestRecharge(String type, long rechargeValue);
    }

    /**
     * 充值界面数据请求接口
     */
    interface RechargeModel extends BaseModel {
        void loadRechargeConfig(ResultCallback2<RechargeConfigData> callback);

        void loadBalanceToken(String userId, ResultCallback2<BalanceTokenData> callback);

        void submitRecharge(String payType, long rechargeValue, ResultCallback2<AddRechargeData> callback);
    }
}
