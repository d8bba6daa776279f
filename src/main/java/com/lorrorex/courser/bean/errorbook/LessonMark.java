/*
 * Fixes BaseDataV2's type argument to LessonMarkBean and adds nothing else.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseDataV2;

public class LessonMark extends BaseDataV2<LessonMarkBean>{
}
