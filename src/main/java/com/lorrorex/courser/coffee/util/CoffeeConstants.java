/*
 * Holds fixed string names grouped by cafe page: release, topic list, post details, comment
 * details, topic details, the personal page and the main page. The main-page entries name single
 * actions such as rule, sticky, follow, comment, collect, thumb-up, share, report and back-to-top.
 * The values are plain case-sensitive strings, so changing one changes every place that receives
 * it. The class has no methods or state.
 */
package com.lorrorex.courser.coffee.util;

public class CoffeeConstants {

    /**
     * 发布
     */
    public final static String RELEASE_CAMERA = "Release_Camera";
    /**
     * Release entries use the Page_Action form, like the other Release_ names near the end.
     */
    public final static String RELEASE_DONE = "Release_Done";

    /**
     * 话题列表
     */
    public final static String TOPIC_LIST_PICK = "TopicListPick";

    /**
     * 帖子详情
     */
    public final static String POST_DETAILS = "PostDetails";
    /**
     * Sits under the post details heading, next to POST_DETAILS.
     */
    public final static String RANK_SWITCH = "RankSwitch";

    /**
     * 评论详情
     */
    public final static String COMMENT_DETAILS = "CommentDetails";

    /**
     * 话题详情
     */
    public final static String TOPIC_LIST = "TopicList";
    /**
     * Listed under the topic details heading, next to TOPIC_LIST.
     */
    public final static String TEACHER_LIST = "TeacherList";

    /**
     * 个人页面
     */
    public final static String MY_COFFEE_HOUSE = "MyCoffeeHouse";

    /**
     * These three follow the personal page heading. The last two name delete actions.
     */
    public final static String POST_COLLECT_LIST = "PostCollectList";
    public final static String MY_COFFEE_DELETE = "MyCoffeeDelete";
    public final static String POST_COLLECT_DELETE = "PostCollectDelete";

    /**
     * 综合页面
     */
    public final static String COFFEE_HOUSE = "CoffeeHouse";
    //规则
    public final static String COFFEE_HOUSE_RULE = "CoffeeHouse_Rule";
    //置顶
    public final static String COFFEE_HOUSE_STICKY = "CoffeeHouse_Sticky";
    //查看更多
    public final static String COFFEE_HOUSE_TOPIC_MORE = "CoffeeHouse_TopicMore";


    //查看更多
    public final static String COFFEE_HOUSE_LEFT_SLIP_TOPIC_MORE = "CoffeeHouse_LeftSlipTopicMore";
    //查看话题
    public final static String COFFEE_HOUSE_VIEW_TOPIC = "CoffeeHouse_ViewTopic";
    //查看帖子
    public final static String COFFEE_HOUSE_VIEW_POST = "CoffeeHouse_ViewPost";
    //查看用户
    public final static String COFFEE_HOUSE_VIEW_USER = "CoffeeHouse_ViewUser";
    //关注
    public final static String COFFEE_HOUSE_FOLLOW = "CoffeeHouse_Follow";
    //查看图片
    public final static String COFFEE_HOUSE_VIEW_PIC = "CoffeeHouse_ViewPic";
    //更多
    public final static String COFFEE_HOUSE_POST_MORE = "CoffeeHouse_PostMore";
    //声音
    public final static String COFFEE_HOUSE_VOICE = "CoffeeHouse_Voice";
    //评论
    public final static String COFFEE_HOUSE_COMMENT = "CoffeeHouse_Comment";
    //收藏
    public final static String COFFEE_HOUSE_COLLECT = "CoffeeHouse_Collect";
    //点赞
    public final static String COFFEE_HOUSE_THUMB_UP = "CoffeeHouse_ThumbUp";
    //分享
    public final static String COFFEE_HOUSE_SHARE = "CoffeeHouse_Share";

    //举报
    public final static String COFFEE_HOUSE_REPORT = "CoffeeHouse_Report";
    //发布
    public final static String COFFEE_HOUSE_RELEASE = "CoffeeHouse_Release";
    //返回顶部
    public final static String COFFEE_HOUSE_BACK_TOP = "CoffeeHouse_BackTop";


    /**
     * Stands alone, with no group heading.
     */
    public final static String COFFEE_FOLLOW_TAB = "CoffeeFollowTab";


    /**
     * Has no underscore, unlike the Release_ entries after it, which join RELEASE_CAMERA and
     * RELEASE_DONE at the top as the release group.
     */
    public final static String COFFEE_RELEASE = "CoffeeRelease";
    public final static String RELEASE_ADD_TOPIC = "Release_AddTopic";
    public final static String RELEASE_EXPRESSION = "Release_Expression";
    public final static String RELEASE_VOICE = "Release_Voice";
    public final static String RELEASE_CLEAR = "Release_Clear";
    public final static String RELEASE_PICTURE = "Release_Picture";



}
