/*
 * Shows public class entries through the HeaderFooterAdapter base, which calls
 * createItemViewHolder and bindItem for the item rows. Each row is a PublicClassPageView wrapped
 * in the base class's placeholder holder. Binding chooses the row's background and top margin from
 * its position and then passes the item in.
 */
package com.lorrorex.courser.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.lorrorex.courser.main.view.PublicClassPageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class PublicClassAdapter extends HeaderFooterAdapter<PublicClassInfo> {
    /**
     * Backgrounds are cycled by position modulo 4: position 5 gives 5 % 4 = 1, the second
     * drawable.
     */
    private static final int[] BG_RES = {
            R.drawable.gongkaike_bg_1,
            R.drawable.gongkaike_bg_2,
            R.drawable.gongkaike_bg_3,
            R.drawable.gongkaike_bg_4
    };

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PublicClassPageView view = new PublicClassPageView(parent.getContext());
        return new HeaderFooterAdapter.PlaceholderViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, PublicClassInfo item) {
        View view = holder.itemView;
        // Only a PublicClassPageView is bound; any other view is left as it is.
        if(view instanceof PublicClassPageView){
            PublicClassPageView itemView = (PublicClassPageView)view;
            // 按位置循环使用背景图
            itemView.setTeacherImageBackground(BG_RES[position % BG_RES.length]);
            // A new layout params object is built on each bind so the margin follows the current
            // position: 15dp at position 0 and 10dp for every other position.
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            if(position == 0){
                params.topMargin = DensityUtil.dp2px(15);
            }else{
                params.topMargin = DensityUtil.dp2px(10);
            }
            itemView.setLayoutParams(params);
            itemView.setData(item);
        }
    }
}
