package com.lorrorex.courser.model.contact;

import java.util.List;

/** The home content of a subject: the courses the home list shows. */
public class MainContentList {
    private List<Course> courses;

    public List<Course> getCourses() {
        return courses;
    }
}
