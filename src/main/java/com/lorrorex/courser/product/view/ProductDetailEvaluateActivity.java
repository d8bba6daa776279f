/*
 * Lists student comments for one product, filtered by comment tag, with paged load-more. start()
 * passes productId and commentShowMode as extras, and onCreate reads them, builds the views, then
 * creates a StudentCommentPresenter and calls onRefreshData. The presenter answers through
 * showCommentTags or showCommentEmpty for tags, showCommentItem for each page and showCommentError
 * on failure. pageIndex, selectedTagIndex and currentTagName are shared state. Tag clicks, retry
 * and TeacherReviewSuccessEvent all go through refreshComments, which resets pageIndex to 0; each
 * non-empty page then advances it by one.
 */
package com.lorrorex.courser.product.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.CommentTagAndCount;
import com.lorrorex.courser.bean.product.PcatBean;
import com.lorrorex.courser.bean.product.StudentCommentInfo2;
import com.lorrorex.courser.common.view.main.feedback.FeedbackCallback;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;
import com.lorrorex.courser.common.view.main.feedback.TagItem;
import com.lorrorex.courser.eventbus.my.TeacherReviewSuccessEvent;
import com.lorrorex.courser.contract9.CommentContract;
import com.lorrorex.courser.campus.presenter.StudentCommentPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.product.adapter.studentAssessment.StudentAssessmentListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName ProductDetailEvaluateActivity
 * @Desc 产品详情-查看更多评级
 */

public class ProductDetailEvaluateActivity extends BaseActivity implements CommentContract.CommentView2 {

    public static final String PRODUCT_ID_KEY = "productId";
    public static final String COMMENT_SHOW_MODE_KEY = "commentshowmode";

    private CommentContract.CommentPresenter presenter;


    private long productId;

    private int commentShowMode;

    private StudentAssessmentListAdapter assessmentAdapter;

    private RefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private TextView titleView;

    private List<CommentTagAndCount.DataBean.VideoCommentTagsBean> videoCommentTags;

    private LinearLayout noDataLayout;

    private StudentCommentInfo2.DataBean commentData;//缓存评论数据
    private RelativeLayout errorLayout;
    /**
     * Index of the next page to request. 0 marks the first page in showCommentItem, and it rises
     * by one after each page that holds items.
     */
    private int pageIndex = 0;
    private int pageSize = 10;/*条data*/
    /**
     * Position in both videoCommentTags and tagItems; refreshComments reads it to choose the tag
     * name sent with the request.
     */
    private int selectedTagIndex = 0;/*默认被选中的TagIndex*/
    private String currentTagName = "全部";/*默认被选中的TagName*/

    private NewTagView tagView;/*标签title*/
    private List<TagItem> tagItems;
    private CommentTagAndCount.DataBean commentTagData;

    private LinearLayout tagsLayout;
    /**
     * error状态
     * Loading, NetworkNotAvailable, NoData.
     */
    private void showErrorState(BaseErrorView.ErrorState errorState) {
        //显示网络不好使的状态
        ViewUtils.visibleView(errorLayout);
        setupErrorView(errorState);
    }

    private void hideDefaultErrorView() {
        ViewUtils.goneView(errorLayout);
        hideErrorView();
    }

