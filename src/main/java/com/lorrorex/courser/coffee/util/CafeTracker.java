/*
 * Builds analytics events for cafe posts and topics. Each method puts its arguments into a new
 * JSONObject under fixed keys and passes it to StatLogger.logJson under a fixed event name. A
 * JSONException is printed and the event is dropped, so callers never see an error. The methods
 * share no state and can be called in any order.
 */
package com.lorrorex.courser.coffee.util;

import com.lorrorex.courser.analytics.StatLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class CafeTracker {
    public static void trackInteraction(String postId, String postType, String postTopic, String action) {
        try {
            JSONObject eventInfo = new JSONObject();
            eventInfo.put("post_id", postId);//帖子id
            eventInfo.put("post_type", postType);//帖子类型
            eventInfo.put("post_topic", postTopic);//帖子所属话题
            eventInfo.put("action", action);//点击事件

            // The event name and key names are the data that gets logged, so renaming either
            // changes what is recorded.
            StatLogger.logJson("cafe_post_interaction", eventInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPostView(String pageName, String tabName, String postId, String postType, String postTopic) {
        try {
            JSONObject eventInfo = new JSONObject();
            eventInfo.put("page_name", pageName);//页面名称
            // Unlike trackInteraction, a view event also carries the page and tab it happened on.
            eventInfo.put("tab_name", tabName);
            eventInfo.put("post_id", postId);//帖子id
            eventInfo.put("post_type", postType);//帖子类型
            eventInfo.put("post_topic", postTopic);//帖子所属话题
            StatLogger.logJson("cafe_post_view", eventInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackTopicView(String topicId, String topicName) {
        try {
            JSONObject eventInfo = new JSONObject();
            eventInfo.put("topic_id", topicId);//话题id
            // Topic views carry only the id and name, with no post fields.
            eventInfo.put("topic_name", topicName);
            StatLogger.logJson("cafe_topic_view", eventInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
