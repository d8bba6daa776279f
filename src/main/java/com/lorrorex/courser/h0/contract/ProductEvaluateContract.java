/*
 * Declares roles for paged evaluations of one goods item. The presenter loads a page by goods id,
 * the model fetches it into an untyped ResultCallback2, and the view receives the whole
 * EvaluateData.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.product.EvaluateData;

public interface ProductEvaluateContract {

    interface EvaluateView extends BaseView2 {

        void showEvaluates(EvaluateData evaluates);
    }


    interface EvaluatePresenter extends BasePresenter {
        void loadEvaluatePage(long goodsId, int page);

    }


    interface EvaluateModel extends BaseModel {
        void loadEvaluates(long goodsId, int page, ResultCallback2 callback);

    }

}
