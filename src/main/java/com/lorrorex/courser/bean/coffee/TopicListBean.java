/*
 * Holds a topic list response, converts it to view models, and can be written to and rebuilt from
 * an Android Parcel. The outer bean parcels its list with writeTypedList and rebuilds it with
 * createTypedArrayList, which hands each element to TopicBean.CREATOR. That in turn reads the
 * fields back in the order TopicBean.writeToParcel wrote them. getViewModel maps each TopicBean to
 * one TopicViewModel in list order.
 */
package com.lorrorex.courser.bean.coffee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题信息data部分
 */


public class TopicListBean extends BaseData implements Parcelable {
    @SerializedName("rpbd")
    public List<TopicBean> rpbd;

    public static class TopicBean implements Parcelable {
        /**
         * Defaults to an empty string when built with the no-arg constructor; the Parcel
         * constructor replaces it with whatever was written.
         */
        @SerializedName("sId")
        public String id = "";
        @SerializedName("name")
        public String name;
        @SerializedName("rmk")
        public String topicIntroduced;//专题简介;
        @SerializedName("iUrl")
        public String iconUrl;
        @SerializedName("oNum")
        public int sortNum;

        public TopicBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (id, name, topicIntroduced, iconUrl, sortNum) must match the
            // read order in the Parcel constructor, or fields end up swapped or misread.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.topicIntroduced);
            dest.writeString(this.iconUrl);
            dest.writeInt(this.sortNum);
        }

        protected TopicBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.topicIntroduced = in.readString();
            this.iconUrl = in.readString();
            this.sortNum = in.readInt();
        }

        public static final Parcelable.Creator<TopicBean> CREATOR = new Parcelable.Creator<TopicBean>() {
            @Override
            public TopicBean createFromParcel(Parcel source) {
                return new TopicBean(source);
            }

            @Override
            public TopicBean[] newArray(int size) {
                return new TopicBean[size];
            }
        };
    }

    public TopicListBean() {
    }

    /**
     * Fields are passed through unchanged, so nulls reach the view model; sortNum is dropped. A
     * null or empty rpbd yields an empty list, never null.
     */
    public List<TopicViewModel> getViewModel() {
        List topicViewModelList = new ArrayList<TopicViewModel>();

        if (rpbd != null && rpbd.size() > 0) {
            for (TopicBean bean : rpbd) {
                TopicViewModel viewModel = new TopicViewModel(bean.name, bean.topicIntroduced, bean.iconUrl, bean.id);
                topicViewModelList.add(viewModel);
            }
        }

        return topicViewModelList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Paired with createTypedArrayList in the Parcel constructor; each element is written by
        // TopicBean.writeToParcel.
        dest.writeTypedList(this.rpbd);
    }

    protected TopicListBean(Parcel in) {
        this.rpbd = in.createTypedArrayList(TopicBean.CREATOR);
    }

    public static final Parcelable.Creator<TopicListBean> CREATOR = new Parcelable.Creator<TopicListBean>() {
        @Override
        public TopicListBean createFromParcel(Parcel source) {
            return new TopicListBean(source);
        }

        @Override
        public TopicListBean[] newArray(int size) {
            return new TopicListBean[size];
        }
    };
}
