/*
 * Declares the roles for a community center screen. A single load with no arguments returns a
 * CommunityCenterResult through a ResultCallback2, and refreshCenter is the presenter's only
 * action.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityCenterResult;

import java.util.List;

public interface CommunityCenterContract {
    public interface CommunityCenterModel extends BaseModel {
        void loadCommunityCenter(ResultCallback2<CommunityCenterResult> resultCallback2);
    }

    public interface CommunityCenterPresenter extends BasePresenter {
        void refreshCenter();
    }

    public interface CommunityCenterView extends BaseView2 {
        /**
         * Receives only the CommunitySubject list nested in CommunityCenterResult, not the whole
         * result.
         */
        void onSuccess(List<CommunityCenterResult.CommunitySubject> subjects);

        void showLoading();

        void showMessage(String message);
    }
}
