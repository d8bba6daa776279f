/*
 * Groups the Model, View2 and Presenter interfaces for the about data: the Model delivers
 * AboutData through a ResultCallback2, and the view can show that data, a loading state or an
 * error string.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.AboutData;

public interface AboutContract {
    interface Model extends BaseModel {
        void loadAbout(ResultCallback2<AboutData> callback);
    }

    /**
     * The view is bound to this contract's Presenter through BaseView2's type argument.
     */
    interface View2 extends BaseView2<AboutContract.Presenter> {

        void showAbout(AboutData data);

        void showLoading();

        void showError(String error);
    }

    interface Presenter extends BasePresenter {
        void getData();
    }

}
