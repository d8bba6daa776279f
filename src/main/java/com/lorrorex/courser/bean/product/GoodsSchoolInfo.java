/*
 * Wraps a list of CampusInList schools behind a getter.
 */
package com.lorrorex.courser.bean.product;

import java.util.List;

public class GoodsSchoolInfo {
    private List<CampusInList> schoolList;

    public List<CampusInList> getSchoolList() {
        return schoolList;
    }
}
