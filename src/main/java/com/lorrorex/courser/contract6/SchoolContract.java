/*
 * Declares the view and presenter of the school picker. The presenter requests provinces by
 * country, cities by province, and schools by city and area id. The view shows each level as a
 * list and each chosen province, city, area or school as a string.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseView2;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.UserSchoolBean;

import java.util.List;

/**
 * 学校选择契约类
 */
public interface SchoolContract {

    /**
     * 学校选择界面功能接口
     */
    interface SchoolView extends BaseView2 {
        void showProvinces(List<SchoolAddress.ProviceBean> dataList);

        void showCities(List<SchoolAddress.ProviceBean> dataList);

        /**
         * Districts reuse the SchoolAddress.ProviceBean element type used by provinces and cities.
         */
        void showDistricts(List<SchoolAddress.ProviceBean> dataList);

        void showSchools(List<UserSchoolBean.SchoolInfo> dataList);

        void showSelectedProvince(String data);

        void showSelectedCity(String data);

        void showSelectedArea(String data);

        void showSelectedSchool(String data);
    }

    /**
     * 学校选择界面逻辑处理接口
     */
    interface SchoolPresenter extends BasePresenter {
        void requestProvince(int countryId);

        void requestCity(int provinceId);

        void requestSchoolList(int cityId, int areaId);

        void requestSchoolInfo(int schoolId, int areaId);
    }
}
