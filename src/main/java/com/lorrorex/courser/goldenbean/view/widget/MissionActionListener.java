package com.lorrorex.courser.goldenbean.view.widget;

import com.lorrorex.courser.bean.goldenbean.MissionBean;
import com.lorrorex.courser.bean.goldenbean.MissionType;

/**
 * Every method is an empty no-op, so a subclass overrides only the events it handles.
 */
public class MissionActionListener {


    /** Opens the mission's page. */
    public void openUrl(String h5) {

    }

    /** Shows the new-user gift with its two images. */
    public void showNewUserGift(String id, String name) {

    }

    /** Takes the reward of a finished mission. */
    public void handleTask(long beans,@MissionType String type){

    }

    /** Any click on a mission. */
    public void onMissionClicked(MissionBean bean) {

    }

    /** Redirect type 2. */
    public void onRedirectTypeTwo() {

    }

    /** Redirect type 3. */
    public void onRedirectTypeThree() {

    }
}
