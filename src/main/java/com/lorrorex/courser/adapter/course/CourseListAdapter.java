/*
 * Shows courses as two-line rows, title above teacher name, and lets callers add, remove or look
 * up a course by its video id in the shared item list.
 */
package com.lorrorex.courser.adapter.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrorex.courser.adapter.shared.BaseListAdapter;
import com.lorrorex.courser.model.contact.Course;

/**
 * Courses, one row each: the title and the teacher.
 */
public class CourseListAdapter extends BaseListAdapter<Course> {

    public CourseListAdapter(Context context) {
        super(context);
    }

    public void addCourse(Course course) {
        items.add(course);
        notifyDataSetChanged();
    }

    public void removeCourse(Course course) {
        // Removes the first entry equal to course; an absent course leaves the list unchanged but
        // the list is still notified.
        items.remove(course);
        notifyDataSetChanged();
    }

    /** The course with this video id, or null. */
    public Course findCourseById(int videoId) {
        // A linear scan that returns the first match, so with duplicate video ids the earlier row
        // wins.
        for (Course course : items) {
            if (course.video_id == videoId) {
                return course;
            }
        }
        return null;
    }

    /** Same as findCourseById(int) for an id in decimal; null when it is not a number. */
    public Course findCourseById(String videoId) {
        try {
            // For example "42" finds video 42, while "", null or "4a" throw NumberFormatException
            // and give null.
            return findCourseById(Integer.parseInt(videoId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both text views are set on every call, so a reused row never keeps another course's
        // text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Course course = items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(course.video_title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(course.teacher_name);
        return convertView;
    }
}
