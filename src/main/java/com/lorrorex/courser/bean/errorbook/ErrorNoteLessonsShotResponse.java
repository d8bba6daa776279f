/*
 * Specialises LoadMoreCotBeanResponse for ErrorNoteLessonsShot items and adds no members of its
 * own.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.LoadMoreCotBeanResponse;

public class ErrorNoteLessonsShotResponse extends LoadMoreCotBeanResponse<ErrorNoteLessonsShot> {
}
