/*
 * Pages a list over GET requests and acts as their response callback. refresh restarts at the
 * first page, and loadMore fetches the next page until loadedCount reaches the server total. Each
 * result goes to an optional LoadMoreCallback tagged TYPE_REFRESH or TYPE_LOAD_MORE. loadType,
 * pageIndex and loadedCount are shared between the request starters and onSuccess/onFailure; an
 * in-flight refresh blocks loadMore, and release cancels both requests.
 */
package com.lorrorex.base.viewmodel;

import androidx.annotation.Nullable;
import androidx.annotation.CallSuper;

import com.lorrorex.base.Refreshable;
import com.lorrorex.base.bean.LoadMoreCotBeanResponse;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

public abstract class LoadMorePresenter<T> extends BaseDataCallback<LoadMoreCotBeanResponse<T>>
        implements Refreshable {
    public static final int TYPE_REFRESH = 0;
    public static final int TYPE_LOAD_MORE = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface LoadMoreMarker {
    }

    public interface LoadMoreCallback<T> {
        void onSuccess2(T result, @LoadMoreMarker int type);

        void onError(int code, String msg, @LoadMoreMarker int type);
    }

    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 20;

    /**
     * 当前操作类型
     */
    @LoadMoreMarker
    private int loadType = TYPE_REFRESH;
    private int pageIndex = FIRST_PAGE;
    private int loadedCount;

    /**
     * 列表总数，何时加载更多依赖此值
     */
    private int totalCount;

    private GetRequest loadMoreRequest;
    /**
     * Non-null while a refresh is in flight; cleared on its success or failure.
     */
    private GetRequest refreshRequest;

    @Nullable
    private LoadMoreCallback<List<T>> callback;


    /**
     * 获取响应结构类
     */
    public abstract Class<? extends LoadMoreCotBeanResponse> getResponseClass();

    /**
     * 获取请求地址
     */
    public abstract String getBaseUrl();

    public LoadMorePresenter() {
    }

    public LoadMorePresenter(@Nullable LoadMoreCallback<List<T>> callback) {
        this.callback = callback;
    }

    public String buildPageUrl(int pageIndex) {
        // Appends with '&', so the base URL is expected to carry a query already: "list?id=5" with
        // page 2 gives "list?id=5&page_index=2&page_size=20".
        return getBaseUrl() + "&page_index=" + pageIndex + "&page_size=" + PAGE_SIZE;
    }


    @Override
    public int getTotal() {
        return totalCount;
    }


    @Override
    public void onFailure(LoadMoreCotBeanResponse<T> response) {
        if (loadType == TYPE_REFRESH) {
            refreshRequest = null;
        }
        // Without a response, the callback gets code 0 and an empty message.
        int rpco = 0;
        String msg = "";
        if (response != null) {
            rpco = response.rpco;
            msg = response.msg;
        }

        if (callback != null) {
            callback.onError(rpco, msg, loadType);
        }
    }

    @Override
    public void onSuccess(LoadMoreCotBeanResponse<T> response) {
        // Failed bodies are routed through onFailure, so callers see a single error path.
        if (response == null || !response.isSuccess()) {
            onFailure(response);
            return;
        }
        List<T> list = null;
        if (response.getRpbd() != null) {
            list = response.getRpbd().getCot();
            totalCount = response.getRpbd().getTot();
            int size = list != null ? list.size() : 0;
            //每次加载加上数据数量，和到达判断对齐，都是加满数量到底
            loadedCount = loadedCount + size;
        }

        // Advances even when the page is empty or rpbd is missing; in the latter case list stays
        // null.
        pageIndex++;
        if (loadType == TYPE_REFRESH) {
            refreshRequest = null;
        }

        if (callback != null) {
            callback.onSuccess2(list, loadType);
        }
    }

    @CallSuper
    public void setCallback(LoadMoreCallback<List<T>> callback) {
        this.callback = callback;
    }

    @Override
    public void loadMore() {
        if (refreshRequest != null) {
            return;
        }
        if (loadMoreRequest != null) {
            loadMoreRequest.cancel();
        }

        loadType = TYPE_LOAD_MORE;
        // With totalCount 45, pages of 20, 20 and 5 bring loadedCount to 45, so the next call
        // reports an empty list instead of requesting page 4; before any refresh both counts are 0
        // and the same happens.
        if (loadedCount >= totalCount) { //没有更多数据
            if (callback != null) {
                callback.onSuccess2(Collections.<T>emptyList(), loadType);
            }
            return;
        }

        loadMoreRequest = new GetRequest(buildPageUrl(pageIndex), getResponseClass());
        loadMoreRequest.setTag(this).execute(this);
    }

    @Override
    public void refresh() {
        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
        if (loadMoreRequest != null) {
            loadMoreRequest.cancel();
        }

        loadType = TYPE_REFRESH;
        // totalCount keeps its previous value until the first page responds.
        pageIndex = FIRST_PAGE;
        loadedCount = 0;

        refreshRequest = new GetRequest(buildPageUrl(FIRST_PAGE), getResponseClass());
        refreshRequest.setTag(this).execute(this);
    }

    @Override
    @CallSuper
    public void release() {
        if (refreshRequest != null) {
            refreshRequest.cancel();
            refreshRequest = null;
        }

        if (loadMoreRequest != null) {
            loadMoreRequest.cancel();
        }
    }
}
