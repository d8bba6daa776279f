/*
 * Groups the trans interfaces. The Model loads TransData by two ints. The view keeps load errors
 * apart from errors of the cancel and apply actions, which take an id and a location id, and
 * receives TransData either as a listing or as an action result.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.trans.TransData;

public interface TransContract {
    interface Model extends BaseModel {

        void loadTrans(int success, int read, ResultCallback2<TransData> callback);
    }

    interface View2 extends BaseView2<TransContract.Presenter> {

        void showTrans(TransData module);

        void showLoadError(Object error);

        void showActionError(Object error);

        void showTransResult(TransData model);
    }

    interface Presenter extends BasePresenter {

        void cancelTrans(int id, int locationId);

        void applyTrans(int id, int locationId);
    }

}
