/*
 * Shows a product's detail page as a list inside a header view pager. onCreateView inflates the
 * page and a separate header holding intro text and an image column, and initView hands that
 * header to a ProductDetailAdapter. getScrollableView exposes the RecyclerView to the pager. Data,
 * type, flags and listener may be set before or after the views exist. setDetailData only stores
 * the data until the views are built, and initView then binds it. The listener must be set before
 * onCreateView, because initView passes it to the adapter only once.
 */
package com.lorrorex.courser.productdetail.view;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.ProductDetailData;
import com.lorrorex.courser.product.widget.headerview.DynamicHeightDraweeView;
import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;
import com.lorrorex.courser.productdetail.adapter.ProductDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProductDetailFragment extends HeaderViewPagerFragment {

    private View contentView;
    private LinearLayout imageContainer;
    private TextView contentText;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ProductDetailAdapter adapter;

    private ProductDetailData detailData;

    private View headerView;

    private boolean showIntro;
    private boolean showComment;
    private HeaderListener listener;
    /**
     * Defaults to -1. Only the value 7 switches the adapter into its special type, both here in
     * initView and in setType.
     */
    int type = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = (ViewGroup) inflater.inflate(R.layout.fragment_productdetail, container, false);
        // Inflated with no parent, because it is not attached here but given to the adapter as its
        // header in initView.
        headerView = inflater.inflate(R.layout.fragment_productdetail_heard, null);
        initView(contentView);
        return contentView;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public void initView(View view) {
        contentText = headerView.findViewById(R.id.productDetailFragmentContent);
        imageContainer = headerView.findViewById(R.id.productDetailFragmentImage);
        // Refresh, load more and both over-scroll modes are all turned off, so the layout only
        // wraps the list and never reacts to pulls.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.productDetailFragment);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = view.findViewById(R.id.productDetailFragmentListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        adapter = new ProductDetailAdapter(getFragmentContext());
        // Applies a type set before the views existed; later changes reach the adapter through
        // setType.
        if (type == 7){
            adapter.setSpecialType(true);
        }else {
            adapter.setSpecialType(false);
        }
        // The listener is read only here, so a setListener call made after onCreateView never
        // reaches the adapter.
        adapter.setListener(listener);
        adapter.setHeaderView(headerView);
        adapter.setShowFooter(false);
        recyclerView.setAdapter(adapter);
        // Covers a setDetailData call that arrived before onCreateView, when it could only store
        // the data.
        if (detailData != null) {
            bindData();
        }
    }

    public void setShowIntro(boolean showIntro) {
        this.showIntro = showIntro;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void setDetailData(ProductDetailData data) {
        // Data without rpbd is ignored, and any earlier detailData stays bound.
        if (data == null || data.rpbd == null) {
            return;
        }
        detailData = data;
        // Before initView has run, the data is only stored, and initView binds it later.
        if (contentText == null || imageContainer == null || adapter == null) {
            return;
        }
        bindData();
    }

    public void setType(int type) {
        this.type = type;
        if (adapter != null){
            if (type == 7){
                adapter.setSpecialType(true);
            }else {
                adapter.setSpecialType(false);
            }
        }
    }

    private void bindData() {
        String content = detailData.rpbd.ptdil;
        if (content == null) {
            content = "";
        }
        contentText.setText(content);

        // The image column is rebuilt only for a non-empty list. A null or empty diust leaves the
        // previous images and visibility as they were. Entries that are null or have an empty url
        // are skipped.
        if (detailData.rpbd.diust != null && detailData.rpbd.diust.size() > 0) {
            imageContainer.removeAllViews();
            imageContainer.setVisibility(View.VISIBLE);
            for (ProductDetailData.ImageInfo info : detailData.rpbd.diust) {
                if (info == null || info.url == null || info.url.equals("")) {
                    continue;
                }
                addImage(info);
            }
        }
        // The intro and comment flags reach the adapter only here, so a setShowIntro call after
        // binding takes effect at the next bind.
        adapter.setShowIntro(showIntro);
        adapter.setShowComment(showComment);
        adapter.setData(detailData);
    }

    private void addImage(ProductDetailData.ImageInfo info) {
        DynamicHeightDraweeView draweeView = new DynamicHeightDraweeView(getActivity());
        // A default ratio of 1 makes the image square when its size is missing.
        applyImageRatio(draweeView, info, 1f);
        draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        {
            // Rounded corners of 3 with a transparent corner colour; the cl_e8e8e8 colour fills
            // the view while loading and on error.
            image.loader.core.ImageLoader.with(getContext())
                    .roundCorner(3, getResources().getColor(R.color.transparent))
                    .load(info.url)
                    .placeholder(R.color.cl_e8e8e8, true)
                    .error(R.color.cl_e8e8e8)
                    .placeholder(R.color.cl_e8e8e8)
                    .into(draweeView);
        }
        imageContainer.addView(draweeView);
    }

    /**
     * Sets the view's height as height divided by weight. For example, weight 750 and height 500
     * give 500 / 750 ≈ 0.667. If either value is zero or negative, defaultRatio is used instead.
     */
    public static void applyImageRatio(DynamicHeightDraweeView simpleDraweeView, ProductDetailData.ImageInfo imageInfo, double defaultRatio) {
        if (simpleDraweeView == null || imageInfo == null || imageInfo.weight <= 0 || imageInfo.height <= 0) {
            simpleDraweeView.setHeightRatio(defaultRatio);
        } else {
            float ratio = (float) imageInfo.height / (float) imageInfo.weight;
            simpleDraweeView.setHeightRatio(ratio);
        }
    }

    public void setListener(HeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callbacks passed on to the adapter in initView.
     */
    public interface HeaderListener {
        void onHeaderShown();

        void onHeaderHidden();
    }
}
