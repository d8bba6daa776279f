/*
 * Single-method listener that hands a loaded LessonListBean to its receiver in one call.
 */
package com.lorrorex.courser.mvp.callback;

import com.lorrorex.courser.bean.studycenter.LessonListBean;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> LessonListCallback
 */
public interface LessonListCallback {
    void onLessonList(LessonListBean list);
}
