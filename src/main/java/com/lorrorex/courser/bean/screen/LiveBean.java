/*
 * Declares nothing beyond BaseData; only the type name differs.
 */
package com.lorrorex.courser.bean.screen;

import com.lorrorex.base.bean.BaseData;

public class LiveBean extends BaseData {
}
