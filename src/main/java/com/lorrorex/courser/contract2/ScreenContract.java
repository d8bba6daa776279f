/*
 * Manages screenshot images for a group. The model pages a ScreenListBean by type, id, group and
 * page number, fetches a LiveBean for a group, deletes screenshots given as a list of strings, and
 * can cancel its requests. Each result arrives through a typed ResultCallback2. The view shows the
 * list, loading and error states, and a live start given a live id and group.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.screen.LiveBean;
import com.lorrorex.courser.bean.screen.ScreenDelBean;
import com.lorrorex.courser.bean.screen.ScreenListBean;

import java.util.List;

/**
 * 截屏图片
 */
public interface ScreenContract {
    interface ScreenView extends BaseView2 {
        /**
         * 显示数据
         *
         * @param bean
         */
        void showScreenList(ScreenListBean bean);

        /**
         * 开始直播
         *
         * @param liveId
         * @param group
         */
        void showLiveStarted(long liveId, String group);

        /**
         * 加载中...
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示错误提示
         *
         * @param msg 错误提示
         */
        void showError(String msg);
    }

    interface ScreenModel extends BaseModel {
        /**
         * 获取截屏列表
         */
        void loadScreenList(int type, long id, String group, int pageNo, ResultCallback2<ScreenListBean> callback);

        /**
         * 获取直播信息
         *
         * @param group      分组
         * @param groupId    分组 ID
         * @param groupName  分组名称
         * @param remark     备注内容
         * @param callback   回调
         */
        void loadLiveInfo(String group, long groupId, String groupName, String remark, ResultCallback2<LiveBean> callback);

        /**
         * 删除截屏
         */
        void deleteScreens(List<String> pics, ResultCallback2<ScreenDelBean> callback);

        /**
         * 取消所有网络请求
         */
        void cancel();
    }

    interface ScreenPresenter extends BasePresenter {
        /**
         * Takes the same four values, in the same order, as loadScreenList, without the callback.
         */
        void queryScreens(int type, long id, String group, int pageNo);

        /**
         * group, groupId and groupName line up with the first three arguments of loadLiveInfo,
         * whose fourth argument is a remark string.
         */
        void createScreen(String group, long groupId, String groupName, String teacherName);

        /**
         * Takes the same List of String shape that deleteScreens expects for the screenshots to
         * remove.
         */
        void removeScreens(List<String> pics);
    }
}
