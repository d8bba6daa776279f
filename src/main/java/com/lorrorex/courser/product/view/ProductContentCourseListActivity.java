/*
 * Shows a product's course list that arrives whole as a JSON string in the intent extra "data",
 * with no paging request. onCreate inflates a title header, parses the JSON with GsonUtil into
 * courseListData, then runs initView. initView sets up a load-more-only refresh layout, the list
 * adapter and the error view. If goodsList has entries, the error view is hidden and
 * showCommonFailure puts the header and data into the adapter; otherwise the NoData error state is
 * shown.
 */
package com.lorrorex.courser.product.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.ProductContentCourseListData;
import com.lorrorex.courser.contract9.CommonRequestContract;
import com.lorrorex.courser.campus.presenter.ProductActionPresenter;
import com.lorrorex.courser.product.adapter.containCourse.ProductContentCourseListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 课程列表
 */
public class ProductContentCourseListActivity extends BaseActivity implements View.OnClickListener, CommonRequestContract.CommonView {

    public ProductContentCourseListData courseListData;

    private ProductContentCourseListAdapter adapter;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ProductActionPresenter presenter;
    private View titleView;

    /**
     * 初始化视图
     */
    private void initView() {
        //刷新框、监听
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.productContentCourseList);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        // REFRESH_FOOTER_NOTHING is static, so this text applies to every ClassicsFooter that
        // reads it, not only this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // The whole list arrives with the intent, so a load-more just ends with no more data.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.productContentCourseListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductContentCourseListAdapter(this);
        recyclerView.setAdapter(adapter);

        // The error container must be registered with the base activity before hideErrorView or
        // setupErrorView(state) is called below.
        setupErrorView((RelativeLayout) findViewById(R.id.errorView));
        //检查是否可以加载数据
        if (courseListData != null) {
            // A null goodsList or an empty one falls through to the NoData state, the same as
            // missing or unparsable data.
            if (courseListData.goodsList != null && courseListData.goodsList.size() > 0) {
                //隐藏出错框
                hideErrorView();
                // Here showCommonFailure is called directly as the step that fills the adapter; no
                // presenter result is involved.
                showCommonFailure();
                return;
            }
        }

        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showCommonSuccess() {

    }

    @Override
    public void showCommonFailure() {
        // titleView comes from onCreate, so it must be inflated before initView reaches this call.
        adapter.setHeaderView(titleView);
        adapter.setData(courseListData);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_content_course_list);
        // Inflated without a parent so the adapter can attach it as its header row; this must
        // happen before initView.
        titleView = LayoutInflater.from(this).inflate(R.layout.view_title, null, false);
        courseListData = null;
        // The launching intent must carry extras. A missing or empty "data" string leaves
        // courseListData null, which leads to the NoData state.
        String dataString = getIntent().getExtras().getString("data");
        if (!TextUtils.isEmpty(dataString)) {
            courseListData = GsonUtil.GsonToBean(dataString, ProductContentCourseListData.class);
        }
        
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
