/*
 * Shows the detail part of a seckill product: a description text and a stack of images inside a
 * header view that sits above a TeacherListAdapter list. Product data may arrive before or after
 * onCreateView. setProductData binds it at once when the views exist, and otherwise initView binds
 * the stored data once it builds them. setHeaderVisible and setListener only store values, read in
 * bindProductDetail and initView, so they must be called before those run. Refresh and load-more
 * are switched off, so the refresh layout only hosts a scrolling list.
 */
package com.lorrorex.courser.seckill.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.seckill.SecondKillProductDetailData;
import com.lorrorex.courser.product.widget.headerview.BaseHeaderFragment;
import com.lorrorex.courser.product.widget.headerview.DynamicHeightDraweeView;
import com.lorrorex.courser.seckill.productdetail.TeacherListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import image.loader.core.ImageLoader;

import java.util.List;

public class SecondKillProductDetailFragment extends BaseHeaderFragment {

    private View rootView;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private TextView descriptionView;
    private LinearLayout imageContainer;

    private SecondKillProductDetailData productData;

    private TeacherListAdapter detailAdapter;
    private ProductDetailListener listener;

    private View headerView;
    /**
     * Handed to the adapter's setShowMore on every bind.
     */
    private boolean headerVisible;

    /**
     * Ratio is height over weight, e.g. height 600 and weight 1200 give 0.5. A missing image or a
     * non-positive dimension uses defaultHeightRatio instead.
     */
    public static void setImageHeightRatio(DynamicHeightDraweeView view,
                                           SecondKillProductDetailData.ImageInfo imageItem, double defaultHeightRatio) {
        if (view == null || imageItem == null || imageItem.weight <= 0
                || imageItem.height <= 0) {
            view.setHeightRatio(defaultHeightRatio);
        } else {
            // The cast makes this floating-point division even when both fields are integers.
            view.setHeightRatio((float) imageItem.height
                    / imageItem.weight);
        }
    }

    private void bindProductDetail() {
        // A null ptdil is shown as empty text.
        descriptionView.setText(productData.rpbd.ptdil == null ? "" : productData.rpbd.ptdil);

        List<SecondKillProductDetailData.ImageInfo> detailImageLinks = productData.rpbd.diust;
        // Old images are removed and rebuilt only when the new list is non-empty; a null or empty
        // list leaves previous images in place.
        if (detailImageLinks != null && detailImageLinks.size() > 0) {
            imageContainer.removeAllViews();
            imageContainer.setVisibility(View.VISIBLE);
            for (SecondKillProductDetailData.ImageInfo imageItem : productData.rpbd.diust) {
                // Entries without a url are skipped rather than shown as blank images.
                if (imageItem == null || imageItem.url == null || imageItem.url.equals("")) {
                    continue;
                }
                addDetailImage(imageItem);
            }
        }
        detailAdapter.setShowMore(headerVisible);
        detailAdapter.setProductDetail(productData);
    }

    private void addDetailImage(SecondKillProductDetailData.ImageInfo url) {
        DynamicHeightDraweeView tivDetailImage = new DynamicHeightDraweeView(getActivity());
        // A default ratio of 1 makes images without usable dimensions square.
        setImageHeightRatio(tivDetailImage, url, 1f);
        tivDetailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader.with(getContext()).setBorder(3, getResources().getColor(R.color.transparent)).load(url.url)
                .placeholder(R.color.cl_e8e8e8, true).failureImage(R.color.cl_e8e8e8).fallbackImage(R.color.cl_e8e8e8).into(tivDetailImage);
        imageContainer.addView(tivDetailImage);
    }

    public void setProductData(SecondKillProductDetailData productData) {
        // Null data or a null rpbd is ignored, keeping whatever was stored before.
        if (productData == null || productData.rpbd == null) {
            return;
        }

        this.productData = productData;

        // Before onCreateView these views are null; the stored data is bound later by initView.
        if (descriptionView == null || imageContainer == null || detailAdapter == null) {
            return;
        }

        bindProductDetail();
    }

    public void setHeaderVisible(boolean visible) {
        headerVisible = visible;
    }

    public void setListener(ProductDetailListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_secondkill_productdetail, container, false);
        // Inflated without a parent because the adapter hosts it as the list header.
        headerView = inflater.inflate(R.layout.fragment_secondkill_productdetail_heard,null);
        initView(rootView);
        return rootView;
    }

    /**
     * The description and image views come from headerView, and the list views come from the
     * rootView argument.
     */
    public void initView(View rootView) {
        //headView内部
        descriptionView = headerView.findViewById(R.id.productDetailFragmentContent);
        imageContainer = headerView.findViewById(R.id.productDetailFragmentImage);

        //列表
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.productDetailFragment);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        listView = rootView.findViewById(R.id.productDetailFragmentListView);
        listView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        detailAdapter = new TeacherListAdapter(getHostActivity());
        // The listener is read only here, so one set after initView never reaches the adapter.
        detailAdapter.setListener(listener);
        detailAdapter.setHeaderView(headerView);
        listView.setAdapter(detailAdapter);

        // Binds data that arrived through setProductData before the views existed.
        if (productData != null) {
            bindProductDetail();
        }

    }

    @Override
    public View getListView() {
        return listView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callback handed to TeacherListAdapter in initView.
     */
    public interface ProductDetailListener {
        void onRetry();
    }

}
