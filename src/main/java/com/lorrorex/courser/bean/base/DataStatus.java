/*
 * Groups the int status codes that DataResource stores; SOURCE retention keeps the annotation
 * itself out of compiled classes.
 */
package com.lorrorex.courser.bean.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DataStatus {

    int EMPTY = 4;
    int START = 0;
    int SUCCESS = 1;
    int FAIL = 2;
    int END = 3;

}
