/*
 * Extends BaseData with a single String in rpbd, null when unset.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class UpLoadPictureFileData extends BaseData {
    public String rpbd;
}
