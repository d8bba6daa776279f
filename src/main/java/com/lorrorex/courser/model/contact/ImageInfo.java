package com.lorrorex.courser.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a product: its url. Parcelable so that {@link ProductDetailInfo} can carry its
 * image lists.
 */
public class ImageInfo implements Parcelable {

    public String url;

    public ImageInfo() {
    }

    protected ImageInfo(Parcel in) {
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
