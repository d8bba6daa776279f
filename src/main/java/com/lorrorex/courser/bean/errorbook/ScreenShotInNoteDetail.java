/*
 * Holds one screenshot attached to an error-book note, carried as JSON through Gson and between
 * Android components through a Parcel. Only the fields marked @Expose take part in JSON when Gson
 * is set to honor that annotation; the local fields such as paths, description and creation time
 * travel only through the Parcel. writeToParcel and the Parcel constructor must list the fields in
 * the same order and with the same types. The Builder collects values and then hands them to the
 * eleven-argument constructor.
 */
package com.lorrorex.courser.bean.errorbook;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenShotInNoteDetail implements Parcelable, Cloneable {
    //题目ID
    @Expose
    @SerializedName("topicId")
    private String topicId;
    private String csid;

    //截图ID
    @Expose
    @SerializedName("shotId")
    private String shotId;

    //截图地址
    @Expose
    @SerializedName("imageUrl")
    private String imgUrl;

    //缩略图地址
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    //图片顺序
    @Expose
    @SerializedName("shotIndex")
    private String imgIndex;

    private boolean isPoint;

    //截图创建时间
    private long createDate;

    //截图在本地的存储地址
    private String localPath;

    //本地压缩图地址
    private String localCompressedPath;

    //截图备注
    private String description;

    /**
     * Gives Gson and callers an empty instance to fill through setters; every field starts as
     * null, 0 or false.
     */
    public ScreenShotInNoteDetail() {

    }

    @Override
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return null;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getCsid() {
        return csid;
    }

    public String getDescription() {
        return description;
    }

    public String getImgIndex() {
        return imgIndex;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLocalCompressedPath() {

        return localCompressedPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getShotId() {
        return shotId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public boolean isPoint() {
        return isPoint;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCsid(String csid) {
        this.csid = csid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgIndex(String imgIndex) {
        this.imgIndex = imgIndex;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLocalCompressedPath(String localCompressedPath) {
        this.localCompressedPath = localCompressedPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPoint(boolean point) {
        isPoint = point;
    }

    public void setShotId(String shotId) {
        this.shotId = shotId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the Parcel layout, and the Parcel constructor reads the
        // values back in exactly this order. To add a field, add it at the same position in both
        // methods.
        dest.writeString(this.topicId);
        dest.writeString(this.csid);
        dest.writeString(this.shotId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.imgIndex);
        dest.writeByte((byte) (this.isPoint ? 1 : 0));
        dest.writeLong(this.createDate);
        dest.writeString(this.localPath);
        dest.writeString(this.localCompressedPath);
        dest.writeString(this.description);
    }

    /**
     * All arguments are positional and most are Strings, so swapping two String arguments still
     * compiles but stores values in the wrong fields; Builder.build depends on this exact order.
     */
    public ScreenShotInNoteDetail(String topicId, String csid, String shotId, String imgUrl, String thumbnailUrl, String imgIndex, boolean isPoint,
                                  long createDate, String localPath, String localCompressedPath, String description) {
        this.topicId = topicId;
        this.csid = csid;
        this.shotId = shotId;
        this.imgUrl = imgUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.imgIndex = imgIndex;
        this.isPoint = isPoint;
        this.createDate = createDate;
        this.localPath = localPath;
        this.localCompressedPath = localCompressedPath;
        this.description = description;
    }

    /**
     * Reads in the same order that writeToParcel writes. For example, the byte 1 becomes isPoint
     * == true because any non-zero byte counts as true.
     */
    protected ScreenShotInNoteDetail(Parcel in) {
        this.topicId = in.readString();
        this.csid = in.readString();
        this.shotId = in.readString();
        this.imgUrl = in.readString();
        this.thumbnailUrl = in.readString();
        this.imgIndex = in.readString();
        this.isPoint = in.readByte() != 0;
        this.createDate = in.readLong();
        this.localPath = in.readString();
        this.localCompressedPath = in.readString();
        this.description = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray
     * supplies typed arrays when a whole array is unmarshalled.
     */
    public static final Parcelable.Creator<ScreenShotInNoteDetail> CREATOR = new Parcelable.Creator<ScreenShotInNoteDetail>() {
        @Override
        public ScreenShotInNoteDetail createFromParcel(Parcel source) {
            return new ScreenShotInNoteDetail(source);
        }

        @Override
        public ScreenShotInNoteDetail[] newArray(int size) {
            return new ScreenShotInNoteDetail[size];
        }
    };

    /**
     * A mutable holder whose setters each return this so calls can be chained; any field left
     * unset reaches the built object as null, 0 or false. build can be called more than once, and
     * each call makes a new instance from the current values.
     */
    public static class Builder {
        private String topicId;

        private String csid;

        //截图ID
        private String shotId;

        //截图地址
        private String imgUrl;

        //缩略图地址
        private String thumbnailUrl;

        //图片顺序
        private String imgIndex;

        private boolean isPoint;

        //截图创建时间
        private long createDate;

        //截图在本地的存储地址
        private String localPath;

        //本地压缩图地址
        private String localCompressedPath;

        //截图备注
        private String descripition;

        public Builder() {
        }

        public ScreenShotInNoteDetail build() {
            // The descripition field feeds the description parameter; arguments are passed by
            // position in the constructor's order.
            return new ScreenShotInNoteDetail(topicId, csid, shotId, imgUrl, thumbnailUrl, imgIndex, isPoint, createDate, localPath, localCompressedPath, descripition);
        }

        public Builder setCreateDate(long createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder setCsid(String csid) {
            this.csid = csid;
            return this;
        }

        public Builder setDescription(String descripition) {
            this.descripition = descripition;
            return this;
        }

        public Builder setImgIndex(String imgIndex) {
            this.imgIndex = imgIndex;
            return this;
        }

        public Builder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder setIsPoint(boolean isPoint) {
            this.isPoint = isPoint;
            return this;
        }

        public Builder setLocalCompressedPath(String localCompressedPath) {
            this.localCompressedPath = localCompressedPath;
            return this;
        }

        public Builder setLocalPath(String localPath) {
            this.localPath = localPath;
            return this;
        }

        public Builder setShotId(String shotId) {
            this.shotId = shotId;
            return this;
        }

        public Builder setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder setTopicId(String topicId) {
            this.topicId = topicId;
            return this;
        }
    }
}
