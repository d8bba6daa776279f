/*
 * Subclass of BaseData with one boxed Boolean rpbd, which can be null as well as true or false.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;

public class DownloadRecord extends BaseData {
    public Boolean rpbd;
}
