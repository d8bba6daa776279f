/*
 * Describes one highlighted piece of a search result: the field it came from, its text and the
 * matched words. It can travel both as a Parcelable, as TeacherBean's parcel lists do, and as a
 * Serializable.
 */
package com.lorrorex.courser.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果中的高亮信息
 */

public class HighLightTextBean implements Parcelable, Serializable {

    public String field;
    public String text;
    public List<String> highlightWords;


    public HighLightTextBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must stay the same as in the Parcel constructor: field, then text,
        // then the word list.
        dest.writeString(this.field);
        dest.writeString(this.text);
        dest.writeStringList(this.highlightWords);
    }

    protected HighLightTextBean(Parcel in) {
        this.field = in.readString();
        this.text = in.readString();
        // createStringArrayList rebuilds the list that writeStringList wrote.
        this.highlightWords = in.createStringArrayList();
    }

    public static final Parcelable.Creator<HighLightTextBean> CREATOR = new Parcelable.Creator<HighLightTextBean>() {
        @Override
        public HighLightTextBean createFromParcel(Parcel source) {
            return new HighLightTextBean(source);
        }

        @Override
        public HighLightTextBean[] newArray(int size) {
            return new HighLightTextBean[size];
        }
    };
}
