/*
 * Holds a single tag name, as listed in the courses' tagList.
 */
package com.lorrorex.courser.model.contact;

public class TagData {
    public String tag_name;
}
