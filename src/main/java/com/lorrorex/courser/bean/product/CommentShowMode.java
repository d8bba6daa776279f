/*
 * Marks int fields that hold HIDDEN, CURRENT_PERIOD or PAST_PERIOD. It is kept in class files but
 * is not visible at runtime.
 */
package com.lorrorex.courser.bean.product;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CommentShowMode {

    int HIDDEN = 0;
    int CURRENT_PERIOD = 1;
    int PAST_PERIOD = 2;
}
