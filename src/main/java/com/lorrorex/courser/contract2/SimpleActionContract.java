/*
 * Covers a single text submission. The presenter validates and sends the text. The model posts it
 * and answers with a BaseDataV2 through ResultCallback2. The view reports success, an input error
 * or a result message. cancelRequest on the presenter is declared for abandoning a pending
 * submission.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;

/**
 * 简单交互
 */

public interface SimpleActionContract {
    interface SimpleActionView extends BaseView2 {
        /**
         * 操作成功
         */
        void showSuccess();

        /**
         * 输入错误
         */
        void showInputError(String errorMessage);

        /**
         * 返回结果
         *
         * @param resultMsg
         */
        void showResult(String resultMsg);
    }

    interface SimpleActionModel extends BaseModel {
        /**
         * 发起请求
         *
         * @param text
         * @param callback
         */
        void submitRequest(String text, ResultCallback2<BaseDataV2> callback);
    }

    interface SimpleActionPresenter extends BasePresenter {
        /**
         * 发送请求
         *
         * @param text
         */
        void sendRequest(String text);

        /**
         * 验证输入
         *
         * @param text
         */
        void validate(String text);

        /**
         * 取消请求
         */
        void cancelRequest();
    }
}
