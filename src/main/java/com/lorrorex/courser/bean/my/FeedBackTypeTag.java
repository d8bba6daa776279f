/*
 * Holds one feedback tag, an id and a title, as a Parcelable so FeedBackType can write and rebuild
 * its tag list.
 */
package com.lorrorex.courser.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedBackTypeTag implements Parcelable {

    public FeedBackTypeTag(int tag_id, String title) {
        this.tag_id = tag_id;
        this.title = title;
    }

    public int tag_id;
    public String title;

    /**
     * FeedBackType's readList relies on this CREATOR to rebuild each tag.
     */
    public static final Creator<FeedBackTypeTag> CREATOR = new Creator<FeedBackTypeTag>() {
        @Override
        public FeedBackTypeTag createFromParcel(Parcel in) {
            return new FeedBackTypeTag(in);
        }

        @Override
        public FeedBackTypeTag[] newArray(int size) {
            return new FeedBackTypeTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Read back in the same order by the Parcel constructor; a null title comes back as null.
        parcel.writeInt(tag_id);
        parcel.writeString(title);

    }

    protected FeedBackTypeTag(Parcel in) {
        tag_id = in.readInt();
        title = in.readString();
    }
}
