/*
 * Singleton model of the user's delivery address list. ModelBase.loadDataRefresh sends the GET
 * built here and stores the reply in result, then posts the completed or error event under the
 * event key. Nothing is read from the device, so loadDataFromCache leaves result as it was.
 */
package com.lorrorex.courser.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.contact.MyAddressData;
import com.lorrorex.courser.network.ApiRequest;

import java.util.Map;

/**
 * The delivery addresses of the signed-in user.
 */
public class MyAddressModel extends ModelBase<MyAddressData> {

    /**
     * Created eagerly and never replaced, so every caller shares one result.
     */
    private static final MyAddressModel INSTANCE = new MyAddressModel();

    private MyAddressModel() {
    }

    public static MyAddressModel getInstance() {
        return INSTANCE;
    }

    @Override
    protected ApiRequest<MyAddressData> getRefreshRequest(Map<String, String> param, Response.Listener<MyAddressData> listener,
                                                          Response.ErrorListener errorListener) {
        return new ApiRequest<>(Request.Method.GET, ApiEndpoints.addressListUrl, MyAddressData.class, param, listener, errorListener);
    }

    /** Addresses are not kept on the device. */
    @Override
    protected void loadDataFromDB() {
    }

    @Override
    public boolean isEmpty() {
        // A reply whose addresses list is null or empty counts as empty, the same as having no
        // reply at all.
        return result == null || result.addresses == null || result.addresses.isEmpty();
    }

    @Override
    public void clear() {
        result = null;
    }
}
