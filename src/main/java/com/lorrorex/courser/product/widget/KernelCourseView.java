/*
 * Builds a vertical, white-backed list of course phases, each a title row (optional icon plus
 * name) followed by indented rows of time and content text, using sizes and colours read from XML
 * attributes at construction. loadData checks connectivity, cancels any earlier request and sends
 * a GET; a successful, non-empty response goes to setDataAndNotify, which rebuilds every child
 * view and then passes the list to the KernelCourseCallback. The offline path, a failed response
 * and an empty data list all call the listener's onLoadStart instead. The one in-flight request is
 * kept in a field so that a new load or detaching from the window cancels it.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.KernelCourseBean;
import com.lorrorex.courser.mvp.callback.KernelCourseCallback;
import app.net.request.BaseRequest;

import java.util.List;

/**
 * 核心课程自定义View
 */

public class KernelCourseView extends LinearLayout {
    /**
     * Read from attribute index 4; when it is null, addPhaseName leaves the icon out and the title
     * row starts with the name.
     */
    private Drawable phaseIcon;         // 阶段图标
    /**
     * Text sizes here and below are pixel values truncated from getDimension, so they are applied
     * with COMPLEX_UNIT_PX and not scaled again; a missing attribute gives 0.
     */
    private int phaseTextSize;          // 阶段字号
    private int phaseTextColor;         // 阶段字色
    /**
     * Used for both the time text and the content text of every phase row.
     */
    private int timeTextSize;           // 阶段项字号
    private int normalTextColor;        // 普通字色
    /**
     * Chosen instead of normalTextColor for rows whose isHighLight() is true; colours default to
     * TRANSPARENT when the attribute is absent.
     */
    private int highlightTextColor;     // 高亮字色

    /**
     * The last list passed to setData or setDataAndNotify; addPhaseName searches it to find the
     * first phase, so it is assigned before any views are built.
     */
    private List<KernelCourseBean.DataBean> dataList;   // 产品课程

    /**
     * Assigned at the start of every loadData call, before the connectivity check, so it is set
     * even when the device is offline.
     */
    private long courseId;                              // 产品课程ID

    // 请求管理
    private BaseRequest request;
    /**
     * Optional; every use is null-checked and the field is read when each callback runs, so it can
     * be set before or after loadData.
     */
    private KernelCourseCallback dataListener;   // 数据监听


    public KernelCourseView(Context context) {
        this(context, null);
    }

    public KernelCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with null attrs and style 0; the styled values are copied
     * into fields once, and every later rebuild reuses them.
     */
    public KernelCourseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels any outstanding load before the base class detaches the view.
        cancelRequest();

