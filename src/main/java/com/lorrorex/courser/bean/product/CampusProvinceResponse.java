/*
 * Province list reply: BaseData plus an rpbd list of CampusProvinceData, with only a getter.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class CampusProvinceResponse extends BaseData {
    private List<CampusProvinceData> rpbd;

    public List<CampusProvinceData> getRpbd() {
        return rpbd;
    }
}
