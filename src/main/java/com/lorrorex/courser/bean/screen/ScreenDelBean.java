/*
 * Data model for the result of a delete action, with a top-level set of fields and a nested
 * RpbdBean carrying the same keys. The top-level fields have no name annotations, so their Java
 * names must equal the JSON keys. RpbdBean maps the same keys onto X-suffixed fields through
 * SerializedName. Because its fields have different names, both levels can exist in one model, and
 * each level is read through its own getters. Every member is a plain getter or setter with no
 * checks, so lists may come back null or empty exactly as they were set.
 */
package com.lorrorex.courser.bean.screen;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class ScreenDelBean extends BaseData {


    /**
     * boolRes : true
     * action : deleteTopics
     * shotIds : []
     * topicId : ""
     * topicIds : ["12718305d3f854c95ea421","4b5f9597b70c3e743e924a"]
     * rpbd : {"boolRes":true,"action":"deleteTopics","shotIds":[],"topicId":"","topicIds":["12718305d3f854c95ea421","4b5f9597b70c3e743e924a"]}
     * intRes : 0
     */

    private boolean boolRes;
    private String action;
    private String topicId;
    /**
     * Holds the nested copy of the result; it is null when the payload has no rpbd object.
     */
    private RpbdBean rpbd;
    private int intRes;
    /**
     * As in the sample above, shotIds may arrive as an empty list while topicIds holds the ids.
     */
    private List<String> shotIds;
    private List<String> topicIds;

    public boolean isBoolRes() {
        return boolRes;
    }

    public void setBoolRes(boolean boolRes) {
        this.boolRes = boolRes;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public int getIntRes() {
        return intRes;
    }

    public void setIntRes(int intRes) {
        this.intRes = intRes;
    }

    public List<String> getShotIds() {
        return shotIds;
    }

    public void setShotIds(List<String> shotIds) {
        this.shotIds = shotIds;
    }

    public List<String> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(List<String> topicIds) {
        this.topicIds = topicIds;
    }

    /**
     * Static, so it can be instantiated without an outer ScreenDelBean. Each SerializedName ties
     * an X field to the plain JSON key. intResX is mapped even though the sample rpbd has no
     * intRes; when the key is absent it stays at 0.
     */
    public static class RpbdBean {
        /**
         * boolRes : true
         * action : deleteTopics
         * shotIds : []
         * topicId :
         * topicIds : ["12718305d3f854c95ea421","4b5f9597b70c3e743e924a"]
         */
        @SerializedName("boolRes")
        private boolean boolResX;
        @SerializedName("action")
        private String actionX;
        @SerializedName("topicId")
        private String topicIdX;
        @SerializedName("intRes")
        private int intResX;
        @SerializedName("shotIds")
        private List<String> shotIdsX;
        @SerializedName("topicIds")
        private List<String> topicIdsX;

        public boolean isBoolResX() {
            return boolResX;
        }

        public void setBoolResX(boolean boolResX) {
            this.boolResX = boolResX;
        }

        public String getActionX() {
            return actionX;
        }

        public void setActionX(String actionX) {
            this.actionX = actionX;
        }

        public String getTopicIdX() {
            return topicIdX;
        }

        public void setTopicIdX(String topicIdX) {
            this.topicIdX = topicIdX;
        }

        public int getIntResX() {
            return intResX;
        }

        public void setIntResX(int intResX) {
            this.intResX = intResX;
        }

        public List<String> getShotIdsX() {
            return shotIdsX;
        }

        public void setShotIdsX(List<String> shotIdsX) {
            this.shotIdsX = shotIdsX;
        }

        public List<String> getTopicIdsX() {
            return topicIdsX;
        }

        public void setTopicIdsX(List<String> topicIdsX) {
            this.topicIdsX = topicIdsX;
        }
    }
}
