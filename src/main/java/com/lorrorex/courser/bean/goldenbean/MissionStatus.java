/*
 * Declares an annotation type with no elements; having no @Retention, it gets Java's default
 * class-file retention.
 */
package com.lorrorex.courser.bean.goldenbean;

public @interface MissionStatus {
}
