/*
 * Loads the user's balance and requests a recharge token for an amount, both through
 * BalanceRepository. Each request reports back through its own anonymous callback straight to the
 * view. onDestroy does no cleanup.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.api.BalanceRepository;
import com.lorrorex.courser.contract6.BalanceContract;

/**
 * 我的余额
 */

public class MyBalancePresenter implements BalanceContract.Presenter {
    BalanceContract.View2 view;//V曾接口
    BalanceContract.Model model;//模型层对象


    //构造函数
    public MyBalancePresenter(BalanceContract.View2 view) {
        this.view = view;
        this.model = new BalanceRepository();
    }


    @Override
    public void refreshBalance() {
        model.loadBalance(new ResultCallback2<MyBalanceData>() {
            @Override
            public void onSuccess(MyBalanceData data) {
                // The balance is shown only when the reply exists, has rpco 200 and carries rpbd;
                // every other case calls showError(null).
                if(data!=null&&data.rpco==200&&data.rpbd!=null){
                    view.showBalance(data);
                }else{
                    view.showError(null);
                }

            }

            @Override
            public void onFailure(MyBalanceData data) {
                view.showError(null);
            }
        });
    }

    @Override
    public void recharge(String value) {
         // The amount string is passed through unchanged; the reply or its error text comes back
         // through showRechargeToken.
         model.fetchRechargeToken(value, new ResultCallback2<BalanceTokenData>() {
             @Override
             public void onSuccess(BalanceTokenData data) {
                 if(data == null || data.rpco != 200 || data.rpbd == null){
                     // On a bad reply the view gets text through the same showRechargeToken call
                     // that carries the token. With a reply, that text is msg joined to an empty
                     // string, so a null msg becomes "null". With no reply, it is the fixed
                     // fallback text.
                     view.showRechargeToken(data != null ? ""+data.msg : "验证错误");
                 }else{
                     view.showRechargeToken(data.rpbd);
                 }
             }

             @Override
             public void onFailure(BalanceTokenData data) {
                 // A transport failure shows the same fixed fallback text as a missing reply.
                 view.showRechargeToken("验证错误");
             }
         });
    }

    @Override
    public void onDestroy() {

    }
}
