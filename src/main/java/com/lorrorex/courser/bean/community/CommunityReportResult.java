/*
 * Extends BaseData with rpbd as a bare boolean, which is false by default.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

public class CommunityReportResult extends BaseData {
    public boolean rpbd;
}
