/*
 * One component entry inside a chapter's path, covering identity, type and path-node kind, answer
 * outcome, timing, progress and thumbnails. Gson reads these from keys with the same names, and
 * four more fields are filled in by the app itself.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import com.google.gson.annotations.SerializedName;

public class AICourseLearningPathComponentBean {
    //节点id
    @SerializedName("linkComponentId")
    public String linkComponentId;

    //节点名
    @SerializedName("linkComponentShowName")
    public String linkComponentShowName;

    //是否有正确答案
    @SerializedName("haveRightOption")
    public boolean haveRightOption;

    //用户回答正误情况 分right和wrong
    @AICourseChoiceResult
    @SerializedName("choiceQuestionAnswerResult")
    public String choiceQuestionAnswerResult;

    //节点类型
    @AICourseComponentType
    @SerializedName("componentType")
    public String componentType;

    //学习使用的时间
    @SerializedName("learnTotalTime")
    public int learnTotalTime;

    //节点学习使用的时间
    @SerializedName("componentLearnUseTime")
    public int componentLearnUseTime;

    //进度 0-100
    @SerializedName("learnProgress")
    public int learnProgress;

    //path_choice 缩略图
    @SerializedName("pathChoiceThumb")
    public String pathChoiceThumb;

    //节点状态
    @AICourseLinkStatus
    @SerializedName("linkStatus")
    public String linkStatus;

    //章节id
    @SerializedName("linkId")
    public String linkId;

    //章节名
    @SerializedName("linkName")
    public String linkName;

    //选择题缩略图
    @SerializedName("choiceThumb")
    public String choiceThumb;

    //主观题缩略图
    @SerializedName("subjectiveThumb")
    public String subjectiveThumb;

    //用户是否选对
    @SerializedName("userChoiceRight")
    public boolean userChoiceRight;

    //视频首帧图片
    @SerializedName("videoSourceFirstPicture")
    public String videoSourceFirstPicture;

    //路径节点类型
    @AICoursePathNodeType
    @SerializedName("pathNodeType")
    public String pathNodeType;

    /**
     * Like strengthenNum below, an int that reads as 0 when its key is absent.
     */
    @SerializedName("optimizationSaveTime")
    public int optimizationSaveTime;

    @SerializedName("strengthenNum")
    public int strengthenNum;


    /**--------------本地使用的字段，不参与解析--------------*/
    public boolean hasLastLink;

    public int linkComponentSize;

    /**
     * hasNode and hasShowComponent start as false on each new instance until the app sets them.
     */
    public boolean hasNode;
    public boolean hasShowComponent;
}
