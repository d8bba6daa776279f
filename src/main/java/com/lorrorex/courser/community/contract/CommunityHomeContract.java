/*
 * Declares the roles for a community home screen. The model loads a CommunityCenterResult with no
 * arguments, and the presenter's onRefresh is its only action.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityCenterResult;

public interface CommunityHomeContract {
    public interface CommunityHomeModel extends BaseModel {
        void loadHome(ResultCallback2<CommunityCenterResult> resultCallback2);
    }

    public interface CommunityHomePresenter extends BasePresenter {
        void onRefresh();
    }

    public interface CommunityHomeView extends BaseView2 {
        /**
         * showHome and updateHome both take the whole CommunityCenterResult.
         */
        void showHome(CommunityCenterResult communityCenterResult);

        void updateHome(CommunityCenterResult communityCenterResult);
    }
}
