/*
 * Gson exclusion strategy that drops every field whose @SerializedName value appears in a fixed
 * list of JSON names, so those keys are skipped wherever a Gson instance is built with it. Whole
 * classes are never skipped.
 */
package com.lorrorex.courser.errorbook.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.SerializedName;

/**
 * @Description 直线式字段过滤策略类
 */

public class ExcludedFieldStrategy implements ExclusionStrategy {

    private final String[] excludedNames;

    public ExcludedFieldStrategy() {
        excludedNames = new String[]{
                "authCause", "cardId", "courseId", "courseTitle", "createTime", "dn", "dnsAnalyse", "goodsId",
                "topicId", "updateTime", "userId", "videoId", "videoType","playerId","questionId","shotTime","keyPoint"};
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Matching uses the serialized name only: a field without @SerializedName is always kept,
        // even if its Java name is on the list.
        final SerializedName annotation = f.getAnnotation(SerializedName.class);

        if (annotation != null) {
            final String value = annotation.value();
            // A linear, case-sensitive scan, e.g. "userId" matches but "UserId" does not.
            for (String excludedName : excludedNames) {
                if (excludedName.equals(value)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

}
