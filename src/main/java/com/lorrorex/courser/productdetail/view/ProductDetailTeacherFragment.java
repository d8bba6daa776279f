/*
 * Shows a product's teacher details as a list page inside a header view pager. onCreateView builds
 * the views, shows the loading state and then creates the presenter, which loads data for
 * teacherId. The presenter answers through showTeacherData. That call either fills the adapter or
 * switches to the no-data state. setTeacherId must be called before onCreateView, because loading
 * starts there with the id held at that moment.
 */
package com.lorrorex.courser.productdetail.view;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.ProductDetailTeacherData;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;
import com.lorrorex.courser.productdetail.contract.ProductDetailTeacherContract;
import com.lorrorex.courser.productdetail.adapter.ProductDetailTeacherAdapter;
import com.lorrorex.courser.productdetail.presenter.ProductDetailTeacherPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProductDetailTeacherFragment extends HeaderViewPagerFragment implements ProductDetailTeacherContract.TeacherContractView {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ProductDetailTeacherAdapter adapter;

    private View rootView;

    /**
     * Stored as a long but narrowed to int when loading, so values outside the int range wrap.
     */
    private long teacherId;

    public ProductDetailTeacherPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_productdetail_teacher, container, false);
        initView(rootView);
        initPresenter();
        return rootView;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    private void initPresenter() {
        presenter = new ProductDetailTeacherPresenter(this);
        // The cast keeps only the low 32 bits. For example, 4294967297 becomes 1.
        presenter.loadTeacherData((int) teacherId);
    }

    public void initView(View view) {
        // Refresh, load more and over-scroll are all disabled, so the layout only wraps the list.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.productDetailTeacherFragment);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = view.findViewById(R.id.productDetailFragmentTeacherListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        adapter = new ProductDetailTeacherAdapter(getFragmentContext());
        recyclerView.setAdapter(adapter);

        //errorView
        RelativeLayout errorView = view.findViewById(R.id.errorView);
        // The loading state is shown before the presenter exists, so it stays visible until
        // showTeacherData replaces it.
        setupErrorView(errorView);
        showErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showTeacherData(ProductDetailTeacherData data) {
        // A null response or a null rpbd shows the NoData state, and the adapter keeps its old
        // data.
        if (data != null && data.rpbd != null) {
            hideErrorView();
            adapter.setData(data.rpbd);
        } else {
            showErrorView(BaseErrorView.ErrorState.NoData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
