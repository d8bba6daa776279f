/*
 * Drives a full-text search screen where submitting a keyword from the keyboard sends it, with the
 * subject id from the launching intent, to the presenter. The presenter answers through the view
 * callbacks, and showSearchResults builds one tab and one pager page for each non-empty result
 * category, or shows the no-data state when all three categories are empty. Three sibling layouts
 * (default, error and results) are shown or hidden to switch between states, and clearing the text
 * returns the screen to the default layout. The keyword and the selected tab index are kept in
 * fields, so each new result set gets the keyword and, where that tab still exists, reopens on the
 * tab the user last chose.
 */
package com.lorrorex.courser.community.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.coffee.adapter.TabFragmentAdapter;
import com.lorrorex.courser.community.contract.FullTextSearchContract;
import com.lorrorex.courser.community.presenter.FullTextSearchPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//全文搜索（全部内容）
public class CommunitySearchActivity extends BaseActivity implements FullTextSearchContract.FullTextSearchView {

    @BindView(R.id.headbar_cancle_text)
    TextView headbarCancleText;

    @BindView(R.id.search_bar_input)
    EditTextWithDel searchInput;

    @BindView(R.id.search_bar_del_imageview)
    ImageButton deleteBtn;

    @BindView(R.id.search_bar_cotainer_content)
    LinearLayout searchBarCotainerContent;

    @BindView(R.id.content_title)
    RelativeLayout contentTitle;

