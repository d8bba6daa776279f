/*
 * Wraps a server response whose rpbd is a list of task groups, each group holding a type, a card
 * name and its MissionBean entries for display. Gson fills it by the JSON keys, and isSuccess from
 * BaseData does not check the list.
 */
package com.lorrorex.courser.bean.goldenbean;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class TaskProgressResponse extends BaseData {

    @SerializedName("rpbd")
    private List<MissionGroup> rpbd;

    /**
     * Returns null when the JSON has no rpbd key.
     */
    public List<MissionGroup> getRpbd() {
        return rpbd;
    }

    public void setRpbd(List<MissionGroup> rpbd) {
        this.rpbd = rpbd;
    }

    /**
     * Groups tasks under a MissionType value; taskShowList is null when the JSON leaves it out.
     */
    public static class MissionGroup {

        /**
         * 任务分类
         */
        @SerializedName("taskType")
        @MissionType
        private String taskType;
        /**
         * 任务分类名
         */
        @SerializedName("taskCardName")
        private String taskCardName;
        /**
         * 任务列表
         */
        @SerializedName("taskShowList")
        private List<MissionBean> taskShowList;

        public String getTaskCardName() {
            return taskCardName;
        }

        public List<MissionBean> getTaskShowList() {
            return taskShowList;
        }

        @MissionType
        public String getTaskType() {
            return taskType;
        }

        public void setTaskCardName(String taskCardName) {
            this.taskCardName = taskCardName;
        }

        public void setTaskShowList(List<MissionBean> taskShowList) {
            this.taskShowList = taskShowList;
        }

        /**
         * The annotation lets lint flag callers that pass a type outside MissionType.
         */
        public void setTaskType(@MissionType String taskType) {
            this.taskType = taskType;
        }
    }


}
