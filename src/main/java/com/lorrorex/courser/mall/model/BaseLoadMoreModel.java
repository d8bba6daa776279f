/*
 * Pages through a list endpoint for a subclass that supplies the base URL and the response class.
 * refresh restarts at page 1, and loadMore asks for the page recorded after the last success. Each
 * builds an HttpRequest with this object as both tag and callback, so onRequestSuccess and
 * onRequestFailure arrive here. They are then turned into LoadMoreCallback calls tagged with the
 * current load mode.
 */
package com.lorrorex.courser.mall.model;

import com.lorrorex.base.network.BaseRequestCallback;
import com.lorrorex.base.network.HttpRequest;
import com.lorrorex.courser.bean.mall.LoadMoreResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class BaseLoadMoreModel<T> extends BaseRequestCallback {

    @Retention(RetentionPolicy.SOURCE)
    @interface LoadMode {
    }

    public static final int MODE_REFRESH = 0;
    public static final int MODE_LOAD_MORE = 1;
    private static final int DEFAULT_PAGE_NUM = 1;
    private static final int PAGE_SIZE = 20;

    /**
     * 刷新和加载更多的网络请求
     */
    private HttpRequest loadMoreRequest;
    private HttpRequest refreshRequest;

    /**
     * Set by the most recent refresh or loadMore call and read when any response arrives. A
     * response is therefore reported under the mode of the last request started, not necessarily
     * the one that produced it.
     */
    @LoadMode
    private int loadMode = MODE_REFRESH;
    /**
     * The page to request next; refresh resets it to 1, and only a successful response advances
     * it.
     */
    private int pageNum = DEFAULT_PAGE_NUM;

    /**
     * 请求结果回调
     */
    private LoadMoreCallback<List<T>> callback;

    public BaseLoadMoreModel(LoadMoreCallback<List<T>> callback) {
        this.callback = callback;
    }

    public void refresh() {
        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
        loadMode = MODE_REFRESH;
        pageNum = DEFAULT_PAGE_NUM;
        // Built after pageNum is reset, so the URL asks for page 1.
        refreshRequest = new HttpRequest<>(buildUrl(), getResponseClass());
        refreshRequest.setTag(this);
        refreshRequest.setCallback(this);
    }

    private String buildUrl() {
        // Appends paging parameters to the subclass URL. For example, base "…?type=1" with pageNum
        // 3 gives "…?type=1&pageNum=3&pageSize=20"; only '&' is added, so the base is expected to
        // carry a query already.
        return String.format(getBaseUrl() + "&pageNum=%s&pageSize=%s", pageNum, PAGE_SIZE);
    }

    public void loadMore() {
        if (loadMoreRequest != null) {
            loadMoreRequest.cancel();
        }
        loadMode = MODE_LOAD_MORE;
        loadMoreRequest = new HttpRequest<>(buildUrl(), getResponseClass());
        loadMoreRequest.setTag(this);
        loadMoreRequest.setCallback(this);
    }

    public void cancelAllRequests() {
        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
        if (loadMoreRequest != null) {
            loadMoreRequest.cancel();
        }
    }

    @Override
    public void onRequestSuccess(Object response) {
        handleResponse((LoadMoreResponse<T>) response);
    }

    public void handleResponse(LoadMoreResponse<T> response) {
        if (response != null && response.isSuccess()) {
            int curPageNum = 0;
            List<T> results = null;
            if (response.getRpbd() != null) {
                curPageNum = response.getRpbd().getPageNum();
                results = response.getRpbd().getList();
            }
            // The next page is the server's page number plus one. A reply for page 3 makes the
            // next loadMore ask for page 4, and a reply without rpbd yields page 1 and null
            // results.
            curPageNum++;
            pageNum = curPageNum;
            callback.onSuccess(results, loadMode);
        } else {
            handleError(response);
        }
    }

    @Override
    public void onRequestFailure(Object response) {
        handleError((LoadMoreResponse) response);
    }

    public void handleError(LoadMoreResponse<T> response) {
        int errorCode = 0;
        // A null response still reaches onFailure, with code 0 and an empty message.
        String errorMsg = "";
        if (response != null) {
            errorCode = response.rpco;
            errorMsg = response.msg;
        }
        callback.onFailure(errorCode, errorMsg, loadMode);
    }

    /**
     * Package-private, so concrete models must live in this package.
     */
    abstract String getBaseUrl();

    abstract Class<? extends LoadMoreResponse> getResponseClass();

    public interface LoadMoreCallback<T> {
        /**
         * 刷新/加载更多成功回调
         *
         * @param result   刷新/加载更多数据结果
         * @param loadMode 本次加载方式，刷新0、加载1
         */
        void onSuccess(T result, @LoadMode int loadMode);

        /**
         * 刷新/加载更多失败回调
         *
         * @param loadMode 本次加载方式，刷新0、加载1
         */
        void onFailure(int code, String msg, @LoadMode int loadMode);
    }
}
