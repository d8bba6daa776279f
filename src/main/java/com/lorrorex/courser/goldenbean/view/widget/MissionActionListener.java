package com.lorrorex.courser.goldenbean.view.widget;

import com.lorrorex.courser.bean.goldenbean.MissionBean;
import com.lorrorex.courser.bean.goldenbean.MissionType;

/**
 * Every method is an empty no-op, so a subclass overrides only the events it handles.
 */
public class MissionActionListener {


    public void onAction(String h5) {

    }

    public void onReward(String id, String name) {

    }

    public void onBeanTask(long beans,@MissionType String type){

    }

    public void onMission(MissionBean bean) {

    }

    public void onConfirm() {

    }

    public void onClose() {

    }
}
