/*
 * Declares the chat-privilege contract. A BaseView2 shows privilege info and its updates, a
 * BasePresenter side hides loading, and a BaseModel side loads the info through a typed callback
 * and can cancel the request.
 */
package com.lorrorex.courser.chat.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.chat.UserPrivilegeInfo;

public interface PrivilegeContract {

    interface PrivilegeListView extends BaseView2 {
        void showPrivilege(UserPrivilegeInfo userPrivilegeInfo);
        void showPrivilegeUpdate(UserPrivilegeInfo userPrivilegeInfo);
    }

    interface PrivilegeView2 extends BasePresenter {
        void hideLoading();
    }

    interface PrivilegePresenter extends BaseModel {
        /**
         * In PrivilegePresenterImpl, isIntercept becomes the use_default_skin query parameter.
         */
        void loadPrivilegeInfo(ResultCallback2<UserPrivilegeInfo> callback, boolean isIntercept);
        /**
         * Cancels the request started by the latest loadPrivilegeInfo call, if there is one.
         */
        void cancelRequest();
    }
}
