/*
 * One province entry: code, name and an int school count, each read through a getter; the class is
 * Serializable.
 */
package com.lorrorex.courser.bean.product;

import java.io.Serializable;

public class CampusProvinceData implements Serializable {
    private String provinceCode;
    private String provinceName;
    private int schoolCount;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getSchoolCount() {
        return schoolCount;
    }
}
