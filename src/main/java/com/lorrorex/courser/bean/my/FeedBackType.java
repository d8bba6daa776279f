/*
 * Holds a feedback category with its id, name and list of tags, and moves it between Android
 * components as a Parcelable, writing and reading its fields in one fixed order.
 */
package com.lorrorex.courser.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * comment:新建问题
 */
public class FeedBackType implements Parcelable {

    public FeedBackType(int type_id, String name, List<FeedBackTypeTag> tag_list) {
        this.type_id = type_id;
        this.name = name;
        this.tag_list = tag_list;
    }

    public int type_id;
    public String name;

    public List<FeedBackTypeTag> tag_list;

    public static final Creator<FeedBackType> CREATOR = new Creator<FeedBackType>() {
        @Override
        public FeedBackType createFromParcel(Parcel in) {
            return new FeedBackType(in);
        }

        @Override
        public FeedBackType[] newArray(int size) {
            return new FeedBackType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order must match the Parcel constructor: int, string, then the list; a mismatch shifts
        // every later read.
        parcel.writeInt(type_id);
        parcel.writeString(name);
        parcel.writeList(tag_list);
    }

    protected FeedBackType(Parcel in) {
        type_id = in.readInt();
        name = in.readString();
        tag_list = new ArrayList<>();
        // readList needs FeedBackTypeTag's class loader to find its CREATOR for each element; a
        // null tag_list comes back as an empty list.
        in.readList(tag_list, FeedBackTypeTag.class.getClassLoader());
    }


}
