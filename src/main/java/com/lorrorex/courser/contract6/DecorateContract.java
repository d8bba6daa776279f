/*
 * Declares plain Model, View2 and Presenter interfaces for choosing a decoration. The Model loads
 * ChooseDecorateData and submits a chosen id, answering with CommonBean. The view can show the
 * list, a single DecorateData, messages, errors and a submit success.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.my.choosedecorate.ChooseDecorateData;
import com.lorrorex.courser.bean.my.choosedecorate.DecorateData;

public interface DecorateContract {

    interface Model {
        void loadDecorates(ResultCallback2<ChooseDecorateData> callback);
        /**
         * The id is a long, the same type that Presenter.selectDecorate takes.
         */
        void chooseDecorate(long id, ResultCallback2<CommonBean> callback);
    }

    interface View2 {
        void showDecorates(ChooseDecorateData data);
        void showDecorate(DecorateData data);
        void showMessage(String text);
        void showError(String text);
        void showSubmitSuccess();
    }

    interface Presenter {
        void selectDecorate(long id);
        void clearSelection();
    }

}
