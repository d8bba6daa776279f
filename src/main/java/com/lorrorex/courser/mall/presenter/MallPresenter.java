/*
 * Loads one mall category's goods in pages of PAGE_SIZE from the goods-list endpoint and passes
 * each page to the view. loadData shows loading, resets page to 1 and asks for page 1. loadMore
 * asks for the page after the last one that arrived. page moves forward only when a response
 * carries goods, so a failed loadMore asks for the same index again next time. A response with no
 * data, rpbd or pcat goes to onFailure, which reports an error state based on whether the device
 * is connected.
 */
package com.lorrorex.courser.mall.presenter;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.bean.main.SubCourseGoods;
import com.lorrorex.courser.mall.contract.MallContract;

/**
 * Loads the goods of a mall category, PAGE_SIZE at a time.
 */
public class MallPresenter {

    private static final int PAGE_SIZE = 20;

    private final MallContract.MallView view;
    /** The last page asked for, starting at 1. */
    private int page;

    public MallPresenter(MallContract.MallView view) {
        this.view = view;
    }

    /** Loads the first page again. */
    public void loadData(int categoryId) {
        view.showLoading();
        page = 1;
        request(categoryId, page);
    }

    public void loadMore(int categoryId) {
        request(categoryId, page + 1);
    }

    private void request(int categoryId, final int pageIndex) {
        // The template is filled in order: category, page index, PAGE_SIZE, then a fixed 1.
        String url = String.format(ApiEndpoints.goodsListUrl, categoryId, pageIndex, PAGE_SIZE, 1);
        new GetRequest<>(url, SubCourseGoods.class).setTag(this).execute(new BaseDataCallback<SubCourseGoods>() {
            @Override
            public void onSuccess(SubCourseGoods data) {
                // Passing data, which may be null, lets onFailure send the server's msg when there
                // is one, and null otherwise.
                if (data == null || data.rpbd == null || data.rpbd.pcat == null) {
                    onFailure(data);
                    return;
                }
                // Set only here, so page always names the last page that arrived with goods.
                page = pageIndex;
                SubCourseGoods.RpbdBean.PcatBean pcat = data.rpbd.pcat;
                int count = pcat.cot == null ? 0 : pcat.cot.size();
                // The goods are still passed first, so a first page that is empty replaces what
                // was shown before the empty state appears.
                if (pageIndex == 1 && count == 0) {
                    view.showGoods(pcat);
                    view.showEmpty();
                    return;
                }
                view.showGoods(pcat);
                // A short page ends the list. So does reaching the total: with pageIndex 3, count
                // 20 and tot 60, (3-1)*20+20 = 60 >= 60.
                if (count < PAGE_SIZE || (pageIndex - 1) * PAGE_SIZE + count >= pcat.tot) {
                    view.showNoMoreData();
                }
            }

            @Override
            public void onFailure(SubCourseGoods data) {
                BaseErrorView.ErrorState state = NetworkUtils.isConnected(BaseApplication.getContext())
                        ? BaseErrorView.ErrorState.Error : BaseErrorView.ErrorState.NetworkNotAvailable;
                view.showError(state, data == null ? null : data.msg);
            }
        });
    }
}
