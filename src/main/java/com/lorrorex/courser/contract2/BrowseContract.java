/*
 * Wires a browse page: the model loads browse data by id and recommendations for one RpbdBean, and
 * the view renders the whole BrowseDataBean or a list of its RpbdBean records. The presenter
 * handles a tapped record and a delete keyed by a long.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;

import java.util.List;

public interface BrowseContract {
    interface BrowseView extends BaseView2 {
        void showBrowseData(BrowseDataBean data);

        void showRecommendList(List<BrowseDataBean.RpbdBean> records);
    }

    interface BrowseModel extends BaseModel {
        /**
         * ResultCallback2 is used here without a type argument, so this contract does not fix the
         * payload type.
         */
        void loadBrowseData(long id, ResultCallback2 callback);

        void loadRecommend(BrowseDataBean.RpbdBean item, ResultCallback2 callback);
    }

    interface BrowsePresenter extends BasePresenter {
        /**
         * 点击一条结果
         *
         * @param data
         */
        void onItemClick(BrowseDataBean.RpbdBean data);

        /**
         * 删除条目
         *
         * @param recommend
         */
        void onDelete(long recommend);
    }
}
