/*
 * Gson-mapped payload that names a user learn link and describes what was learned in one
 * component. LearnInfo gives the component's ID and type, plus optional objects for knowledge,
 * video, sleep, interactive-QA and choice-question results. Video can hold another LearnInfo, so a
 * payload can nest component data more than one level deep.
 */
package com.lorrorex.courser.bean.player;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AILearnComponentRequestBody {

    /**
     * userLearnLinkId : 学习链ID
     */

    @SerializedName("userLearnLinkId")
    public String userLearnLinkId;
    @SerializedName("learnInfo")
    public LearnInfo learnInfo;

    /**
     * Static nested class, so Gson and callers can create it without an outer instance. Only the
     * sub-objects that a caller sets carry data.
     */
    public static class LearnInfo {
        /**
         * componentId : 组件ID
         * componentType : 组件类型
         */

        @SerializedName("componentId")
        public String componentId;
        @SerializedName("componentType")
        public String componentType;
        @SerializedName("knowledge")
        public Knowledge knowledge;
        @SerializedName("video")
        public Video video;
        @SerializedName("sleep")
        public Sleep sleep;
        @SerializedName("interactiveQa")
        public InteractiveQa interactiveQa;
        @SerializedName("choiceQuestion")
        public ChoiceQuestion choiceQuestion;
    }

    public static class Knowledge {
        @SerializedName("addKnowledge")
        public boolean addKnowledge;
    }

    public static class ChoiceQuestion {
        @SerializedName("choiceOptionIds")
        public List<String> choiceOptionIds;
    }

    /**
     * subComponentLearnInfo reuses LearnInfo, which is what makes the structure recursive.
     * pathChoiceLearnInfo carries a path choice for the video component.
     */
    public static class Video {

        @SerializedName("pathChoiceLearnInfo")
        public PathChoiceLearnInfo pathChoiceLearnInfo;

        @SerializedName("subComponentLearnInfo")
        public LearnInfo subComponentLearnInfo;

        @SerializedName("learnStatus")
        public String learnStatus;
    }
    public static class Sleep {
        @SerializedName("skip")
        public boolean skip;
    }

    public static class InteractiveQa {
        @SerializedName("choiceOptionIds")
        public List<String> choiceOptionIds;
    }

    /**
     * Has the same ID and type pair as LearnInfo, but the chosen answer is carried in an
     * InteractiveQa, that is, a list of option ID strings.
     */
    public static class PathChoiceLearnInfo {
        /**
         * componentId : 组件ID
         * componentType : 组件类型
         */

        @SerializedName("componentId")
        public String componentId;
        @SerializedName("componentType")
        public String componentType;

        @SerializedName("pathChoice")
        public InteractiveQa pathChoice;
    }
}
