/*
 * Loads pages of goods search results for a keyword, building each GET URL from goodsSearchUrl
 * with the URL-encoded keyword and a page number. One currentPage counter is shared by both fetch
 * methods: fetchFirstPage resets it to 1, fetchNextPage advances it, and each puts it back when
 * its request fails, so a retry asks for the same page again. Callers must request the first page
 * for a keyword before asking for later ones.
 */
package com.lorrorex.courser.search.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.search.NewSearchKeyDataResult;
import com.lorrorex.courser.search.contract.SearchKeyContract;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchKeyModelImpl implements SearchKeyContract.SearchKeyModel {

    /**
     * Number of the page last requested; starting at 1 means a next-page call with no first page
     * before it asks for page 2.
     */
    private int currentPage = 1;
    private int pageSize = 20;

    /**
     * Makes the keyword fit in a URL; for example "red shoes" becomes "red+shoes". UTF-8 support
     * is required of every Java platform, so the fallback to the raw keyword is not expected to
     * run.
     */
    private static String encodeKeyword(String keyword) {
        try {
            return URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return keyword;
        }
    }

    @Override
    public void fetchFirstPage(final String keyword, final ResultCallback2 callback) {
        // restored if the first page fails to load
        final int previousPage = currentPage;
        // Set before the request so any next-page call made after this one counts from page 1.
        currentPage = 1;
        // The keyword fills the first format slot and the page number 1 the second.
        String url = String.format(ApiEndpoints.goodsSearchUrl, encodeKeyword(keyword), 1);
        new GetRequest<NewSearchKeyDataResult>(url, NewSearchKeyDataResult.class).execute(new BaseDataCallback<NewSearchKeyDataResult>() {
            @Override
            public void onSuccess(NewSearchKeyDataResult result) {
                // A first page also needs non-null data, because the presenter reads the hits from
                // it directly.
                if(result!=null&&result.isSucceed()&&result.getData()!=null){
                    callback.onSuccess(result);
                }else{
                    // Puts the counter back to its earlier value, e.g. 3 if the user had already
                    // reached page 3, so paging carries on where it was.
                    currentPage = previousPage;
                    callback.onFail(result);
                }
            }

            @Override
            public void onFail(NewSearchKeyDataResult result) {
                currentPage = previousPage;
                callback.onFail(result);
            }
        });
    }

    @Override
    public void fetchNextPage(final String keyword, final ResultCallback2 callback) {
        // Moves the counter forward before sending, so page 2 follows page 1; the failure paths
        // step it back.
        currentPage++;
        String url = String.format(ApiEndpoints.goodsSearchUrl, encodeKeyword(keyword), currentPage);
        new GetRequest<NewSearchKeyDataResult>(url, NewSearchKeyDataResult
                .class).execute(new BaseDataCallback<NewSearchKeyDataResult>() {
            @Override
            public void onFail(NewSearchKeyDataResult result) {
                // Undoes the increment, e.g. from 4 back to 3, so the next try requests page 4
                // again.
                currentPage--;
                callback.onFail(result);
            }

            @Override
            public void onSuccess(NewSearchKeyDataResult result) {
                // Unlike the first page, only isSucceed() is checked here, not whether the data is
                // present.
                if(result!=null&&result.isSucceed()){
                    callback.onSuccess(result);
                }else{
                    currentPage--;
                    callback.onFail(result);
                }
            }
        });
    }
}
