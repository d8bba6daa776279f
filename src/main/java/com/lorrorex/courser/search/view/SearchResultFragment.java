/*
 * Shows search results for a keyword as one scrolling list: allRecycler's HeaderAdapter carries
 * contentView as its header, and contentView holds the result list, the recommendation list and
 * the hint texts. onCreateView inflates both layouts, bindViews looks up views and wires the
 * refresh layout and adapters, and loadSearchData starts a search through a new
 * SearchKeyPresenterImpl. The presenter answers through the SearchKeyView callbacks: loading,
 * error, empty, first page, appended pages, recommendations, and the end of refresh or load-more.
 * The keyword field feeds every request and click log; a keyword set through setKeyword before
 * onCreateView starts the first search there.
 */
package com.lorrorex.courser.search.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.search.NewSearchKeyDataResult;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.main.adapter.GoodsListAdapter;
import com.lorrorex.courser.main.adapter.HeaderAdapter;
import com.lorrorex.courser.search.contract.SearchKeyContract;
import com.lorrorex.courser.search.presenter.SearchKeyPresenterImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultFragment extends com.lorrorex.base.ui.BaseFragment implements View.OnClickListener, SearchKeyContract.SearchKeyView {

    RefreshLayout refreshLayout;

    RelativeLayout errorContainer;

    /**
     * Outer list that shows contentView as its header, so the result and recommendation lists
     * scroll inside it.
     */
    RecyclerView allRecycler;

    RecyclerView resultList;

    TextView guessKeywordView;

    RelativeLayout topContent;

    RecyclerView recommendList;

    LinearLayout moreHotCourse;

    RelativeLayout contentContainer;

    TextView emptyView;

    private GoodsListAdapter resultAdapter;
    private GoodsListAdapter recommendAdapter;

    /**
     * Current search term, read by search, refresh, load-more and click logging; while null or
     * empty, loadSearchData starts nothing.
     */
    private String keyword;


    /**
     * Replaced by a new instance on every loadSearchData call with a non-empty keyword; stays null
     * until then, which is why onDetach checks it.
     */
    private SearchKeyPresenterImpl presenter;
    private View rootView;
    private View contentView;
    private HeaderAdapter allAdapter;

    private TextView recommendTitle;

    /**
     * Retry reruns the search with the current keyword through a freshly built presenter.
     */
    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        loadSearchData();
    }

    /**
     * The base error view is attached into errorContainer first, so this and later showErrorType
     * calls draw inside that container.
     */
    public void showLoading() {
        attachErrorView(errorContainer);
        showErrorType(BaseErrorView.ErrorState.Loading);

    }

    @Override
    public void showRecommendList() {
        errorContainer.setVisibility(View.GONE);
        guessKeywordView.setVisibility(View.GONE);

        recommendTitle.setVisibility(View.GONE);
        String topEmpty = String.format(AppRes.getString(R.string.search_recommend_hint_empty),keyword);
        SpannableString spanString = new SpannableString(topEmpty);
        // The span uses fixed offsets into the formatted text, so it depends on where
        // search_recommend_hint_empty places the keyword; for a 4-character keyword it colours
        // indices 4 to 9 (end 4+4+2=10, exclusive).
        spanString.setSpan(new ForegroundColorSpan
                (AppRes.getColor(R.color.cl_ff0082fe)), 4, keyword.length() + 4 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        emptyView.setText(spanString);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * rootView and contentView must be inflated before this runs. The header is set before the
     * adapter is attached, showLoading needs errorContainer, and initLists needs both inner lists,
     * so the order of these steps matters.
     */
    public void bindViews(){
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.searchfragment_layout);
        errorContainer = (RelativeLayout) rootView.findViewById(R.id.errorview_content_container);
        allRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_all);
        resultList = (RecyclerView) contentView.findViewById(R.id.searchfragment_listview);
        guessKeywordView = (TextView) rootView.findViewById(R.id.tv_guess_key_word);
        topContent = (RelativeLayout) contentView.findViewById(R.id.rel_top_content);

        recommendList = (RecyclerView) contentView.findViewById(R.id.searchfragment_recommend);
        moreHotCourse = (LinearLayout) contentView.findViewById(R.id.ll_more_hot_course);
        contentContainer = (RelativeLayout) contentView.findViewById(R.id.content_container);
        emptyView = (TextView) contentView.findViewById(R.id.tv_top_content_empty);

        allRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        allAdapter = new HeaderAdapter(getHostActivity());

        recommendTitle = (TextView) contentView.findViewById(R.id.tv_search_recommend_title);
        allAdapter.setHeaderView(contentView);
        allRecycler.setAdapter(allAdapter);

        showLoading();
        initRefreshLayout();
        initLists();
    }

    @Override
    public void setEnoughResults(boolean enough) {
        // Guards against presenter callbacks arriving before bindViews has set the field.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enough);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (refreshLayout == null) {
            return;
        }
        if (hasMore) {
            refreshLayout.finishLoadMore();
        } else {
            // Switches the footer to its no-more-data state, which shows the footer_finish text
            // installed in initRefreshLayout.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Both adapters use the same source tag and the same click handling: open the product detail,
     * then log a search_result_click event.
     */
    private void initLists() {
        resultList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        resultAdapter = new GoodsListAdapter(getHostActivity());
        resultAdapter.setSourceTag("搜索结果页");
        resultAdapter.setClickListener(new GoodsListAdapter.GoodsItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                List<NewGoodsInformation> data = resultAdapter.getGoodsList();
                if (data != null && data.get(positon) != null) {
                    NewGoodsInformation information = data.get(positon);
                    ActivityNavigator.openProductDetailWithSales(getContext(), "",
                            information.goodsId, "");

                    try{
                        JSONObject params = new JSONObject();
                        params.put("key_word", keyword);
                        params.put("product_id", information.goodsId + "");
                        params.put("product_name", information.goodsTitle);
                        // The logged position is 1-based: tapping the first item (position 0) logs
                        // "1".
                        params.put("search_result_sn", (positon+1) +"");

                        StatLogger.logJson("search_result_click", params);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        });
        resultList.setAdapter(resultAdapter);

        LinearLayoutManager mgr = new LinearLayoutManager(getHostActivity());
        recommendList.setLayoutManager(mgr);
        recommendAdapter = new GoodsListAdapter(getHostActivity());
        recommendAdapter.setSourceTag("搜索结果页");
        recommendAdapter.setClickListener(new GoodsListAdapter.GoodsItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                List<NewGoodsInformation> data = recommendAdapter.getGoodsList();
                if (data != null && data.get(positon) != null) {
                    NewGoodsInformation information = data.get(positon);
                    ActivityNavigator.openProductDetailWithSales(getContext(), "",
                            information.goodsId, "");

                    try{
                        JSONObject params = new JSONObject();
                        params.put("key_word", keyword);
                        params.put("product_id", information.goodsId + "");
                        params.put("product_name", information.goodsTitle);
                        // Recommendation clicks are logged with the same event name and keys as
                        // result clicks.
                        params.put("search_result_sn", (positon+1) +"");

                        StatLogger.logJson("search_result_click", params);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        });
        recommendList.setAdapter(recommendAdapter);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh reloads the first page and load-more fetches the next page, both for the
        // current keyword field.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshSearchKeyword(keyword);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadNextPage(keyword);
            }
        });

        // Keeps the footer following the content once there is no more data, so its end text stays
        // visible.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // REFRESH_FOOTER_NOTHING is static, so this changes the no-more-data text for every
        // ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
    }

    /**
     * Each call with a non-empty keyword replaces presenter with a new one bound to this view and
     * starts page one.
     */
    private void loadSearchData() {
        if (!TextUtils.isEmpty(keyword)) {
            presenter = new SearchKeyPresenterImpl(this);
            presenter.searchKeyword(keyword);
        }
    }

    @Override
    public void showLoadError() {
        errorContainer.setVisibility(View.VISIBLE);
        showErrorTypeWithResources(BaseErrorView.ErrorState.SearchResultError, R.drawable.nonetwork_icon, R.string.search_error_msg);
    }

    /**
     * Passes 0 as the icon resource. It also hides both hint texts so only the error view's
     * message shows.
     */
    @Override
    public void showEmptyView() {
        errorContainer.setVisibility(View.VISIBLE);
        showErrorTypeWithResources(BaseErrorView.ErrorState.NoData, 0, R.string.search_result_empty);
        emptyView.setVisibility(View.GONE);
        guessKeywordView.setVisibility(View.GONE);
    }

    /**
     * Replaces rather than appends: the old list is cleared before setGoods. errorContainer is
     * hidden only when the response carries hits.
     */
    @Override
    public void showSearchResult(NewSearchKeyDataResult productItemList) {
        emptyView.setVisibility(View.GONE);
        if (productItemList != null && productItemList.getData() != null && productItemList.getData().hits != null) {
            if (resultAdapter.getGoodsList() != null) {
                resultAdapter.getGoodsList().clear();
            }
            resultAdapter.setGoods(productItemList.getData().hits.content);
            errorContainer.setVisibility(View.GONE);
        }

        if (productItemList != null && productItemList.getData() != null && productItemList.getData().suggestions != null
                && productItemList.getData().suggestions.size()>0) {
            // This local keyword shadows the field, so the stored search term is left unchanged.
            String keyword = String.format(AppRes.getString(R.string.search_recommend_keyword),
                    productItemList.getData().suggestions.get(0));

            SpannableString spanString = new SpannableString(keyword);
            // The offsets are fixed here too: a 6-character first suggestion colours indices 5 to
            // 12 (end 6+5+2=13, exclusive).
            spanString.setSpan(new ForegroundColorSpan
                    (AppRes.getColor(R.color.cl_ff0082fe)), 5, productItemList.getData().suggestions.get(0).length() + 5 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            guessKeywordView.setText(spanString);
            guessKeywordView.setVisibility(View.VISIBLE);
        } else {
            guessKeywordView.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendSearchResult(NewSearchKeyDataResult searchResult) {
        emptyView.setVisibility(View.GONE);
        guessKeywordView.setVisibility(View.GONE);
        // Adds the next page; a response without hits instead clears the list and redraws it,
        // leaving no results shown.
        if (searchResult != null && searchResult.getData() != null && searchResult.getData().hits != null) {
            resultAdapter.addGoods(searchResult.getData().hits.content);
        } else {
            if (resultAdapter.getGoodsList() != null) {
                resultAdapter.getGoodsList().clear();
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoadMore() {
        if (refreshLayout == null) {
            return;
        }
        // Ends the pull-to-refresh animation and clears the no-more-data state so load-more works
        // again after a new first page.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showRecommendGoods(List<NewGoodsInformation> productItemList) {
        // A null or empty list hides the whole moreHotCourse block; otherwise the recommendation
        // adapter's contents are replaced.
        if (productItemList != null && productItemList.size() > 0) {
            recommendAdapter.setGoods(productItemList);
            moreHotCourse.setVisibility(View.VISIBLE);
        } else {
            moreHotCourse.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideLoading() {
        errorContainer.setVisibility(View.GONE);
        super.hideLoadingState();
    }

    @Override
    public void showToast(String toastString, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(toastString, type);
    }

    /**
     * An empty keyword is ignored and the previous one kept. This needs bindViews to have run,
     * since showLoading uses errorContainer.
     */
    public void searchByKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            showLoading();
            loadSearchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_search_searchactivity, container, false);
        // Inflated without a parent because it is handed to the HeaderAdapter as a header rather
        // than added to container.
        contentView = inflater.inflate(R.layout.activity_search_result_content_view, null);
        bindViews();
        // Started only after bindViews so that presenter callbacks find their views.
        loadSearchData();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        hideSoftKeyboard();
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Detaches only the latest presenter, if any search was started.
        super.onDetach();
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Only stores the term; searchByKeyword is the call that also starts a search.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
