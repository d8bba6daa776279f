/*
 * Campus list reply: BaseData plus an rpbd list of CampusInList, with only a getter.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class CampusListResponse extends BaseData {
    private List<CampusInList> rpbd;

    public List<CampusInList> getRpbd() {
        return rpbd;
    }
}
