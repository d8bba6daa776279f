/*
 * Shows a goods title with its label row. setData passes the item to bindTitleAndLabels, which
 * gives the title view the first character of each lasb entry and the isrm flag, and gives
 * GoodsDescribeLabelView a label list. The list is built in the same order as in CourseCardGoods,
 * but here the label view's visibility is left unchanged.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.GoodsLabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  提供名称和对应标签的view
 */

public class GoodsTitleDes extends RelativeLayout {
    private LorrorexTitle titleView;
    private GoodsDescribeLabelView describeLabelView;

    public GoodsTitleDes(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflated into this view; all three constructors run it so both children are cached before
     * setData.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_list_title_des, this);
        titleView = (LorrorexTitle) view.findViewById(R.id.lorroRexTitle);
        describeLabelView = (GoodsDescribeLabelView) view.findViewById(R.id.tvDescribeLabel);
    }

    private void bindTitleAndLabels(GoodsInformation goodsInformation) {
        // GoodsDescribeLabelView.setData also clears its children before adding new ones.
        describeLabelView.removeAllViews();

        if (goodsInformation.lasb != null && goodsInformation.lasb.size() > 0) {
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < goodsInformation.lasb.size(); i++) {
                // First character of each lasb entry. An empty entry adds an empty string.
                String label = goodsInformation.lasb.get(i);
                tags.add(label.substring(0, Math.min(1, label.length())));
            }
            // isrm == 2 is passed as the title's flag; a null or empty lasb passes null tags.
            titleView.setTitle(tags, goodsInformation.title, goodsInformation.isrm == 2);
        } else {
            titleView.setTitle(null, goodsInformation.title, goodsInformation.isrm == 2);
        }

        //标签
        describeLabelView.setData(buildLabelList(goodsInformation));
    }

    /**
     * Order: each lage entry as type 1, a non-empty latp as type 2, each ladc entry as type 3;
     * null or empty sources add nothing, so an item with none returns an empty list.
     */
    public List<GoodsLabelBean> buildLabelList(GoodsInformation goodsInformation) {
        List<GoodsLabelBean> list = new ArrayList<>();
        //如果该商品的年级标签大于0
        if (goodsInformation.lage != null && goodsInformation.lage.size() > 0) {
            for (int i = 0; i < goodsInformation.lage.size(); i++) {
                GoodsLabelBean gradeItem = new GoodsLabelBean();
                gradeItem.name = goodsInformation.lage.get(i);
                gradeItem.type = 1;
                list.add(gradeItem);
            }
        }

        if (!TextUtils.isEmpty(goodsInformation.latp)) {
            GoodsLabelBean labelBean = new GoodsLabelBean();
            labelBean.name = goodsInformation.latp;
            labelBean.type = 2;
            list.add(labelBean);
        }

        if (goodsInformation.ladc != null && goodsInformation.ladc.size() > 0) {
            for (int i = 0; i < goodsInformation.ladc.size(); i++) {
                GoodsLabelBean item = new GoodsLabelBean();
                item.name = goodsInformation.ladc.get(i);
                item.type = 3;
                list.add(item);
            }
        }

        return list;
    }

    public void setData(GoodsInformation goodsInfo) {
        bindTitleAndLabels(goodsInfo);
    }

    public GoodsTitleDes(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsTitleDes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
