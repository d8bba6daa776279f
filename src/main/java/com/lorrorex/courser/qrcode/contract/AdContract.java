/*
 * Declares the ad-loading roles. The model fetches an ad for a business type, business id,
 * platform and URL into a ResultCallback2, the presenter exposes the same request without a
 * callback, and the view adds nothing beyond BaseView2.
 */
package com.lorrorex.courser.qrcode.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;

public interface AdContract {

    interface AdModel extends BaseModel {
        /**
         * 获取广告
         *
         * @param bt     业务类型
         * @param bi     业务Id
         * @param pf     平台
         */
        void fetchAd(int bt, String bi, String pf,String url, ResultCallback2<CommonBean> cb);
    }

    interface AdPresenter extends BasePresenter {
        /**
         * Takes fetchAd's parameters without the callback, which the presenter supplies itself.
         */
        void requestAd(int bt, String bi, String pf,String url);
    }

    interface AdView extends BaseView2 {

    }
}
