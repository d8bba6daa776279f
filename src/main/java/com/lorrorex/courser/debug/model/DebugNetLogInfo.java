/*
 * Carries one network log record across Android Parcel boundaries. writeToParcel writes the five
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.lorrorex.courser.debug.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One captured network exchange for the debug network log: when, which url, the HTTP code, the
 * response, and whether it counts as an error.
 */
public class DebugNetLogInfo implements Parcelable {
    public String time;
    public String url;
    public int code;
    public String response;
    public boolean error;

    public DebugNetLogInfo() {
    }

    /**
     * The reads must match writeToParcel field for field. A field added in only one place, or at a
     * different position, shifts every later value into the wrong slot.
     */
    protected DebugNetLogInfo(Parcel in) {
        time = in.readString();
        url = in.readString();
        code = in.readInt();
        response = in.readString();
        error = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(url);
        dest.writeInt(code);
        dest.writeString(response);
        dest.writeByte(error ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DebugNetLogInfo> CREATOR = new Creator<DebugNetLogInfo>() {
        @Override
        public DebugNetLogInfo createFromParcel(Parcel in) {
            return new DebugNetLogInfo(in);
        }

        @Override
        public DebugNetLogInfo[] newArray(int size) {
            return new DebugNetLogInfo[size];
        }
    };
}
