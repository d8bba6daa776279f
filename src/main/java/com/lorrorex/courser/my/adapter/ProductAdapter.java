/*
 * Binds the products of one order into rows through the HeaderFooterAdapter base, which supplies
 * getItems and calls createItemViewHolder and bindItem. Each row shows the product name with its
 * label names, a price, and a divider that is hidden on the last product. A live-time view is
 * added only when the product has live-time data.
 */
package com.lorrorex.courser.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.ProductBean;
import com.lorrorex.courser.pay.view.CourseLiveTimeView;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends HeaderFooterAdapter<ProductBean> {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(
                R.layout.view_order_product, parent, false);
        ProductViewHolder holder = new ProductViewHolder(view);
        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ProductBean data) {
        // Holders of any other type are left untouched.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            productViewHolder.titleView.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
            // Label names from sub are passed in their list order; a null or empty sub passes null
            // as the label list.
            if( data.sub!=null&&data.sub.size()>0){
                List<String> list=new ArrayList<>();
                for(int i=0;i<data.sub.size();i++){
                    list.add(data.sub.get(i).labelName);
                }
                productViewHolder.titleView.setTitle(list, data.nam,false);
            }else{
                productViewHolder.titleView.setTitle(null, data.nam,false);
            }
            // A price of 0 or less shows "免费"; otherwise the text is "总价:¥" followed by the
            // converted amount.
            if (data.pri <= 0) {
                productViewHolder.priceView.setText("免费");
            } else {
                productViewHolder.priceView.setText(String.valueOf("总价:¥" + StringUtils.convertFen2YuanString(data.pri)));
            }

            // Compares against the last index of getItems; with three products, the row at
            // position 2 hides its divider but keeps its space, since it is INVISIBLE.
            if (position == getItems().size() - 1) {
                productViewHolder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                productViewHolder.dividerView.setVisibility(View.VISIBLE);
            }

            // Cleared first because holders are recycled; without this, a row could keep the
            // previous product's live-time view next to the new one.
            productViewHolder.liveTimeContainer.removeAllViews();
            if (data.courseLiveTimeResponses != null && data.courseLiveTimeResponses.size() > 0) {
                CourseLiveTimeView view = new CourseLiveTimeView(BaseApplication.getInstance());
                view.setData(data.courseLiveTimeResponses);
                productViewHolder.liveTimeContainer.addView(view);
                productViewHolder.liveTimeContainer.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.liveTimeContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Extends the base class's PlaceholderViewHolder and looks up its four views once, when the
     * holder is created.
     */
    class ProductViewHolder extends PlaceholderViewHolder {
        LorrorexTitle titleView;
        TextView priceView;
        View dividerView;
        FrameLayout liveTimeContainer;

        public ProductViewHolder(View itemView) {
            super(itemView);

            titleView = (LorrorexTitle) itemView.findViewById(R.id.lorroRexTitle);
            priceView = (TextView) itemView.findViewById(R.id.product_price);
            dividerView = itemView.findViewById(R.id.divide_line);
            liveTimeContainer = itemView.findViewById(R.id.fl_mul_product_live_time);
        }
    }
}
