/*
 * Lists subjects for playback. The model has two loads: loadSubjectList yields a
 * PlayBackSubjectListBean and loadSubjects yields a BaseDataV2 wrapping a String, both through
 * BaseDataV2Callback, and one cancel covers the model. The view shows
 * PlayBackSubjectListBean.DataBean items or an error page. The presenter offers refresh and
 * loadMore.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.studycenter.PlayBackSubjectListBean;

import java.util.List;

public interface PlayBackSubjectContract {
    interface PlayBackSubjectView extends BaseView2 {
        /**
         * 展示可用学科
         *
         * @param subjects
         */
        void showSubjects(List<PlayBackSubjectListBean.DataBean> subjects);

        /**
         * 显示错误页面
         *
         * @param noNetwork
         */
        void showErrorView(BaseErrorView.ErrorState noNetwork);
    }

    /**
     * The two loads deliver different payload types, so a presenter must handle each callback on
     * its own.
     */
    interface PlayBackSubjectModel extends BaseModel {
        /**
         * 加载学科列表
         *
         * @param callback
         */
        void loadSubjectList(BaseDataV2Callback<PlayBackSubjectListBean> callback);

        /**
         * 加载学科
         *
         * @param callback
         */
        void loadSubjects(BaseDataV2Callback<BaseDataV2<String>> callback);

        /**
         * 取消请求
         */
        void cancel();
    }

    interface PlayBackSubjectPresenter extends BasePresenter {
        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 刷新学科列表
         */
        void refresh();
    }
}
