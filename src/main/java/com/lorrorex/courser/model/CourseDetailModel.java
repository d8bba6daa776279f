package com.lorrorex.courser.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.eventbus.base.LoadDataType;
import com.lorrorex.courser.model.base.LoadDataErrorEvent;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import de.greenrobot.event.EventBus;

/**
 * Course details of the older course screen, loaded by video id and kept by video id. A load ends
 * with a LoadDataCompletedEvent (Refresh, carrying the course) or a LoadDataErrorEvent, both keyed
 * by the video id as text.
 */
public class CourseDetailModel {

    private static final CourseDetailModel INSTANCE = new CourseDetailModel();

    private final Map<Integer, Course> courses = new ConcurrentHashMap<>();

    private CourseDetailModel() {
    }

    public static CourseDetailModel getInstance() {
        return INSTANCE;
    }

    /** The last loaded details of the video, or null. */
    public Course getCourse(int videoId) {
        return courses.get(videoId);
    }

    /** Loads the details of the video whose id is eventKey. */
    public void loadData(final String eventKey) {
        String url = String.format(ApiUrls.COURSE_DETAIL, eventKey, SignInUser.getInstance().getSessionId());
        NetworkQueue.add(new ApiRequest<>(Request.Method.GET, url, Course.class, null,
                new Response.Listener<Course>() {
                    @Override
                    public void onResponse(Course course) {
                        if (course != null) {
                            courses.put(course.video_id, course);
                        }
                        EventBus.getDefault().post(LoadDataCompletedEvent.build(eventKey, LoadDataType.Refresh, course));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        EventBus.getDefault().post(LoadDataErrorEvent.build(eventKey, LoadDataType.Refresh));
                    }
                }), this);
    }
}