    /**
     * 点击刷新按钮后的动作
     */
    private void initErrorListener() {
        //注册点击监听事件
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                onRefreshData();
            }
        });
    }

    /**
     * 商品评价列表数据加载
     */
    private void loadProductComments() {
        // Requests only the tag counts; the comment list is requested separately through
        // refreshComments.
        presenter.requestCommentCount(productId, commentShowMode);
    }


    private void initData() {
        // The presenter must exist before onRefreshData, because both requests go through it.
        presenter = new StudentCommentPresenter(this);
        onRefreshData();
    }

    private void initView() {
        errorLayout = (RelativeLayout) findViewById(R.id.defaultErrorView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.productDetailEvaluate);
        titleView = (TextView) findViewById(R.id.assenment_title);

        tagView = findViewById(R.id.assenment_tagView);
        tagsLayout = findViewById(R.id.ll_tags);

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多数据
                presenter.requestCommentList(productId, commentShowMode, currentTagName, pageIndex, pageSize);
            }
        });

        noDataLayout = (LinearLayout) findViewById(R.id.llNoDate);


        recyclerView = (RecyclerView) findViewById(R.id.productDetailEvaluateListView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        assessmentAdapter = new StudentAssessmentListAdapter(this);
        recyclerView.setAdapter(assessmentAdapter);

        // The order matters here: the container is registered, then the retry listener is attached
        // to it, then the Loading state is shown until the first result arrives.
        setupErrorView(errorLayout);
        initErrorListener();
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }


    /**
     * commentShowMode 1 or 2 selects the fallback title in showCommentEmpty; other values leave
     * the title unchanged.
     */
    public static void start(Context context, long productId, int comentShowMode) {
        Intent intent = new Intent(context, ProductDetailEvaluateActivity.class);
        intent.putExtra(PRODUCT_ID_KEY, productId);
        intent.putExtra(COMMENT_SHOW_MODE_KEY, comentShowMode);
        context.startActivity(intent);
    }

    /**
     * Marks the item whose position equals the index as checked with the blue colours, resets the
     * others to grey, then redraws through refreshTags. tagItems must already be built, which
     * showTags does before its first call.
     */
    private void selectTag(int selectedIndex) {
        selectedTagIndex = selectedIndex;
        for (TagItem item : tagItems) {
            if (selectedIndex == item.position) {
                item.backgroundColor = AppRes.getColor(R.color.cl_ffeef7ff);

                item.checked = true;

                item.textColor = AppRes.getColor(R.color.cl_0082fe);

                item.checkedBorderColor = AppRes.getColor(R.color.cl_0082fe);
            } else {
                item.backgroundColor = getResources().getColor(R.color.cl_fff8f8f8);
                //评价标签标题色
                item.textColor = getResources().getColor(R.color.cl_ff646464);
                item.backgroundColor = getResources().getColor(R.color.cl_fff8f8f8);
                item.checked = false;
            }
        }
        tagView.refreshTags();
    }

    /**
     * 显示评论标签
     */
    private void showTags(CommentTagAndCount.DataBean data) {


        // The list is reused and cleared, so reloading tags replaces the old items rather than
        // adding to them.
        if (tagItems == null) {
            tagItems = new ArrayList<>();
        } else {
            tagItems.clear();
        }/*清空缓存*/

        videoCommentTags = data.getVideoCommentTags();

        //评论标签集合
        for (CommentTagAndCount.DataBean.VideoCommentTagsBean bean : videoCommentTags) {
            // The label is the tag name, followed by the studentAssessmentTitle string formatted
            // with the count when the count is above 0; a count of 0 shows the bare name.
            StringBuffer buffer = new StringBuffer(bean.getCommentTagName());

            long commentTagCount = bean.getCommentTagCount();

            if (commentTagCount > 0) {
                buffer.append(String.format(AppRes.getString(R.string.studentAssessmentTitle), commentTagCount));
            }

            // Each item's position is its index in videoCommentTags, which lets selectTag and
            // refreshComments map a click back to a tag name.
            int i = videoCommentTags.indexOf(bean);
            TagItem item = new TagItem(i, buffer.toString(), this);

            item.backgroundColor = getResources().getColor(R.color.cl_fff8f8f8);
            item.borderColor = getResources().getColor(R.color.cl_fff8f8f8);

            //评价标签标题色
            item.textColor = getResources().getColor(R.color.cl_ff646464);
            item.textSize = 11;/*sp*/

            //间距
            item.spacing = DisplayUtils.dip2px(this, 13f);
            tagItems.add(item);

        }

        // Reapplies the last selected index, so the chosen tag stays highlighted after the tags
        // are rebuilt. An index beyond the new list falls back to the first tag.
        if (selectedTagIndex >= videoCommentTags.size()) {
            selectedTagIndex = 0;
        }
        selectTag(selectedTagIndex);
        /********************添加标签*********************/
        tagView.removeAllTags();
        tagView.addTags(tagItems);
        /****************标签点击监听********************/
        tagView.setOnTagClickListener(new FeedbackCallback() {
            @Override
            public void onTagClick(int selectedIndex, TagItem item) {
                selectTag(item.position);
                refreshComments();/*刷新数据*/
            }
        });
    }

    private void showTitle(CommentTagAndCount.DataBean data) {
        // Uses the response's overall tag name and count, formatted the same way as the individual
        // tags.
        long commentTagCount = data.getCommentTagCount();
        String commentTagName = data.getCommentTagName();
        StringBuffer buffer = new StringBuffer(commentTagName);
        if (commentTagCount > 0) {
            buffer.append(String.format(AppRes.getString(R.string.studentAssessmentTitle), commentTagCount));
        }
        ViewUtils.setText(titleView, buffer);
    }

    /**
     * 显示标签
     *
     * @param dataBean
     */

    @Override
    public void showCommentTags(CommentTagAndCount dataBean) {
        ViewUtils.visibleView(tagView);
        commentTagData = dataBean.getData();
        showTags(commentTagData);
        showTitle(commentTagData);

        ViewUtils.visibleView(tagView);
    }

    @Override
    public void showCommentEmpty() {
        ViewUtils.goneView(tagView);
        // Hides the tags and sets a fixed title for mode 1 or 2; mode 0, the default when the
        // extra is absent, keeps the layout's title.
        switch (commentShowMode) {
            case 1:
                ViewUtils.setText(titleView, "档期评价");
                break;
            case 2:
                //往期评价
                ViewUtils.setText(titleView, "往期评价");
                break;
        }
    }

    /**
     * 显示学员评论数据
     *
     * @param commentData
     */
    @Override
    public void showCommentItem(StudentCommentInfo2.DataBean commentData) {

        // Handles a null response or an empty pcat list separately from a page that has items.
        if (commentData == null
                || commentData.pcat == null
                || commentData.pcat.size() <= 0) {

            // First page. An empty but non-null pcat is still passed to the adapter as fresh data,
            // so old rows are replaced. The no-data layout is shown either way, and pageIndex is
            // not advanced.
            if (0 >= pageIndex) {//第一页
                if (commentData != null
                        && commentData.pcat != null) {//有null数据，也要显示
                    this.commentData = commentData;
                    hideDefaultErrorView();
                    assessmentAdapter.updateComments(commentData, pageIndex > 0);
                    /*显示刷新标签*/
                    ViewUtils.visibleView(tagsLayout);

                }
                noDataLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                // On a later page, an empty result ends load-more and marks that no more data
                // remains.
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
                //没有更多数据了
            }
        }
        //评论
        noDataLayout.setVisibility(View.GONE);
        hideDefaultErrorView();
        this.commentData = commentData;
        assessmentAdapter.updateComments(commentData, pageIndex > 0);
        refreshLayout.finishLoadMore();


        pageIndex++;

        ViewUtils.visibleView(tagsLayout);

    }


    /**
     * Clears the adapter and restarts paging at 0 for the current tag. Load-more is enabled again
     * here because an earlier page may have marked no more data.
     */
    public void refreshComments() {

        if (assessmentAdapter != null) {
            assessmentAdapter.clearData();/*清空data缓存*/
        }
        if (presenter != null) {/*做判空处理，防止下面的空指针*/
            pageIndex = 0;/*重置翻页指针*/
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);

            /*若已经选中标签，则使用对应的tag参数请求接口*/
            if (videoCommentTags != null && videoCommentTags.size() > 0) {
                // Until the tag response arrives, this stays at its last value, initially the
                // default tag name.
                currentTagName = videoCommentTags.get(selectedTagIndex).getCommentTagName();
            }

            presenter.requestCommentList(productId, commentShowMode, currentTagName, pageIndex, pageSize);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail_evaluate);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Registration lasts until onDestroy, so onEvent can reload the list while the activity
        // exists.
        EventBus.getDefault().register(this);
        // The launching intent must carry extras; a missing show mode reads as 0.
        productId = getIntent().getExtras().getLong(PRODUCT_ID_KEY);
        commentShowMode = getIntent().getIntExtra(COMMENT_SHOW_MODE_KEY, 0);
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before unregistering, so no further results or events reach a
        // closing screen.
        if (presenter != null) {
            presenter.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A successful teacher reply reloads only the comment list for the current tag; the tag counts
     * are not requested again.
     */
    @Subscribe
    public void onEvent(TeacherReviewSuccessEvent event) {
        /**老师回复成功*/
        refreshComments();
    }

    @Override
    protected void onRefreshData() {
        // Both requests go out back to back. The list request does not wait for the tags, so it
        // uses whatever tag name is current at that moment.
        loadProductComments();/*刷新评论标签-》刷新评论*/
        refreshComments();/*刷新评论*/
    }

    /**
     * 显示出错界面的情况
     * 1. 无网络连接
     * 2.无数据
     */
    @Override
    public void showCommentError() {
        // The choice depends on the rows already in the adapter. A null list shows the network
        // error only when offline. An empty list shows NetworkNotAvailable or NoData. A non-empty
        // list keeps the rows and only ends load-more, with a toast when offline.
        List<PcatBean> systemMultiPurposeBeans = assessmentAdapter.getDataList();

        if (systemMultiPurposeBeans == null) {
            //网络不好使的情况显示网络不给力的界面
            if (!NetworkUtils.isConnected(this)) {
                showErrorState(BaseErrorView.ErrorState.NetworkNotAvailable);
            }
            ViewUtils.goneView(tagsLayout);

            return;
        }
        if (systemMultiPurposeBeans.size() <= 0) {//没数据
            if (!NetworkUtils.isConnected(this)) {
                showErrorState(BaseErrorView.ErrorState.NetworkNotAvailable);

            } else {
                showErrorState(BaseErrorView.ErrorState.NoData);
            }
            ViewUtils.goneView(tagsLayout);

        } else if (systemMultiPurposeBeans.size() > 0) {
            /*其他异常，有缓存*/
            if (!NetworkUtils.isConnected(this)) {
                refreshLayout.finishLoadMore();
                ToastManager.getInstance().showToast("网络不给力");/*提示网络不给力*/
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
