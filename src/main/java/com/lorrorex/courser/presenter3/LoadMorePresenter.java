/*
 * Base for paged loaders that also acts as the callback for its own GET requests. refresh asks for
 * page 1 and loadNextPage asks for the stored next page. Each first cancels both pending requests
 * and records which mode it started. A successful answer moves the next page to one past the page
 * the server reports and passes the list to the listener. A failed or null answer goes to
 * onPageError, and both outcomes carry the recorded mode. Subclasses supply the base URL and the
 * response class.
 */
package com.lorrorex.courser.presenter3;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.mall.LoadMoreResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class LoadMorePresenter<T> extends BaseDataCallback<LoadMoreResponse<T>> {

    //页面数据加载模式，刷新和加载更多
    public static final int MODE_REFRESH = 0;
    public static final int MODE_LOAD_MORE = 1;
    private static final int FIRST_PAGE = 1;
    /**
     * Number of items asked for in every page request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * loadNextPage stores its request here, while refresh uses loadMoreRequest. release cancels
     * both fields.
     */
    private GetRequest refreshRequest;
    private GetRequest loadMoreRequest;

    @Retention(RetentionPolicy.SOURCE)
    @interface PageMode {

    }

    /**
     * Set by whichever of refresh or loadNextPage ran last, and read when the answer arrives to
     * tag the result.
     */
    @PageMode
    private int mode = MODE_REFRESH;
    /**
     * The page that loadNextPage asks for next. It starts at 1 and changes only after a successful
     * answer.
     */
    private int pageNum = FIRST_PAGE;

    abstract Class<? extends LoadMoreResponse> getResponseClass();

    abstract String getBaseUrl();

    public LoadMorePresenter(PageListener<List<T>> listener) {
        this.listener = listener;
    }

    private PageListener<List<T>> listener;

    private String buildPageUrl(int page) {
        // The base URL is used as the format string and joined with "&", so it must already carry
        // a query and contain no literal "%". For page 2, the URL gains "&pageNum=2&pageSize=20".
        return String.format(getBaseUrl() + "&pageNum=%s&pageSize=%s", page, PAGE_SIZE);
    }

    @Override
    public void onCacheSuccess(LoadMoreResponse<T> response) {
        // A null response is reported as code 0 with an empty message.
        int rpco = 0;
        String msg = "";
        if (response != null) {
            rpco = response.rpco;
            msg = response.msg;
        }
        listener.onPageError(rpco, msg, mode);
    }

    @Override
    public void onSuccess(LoadMoreResponse<T> response) {
        // Failures are sent to onCacheSuccess, so they reach the listener as page errors.
        if (response == null || !response.isSuccess()) {
            onCacheSuccess(response);
            return;
        }

        // Without a body, the page stays 0 and the data null, so the next page becomes 1 and the
        // listener receives null.
        int currentPage = 0;
        List<T> data = null;
        if (response.getRpbd() != null) {
            currentPage = response.getRpbd().getPageNum();
            data = response.getRpbd().getList();
        }

        // If the server reports page 3, the next loadNextPage asks for page 4.
        pageNum = currentPage + 1;
        listener.onPageLoaded(data, mode);
    }

    public void loadNextPage() {
        // Both pending requests are cancelled first, so only one page request from this loader
        // runs at a time.
        release();

        mode = MODE_LOAD_MORE;
        refreshRequest = new GetRequest<>(buildPageUrl(pageNum),
                getResponseClass());
        refreshRequest.setTag(this);
        refreshRequest.execute(this);
    }

    public void refresh() {
        release();

        mode = MODE_REFRESH;
        // Refresh always asks for the first page. pageNum is left to the answer (onSuccess), so a
        // next page asked for while the refresh is pending still follows the list shown.
        loadMoreRequest = new GetRequest<>(buildPageUrl(FIRST_PAGE), getResponseClass());
        loadMoreRequest.setTag(this);
        loadMoreRequest.execute(this);
    }

    public void release() {
        if (loadMoreRequest != null) {
            loadMoreRequest.cancel();
        }

        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
    }

    /**
     * The mode argument names the request that produced the result: MODE_REFRESH for refresh and
     * MODE_LOAD_MORE for loadNextPage.
     */
    public interface PageListener<T> {

        /**
         * 加载完成回调
         *
         * @param data
         * @param mode
         */
        void onPageLoaded(T data, @PageMode int mode);

        /**
         * 加载错误回调
         *
         * @param code
         * @param msg
         * @param mode
         */
        void onPageError(int code, String msg, @PageMode int mode);
    }
}
