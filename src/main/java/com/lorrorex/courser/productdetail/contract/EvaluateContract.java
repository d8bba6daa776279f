package com.lorrorex.courser.productdetail.contract;

import com.lorrorex.courser.bean.productdetail.EvaluateData;

/**
 * The evaluations of a product, one page at a time.
 */
public interface EvaluateContract {

    interface EvaluateView {
        void onEvaluateLoaded(EvaluateData data);
    }
}
