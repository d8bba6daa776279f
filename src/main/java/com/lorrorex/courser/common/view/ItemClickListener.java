package com.lorrorex.courser.common.view;

public interface ItemClickListener<T> {

    // TODO-GEN method onItemClick static=False args=['com.lorrorex.courser.bean.studycenter.LessonListBean'] ret=None
}
