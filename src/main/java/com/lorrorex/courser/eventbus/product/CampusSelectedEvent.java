/*
 * Wraps a selected CampusInList for receivers to read through getSelectedCampus; the private
 * constructor means instances come only from build, whose argument is marked @NonNull.
 */
package com.lorrorex.courser.eventbus.product;

import androidx.annotation.NonNull;

import com.lorrorex.courser.bean.product.CampusInList;

public class CampusSelectedEvent {
    private CampusSelectedEvent(CampusInList mCampus) {
        this.mCampus = mCampus;
    }

    private CampusInList mCampus;

    public static CampusSelectedEvent build(@NonNull CampusInList campus) {
        return new CampusSelectedEvent(campus);
    }

    public CampusInList getSelectedCampus() {
        return mCampus;
    }

}
