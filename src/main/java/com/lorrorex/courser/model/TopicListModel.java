/*
 * Keeps one shared, paged list of topics for a module and builds the GET requests that fill it.
 * The base class drives refresh and load-more: it asks here for requests, then hands results back
 * through the completion hooks and commitAddMore, which gathers pages into result. The page
 * counter links URL building and the completion hooks. A refresh resets it to 1, and each
 * completed load advances it by one, so after any completed load it names the next page to fetch.
 * Call setData or setFilterKey before a request so the URL carries the module and the subject
 * filter.
 */
package com.lorrorex.courser.model;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.model.base.RefreshLoadMoreModel;
import com.lorrorex.courser.model.contact.TopicList;
import com.lorrorex.courser.network.ApiRequest;

import java.util.Map;

public class TopicListModel extends RefreshLoadMoreModel<TopicList> {
    int page = 1;
    /**
     * Appended to the URL verbatim as a query fragment, so it must already be in key=value form,
     * which is what the "subject_id=0" check in getAPIUrl expects.
     */
    String subjectId;
    private String module_id;

    private TopicListModel() {
    }

    private static class TopicListModelHolder {
        public static TopicListModel instance = new TopicListModel();

        /**
         * Cancels in-flight requests and empties the list before swapping in a fresh instance;
         * callers that kept a reference from getInstance still hold the old, emptied object.
         */
        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new TopicListModel();
            }
        }
    }

    public static TopicListModel getInstance() {
        return TopicListModelHolder.instance;
    }

    public void reset() {
        TopicListModelHolder.reset();
    }

    public void setFilterKey(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    protected void loadDataFromDB() {
    }

    @Override
    protected ApiRequest<TopicList> getRefreshRequest(Map<String, String> param, Response.Listener<TopicList> listener, Response.ErrorListener errorListener) {

        loadDataRefreshRequest = new ApiRequest<TopicList>(
                Request.Method.GET, getAPIUrl(true), TopicList.class, param, listener, errorListener);
        return loadDataRefreshRequest;
    }

    @Override
    protected ApiRequest<TopicList> getLoadMoreRequest(int offset, Map<String, String> param, Response.Listener<TopicList> listener, Response.ErrorListener errorListener) {
        loadDataRefreshRequest = new ApiRequest<TopicList>(
                Request.Method.GET, getAPIUrl(false), TopicList.class, param, listener, errorListener);
        return loadDataRefreshRequest;
    }

    @Override
    protected void onLoadDataMoreCompleted(TopicList data) {
        page = page + 1;
        super.onLoadDataMoreCompleted(data);
    }

    @Override
    protected void onLoadDataRefreshCompleted(TopicList data) {
        // A refresh has just set page to 1 in getAPIUrl, so this leaves page at 2 for the first
        // load-more.
        page = page + 1;
        super.onLoadDataRefreshCompleted(data);
    }

    @Override
    public int getTotalCount() {
        return (null == result) ? 0 : result.total;
    }

    @Override
    public int getCurrentSize() {
        return (null == result) || (null == result.special_topics) ? 0 : result.special_topics.size();
    }

    @Override
    public boolean isEmpty() {
        return getCurrentSize() <= 0;
    }

    @Override
    public boolean hasMore() {
        // A completed load has already moved page past the last loaded page. After loading page 2,
        // page is 3, so (3 - 1) * 10 = 20 items have been asked for, and more remain while 20 <
        // total.
        return null != result && (page - 1) * 10 < result.total;
    }

    @Override
    protected void commitAddMore(TopicList data) {
        // Null or empty pages are dropped, so result stays null until a page with at least one
        // topic arrives; that first page becomes result and later pages are appended to its list.
        if (null != data && null != data.special_topics && data.special_topics.size() != 0) {
            if (null == result) {
                result = data;
            } else {
                result.special_topics.addAll(data.special_topics);
            }
        }
    }

    @Override
    public void clear() {
        // Only the topic list is emptied; result and its total remain, so getTotalCount keeps the
        // old total while isEmpty reports true.
        if (result != null)
            this.result.special_topics.clear();
    }

    /**
     * Builds the request URL for the current page. A refresh restarts at page 1. Page advances
     * only when a load completes.
     */
    private String getAPIUrl(boolean is_refresh) {
        StringBuffer buffer = new StringBuffer();
        if (is_refresh) {
            page = 1;
            buffer.append(String.format(ApiUrls.TOPIC_LIST_URL, module_id, 10, page));
        } else {
            buffer.append(String.format(ApiUrls.TOPIC_LIST_URL, module_id, 10, page));
        }

        // A subject of 0 adds no filter: "subject_id=7" appends "&subject_id=7", while
        // "subject_id=0" appends nothing.
        if(!TextUtils.isEmpty(subjectId) && !subjectId.equals("subject_id=0")){
            buffer.append("&"+subjectId);
        }
        if (SignInUser.getInstance().isSignIn()) {
            buffer.append("&sid=" + SignInUser.getInstance().getSessionId());
        }

        return buffer.toString();
    }

    public void setData(String value, String subjectId) {
        module_id = value;
        this.subjectId = subjectId;
    }
}
