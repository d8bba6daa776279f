/*
 * Carries the reply context for the input bar, which is an id, the user being answered and a type
 * code, and can be written to and read from a Parcel. PostInputBoxView reads the type to choose
 * the hint and media entries, and reads the user for the reply hint.
 */
package com.lorrorex.courser.coffee.view.widget.postinput;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;

/**
 * 评论输入框扩展信息
 */

public class PostInputModel implements Parcelable {


    /**
     * TYPE_VOICE is the default; in PostInputBoxView any type other than TYPE_VOICE gets the reply
     * hint and no picture or camera entries.
     */
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_PLAY = 3;


    public static final Parcelable.Creator<PostInputModel> CREATOR = new Parcelable.Creator<PostInputModel>() {
        @Override
        public PostInputModel createFromParcel(Parcel source) {
            return new PostInputModel(source);
        }

        @Override
        public PostInputModel[] newArray(int size) {
            return new PostInputModel[size];
        }
    };
    private String id = "";
    private PostUser user;


    private int type = TYPE_VOICE;

    public PostInputModel() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, a string, then a parcelable, then an
     * int; changing one side without the other breaks the read.
     */
    protected PostInputModel(Parcel in) {
        this.id = in.readString();
        this.user = in.readParcelable(PostUser.class.getClassLoader());
        this.type = in.readInt();
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public PostUser getUser() {
        return user;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(PostUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "PostInputModel{" +
                "id='" + id + '\'' +
                ", user=" + user +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.type);
    }
}
