package com.lorrorex.courser.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorrorex.courser.R;

/**
 * The message a failed request shows to the user.
 */
public class NetworkErrors {

    private NetworkErrors() {
    }

    /**
     * No connection, a timeout or no error at all read as "no internet"; a server error gives its
     * status code.
     */
    public static String getErrorMessage(VolleyError error, Context context) {
        String noInternet = context.getString(R.string.no_internet_available);
        if (error == null || error instanceof NoConnectionError || error instanceof TimeoutError) {
            return noInternet;
        }
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            return noInternet + " (" + response.statusCode + ")";
        }
        return error.getMessage() != null ? error.getMessage() : noInternet;
    }
}
