/*
 * Shows a collapsible-header list of knowledge-square topics for one subject id taken from the
 * launching intent. The activity creates a KnowledgeSquarePresenter and calls it with the subject
 * id for the first load, for pull-to-refresh and for each further page. The presenter reports back
 * through the KnowledgeView callbacks, which fill the adapter, close the refresh and load-more
 * footers, or switch the error view between Loading, NoData and Error. Two SmartRefreshLayouts
 * split the work: one handles pull-to-refresh, the other load-more. An app bar offset listener
 * fades in the toolbar and recolors the status bar as the header collapses.
 */
package com.lorrorex.courser.community.view;

import image.loader.core.ImageLoader;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.community.adapter.KnowledgeSquareListAdapter;
import com.lorrorex.courser.community.contract.KnowledgeSquareContract;
import com.lorrorex.courser.community.presenter.KnowledgeSquarePresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 知识广场话题列表
 */
public class KnowledgeSquareListActivity extends CommunityBaseActivity implements KnowledgeSquareContract.KnowledgeView, View.OnClickListener {

    /**
     * Intent extra key holding the subject id as a long. A missing extra reads as 0.
     */
    public static final String SUBJECT_ID_KEY = "subject_id";

    @BindView(R.id.square_top_visible_bg)
    SimpleDraweeView squareTopVisibleBg;
    @BindView(R.id.square_top_visible_back)
    ImageView squareTopVisibleBack;
    @BindView(R.id.square_visible_top_title_bar)
    LinearLayout squareVisibleTopTitleBar;
    @BindView(R.id.square_top_visible_title)
    TextView squareTopVisibleTitle;
    @BindView(R.id.square_top_visible_describe)
    TextView squareTopVisibleDescribe;
    @BindView(R.id.relTopTitle)
    RelativeLayout relTopTitle;
    @BindView(R.id.square_top_root)
    RelativeLayout squareTopRoot;
    @BindView(R.id.square_top_invisible_back)
    ImageView squareTopInvisibleBack;
    @BindView(R.id.square_top_invisible_title)
    TextView squareTopInvisibleTitle;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.titleBarBottomLine)
    View titleBarBottomLine;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.square_content_smart_refresh_layout)
    SmartRefreshLayout squareContentSmartRefreshLayout;
    @BindView(R.id.square_list_smart_refresh_layout)
    SmartRefreshLayout squareListSmartRefreshLayout;
    @BindView(R.id.square_error_view)
    RelativeLayout squareErrorView;
    @BindView(R.id.square_root)
    FrameLayout squareRoot;

    private KnowledgeSquareContract.KnowledgePresenter presenter;

    private KnowledgeSquareListAdapter adapter;

    /**
     * Header scroll distance in pixels over which the toolbar alpha is computed. initView sets it
     * to 200dp.
     */
    private int scrollRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_square_list);
        // Views must be bound before initView configures them.
        ButterKnife.bind(this);
        presenter = new KnowledgeSquarePresenter(this);
        initView();
        // The header starts expanded, so the status bar begins translucent, matching the offset
        // listener's small-offset branch.
        StatusBarUtils.makeStatusBarTranslucentWithDarkIcons(this, false);
        presenter.onFollow(getSubjectId());
    }

    private void initErrorView() {
        // The error container is set up with a pixel size taken from a dimension resource. It is
        // then shown in its Loading state until the first reply.
        setupErrorView(squareErrorView, squareErrorView.getContext().getResources().getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    private void initView() {
        initErrorView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        squareListSmartRefreshLayout.setEnableAutoLoadMore(true);
        // Load-more is turned off on the list layout, which is used only for pull-to-refresh.
        squareListSmartRefreshLayout.setEnableLoadMore(false);
        squareListSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        squareListSmartRefreshLayout.setNoMoreData(false);

        squareContentSmartRefreshLayout.setEnableAutoLoadMore(false);
        squareContentSmartRefreshLayout.setEnableRefresh(false);
        squareContentSmartRefreshLayout.setEnableOverScrollDrag(false);
        squareContentSmartRefreshLayout.setEnableOverScrollBounce(false);
        // The content layout handles load-more only, with refresh and over-scroll effects off. Its
        // footer stays with the content after the last page.
        squareContentSmartRefreshLayout.setEnableLoadMore(true);
        squareContentSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        squareListSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts a new first page, so the no-more-data flag left by an earlier
                // setLoading(false) is cleared before the request.
                squareContentSmartRefreshLayout.setNoMoreData(false);
                presenter.onUnfollow(getSubjectId());
            }
        });
        squareContentSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each footer pull asks the presenter for the next page of the same subject.
                presenter.onSelect(getSubjectId());
            }
        });
        scrollRange = DeviceUtils.dip2px(getBaseContext(), 200);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is fully expanded and grows negative as it
                // collapses, so its absolute value is the collapsed distance.
                float abs = Math.abs(verticalOffset * 1.0f);
                // Past 20dp of collapse, the toolbar appears over a white status bar with dark
                // icons. Below that, the toolbar hides and the status bar goes back to
                // translucent.
                if (abs >= DeviceUtils.dip2px(getBaseContext(), 20)) {
                    StatusBarUtils.setStatusBarColorWithDarkIcons(KnowledgeSquareListActivity.this, AppRes.getColor(R.color.white), true);
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    StatusBarUtils.makeStatusBarTranslucentWithDarkIcons(KnowledgeSquareListActivity.this, false);
                    toolbar.setVisibility(View.INVISIBLE);
                }
                // Clamping keeps the ratio v within 0 to 1.
                if (abs >= scrollRange) {
                    abs = scrollRange;
                }
                // The guarded division gives the fraction of scrollRange that has collapsed. For
                // example, with scrollRange at 200dp, a 60dp collapse gives alpha 0.3, and
                // anything from 100dp on gives v of 0.5 or more, which the next branch rounds up
                // to fully opaque.
                float v = scrollRange == 0 ? 0 : abs / scrollRange;
                if (v >= 0.5) {
                    toolbar.setAlpha(1);
                } else {
                    toolbar.setAlpha(v);
                }
            }
        });
        squareTopInvisibleBack.setOnClickListener(this);
        squareTopVisibleBack.setOnClickListener(this);
        // Any positive id selects the hot-topic header image and title. A 0 (including a missing
        // extra) or a negative id takes the other branch. If the image fails to load, the white
        // drawable is shown instead.
        if (getSubjectId() > 0) {//热门话题
            ImageLoader.with(this).error(R.drawable.white).loadResource(R.drawable.bg_ipad_hot).into(squareTopVisibleBg);
            squareTopInvisibleTitle.setText("热门话题");
        } else {//精选话题
            ImageLoader.with(this).error(R.drawable.white).loadResource(R.drawable.bg_ipad_recommend).into(squareTopVisibleBg);
            squareTopInvisibleTitle.setText("精选话题");
        }
    }

    private long getSubjectId() {
        // Read fresh from the intent on every call rather than cached.
        return getIntent().getLongExtra(SUBJECT_ID_KEY, 0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoadingState() {
        super.hideErrorView();
    }

    @Override
    public void setLoading(boolean loadMore) {
        if (loadMore) {
            squareContentSmartRefreshLayout.finishLoadMore();
        } else {
            squareContentSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showKnowledge(List<KnowledgeSquareDetailBean> list) {
        // A first page replaces the adapter, so earlier items are dropped.
        hideErrorView();
        adapter = new KnowledgeSquareListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Fewer than 15 items disables load-more. For example, 12 items turn it off, while 15 or
        // more leave it on for a further page.
        if (list.size() < 15) {
            squareContentSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            squareContentSmartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void appendKnowledge(List<KnowledgeSquareDetailBean> list) {
        // Requires showKnowledge to have created the adapter first.
        adapter.addTopics(list);
    }

    @Override
    public void showEmptyView(int toast_visible, int toast_content_res, int retry_visible, int image_visible) {
        // Sets the empty icon and message, then switches the error view to NoData.
        super.setEmptyErrorView(R.drawable.coffee_topicblank_icon, R.string.topic_list_empty);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void hideLoading() {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void hideRefresh() {
        squareListSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void hideEmptyState() {
        super.hideErrorView();
    }

    @Override
    public void setContentVisible(boolean show_result_view) {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and dropped. The null check skips this if it is already
        // cleared.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Both back buttons finish the activity. Any other view falls through with no action.
        switch (v.getId()) {
            case R.id.square_top_invisible_back:
            case R.id.square_top_visible_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String text, ToastManager.TOAST_TYPE toast_type) {
        ToastManager.getInstance().showToastCenter(text, toast_type);
    }

    @Override
    protected void onRefreshData() {
        // Reloads the first page with the same call onCreate uses.
        presenter.onFollow(getSubjectId());
    }
}
