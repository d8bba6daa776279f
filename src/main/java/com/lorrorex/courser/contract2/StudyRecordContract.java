/*
 * Loads study record subjects. The model fetches a StudyRecordSubjectBean and, separately, subject
 * titles as a BaseDataV2 wrapping a String, both through BaseDataV2Callback, and it can cancel
 * them. The view shows StudyRecordSubjectBean.DataBean items or an error page for an ErrorState.
 * The presenter exposes loadData and refresh.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.studycenter.StudyRecordSubjectBean;

import java.util.List;

public interface StudyRecordContract {
    interface StudyRecordView extends BaseView2 {
        /**
         * 展示可用学科
         *
         * @param subjects
         */
        void showSubjects(List<StudyRecordSubjectBean.DataBean> subjects);

        /**
         * 显示错误页面
         *
         * @param noNetwork
         */
        void showErrorView(BaseErrorView.ErrorState noNetwork);
    }

    /**
     * The two loads deliver different payload types, so each needs its own callback handling.
     */
    interface StudyRecordModel extends BaseModel {
        /**
         * 加载学科
         *
         * @param callback
         */
        void loadSubjects(BaseDataV2Callback<StudyRecordSubjectBean> callback);

        /**
         * 加载学科标题
         *
         * @param callback
         */
        void loadSubjectTitles(BaseDataV2Callback<BaseDataV2<String>> callback);

        /**
         * 取消请求
         */
        void cancel();
    }

    interface StudyRecordPresenter extends BasePresenter {
        void loadData();

        void refresh();
    }
}
