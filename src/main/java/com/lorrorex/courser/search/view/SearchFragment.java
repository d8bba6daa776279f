/*
 * Home panel of the search screen, showing hot search tags and search history in two RecyclerViews
 * that SearchDataPresenterImpl fills through the SearchDataView callbacks. The presenter is
 * created and its loads started in onAttach, before onCreateView binds the views. This is why
 * showHotTags and showSearchTags return early when the bound views are null. Taps on tags from
 * either adapter go through adapterListener to the keywordListener that SearchActivity supplies.
 * That listener must be set before any tag is tapped or a hint arrives, because it is used without
 * a null check.
 */
package com.lorrorex.courser.search.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.search.SearchData;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.search.adapter.HistoryTagAdapter;
import com.lorrorex.courser.search.adapter.HotTagAdapter;
import com.lorrorex.courser.search.adapter.HotTagData;
import com.lorrorex.courser.search.adapter.SearchHistory;
import com.lorrorex.courser.search.contract.SearchDataContract;
import com.lorrorex.courser.search.presenter.SearchDataPresenterImpl;

import java.util.List;
import java.util.Random;

public class SearchFragment extends BaseFragment implements SearchDataContract.SearchDataView{

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null outside
     * that window.
     */
    Unbinder unbinder;
    @BindView(R.id.hot_search_course_view)
    RecyclerView listViewHot;

    @BindView(R.id.search_history_view)
    RecyclerView listViewHistory;

    @BindView(R.id.search_history_layout)
    View searchHistoryView;
    @BindView(R.id.hot_search_course)
    View hotSearchCourse;

    private SearchDataPresenterImpl presenter;

    private HotTagAdapter hotAdapter;

    /**
     * One generator for the fragment, used to pick which hot tag becomes the input hint.
     */
    private Random random = new Random();


    /**
     * Forwards adapter events to the activity's listener after dropping null keywords. hotAdapter,
     * historyAdapter and showHotTags all share this one instance.
     */
    private SearchActivity.KeywordListener adapterListener = new SearchActivity.KeywordListener() {

        @Override
        public void onKeywordChosen(String keyword) {
            if (keyword != null) {
                keywordListener.onKeywordChosen(keyword);
            }
        }

        @Override
        public void onHintChanged(String keyword) {
            if (keyword != null) {
                keywordListener.onHintChanged(keyword);
            }
        }
    };

    private HistoryTagAdapter historyAdapter;

    private void goHome() {
        ((SearchActivity) getHostActivity()).showHomeFragment();
    }

    private void initHotList() {
        listViewHot.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        hotAdapter = new HotTagAdapter(getHostActivity());
        listViewHot.setAdapter(hotAdapter);
        hotAdapter.setListener(adapterListener);
    }

    private void initHistoryList() {
        listViewHistory.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // History starts visible. showSearchTags hides it when there is no data, and
        // showSearchData hides it too.
        searchHistoryView.setVisibility(View.VISIBLE);
        historyAdapter = new HistoryTagAdapter(getHostActivity());
        listViewHistory.setAdapter(historyAdapter);
        historyAdapter.setListener(adapterListener);
    }

    private void initData() {
        presenter = new SearchDataPresenterImpl(this);
        presenter.loadHotTags();
        presenter.loadSearchTags();
        // The loading state is set right after both requests start; results arrive through
        // showHotTags and showSearchTags.
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public boolean isErrorEnabled() {
        // This also asks the activity to show this fragment, through a cast that requires the host
        // to be SearchActivity.
        goHome();
        return true;
    }

    public void initViews() {
        initHotList();
        initHistoryList();
    }

    @Override
    public void showSearchData(SearchData data) {
        searchHistoryView.setVisibility(View.GONE);
    }

    private SearchActivity.KeywordListener keywordListener;

    public void setKeywordListener(SearchActivity.KeywordListener listener) {
        this.keywordListener = listener;
    }

    @Override
    public void showHotTags(List<HotTagData.HotTag> data) {
        if (hotSearchCourse == null) {
            return;
        }
        // For a non-empty list the tags are appended and the section is shown; a null or empty
        // list hides it. With three tags, for example, nextInt(3) picks index 0, 1 or 2 for the
        // hint.
        if (data != null && data.size() > 0) {
            hotAdapter.addHotTags(data);
            // Show a random hot tag as the search hint
            adapterListener.onHintChanged(data.get(random.nextInt(data.size())).name);
            hotSearchCourse.setVisibility(View.VISIBLE);
        } else {
            hotSearchCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchTags(List<SearchHistory> data) {
        if (searchHistoryView == null) {
            return;
        }
        // History entries are added and the section is shown only for a non-empty list; otherwise
        // the section is hidden.
        if (data != null && data.size() > 0) {
            searchHistoryView.setVisibility(View.VISIBLE);
            historyAdapter.addHistory(data);
        } else {
            searchHistoryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Loading starts here, before the view exists, and presenter.release in onDetach pairs
        // with it.
        initData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_search_frg,container,false);
        unbinder = ButterKnife.bind(this, view);
        // Adapters are built only after binding, so the RecyclerView fields are set by then.
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.release();
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause, so it closes whenever this fragment is
        // paused.
        hideSoftKeyboard();
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE type) {
          ToastManager.getInstance().showToastCenter(msg, type);
    }

    @OnClick(R.id.search_history_delall)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_history_delall:
                CustomDialogs.showSimpleDialog(getHostActivity(), "确定清空历史记录?", "确定","取消",
                       new CustomDialog.CustomDialogClickListener() {

                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                // Only the LEFT button triggers the presenter call; any other
                                // button does nothing here.
                                if (button == CustomDialog.DialogButton.LEFT) {
                                        presenter.loadSearchData();

                                }
                            }
                        });
                break;
            default:
                break;
        }
    }
}
