/*
 * Parcels the single express_price int. The Parcel constructor reads exactly what writeToParcel
 * writes, in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.lorrorex.courser.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery of a product: its price in fen. Parcelable so that {@link ProductDetailInfo} can carry
 * it.
 */
public class ExpressData implements Parcelable {

    public int express_price;

    public ExpressData() {
    }

    protected ExpressData(Parcel in) {
        // Adding a field means writing it in writeToParcel and reading it here at the same
        // position; otherwise later reads go out of step.
        this.express_price = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.express_price);
    }

    public static final Creator<ExpressData> CREATOR = new Creator<ExpressData>() {
        @Override
        public ExpressData createFromParcel(Parcel source) {
            return new ExpressData(source);
        }

        @Override
        public ExpressData[] newArray(int size) {
            return new ExpressData[size];
        }
    };
}
