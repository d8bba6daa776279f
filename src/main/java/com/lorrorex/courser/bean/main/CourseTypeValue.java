/*
 * Declares an annotation type with no elements, targets or retention of its own.
 */
package com.lorrorex.courser.bean.main;

public @interface CourseTypeValue {
}
