package com.lorrorex.courser.bean.product;

public class CampusProvinceData {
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
