package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;

/***
 * 知识星云适配器数据格式bean
 * **/

public class KnowledgeTreeNodeAdapterBean {

    /***
     * 根节点是否推荐学习
     */
    public boolean rootNodeRecommendLearn;

    /***
     * 定位显示课节名
     */
    public String lessonId;

    /***
     * 五角之一是否显示当前课节
     */
    public boolean hasCurrentLessonNode;

    /***
     * 该模块的知识点名字
     */
    public String rootNodeName;

    /***
     * 该模块的知识点Id
     */
    public String rootKnowledgePointId;

    /***
     * 该模块知识点掌握程度
     */
    @KnowledgeTreeNodeLearnLevel
    public String rootLearnLevel;

    /***
     * 点亮星星情况
     */
    public KnowledgeTreeNodeLearnInfo rootNodeLevelInfo;


    /***
     * 经过多少个节点
     */
    public int position;

    /***
     * 左边是否有子节点
     */
    public boolean hasLessonNode;

    /***
     * 是否有子节点
     */
    public boolean hasChildNode;

    /***
     * 子节点模块数量
     */
    public int childNodeComponentNum;

    /***
     * 左边对应的模块Id
     */
    public String leftNodeId;

    /***
     * 左边是否推荐学习
     */
    public boolean leftNodeRecommendLearn;

    /***
     * 左边该模块的知识点名字
     */
    public String leftNodeName;


    /***
     * 左边该模块知识点Id
     */
    public String leftNodeKnowledgePointId;

    /***
     * 左边该模块知识点掌握程度
     */
    @KnowledgeTreeNodeLearnLevel
    public String leftLearnLevel;

    /***
     * 点亮星星情况
     */
    public KnowledgeTreeNodeLearnInfo leftNodeLevelInfo;

    /***
     * 右边对应模块Id
     */
    public String rightNodeId;

    /***
     * 右边是否推荐学习
     */
    public boolean rightNodeRecommendLearn;

    /***
     * 右边该模块知识点Id
     */
    public String rightNodeKnowledgePointId;

    /***
     * 右边该模块的知识点名字
     */
    public String rightNodeName;

    /***
     *  右边已经掌握知识点
     */
    @KnowledgeTreeNodeLearnLevel
    public String rightLearnLevel;

    /***
     * 点亮星星情况
     */
    public KnowledgeTreeNodeLearnInfo rightNodeLevelInfo;


    /***
     * 知识星云Id
     */
    @SerializedName("linkId")
    public String linkId;

    /***
     * 整节课节掌握程度
     */
    public String learnLevel;

    /***
     * 课节学完
     */
    public boolean finishLesson;

    /***
     * 直播回放结束
     */
    @SerializedName("lessonLiveEnd")
    public boolean lessonLiveEnd;

    /***
     * 课程鉴权
     */
    @SerializedName("lessonAuth")
    public boolean lessonAuth;

    /***
     * 推荐学习知识点
     */
    @SerializedName("haveRecommendLearnPoint")
    public Boolean haveRecommendLearnPoint;

    /***
     * 推荐学习的知识点Id
     * **/
    @SerializedName("recommendLearnPointId")
    public String recommendLearnPointId;

    /***
     * 知识图是否有效
     * **/
    @SerializedName("knowledgeMapValid")
    public Boolean knowledgeMapValid;

    /***
     * 知识图谱Id
     * **/
    @SerializedName("knowledgeLearnId")
    public String knowledgeLearnId;

}
