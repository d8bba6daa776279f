/*
 * Holds a tag as a public id and name pair, with toString giving a readable form of both values
 * for logs and debugging.
 */
package com.lorrorex.courser.bean.errorbook;

import androidx.annotation.NonNull;

public class Tag {

    public String id;
    public String tagName;

    public Tag(String id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    @NonNull
    @Override
    public String toString() {
        return "Tag{" +
                "id='" + id + '\'' +
                ", tagName='" + tagName + '\'' +
                '}';
    }
}
