/*
 * Callback contract for a curriculum change, carrying lesson state, position and downloaded lesson
 * URLs, plus a refresh request.
 */
package com.lorrorex.courser.studycenter.helper;

import java.util.List;

public interface CurriculumListener {

    void onCurriculumChanged(boolean isLastLesson, String lessonType, long lastLessonId, int position, List<String> downloadedLessonUrls);

    void onRefresh();
}
