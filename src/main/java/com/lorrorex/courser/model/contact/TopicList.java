/*
 * Holds a total count and an untyped list of special topics.
 */
package com.lorrorex.courser.model.contact;

import java.util.List;

public class TopicList {
    public int total;
    public List<Object> special_topics;
}