    @BindView(R.id.default_layout)
    FrameLayout defaultLayout;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.titleIndicate)
    CommonTabLayout titleIndicate;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.search_result_layout)
    LinearLayout searchResultLayout;

    private List<BaseFragment> fragments;

    /**
     * Index of the tab last chosen by a tab tap or a page swipe; it survives across searches, and
     * resetSearch sets it back to 0 only when earlier results built fragments.
     */
    private int selectedTab;
    /**
     * Keyword of the latest accepted search, handed to every result fragment; resetSearch sets it
     * to the empty string.
     */
    private String keyword;
    private FullTextSearchContract.FullTextSearchPresenter presenter;
    /**
     * Time in milliseconds of the last accepted search, which search uses to drop repeats within
     * 100 ms.
     */
    private long lastSearchTime;
    /**
     * Intent extra key for the subject id that is passed with every search and to every result
     * fragment.
     */
    public static final String SUBJECT_ID_KEY = "subject_id";

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        // Runs after every edit: the delete button and the cancel text colour follow whether the
        // field is empty, and an empty field, for example after deleting the last character, sends
        // the screen back to the default layout.
        @Override
        public void afterTextChanged(Editable editable) {
            deleteBtn.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            headbarCancleText.setTextColor(AppRes.getColor(TextUtils.isEmpty(editable.toString()) ? R.color.cl_ff121212 : R.color.cl_0099ff));
            if (TextUtils.isEmpty(editable.toString())) {
                resetSearch();
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The search, unspecified and done actions all submit, and the event is reported as
            // handled even when the field is empty and no search starts; any other action returns
            // false so default handling applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                if (searchInput.getText().length() > 0) {
                    search(searchInput.getText().toString());
                }
                return true;
            }
            return false;
        }
    };

    private void goBack() {
        onBackPressed();
    }

    private String getSubjectId() {
        return getIntent().getStringExtra(SUBJECT_ID_KEY);
    }

    /**
     * The generated binding calls this through debounced click listeners on the cancel text, the
     * delete button and the default layout.
     */
    @OnClick({R.id.headbar_cancle_text, R.id.search_bar_del_imageview, R.id.default_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_cancle_text:
                goBack();
                break;
            case R.id.search_bar_del_imageview:
                // Setting empty text also fires afterTextChanged, which resets as well; the
                // explicit call leaves the same default state.
                searchInput.setText("");
                resetSearch();
                break;
            case R.id.default_layout:
                hideMethodPanel();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_search);
        ButterKnife.bind(this);

        // Init presenter
        presenter = new FullTextSearchPresenter(this);

        // The error view is attached to errorLayout before resetSearch, which makes the default
        // layout the only visible one; with fragments still null, no tab is touched.
        setupErrorView(errorLayout);

        resetSearch();
        setupSearchInput();
    }

    private void setupSearchInput() {
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnEditorActionListener(editorActionListener);
        searchInput.setDrawable(0);
        // The field is made focusable and asked for focus so that it is active as soon as the
        // screen opens.
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
    }

    /**
     * Reached when a result arrives with all three lists empty: the error view is attached again
     * and switched to its no-data state, and errorLayout becomes the only visible layout.
     */
    private void showNoData() {
        setupErrorView(errorLayout);
        setupErrorView(BaseErrorView.ErrorState.NoData);

        searchResultLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        defaultLayout.setVisibility(View.GONE);

        hideMethodPanel();
    }

    // 有数据
    private void showSearchResultLayout() {
        searchResultLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the tabs and pages for each result: every non-empty list adds a fragment and a
     * matching tab in the fixed order content, topic, teacher, so a tab index always equals its
     * page index. For example, a result with no topics gives two tabs, content at 0 and teacher at
     * 1. The size call on each list requires all three lists to be non-null.
     */
    @Override
    public void showSearchResults(List<SelectQuestionListBean> questionsResult, List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> teacherResult, List<KnowledgeSquareDetailBean> topicResult) {
        fragments = new ArrayList<>();
        List<TabEntity> tabs = new ArrayList<>();

        if (questionsResult.size() > 0) {
            fragments.add(SearchQuestionFragment.newInstance(questionsResult, keyword, getSubjectId()));
            tabs.add(new SimpleTabEntity("内容", 0, 0));
        }

        if (topicResult.size() > 0) {
            fragments.add(SearchTopicFragment.newInstance(topicResult, keyword, getSubjectId()));
            tabs.add(new SimpleTabEntity("话题", 0, 0));
        }

        if (teacherResult.size() > 0) {
            fragments.add(SearchTeacherFragment.newInstance(teacherResult, keyword, getSubjectId()));
            tabs.add(new SimpleTabEntity("老师", 0, 0));
        }

        // With every list empty, no tab data or adapter is set up.
        if (fragments.size() == 0) {
            showNoData();
            return;
        }

        // This cast holds because tabs was created as an ArrayList above.
        titleIndicate.setTabData((ArrayList<TabEntity>) tabs);
        // Tab taps move the pager and page changes move the tab strip, so both stay on the one
        // index that is recorded in selectedTab.
        titleIndicate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                selectedTab = position;

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        PagerAdapter adapter = new TabFragmentAdapter(this, fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                titleIndicate.setCurrentTab(position);
                selectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        showSearchResultLayout();
        // A limit of 3 keeps up to three pages on each side alive, and because there are at most
        // three pages, none of them is destroyed.
        viewPager.setOffscreenPageLimit(3);

        adapter.notifyDataSetChanged();
        // The earlier tab is restored only if it still exists: a selectedTab of 2 from a three-tab
        // result falls back to tab 0 when the new result has only two tabs.
        if (selectedTab < fragments.size()) {
            titleIndicate.setCurrentTab(selectedTab);
            viewPager.setCurrentItem(selectedTab);
        } else {
            titleIndicate.setCurrentTab(0);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Shows only the default layout and clears the keyword; the tab strip is moved to tab 0 only
     * when earlier results built fragments, because tab data is set only in showSearchResults.
     */
    public void resetSearch() {
        if (fragments != null && fragments.size() > 0) {
            titleIndicate.setCurrentTab(0);
            selectedTab = 0;
        }
        defaultLayout.setVisibility(View.VISIBLE);
        searchResultLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        keyword = "";
    }

    /**
     * Accepts a search only if more than 100 ms have passed since the last accepted one, so a
     * submit at 1050 ms after one at 1000 ms is dropped. An accepted search stores the keyword for
     * the result fragments before calling the presenter.
     */
    public synchronized void search(String keyword) {
        if (System.currentTimeMillis() - lastSearchTime > 100) {
            lastSearchTime = System.currentTimeMillis();
            this.keyword = keyword;
            presenter.searchKeyword(keyword, getSubjectId());
            hideMethodPanel();
        }
    }

    @Override
    public void showError(String msg) {
        // The presenter's message is shown when present; a null or empty message falls back to the
        // no-internet string.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            showToast(getResources().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
        }

    }

    /**
     * Switches the error view to its loading state and makes errorLayout the only visible layout.
     */
    @Override
    public void showEmpty() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
        errorLayout.setVisibility(View.VISIBLE);
        defaultLayout.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.GONE);
    }

    /**
     * Clears the error view and hides errorLayout, leaving both the default layout and the results
     * layout visible.
     */
    @Override
    public void hideLoading() {
        hideErrorView();
        errorLayout.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.VISIBLE);
        searchResultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Walks the fragments from the last result set and skips any that are null or already
        // detached.
        if (fragments != null) {
            Iterator<BaseFragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                BaseFragment fragment = iterator.next();
                if (fragment != null && !fragment.isDetached()) {
                    getSupportFragmentManager().beginTransaction().detach(fragment);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
