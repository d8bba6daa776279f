/*
 * Shows the courses contained in a product, built from JSON passed in the launching intent under
 * the key "data". onCreate inflates the header view and parses the JSON, then initView sets up the
 * refresh layout, the RecyclerView with its adapter, and the error view. It then shows either the
 * list or the no-data error. No loading runs here: the load-more listener and onLoadFailed are
 * empty.
 */
package com.lorrorex.courser.productdetail.view;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.ProductContentCourseListData;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.courser.productdetail.adapter.ProductContentCourseListAdapter;
import com.lorrorex.courser.productdetail.contract.ProductContentCourseListContract;
import com.lorrorex.courser.productdetail.presenter.ProductContentCourseListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 包含课程列表
 */
public class ProductContentCourseListActivity extends BaseActivity implements View.OnClickListener, ProductContentCourseListContract.ContentCourseListView {
    private ProductContentCourseListAdapter adapter;
    public ProductContentCourseListData courseListData;
    private ProductContentCourseListPresenter presenter;
    private View headerView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //常规设置
        setContentView(R.layout.activity_product_content_course_list);
        // Inflated without a parent; the adapter later places this same view at position 0.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_title, null, false);
        //清楚上次数据
        courseListData = null;
        // getExtras must not return null here, so the launching intent has to carry extras.
        String dataStr = getIntent().getExtras().getString("data");
        if (!TextUtils.isEmpty(dataStr)) {
            courseListData = GsonUtil.GsonToBean(dataStr, ProductContentCourseListData.class);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.productContentCourseList);
        // Pull-to-refresh and auto load-more are off, so the footer shows only on an explicit
        // pull-up, and its listener does nothing.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        //设置底部加载完成的文本
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        // REFRESH_FOOTER_NOTHING is a static field, so the text set above applies to every
        // ClassicsFooter in the process, not just this one.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.productContentCourseListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductContentCourseListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The error view is attached before either branch below shows or hides it.
        setupErrorView((RelativeLayout) findViewById(R.id.errorView));
        // The list shows only when parsing produced a non-empty goodsList; a null result, a null
        // list or an empty list each lead to NoData.
        if (courseListData != null && courseListData.goodsList != null && courseListData.goodsList.size() > 0) {
            hideErrorView();
            showCourseList();
        }else {
            setupErrorView(BaseErrorView.ErrorState.NoData);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clicks are only reported to the analytics helper; no other action follows.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showCourseList() {
        // The header is set first so that position 0 is the header row when rows bind. Its bind
        // reads courseListData.title, which setData supplies right after.
        adapter.setHeaderView(headerView);
        adapter.setData(courseListData);
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
