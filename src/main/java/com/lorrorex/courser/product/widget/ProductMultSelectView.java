/*
 * Shows how many class options a product offers and lists the live times chosen for it, with a
 * button whose look tells whether a choice has been made. setData stores the buy type, outlines
 * and live times, computes the option count, then updates the selection. Preset buy types select
 * every live time and lock the view. Other types fill an empty selection from all live times, flag
 * the matching live times in the outlines and make the view clickable, reporting
 * PurchaseSource.selectCourse to the listener. selectedItems is the shared state, and setTimeView
 * renders it as text rows.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.BuyTypes;
import com.lorrorex.courser.bean.product.CourseClass;
import com.lorrorex.courser.bean.product.CourseOutlineVOs;
import com.lorrorex.courser.bean.product.LiveTimeVOs;
import com.lorrorex.courser.bean.product.ProductDetailDataBean;
import com.lorrorex.courser.mvp.callback.PurchaseSourceCallback;
import com.lorrorex.courser.mvp.enums.PurchaseSource;
import com.lorrorex.courser.mvp.impl.CourseSelection;

import java.util.ArrayList;
import java.util.List;

public class ProductMultSelectView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.ll_multi_coursetime_title)
    LinearLayout llMultiCoursetimeTitle;
    @BindView(R.id.tv_multi_course_select)
    TextView tvMultiCourseSelect;
    @BindView(R.id.rl_multi_coursetime_head)
    RelativeLayout rlMultiCoursetimeHead;
    @BindView(R.id.ll_multi_coursetime_root)
    LinearLayout llMultiCoursetimeRoot;
    @BindView(R.id.tv_multi_course_num)
    TextView tvMultiCourseNum;
    @BindView(R.id.ll_course_time_root)
    LinearLayout llCourseTimeRoot;
    @BindView(R.id.tv_multi_buyState)
    TextView tvMultiBuyState;

    private int buyType;
    private List<CourseOutlineVOs> courseOutlines;
    private List<LiveTimeVOs> liveTimes;
    private String saleMode;
    private ProductDetailDataBean.DataBean dataBean;

    /**
     * Holds one entry per chosen live time, keyed by class id; every selection method reads or
     * rebuilds this list.
     */
    private ArrayList<CourseSelection> selectedItems = new ArrayList<>();

    /**
     * Zero means not yet computed; calculateClassCount keeps any non-zero value.
     */
    private int classCount = 0;
    private PurchaseSourceCallback listener;
    /**
     * Set by markSelected and never reset here; updateBuyStateView uses it to pick the button
     * style.
     */
    private boolean selected = false;

    public ProductMultSelectView(Context context) {
        this(context, null);
    }

    public ProductMultSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductMultSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.product_multicourse_time, this, true);
        unbinder = ButterKnife.bind(rootView);
    }

    public void calculateClassCount() {
        // Once a count exists, later calls return before touching the text, so new outlines from
        // another setData call do not change the shown count.
        if (classCount != 0) return;
        if (courseOutlines != null && courseOutlines.size() > 0) {
            // Multi-season goods combine one class from every outline, so the count is the
            // product: outlines with 2 and 3 classes give 6, while the sum branch gives 5. A zero
            // in any outline makes the product 0, so the count is computed again on the next call.
            if (saleMode.equals("multi_season")) {
                int product = 1;
                for (int i = 0; i < courseOutlines.size(); i++) {
                    product = product * courseOutlines.get(i).getClassCount();
                }
                classCount = product;
            } else {
                for (int i = 0; i < courseOutlines.size(); i++) {
                    classCount += courseOutlines.get(i).getClassCount();
                }
            }
        }
        tvMultiCourseNum.setText("共" + classCount + "个班型可选");
    }

    public void markCheckedLiveTimes() {
        if (courseOutlines != null && courseOutlines.size() > 0) {
            for (int i = 0; i < courseOutlines.size(); i++) {
                List<CourseClass> courseClasses = courseOutlines.get(i).getCourseClass();
                for (int j = 0; j < courseClasses.size(); j++) {
                    CourseClass courseClass = courseClasses.get(j);
                    List<LiveTimeVOs> liveTimeVOs = courseClass.getLiveTimeVOs();
                    // Each live time is set to 1 or 0 depending on whether its class id is
                    // selected. The class date state is raised to 1 only when one matches and is
                    // never lowered here.
                    boolean check = false;
                    for (int k = 0; k < liveTimeVOs.size(); k++) {
                        LiveTimeVOs livetime = liveTimeVOs.get(k);
                        if (isSelected(livetime.getClassId())) {
                            livetime.setCheckLiveState(1);
                            check = true;
                        } else {
                            livetime.setCheckLiveState(0);
                        }
                    }
                    if (check) {
                        courseClass.setCheckDateState(1);
                    }
                }
            }
        }
    }

    public boolean isPresetBuyType() {
        return BuyTypes.COUPONBUY.value() == buyType ||
                BuyTypes.CMSBUY.value() == buyType ||
                BuyTypes.TEACHERBUY.value() == buyType ||
                BuyTypes.ORDERBUY.value() == buyType;
    }

    /**
     * Linear scan by item id; an empty selection gives false.
     */
    public boolean isSelected(long itemId) {
        if (selectedItems == null || selectedItems.size() <= 0) return false;
        for (int i = 0; i < selectedItems.size(); i++) {
            CourseSelection selection = selectedItems.get(i);
            if (selection.getItemId() == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renders the list before setting the flag; the resulting style matches what
     * updateBuyStateView shows once selected is true.
     */
    public void markSelected() {
        setTimeView();
        selected = true;
        tvMultiBuyState.setTextColor(context.getResources().getColor(R.color.cl_999999));
        tvMultiBuyState.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_white_corner3_stroke646464));
        tvMultiBuyState.setText("已选");
    }

    /**
     * Returns the selectedItems list itself, so a caller's changes alter this view's selection.
     */
    public ArrayList getCurrentClassId() {
        return selectedItems;
    }

    public void release() {
        unbinder.unbind();
    }

    private void updateSelection() {
        if (isPresetBuyType()) {
            selectAllTimes();
        } else {
            // Fills only an empty selection, so items chosen earlier survive a later setData. Each
            // name is the opening date and the live time name joined by a middle dot.
            if (selectedItems.size() == 0 && liveTimes != null && liveTimes.size() > 0) {
                for (int i = 0; i < liveTimes.size(); i++) {
                    CourseSelection selectedItem = new CourseSelection();
                    selectedItem.setItemId(liveTimes.get(i).getClassId());
                    selectedItem.setItemName(liveTimes.get(i).getOpeningDateStr() + " · " + liveTimes.get(i).getLiveTimeName());
                    selectedItems.add(selectedItem);
                }
            }
            // The flags must be set after the list is filled, since markCheckedLiveTimes reads it.
            markCheckedLiveTimes();
            updateBuyStateView();
        }
    }

    public void updateBuyStateView() {
        if (selected) {
            tvMultiBuyState.setTextColor(context.getResources().getColor(R.color.cl_999999));
            tvMultiBuyState.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_white_corner3_stroke646464));
            tvMultiBuyState.setText("已选");
        } else {
            tvMultiBuyState.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_white_corner3_stroke_0082fe));
            tvMultiBuyState.setText("选择");
            tvMultiBuyState.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
        }
        // Unlike selectAllTimes, this path shows the select prompt and makes the whole root
        // clickable.
        tvMultiCourseSelect.setVisibility(View.VISIBLE);
        llMultiCoursetimeRoot.setOnClickListener(this);

        setTimeView();
    }

    public void selectAllTimes() {
        // Cleared first so a repeat call does not add duplicates.
        selectedItems.clear();
        if (liveTimes == null || liveTimes.size() == 0) {
            // With no live times the whole block is hidden and the selection stays empty.
            llMultiCoursetimeRoot.setVisibility(View.GONE);
            return;
        }
        llMultiCoursetimeRoot.setVisibility(View.VISIBLE);

        for (int i = 0; i < liveTimes.size(); i++) {
            CourseSelection selectedItem = new CourseSelection();
            selectedItem.setItemId(liveTimes.get(i).getClassId());
            selectedItem.setItemName(liveTimes.get(i).getOpeningDateStr() + " · " + liveTimes.get(i).getLiveTimeName());
            selectedItems.add(selectedItem);
        }
        tvMultiBuyState.setTextColor(context.getResources().getColor(R.color.cl_999999));
        tvMultiBuyState.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_white_corner6_stroke646464));
        tvMultiBuyState.setText("已选");
        tvMultiCourseSelect.setVisibility(View.GONE);
        // Removing the listener locks a preset purchase, so the user cannot reopen the course
        // choice.
        llMultiCoursetimeRoot.setOnClickListener(null);

        setTimeView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the root's clicks are acted on, and nothing happens while no listener is set.
        if (id == R.id.ll_multi_coursetime_root) {
            if (listener != null) {
                listener.onPurchaseSource(PurchaseSource.selectCourse);
            }
        }
    }

    public void setData(int type, ProductDetailDataBean.DataBean dataBean, List<LiveTimeVOs> liveTimes) {
        this.buyType = type;
        // dataBean and its goodsInfo are dereferenced, so both must be non-null.
        this.courseOutlines = dataBean.courseOutlineVOs;
        this.saleMode = dataBean.goodsInfo.saleModeType;
        this.dataBean = dataBean;
        this.liveTimes = liveTimes;
        // The count is set before the selection is built. calculateClassCount needs saleMode from
        // the line above whenever outlines exist.
        calculateClassCount();
        updateSelection();
    }

    public void setListener(PurchaseSourceCallback listener) {
        this.listener = listener;
    }

    public void setTimeView() {
        // Rebuilds the rows from scratch on each call, so they always mirror selectedItems in
        // order.
        llCourseTimeRoot.removeAllViews();
        TextView textView = null;
        if (selectedItems != null) {
            for (int i = 0; i < selectedItems.size(); i++) {
                textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(context.getResources().getColor(R.color.cl_646464));
                // A bottom padding of 10 dp, converted to pixels for this screen, spaces the rows.
                textView.setPadding(0, 0, 0, DisplayUtils.dip2px(context, 10));
                textView.setText(selectedItems.get(i).getItemName());
                llCourseTimeRoot.addView(textView);
            }
        }
    }
}