        super.onDetachedFromWindow();
    }

    /**
     * 取消请求
     */
    private void cancelRequest() {
        // Null until the first online loadData, so cancelling before any request is a no-op.
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * 从XML获取配置
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // The numeric indices below are positions within R.styleable.KernelCourseView,
        // so they must follow that array's order.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.KernelCourseView);

        phaseIcon = styledAttributes.getDrawable(4);
        // getDimension returns a float in pixels; the cast drops the fraction, so for example
        // 15.6px becomes 15.
        phaseTextSize = (int) styledAttributes.getDimension(5, 0f);
        phaseTextColor = styledAttributes.getColor(3, Color.TRANSPARENT);

        timeTextSize = (int) styledAttributes.getDimension(2, 0f);
        normalTextColor = styledAttributes.getColor(0, Color.TRANSPARENT);
        highlightTextColor = styledAttributes.getColor(1, Color.TRANSPARENT);

        // Recycled only after all six values are read; the TypedArray must not be used after this.
        styledAttributes.recycle();
    }

    private void initView() {
        // 设置基础样式
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(AppRes.getColor(R.color.white));

        // 初始化隐藏
        ViewUtils.goneView(this);
    }

    /**
     * 添加阶段项
     */
    private void addPhaseItems(KernelCourseBean.DataBean phaseData, LinearLayout phaseLayout) {
        // A null or empty item list adds nothing, not even the indented container.
        List<KernelCourseBean.DataBean.PhaseItemListBean> phaseItemList = phaseData.getPhaseItemList();
        if (phaseItemList != null && phaseItemList.size() > 0) {
            // 阶段项布局
            LinearLayout phaseItemsLayout = new LinearLayout(getContext());
            phaseItemsLayout.setOrientation(VERTICAL);

            LinearLayout.LayoutParams itemsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemsParams.gravity = Gravity.CENTER_VERTICAL;
            // The x44 left margin indents every row under the phase title.
            itemsParams.setMargins(AppRes.getDimensionPixelOffset(R.dimen.x44), 0, 0, 0);
            phaseLayout.addView(phaseItemsLayout, itemsParams);

            for (int i = 0; i < phaseItemList.size(); i++) {
                // 阶段子项
                KernelCourseBean.DataBean.PhaseItemListBean phaseItemData = phaseItemList.get(i);

                // 阶段子项布局 - 时间和内容
                LinearLayout phaseItemLayout = new LinearLayout(getContext());
                phaseItemLayout.setOrientation(HORIZONTAL);

                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemParams.gravity = Gravity.CENTER_VERTICAL;
                // Each row gets an x20 top margin, which also separates the first row from the
                // title above it.
                itemParams.setMargins(0, AppRes.getDimensionPixelSize(R.dimen.x20), 0, 0);
                phaseItemsLayout.addView(phaseItemLayout, itemParams);

                // A row whose time string is empty stays as an empty horizontal layout with no
                // text; if it is the last row, the bottom spacer is skipped too.
                if (!TextUtils.isEmpty(phaseItemData.getTimeStr())) {
                    String timeStr = phaseItemData.getTimeStr();
                    String contentStr = phaseItemData.getContent();
                    boolean isHighlightItem = phaseItemData.isHighLight();

                    // 阶段子项时间
                    TextView phaseItemTimeTv = new TextView(getContext());
                    phaseItemTimeTv.setTextColor(isHighlightItem ? highlightTextColor : normalTextColor);
                    // COMPLEX_UNIT_PX is used because timeTextSize already holds pixels.
                    phaseItemTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
                    phaseItemTimeTv.setMaxLines(1);
                    phaseItemTimeTv.setText(timeStr);
                    phaseItemTimeTv.setIncludeFontPadding(false);

                    LinearLayout.LayoutParams phaseItemTimeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    phaseItemTimeParams.gravity = Gravity.CENTER_VERTICAL;
                    phaseItemLayout.addView(phaseItemTimeTv, phaseItemTimeParams);

                    // 阶段子项内容
                    if (!TextUtils.isEmpty(contentStr)) {
                        TextView phaseItemContentTv = new TextView(getContext());
                        phaseItemContentTv.setTextColor(isHighlightItem ? highlightTextColor : normalTextColor);
                        phaseItemContentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
                        phaseItemContentTv.setMaxLines(1);
                        phaseItemContentTv.setText(contentStr);
                        phaseItemContentTv.setIncludeFontPadding(false);

                        LinearLayout.LayoutParams phaseItemContentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        phaseItemContentParams.gravity = Gravity.CENTER_VERTICAL;
                        phaseItemContentParams.setMargins(AppRes.getDimensionPixelSize(R.dimen.x30), 0, 0, 0);
                        phaseItemLayout.addView(phaseItemContentTv, phaseItemContentParams);
                    }

                    // 最后一项加底部空格
                    if (i == phaseItemList.size() - 1) {
                        View view = new View(getContext());
                        LinearLayout.LayoutParams bottomSpaceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppRes.getDimension(R.dimen.x20));
                        phaseItemsLayout.addView(view, bottomSpaceParams);
                    }
                }
            }
        }
    }

    /**
     * 添加阶段名称
     */
    private void addPhaseName(KernelCourseBean.DataBean phaseData, LinearLayout phaseLayout) {
        // A null or empty phase name means no title row at all; the items of that phase are still
        // added by addPhaseItems.
        if (!TextUtils.isEmpty(phaseData.getPhaseName())) {
            // 阶段标题布局 - 图标和文字
            LinearLayout phaseTitleLayout = new LinearLayout(getContext());
            phaseTitleLayout.setOrientation(HORIZONTAL);

            LinearLayout.LayoutParams phaseParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            phaseParams.gravity = Gravity.CENTER_VERTICAL;
            // indexOf matches by equals, so any phase equal to the one at position 0 gets the
            // smaller x20 top margin; every other phase gets x30.
            if (dataList.indexOf(phaseData) == 0) {
                // 第一项上边距较小
                phaseParams.setMargins(0, AppRes.getDimensionPixelSize(R.dimen.x20), 0, 0);
            } else {
                phaseParams.setMargins(0, AppRes.getDimensionPixelSize(R.dimen.x30), 0, 0);
            }
            phaseLayout.addView(phaseTitleLayout, phaseParams);

            // 阶段图标
            if (phaseIcon != null) {
                ImageView phaseIconIv = new ImageView(getContext());
                // CENTER draws the drawable at its own size inside the x24 square without scaling
                // it.
                phaseIconIv.setScaleType(ImageView.ScaleType.CENTER);
                // The same Drawable instance is set on the icon of every phase.
                phaseIconIv.setImageDrawable(phaseIcon);

                LinearLayout.LayoutParams phaseIconParams = new LinearLayout.LayoutParams(AppRes.getDimensionPixelSize(R.dimen.x24), AppRes.getDimensionPixelSize(R.dimen.x24));
                phaseIconParams.gravity = Gravity.CENTER_VERTICAL;
                phaseTitleLayout.addView(phaseIconIv, phaseIconParams);

            }

            TextView phaseNameTv = new TextView(getContext());
            phaseNameTv.setTextColor(phaseTextColor);
            phaseNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, phaseTextSize);
            phaseNameTv.setIncludeFontPadding(false);
            phaseNameTv.setText(phaseData.getPhaseName());

            LinearLayout.LayoutParams phaseNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            phaseNameParams.setMargins(AppRes.getDimensionPixelSize(R.dimen.x20), 0, 0, 0);
            phaseNameParams.gravity = Gravity.CENTER_VERTICAL;
            phaseTitleLayout.addView(phaseNameTv, phaseNameParams);
        }
    }

    /**
     * 加载课程阶段列表
     */
    public void loadData(long courseId, long lessonId, long phaseId) {
        // Saved before the network check, so the offline path also records the id.
        this.courseId = courseId;

        // 无网络提示
        if (!NetworkUtils.isConnected(BaseApplication.getContext())) {
            // Offline: shows a toast, tells the listener via onLoadStart and returns without
            // cancelling an earlier request or changing the views already shown.
            ToastManager.getInstance().showToast("网络不给力");
            // 默认显示
            if (dataListener != null) {
                dataListener.onLoadStart();
            }

            return;
        }

        // The three ids fill the placeholders of lessonPhaseUrl in the order courseId, lessonId,
        // phaseId.
        String apiUrl = String.format(ApiEndpoints.lessonPhaseUrl, courseId, lessonId, phaseId);

        // 取消之前请求
        cancelRequest();

        // Kept in the field so the next loadData or onDetachedFromWindow can cancel it; the
        // request is tagged with this view.
        request = new GetRequest<>(apiUrl, KernelCourseBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<KernelCourseBean>() {
                    @Override
                    public void onCacheSuccess(KernelCourseBean result) {
                        if (dataListener != null) {
                            dataListener.onLoadStart();
                        }
                    }

                    @Override
                    public void onSuccess(KernelCourseBean result) {
                        // A null result, or one whose isSucceed() is false, goes to the fallback;
                        // so does a succeeded result with null or empty data. Views from an
                        // earlier load are not removed in these cases.
                        if (result != null && result.isSucceed()) {
                            List<KernelCourseBean.DataBean> data = result.getData();
                            // 有阶段数据则刷新显示
                            boolean visibility = false;
                            if (data != null && data.size() > 0) {
                                setDataAndNotify(data);

                                visibility = true;
                            }

                            if (!visibility) {
                                onCacheSuccess(null);
                            }
                        } else {
                            // 失败显示默认
                            onCacheSuccess(null);
                        }

                    }
                });

    }

    public boolean isShowing() {
        // True only when the visibility is exactly VISIBLE; both INVISIBLE and GONE count as not
        // showing.
        return getVisibility() == View.VISIBLE;
    }

    /**
     * 设置类表区域数据
     */
    public void setData(List<KernelCourseBean.DataBean> dataList) {
        // Rebuilds the views without notifying the listener; a null list throws a
        // NullPointerException in the loop below.
        this.dataList = dataList;

        // Removing all views first means repeated calls replace the phases instead of appending to
        // them.
        removeAllViews();

        for (KernelCourseBean.DataBean datum : this.dataList) {
            // 文字布局
            LinearLayout contentLayout = new LinearLayout(getContext());

            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.setOrientation(VERTICAL);
            addView(contentLayout);

            // The name is added before the items, so the title sits above the rows in the vertical
            // container.
            addPhaseName(datum, contentLayout);
            addPhaseItems(datum, contentLayout);
        }
    }

    public void setDataListener(KernelCourseCallback dataListener) {
        // Replaces any earlier listener; passing null turns off all callbacks.
        this.dataListener = dataListener;
    }

    public void setDataAndNotify(List<KernelCourseBean.DataBean> dataList) {
        // Does the same rebuild as setData, then notifies the listener.
        this.dataList = dataList;

        removeAllViews();

        for (KernelCourseBean.DataBean datum : this.dataList) {
            // 文字布局
            LinearLayout contentLayout = new LinearLayout(getContext());

            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.setOrientation(VERTICAL);
            addView(contentLayout);

            addPhaseName(datum, contentLayout);
            addPhaseItems(datum, contentLayout);
        }

        // 通知课表更新
        if (dataListener != null) {
            // Called only after the views for the whole list exist, and it receives the same list
            // instance that was displayed.
            dataListener.onKernelCourses(dataList);
        }
    }
}
