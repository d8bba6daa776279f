/*
 * Carries the four signed JD Pay values as public fields and flattens them into a Parcel so they
 * can ride in an Intent. The Parcel constructor reads the strings back in the same order that
 * writeToParcel writes them, and CREATOR is the hook Android calls to rebuild instances and arrays
 * on the receiving side.
 */
package com.lorrorex.courser.pay.view.jdpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrorex.courser.pay.view.PayParams;

/**
 * Parameters of a JD Pay payment, as the server signs them; handed to JdPayCallbackActivity in an
 * intent, so they are Parcelable.
 */
public class JdPayParams extends PayParams implements Parcelable {

    public String appId;
    public String merchant;
    public String orderId;
    public String signData;

    public JdPayParams() {
    }

    /**
     * Must read in the same order writeToParcel writes: appId, merchant, orderId, signData. All
     * four are strings, so swapping two lines would not fail; it would quietly put one value into
     * another field.
     */
    protected JdPayParams(Parcel in) {
        appId = in.readString();
        merchant = in.readString();
        orderId = in.readString();
        signData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(merchant);
        dest.writeString(orderId);
        dest.writeString(signData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JdPayParams> CREATOR = new Creator<JdPayParams>() {
        @Override
        public JdPayParams createFromParcel(Parcel in) {
            return new JdPayParams(in);
        }

        @Override
        public JdPayParams[] newArray(int size) {
            return new JdPayParams[size];
        }
    };
}
