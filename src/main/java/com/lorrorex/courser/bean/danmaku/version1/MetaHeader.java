/*
 * An empty class, with no fields or methods.
 */
package com.lorrorex.courser.bean.danmaku.version1;

public class MetaHeader {
}
