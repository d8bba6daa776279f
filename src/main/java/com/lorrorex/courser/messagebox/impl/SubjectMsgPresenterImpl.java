/*
 * Pages through the messages of one subject and reports each page to the SubjectMsgCallback set
 * through setView. The endpoint is chosen by whether a read time is known. refresh and loadMore
 * share one loading flag and one in-flight request: each is ignored while a page is loading, the
 * flag clears on any response or on cancel, and a new request cancels the old one. The page
 * counter moves forward only when a page returns messages, and each non-empty page with a positive
 * read time posts that read time back to the server.
 */
package com.lorrorex.courser.messagebox.impl;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.messagebox.CommunityMsgSubjectResponse;
import com.lorrorex.courser.messagebox.contract.SubjectMsgContract;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.request.BaseRequest;

/**
 * 类名：SubjectMsgPresenterImpl.java
 * <br>
 * 功能：单一科目消息列表 <br>
 */


public class SubjectMsgPresenterImpl implements SubjectMsgContract.SubjectMsgPresenter {

    private static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Page numbering starts at 1, and refresh resets to this value.
     */
    private static final int FIRST_PAGE = 1;

    /**
     * Read time taken from the latest response body; it stays 0 until such a body arrives.
     */
    private long readTime;
    private long subjectId;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private BaseRequest request;
    /**
     * Set after a request starts and cleared when it answers or is cancelled; refresh and loadMore
     * return early while it is true.
     */
    private boolean loading;
    /**
     * Next page to request.
     */
    private int page = FIRST_PAGE;
    private SubjectMsgContract.SubjectMsgCallback callback;
    private int mode = SubjectMsgContract.MODE_REFRESH;

    /**
     * The readTime and mode parameters shadow the fields of the same name; the URL and the
     * response handler use the values passed in.
     */
    private void requestPage(long readTime, final int page, @SubjectMsgContract.SourceMarker final int mode) {
        if (request != null) {
            request.cancel();
        }

        String url;
        // A positive read time selects the endpoint that also takes the time. For example,
        // readTime 500 on page 2 fills subjectId, 500, 2, 20. A read time of zero or below uses
        // the endpoint without it.
        if (readTime > 0) {
            url = String.format(ApiEndpoints.unreadMessagesUrl, subjectId, readTime, page, pageSize);
        } else {
            url = String.format(ApiEndpoints.unreadMessagesNoTimeUrl, subjectId, page, pageSize);
        }

        request = new GetRequest<>(url, CommunityMsgSubjectResponse.class)
                .setTag(this)
                .execute(new BaseDataCallback<CommunityMsgSubjectResponse>() {
                    // Cached data is treated as a failure: the code is -1 with a null message when
                    // data is null, otherwise the response's own rpco and msg.
                    @Override
                    public void onCacheSuccess(CommunityMsgSubjectResponse data) {
                        loading = false;
                        int code = -1;
                        String msg = null;
                        if (data != null) {
                            code = data.rpco;
                            msg = data.msg;
                        }
                        if (callback != null) {
                            callback.onFailure(code, msg, mode);
                        }
                    }

                    @Override
                    public void onSuccess(CommunityMsgSubjectResponse data) {
                        loading = false;

                        // loading is already cleared above, so even a null response lets the next
                        // refresh or loadMore run.
                        if (data == null) {
                            if (callback != null) {
                                callback.onFailure(-1, null, mode);
                            }
                            return;
                        }

                        if (callback != null) {
                            if (data.isSuccess()) {
                                if (data.getRpbd() != null) {
                                    // readTime from the response is kept even when the page is
                                    // empty, and getReadTime returns it.
                                    SubjectMsgPresenterImpl.this.readTime = data.getRpbd().getReadTime();
                                    if (data.getRpbd().getMessages() == null
                                            || data.getRpbd().getMessages().getCot() == null
                                            || data.getRpbd().getMessages().getCot().size() <= 0) {
                                        // An empty page after load-more means the list is
                                        // exhausted, while after refresh it means the subject has
                                        // no messages; in both cases page stays as it was.
                                        if (mode == SubjectMsgContract.MODE_LOAD_MORE) {
                                            callback.onNoMoreData();
                                        } else {
                                            callback.onEmpty();
                                        }
                                    } else {
                                        // page advances before onDataLoaded runs, so a loadMore
                                        // issued from inside that callback asks for the next page.
                                        // For example, a refresh that returns 20 messages leaves
                                        // page at 2.
                                        SubjectMsgPresenterImpl.this.page += 1;
                                        callback.onDataLoaded(data, mode);
                                        // This uses the read time just stored from this response,
                                        // not the one passed to requestPage.
                                        if (SubjectMsgPresenterImpl.this.readTime > 0) {
                                            reportReadTime(SubjectMsgPresenterImpl.this.readTime);
                                        }
                                    }
                                } else {
                                    // A success flag with no body is still reported as a failure,
                                    // carrying the server's code and message.
                                    callback.onFailure(data.rpco, data.msg, mode);
                                }
                            } else {
                                callback.onFailure(data.rpco, data.msg, mode);
                            }
                        }
                    }
                });
    }

    @Override
    public void setSubjectId(long id) {
        this.subjectId = id;
    }

    @Override
    public void reportReadTime(long time) {
        final String url = ApiEndpoints.messagesReadUrl;
        JSONObject params = new JSONObject();
        try {
            params.put("subjectId", subjectId);
            params.put("readTime", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new PostJsonRequest<>(url, Object.class)
                .setJsonParams(params)
                .execute(null);
    }

    @Override
    public void cancel() {
        // Clears the guard even when no request exists, so the next refresh or loadMore is not
        // blocked.
        loading = false;
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void setView(SubjectMsgContract.SubjectMsgCallback callback) {
        this.callback = callback;
    }

    @Override
    public long getReadTime() {
        return readTime;
    }

    @Override
    public void refresh(long param) {
        // Calls made while a page is loading are dropped, not queued.
        if (loading) {
            return;
        }

        page = FIRST_PAGE;
        mode = SubjectMsgContract.MODE_REFRESH;
        requestPage(param, page, SubjectMsgContract.MODE_REFRESH);
        loading = true;
    }

    @Override
    public void loadMore(long param) {
        if (loading) {
            return;
        }

        mode = SubjectMsgContract.MODE_LOAD_MORE;
        // Requests the current page, which the last non-empty response already moved past the page
        // it returned.
        requestPage(param, page, SubjectMsgContract.MODE_LOAD_MORE);
        loading = true;
    }
}
