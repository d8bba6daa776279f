/*
 * Groups the address interfaces. The Model modifies an address and loads the list or one detail by
 * id, each through ResultCallback2. The presenter refreshes, saves and deletes addresses and
 * formats an area name from a city id using a Context.
 */
package com.lorrorex.courser.contract6;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressList;
import com.lorrorex.courser.bean.my.UserAddressModify;

public interface UserAddressContract {
    interface Model extends BaseModel {

        void modifyAddress(UserAddressModify module, final ResultCallback2<UserAddressModify> callback);

        void loadAddressList(ResultCallback2<UserAddressList> callback);

        void loadAddressDetail(long id, ResultCallback2<UserAddressDetail> callback);
    }

    /**
     * Its BaseView2 type argument is UserProfileContract.Presenter, not this file's Presenter.
     */
    interface View2 extends BaseView2<UserProfileContract.Presenter> {
        void showError(Object data);

        void showMessage(String message);

        void finishPage();
    }

    interface Presenter extends BasePresenter {
        void refreshAddresses();

        void saveAddress(UserAddressModify module);

        void deleteAddress(long addressId);

        /**
         * Returns a String synchronously, unlike the other presenter methods here, which return
         * void.
         */
        String formatArea(Context context, Integer cityId);

    }

}
