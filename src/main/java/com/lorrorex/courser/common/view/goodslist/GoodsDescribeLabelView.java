/*
 * Lays out one row of label chips. setData drops every third grade label, then adds labels in
 * order through addLabel until the estimated width no longer fits within the screen width less
 * 48dp. Width is estimated from character count rather than measured, and the running total
 * usedLineWidth is shared by both methods and reset after each fill.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsLabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：此view可加载标签
 */
public class GoodsDescribeLabelView extends LinearLayout {

    //一行已用的宽度
    private int usedLineWidth = 0;
    /**
     * Screen width in pixels minus 48dp, recomputed on each setData.
     */
    private int maxLineWidth;
    //每个字估算的宽度(dip)
    private int labelPaddingDip = 10;
    //普通标签样式
    private int tagLabelBgRes;
    /**
     * Tag and grade style resources start at zero and are filled with defaults on first use.
     */
    private int tagLabelColorRes;
    //年级等其他标签样式
    private int gradeLabelBgRes;
    private int gradeLabelColorRes;

    /**
     * The label's estimated width is added before the check, so a label that does not fit still
     * counts; false stops the caller's loop. E.g. with dip2px(10) = 20 and dip2px(12) = 24, a
     * 4-character name adds 4 × 20 + 24 = 104 px.
     */
    private boolean addLabel(GoodsLabelBean labelItem) {
        //一个标签的长度
        usedLineWidth += labelItem.name.length() * DisplayUtils.dip2px(getContext(), labelPaddingDip) + DisplayUtils.dip2px(getContext(), 12);
        if (usedLineWidth < maxLineWidth) {
            TextView label = new TextView(getContext());
            label.setText(labelItem.name);
            label.setPadding(getResources().getDimensionPixelOffset(R.dimen.x6), getResources().getDimensionPixelOffset(R.dimen.x4), getResources().getDimensionPixelOffset(R.dimen.x6), getResources().getDimensionPixelOffset(R.dimen.x4));
            // Type 3 uses the tag style and every other type the grade style; a style field that
            // is zero or negative falls back to its default resource and keeps it.
            if (labelItem.type == 3) {
                if (tagLabelBgRes <= 0) {
                    tagLabelBgRes = R.drawable.goods_list_goods_describe__border;
                }
                if (tagLabelColorRes <= 0) {
                    tagLabelColorRes = R.color.cl_888888;
                }
                label.setBackgroundResource(tagLabelBgRes);
                label.setTextColor(getContext().getResources().getColor(tagLabelColorRes));
            } else {
                if (gradeLabelBgRes <= 0) {
                    gradeLabelBgRes = R.drawable.goods_list_goods_grade_label__border;
                }
                if (gradeLabelColorRes <= 0) {
                    gradeLabelColorRes = R.color.cl_f6444b;
                }
                label.setBackgroundResource(gradeLabelBgRes);
                label.setTextColor(getContext().getResources().getColor(gradeLabelColorRes));
            }

            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x20));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DisplayUtils.dpToPx(getContext(), 5), 0);
            label.setLayoutParams(params);
            label.setIncludeFontPadding(false);
            addView(label);
            return true;
        }
        return false;
    }

    /**
     * 按一行的宽度依次添加标签，放不下的不再显示
     */
    public void setData(List<GoodsLabelBean> labels) {
        removeAllViews();
        //按厂商调整每个字的估算宽度
        if (Build.MANUFACTURER.equals("smartisan")) {
            labelPaddingDip = 12;
        } else {
            labelPaddingDip = 10;
        }
        //屏幕的宽度
        maxLineWidth = DisplayUtils.getDisplayPixelWidth(getContext()) - DisplayUtils.dip2px(getContext(), 48);
        List<GoodsLabelBean> labelsTemp = new ArrayList<>();
        if (labels != null && labels.size() > 0) {
            //年级标签每数到第3个就跳过并重新计数
            int gradeLabelSize = 0;
            for (int i = 0; i < labels.size(); i++) {
                GoodsLabelBean labelBean = labels.get(i);
                if (labelBean.type == 1) {
                    gradeLabelSize++;
                }
                // E.g. grade labels A, B, C, D, E, F keep A, B, D, E; non-grade labels are always
                // kept and leave the count alone.
                if ((labelBean.type == 1) && (gradeLabelSize == 3)) {
                    gradeLabelSize = 0;
                } else {
                    labelsTemp.add(labelBean);
                }
            }
            for (int i = 0; i < labelsTemp.size(); i++) {
                // Stops at the first label that does not fit, so later, shorter labels are not
                // tried.
                if (!addLabel(labelsTemp.get(i))) {
                    break;
                }
            }
            // Reset so the next setData starts from an empty row; a null or empty list adds
            // nothing and leaves the total at zero.
            usedLineWidth = 0;
        }
    }

    public GoodsDescribeLabelView(Context context) {
        super(context);
    }

    public GoodsDescribeLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDescribeLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
