package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.product.ProductDetailSyllabusListData;
import com.lorrorex.courser.studycenter.bean.LiveMode;
import com.lorrorex.courser.studycenter.bean.TreeNode;

import java.util.List;

/**
 * 课程表对应的请求接口
 */
public interface LiveSyllabusContract {
    interface LiveSyllabusPresenter extends BaseModel {
        /**
         * 进行直播课程的表格请求和数据的获取
         * @param courseId
         * @param courseLessonIds
         * @param callback
         */
        void requestLiveSyllabus(long courseId, List<Long> courseLessonIds, ResultCallback2< ProductDetailSyllabusListData> callback);
    }

    /**
     * 直播课程对应的Action
     * */
    interface LiveSyllabusAction extends BasePresenter {

        /**
         * 进行相关的请求和获取
         * @param classHourId
         * @param position
         */
        void changeLiveState(long classHourId, long courseId, long position, String liveTime);

        /**
         * 更新数据进行处理
         *
         * @param courseId
         * @param courseLessonIds
         * @param position
         */
        void updateLiveSchedule(long courseId, List<Long> courseLessonIds, long position);

    }

    /**
     * 显示的具体信息
     * */
    interface LiveSyllabusView extends BaseView2 {

        /**
         * 更新上面的View Holder
         *
         * @param liveId
         * @param isNew
         */
        void showLiveEntry(String liveId, String time, @LiveMode int liveMode, boolean isNew, int position);

        /**
         * 初始化请求没有链接,只好来进行默认的TreeNodes 请求
         * @param treeNodes
         * @param isFirst
         */
        void showTreeNodes(List<TreeNode> treeNodes, boolean isFirst);

        /**
         * 显示重新加载数据
         * @param data
         */
        void showLiveSyllabus(ProductDetailSyllabusListData data);
    }
}
