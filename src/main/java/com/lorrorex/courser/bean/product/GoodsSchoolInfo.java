package com.lorrorex.courser.bean.product;

import java.util.List;

public class GoodsSchoolInfo {
    private List<Object> schoolList;

    public List<Object> getSchoolList() {
        return schoolList;
    }
}
