/*
 * Models a user's progress through one AI lesson chapter, delivered as the payload of BaseDataV2.
 * AIUserLearnInfoBean leads to the learned nodes, the current node and the watch info. Each
 * CurrentComponentNode wraps Component objects, and a Component carries one sub-object per type:
 * Video, Knowledge, Sleep, InteractiveQA or ChoiceQuestion. Nodes link to further nodes through
 * startNext, normalNext and choiceNext, and a Video can hold interactions that contain whole
 * Components again, so Gson builds nested trees as deep as the JSON goes. Apart from two toString
 * methods, the only logic is three helpers on CurrentComponentNode that read video data.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class AIUserLearnInfoResponse extends BaseDataV2<AIUserLearnInfoResponse.AIUserLearnInfoBean> {

    /**
     * 路径选择组件
     */
    public static class PathChoiceComponent {
        @SerializedName("pathChoice")
        public InteractiveQA pathChoice;  //结构与InteractiveQA一致
        @SerializedName("name")
        public String name;
        @SerializedName("linkComponentId")
        public String linkComponentId;
        @SerializedName("type")
        @AICourseComponentType
        public String type;
        @SerializedName("showName")
        public String showName;
        @SerializedName("status")
        public String status;
    }

    /**
     * 观看信息
     */
    public static class WatchInfo {
        @AICourseCurrentLearnStatus
        @SerializedName("status")
        public String status;
        @SerializedName("linkComponentId")
        public String linkComponentId;
        @SerializedName("nextLinkId")
        public String nextLinkId;
        @SerializedName("watchTimePoint")
        public long watchTimePoint;

        @SerializedName("learnReportUrl")
        public String learnReportUrl;

        @SerializedName("learnVideoPathChoice")
        public boolean learnVideoPathChoice;

        /**
         * 是否为用户拖动进度
         * */
        @SerializedName("isUserSeek")
        public boolean isUserSeek;

    }

    /**
     * 练习题
     */
    public static class ChoiceQuestion {
        @SerializedName("estimateUseTime")
        public long estimateUseTime;
        @SerializedName("pageUrl")
        public String pageUrl;
        @SerializedName("type")
        public String type;
    }

    /**
     * 选项
     */
    public static class Option {
        @SerializedName("optionId")
        public String optionId;
        @SerializedName("content")
        public String content;
        @SerializedName("choose")
        public boolean choose;

        /**
         * Prints all three fields for logging, for example Option{optionId='a', content='b',
         * choose=true}. Null strings appear as null inside the quotes.
         */
        @Override
        public String toString() {
            return "Option{" +
                    "optionId='" + optionId + '\'' +
                    ", content='" + content + '\'' +
                    ", choose=" + choose +
                    '}';
        }
    }

    /**
     * 问答组件
     */
    public static class InteractiveQA {
        @SerializedName("stem")
        public String stem;

        @SerializedName("options")
        public List<Option> options;
        /**
         * The explicit false matches the default. Because the class has a no-arg constructor, Gson
         * runs this initializer and keeps false when videoStop is missing.
         */
        @SerializedName("videoStop")
        public boolean videoStop = false;

        @SerializedName("countdown")
        public long countdown;

        //选择题是否有正确答案
        @SerializedName("haveRightOption")
        public boolean haveRightOption;

        @SerializedName("choiceOptionIds")
        public List<String> choiceOptionIds; //被选中的选项id

        @SerializedName("userChoiceRight")
        public boolean userChoiceRight; //用户是否选对

        /**
         * Concatenating options calls List.toString, which calls Option.toString for each element,
         * so the whole question prints on one line. A null list prints as null.
         */
        @Override
        public String toString() {
            return "InteractiveQA{" +
                    "stem='" + stem + '\'' +
                    ", options=" + options +
                    ", videoStop=" + videoStop +
                    ", countdown=" + countdown +
                    ", haveRightOption=" + haveRightOption +
                    ", choiceOptionIds=" + choiceOptionIds +
                    ", userChoiceRight=" + userChoiceRight +
                    '}';
        }
    }

    /**
     * 知识点组件
     */
    public static class Knowledge {
        @SerializedName("duration")
        public long duration;
        @SerializedName("addKnowledge")
        public String addKnowledge;
        //知识包id
        @SerializedName("knowledgeBagId")
        public String knowledgeBagId;
        @SerializedName("playUrl")
        public String playUrl;
        @SerializedName("resourceType")
        public String resourceType;
        @SerializedName("resourceId")
        public String resourceId;

        @SerializedName("sourceFirstPicture")
        public String sourceFirstPicture;
    }

    /**
     * 休息组件
     */
    public static class Sleep {
        @SerializedName("skip")
        public String skip;
        @SerializedName("sourceFirstPicture")
        public String sourceFirstPicture;
        @SerializedName("playUrl")
        public String playUrl;
        @SerializedName("duration")
        public long duration;
    }

    /**
     * video中插入的互动组件
     */
    public static class VideoInteraction {
        @SerializedName("componentId")
        public String componentId;
        /**
         * A full Component, so an interaction inside a video can itself be a video with further
         * interactions.
         */
        @SerializedName("component")
        public Component component;
        @SerializedName("videoTime")
        public long videoTime;
    }

    /**
     * 视频组件
     */
    public static class Video {
        @SerializedName("duration")
        public long duration;
        @SerializedName("sourceFirstPicture")
        public String sourceFirstPicture;
        @SerializedName("videoInteractions")
        public List<VideoInteraction> videoInteractions;  //视频内的互动
        @SerializedName("pathChoiceComponent")
        public PathChoiceComponent pathChoiceComponent; //路径选择组件

        @SerializedName("playUrl")
        public String playUrl;
    }

    /**
     * 标签
     */
    public static class Tag {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }
    
    /**
     * 组件，按type使用对应的字段
     */
    public static class Component {
        @SerializedName("linkComponentId")
        public String linkComponentId;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        @AICourseComponentType
        public String type;
        @SerializedName("status")
        @AICourseComponentWithLearnStatus
        public String status; //学习状态
        @SerializedName("video")
        public Video video;
        /**
         * Subjective questions reuse ChoiceQuestion, so both kinds of question carry
         * estimateUseTime, pageUrl and type.
         */
        @SerializedName("subjectiveQuestion")
        public ChoiceQuestion subjectiveQuestion;
        @SerializedName("choiceQuestion")
        public ChoiceQuestion choiceQuestion;
        @SerializedName("knowledge")
        public Knowledge knowledge;
        @SerializedName("tags")
        public List<Tag> tags;

        @SerializedName("sleep")
        public Sleep sleep;

        @SerializedName("interactiveQa")
        public InteractiveQA interactiveQa;

        @SerializedName("showName")
        public String showName;
    }

    /**
     * A node of the learning graph. componentWithLearn and componentWithLearnInfo are separate
     * Components, and the helpers below read them separately. The three Next fields point to
     * further nodes of this same class.
     */
    public  static class CurrentComponentNode {
        @AICourseCurrentComponentNodeType
        @SerializedName("type")
        public String type; //节点类型
        @SerializedName("componentId")
        public String componentId;
        @SerializedName("componentWithLearn")
        public Component componentWithLearn;
        @SerializedName("componentWithLearnInfo")
        public Component componentWithLearnInfo;
        @SerializedName("useTime")
        public long useTime;
        @SerializedName("toEndTime")
        public long toEndTime;
        @SerializedName("learnTime")
        public long learnTime;
        @SerializedName("startNext")
        public CurrentComponentNode startNext;
        @SerializedName("normalNext")
        public CurrentComponentNode normalNext;
        @SerializedName("choiceNext")
        public CurrentComponentNode choiceNext;

        /**
         * Reads from componentWithLearnInfo and returns its video duration when that Component
         * exists and its type is exactly video; otherwise it returns 0. For example, type video
         * with duration 90000 gives 90000, and type knowledge gives 0. It requires type to be
         * non-null whenever componentWithLearnInfo exists, and video to be non-null when type is
         * video.
         */
        public long getLearnedVideoDuration() {
            if (componentWithLearnInfo != null && componentWithLearnInfo.type.equals(AICourseComponentType.VIDEO)) {
                return componentWithLearnInfo.video.duration;
            }
            return 0;
        }

        /**
         * Same rule as getLearnedVideoDuration, but reads componentWithLearn instead. The two
         * results can therefore differ when the two Components hold different videos, and a null
         * componentWithLearn gives 0.
         */
        public long getVideoDuration() {
            if (componentWithLearn != null && componentWithLearn.type.equals(AICourseComponentType.VIDEO)) {
                return componentWithLearn.video.duration;
            }
            return 0;
        }

        /** 是否是视频 */
        public boolean isVideo() {
            // Uses the same test as getVideoDuration, so when isVideo() is true,
            // getVideoDuration() returns video.duration rather than the fallback 0.
            return componentWithLearn != null && componentWithLearn.type.equals(AICourseComponentType.VIDEO);
        }
    }

    public static class CurrentLearn {
        @SerializedName("currentComponentNode") //当前的节点信息
        public CurrentComponentNode currentComponentNode;
    }

    /**
     * learnInfos lists past nodes using the same CurrentComponentNode class as the current node,
     * so the duration helpers also work on them.
     */
    public static class Learned  {
        @SerializedName("learnTime")
        public long learnTime;
        @SerializedName("learnInfos")
        public List<CurrentComponentNode> learnInfos;
    }
    
    public static class AIUserLearnInfoBean {
        @SerializedName("learned")
        public Learned learned; //用户已学内容
        @SerializedName("currentLearn")
        public CurrentLearn currentLearn;
        @SerializedName("userLearnLinkId")
        public String userLearnLinkId;
        @SerializedName("linkId")
        public String linkId;
        @SerializedName("linkName")
        public String linkName;
        public WatchInfo watchInfo;
    }
}
