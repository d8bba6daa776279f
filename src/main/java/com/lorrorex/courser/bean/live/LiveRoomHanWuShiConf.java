/*
 * Holds the hanwushi lecturer and tutor ids and their ext URLs. Gson fills them, and they can move
 * through a Parcel or Java serialization. The Parcel format writes both URLs first and then both
 * ids, not in declaration order. The Parcel constructor reads back in that same order.
 */
package com.lorrorex.courser.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveRoomHanWuShiConf implements Parcelable, Serializable {

    /**
     * A long that stays 0 when the key is absent from the JSON.
     */
    @SerializedName("hanwushiLecturerId")
    private long hanwushiLecturerId;

    @SerializedName("hanwushiTutorId")
    private long hanwushiTutorId;

    @SerializedName("extHanwushiLecturerUrl")
    private String extHanwushiLecturerUrl;

    @SerializedName("extHanwushiTutorUrl")
    private String extHanwushiTutorUrl;

    public String getExtHanwushiLecturerUrl() {
        return extHanwushiLecturerUrl;
    }

    public String getExtHanwushiTutorUrl() {
        return extHanwushiTutorUrl;
    }

    public long getHanwushiLecturerId() {
        return hanwushiLecturerId;
    }

    public long getHanwushiTutorId() {
        return hanwushiTutorId;
    }

    public void setExtHanwushiLecturerUrl(String extHanwushiLecturerUrl) {
        this.extHanwushiLecturerUrl = extHanwushiLecturerUrl;
    }

    public void setExtHanwushiTutorUrl(String extHanwushiTutorUrl) {
        this.extHanwushiTutorUrl = extHanwushiTutorUrl;
    }

    public void setHanwushiLecturerId(long hanwushiLecturerId) {
        this.hanwushiLecturerId = hanwushiLecturerId;
    }

    public void setHanwushiTutorId(long hanwushiTutorId) {
        this.hanwushiTutorId = hanwushiTutorId;
    }

    /**
     * Gson uses this constructor, so the ids stay 0 and the URLs null for absent keys.
     */
    public LiveRoomHanWuShiConf() {
    }

    /**
     * Reads the two strings and then the two longs, matching writeToParcel. Swapping a string read
     * with a long read would misparse every value after it.
     */
    protected LiveRoomHanWuShiConf(Parcel in) {
        this.extHanwushiLecturerUrl = in.readString();
        this.extHanwushiTutorUrl = in.readString();
        this.hanwushiLecturerId = in.readLong();
        this.hanwushiTutorId = in.readLong();
    }

    /**
     * Found by the platform under the name CREATOR when unparceling.
     */
    public static final Creator<LiveRoomHanWuShiConf> CREATOR = new Creator<LiveRoomHanWuShiConf>() {
        @Override
        public LiveRoomHanWuShiConf createFromParcel(Parcel source) {
            return new LiveRoomHanWuShiConf(source);
        }

        @Override
        public LiveRoomHanWuShiConf[] newArray(int size) {
            return new LiveRoomHanWuShiConf[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with the Parcel constructor; a field added to one side must
        // be added at the same position on the other.
        dest.writeString(this.extHanwushiLecturerUrl);
        dest.writeString(this.extHanwushiTutorUrl);
        dest.writeLong(this.hanwushiLecturerId);
        dest.writeLong(this.hanwushiTutorId);
    }
}
