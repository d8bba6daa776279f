/*
 * Empty class with no fields, methods or base class.
 */
package com.lorrorex.courser.bean.studycenter;

public class DownloadUrlBean {
}
