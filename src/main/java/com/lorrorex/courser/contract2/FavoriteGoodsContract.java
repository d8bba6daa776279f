package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.studycenter.MyFavoriteBean;

import java.util.List;

/**
 * 会员收藏
 */

public interface FavoriteGoodsContract {
    /**
     * The view takes GoodsInformation items while the model delivers MyFavoriteBean, so the
     * response must be converted before showGoods.
     */
    interface FavoriteGoodsView extends BaseView2 {
        /**
         * 错误提示
         *
         * @param errorMessage tip
         */
        void showError(String errorMessage);

        /**
         * 隐藏进度
         */
        void hideLoading();

        /**
         * 显示收藏商品
         *
         * @param data
         */
        void showGoods(List<GoodsInformation> data);
    }

    /**
     * The two loads differ only by the tag id list; neither takes a page number.
     */
    interface FavoriteGoodsModel extends BaseModel {
        /**
         * 获取全部收藏
         *
         * @param type     收藏类型
         * @param pageSize 页码数量
         * @param callback 回调
         */
        void loadFavorites(int type, int pageSize, ResultCallback2<MyFavoriteBean> callback);

        /**
         * 按搜索标签筛选列表
         *
         * @param type     收藏类型
         * @param pageSize 页码数量
         * @param ids      标签列表
         * @param callback 回调
         */
        void loadFavoriteByTags(int type, int pageSize, List<String> ids, ResultCallback2<MyFavoriteBean> callback);
    }

    /**
     * cancelFavorite takes one list position but a list of ids, so a single call can carry several
     * ids.
     */
    interface FavoriteGoodsPresenter extends BasePresenter {
        /**
         * 选中某一个Tab
         *
         * @param index
         */
        void selectTab(int index);

        /**
         * 加载下一页
         */
        void loadMore();

        /**
         * 筛选标签
         *
         * @param ids
         */
        void filterByTags(List<String> ids);

        /**
         * 取消收藏
         *
         * @param pos 取消收藏的位置
         * @param id  取消收藏的ID
         */
        void cancelFavorite(int pos, List<String> id);
    }
}
