/*
 * Declares the student home MVP interfaces: the model loads by owner id through a
 * BaseDataV2Callback and can cancel that load, the presenter requests by owner id, and the view
 * shows a StudentHomeBean or an error message.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.my.StudentHomeResult;

/**
 * 学生主页契约类
 */
public interface StudentHomeContract {

    /**
     * 学生主页数据请求接口
     */
    interface StudentHomeModel extends BaseModel {
        /**
         * Unlike the other contracts here, the callback comes before the id.
         */
        void loadStudentHome(BaseDataV2Callback<StudentHomeResult> callback, String ownerId);

        void cancelLoad();
    }

    /**
     * 学生主页逻辑处理接口
     */
    interface StudentHomePresenter extends BasePresenter {
        void requestStudentHome(String ownerId);
    }

    /**
     * 学生主页功能接口
     */
    interface StudentHomeView extends BaseView2 {
        void showStudentHome(StudentHomeResult.StudentHomeBean targetStudentHomeBean);

        void showError(String message);
    }
}
