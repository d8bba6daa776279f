/*
 * Shows a bottom title row for an evaluation. After XML inflation it adds its own child layout,
 * and setData then fills the title from the bean's cna field through a format string, hiding the
 * title when that field is empty. The divider line is toggled separately and does not depend on
 * the bound data.
 */
package com.lorrorex.courser.product.widget.assessment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.PcatBean;

/**
 * 评价底部标题栏
 */
public class EvaluateBottomView extends RelativeLayout {

    private PcatBean data;

    private TextView titleView;

    private View bottomLine;

    public EvaluateBottomView(Context context) {
        super(context);
    }

    public EvaluateBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs only from onFinishInflate, so the title and line fields stay null for views built only
     * in code, and later calls to setData or setBottomLineVisable need this to have run.
     */
    private void inflateViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_evaluate_bottom, this, false);
        addView(rootView);

        titleView = (TextView) rootView.findViewById(R.id.evaluateBottomTitle);
        bottomLine = rootView.findViewById(R.id.view_bottom);
    }

    private void bindData() {
        // Null data leaves the previous title state untouched.
        if (data == null) {
            return;
        }

        String title = data.cna;
        if (TextUtils.isEmpty(title)) {
            ViewUtils.goneView(titleView);
        } else {
            ViewUtils.visibleView(titleView);
            titleView.setText(String.format(getResources().getString(R.string.evaluateBottomTitle), title));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateViews();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden line takes no space in the layout.
     */
    public void setBottomLineVisable(boolean b) {
        if (b) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
    }

    public void setData(PcatBean data) {
        this.data = data;
        bindData();
    }
}
