/*
 * Walks a region hierarchy through a UserProfileApi model: three requests load area lists by
 * parent id and one loads schools. Each request feeds a list view method when data arrives. Every
 * request follows the same pattern. A cached reply, or a reply without payload, goes to a matching
 * "selected" view method with the server message or an empty string. Only a reply carrying data
 * reaches the list method. onDestroy sets the model to null, so any request made afterwards throws
 * NullPointerException at the model call.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.UserSchoolBean;
import com.lorrorex.courser.contract6.SchoolContract;
import com.lorrorex.courser.contract6.UserProfileContract;
import com.lorrorex.courser.api.UserProfileApi;

public class SchoolAddressPresenter2 implements SchoolContract.SchoolPresenter {
    /**
     * Typed as the user-profile model contract, which supplies all three loaders used here.
     */
    private UserProfileContract.Model model;
    private SchoolContract.SchoolView view;

    public SchoolAddressPresenter2(SchoolContract.SchoolView view) {
        this.view = view;
        model = new UserProfileApi();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void requestProvince(int parentId) {
        // Loads the children of parentId via loadCities. A payload reaches showProvinces;
        // otherwise showSelectedArea gets the message or an empty string.
        model.loadCities(parentId, new ResultCallback2<SchoolAddress>() {
            @Override
            public void onCacheSuccess(SchoolAddress result) {
                // Cached replies are not shown as a list; they clear the selection with an empty
                // string.
                view.showSelectedArea("");
            }

            @Override
            public void onSuccess(SchoolAddress result) {

                // Data takes precedence over msg: a reply carrying both is shown as a list and its
                // msg is ignored. A reply with neither, or a null reply, falls to the empty
                // string.
                if (result != null && result.data!= null) {
                    view.showProvinces(result.data);
                } else if(result!= null&& result.msg!= null) {
                    view.showSelectedArea(result.msg);
                }else {
                    view.showSelectedArea("");
                }
            }
        });
    }

    @Override
    public void requestSchoolList(int parentId3, int parentId2) {
        // The two ids go to loadAreaAddress in the order received, and a payload feeds
        // showDistricts.
        model.loadAreaAddress(parentId3, parentId2, new ResultCallback2<SchoolAddress>() {
            @Override
            public void onCacheSuccess(SchoolAddress result) {
                view.showSelectedSchool("");
            }

            @Override
            public void onSuccess(SchoolAddress result) {
                if (result != null && result.data!= null) {
                    view.showDistricts(result.data);
                }else if(result!= null&& result.msg!= null) {
                    view.showSelectedSchool(result.msg);
                }else{
                    view.showSelectedSchool("");
                }
            }
        });
    }

    @Override
    public void requestSchoolInfo(int parentId2, int parentId1) {
        // Uses the same loader as requestSchoolList with its own id pair. Successes feed
        // showCities and failures feed showSelectedCity.
        model.loadAreaAddress(parentId2, parentId1, new ResultCallback2<SchoolAddress>() {
            @Override
            public void onCacheSuccess(SchoolAddress result) {
                view.showSelectedCity("");
            }

            @Override
            public void onSuccess(SchoolAddress result) {
                if (result != null && result.data!= null) {
                    view.showCities(result.data);
                }else if(result!= null&& result.msg!=null) {
                    view.showSelectedCity(result.msg);
                }else{
                    view.showSelectedCity("");
                }
            }
        });
    }

    @Override
    public void requestCity(int parentId) {
        // Loads through loadUserSchool, which replies with a UserSchoolBean.
        model.loadUserSchool(parentId, new ResultCallback2<UserSchoolBean>() {
            @Override
            public void onCacheSuccess(UserSchoolBean result) {
                view.showSelectedProvince("");
            }

            @Override
            public void onSuccess(UserSchoolBean result) {
                // This branch tests rpbd rather than data because of the UserSchoolBean reply
                // type. The list goes to showSchools and failures go to showSelectedProvince.
                if (result != null && result.rpbd != null) {
                    view.showSchools(result.rpbd);
                }else if(result!= null&& result.msg!=null) {
                    view.showSelectedProvince(result.msg);
                }else{
                    view.showSelectedProvince("");
                }
            }
        });
    }
}
