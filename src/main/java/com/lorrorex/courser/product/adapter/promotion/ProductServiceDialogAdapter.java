/*
 * Lists ActivityServiceInfo.AddService entries as service_item rows that each have a title, some
 * content and a divider line. createItemViewHolder inflates a row and binds an ItemHolder.
 * bindItem copies serveTitle and serveContent into that holder and uses the size of getItems() to
 * decide the divider.
 */
package com.lorrorex.courser.product.adapter.promotion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;

public class ProductServiceDialogAdapter extends HeaderFooterAdapter<ActivityServiceInfo.AddService> {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the row's XML layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ActivityServiceInfo.AddService data) {
        // Holders of any other type are not touched.
        if(holder instanceof ItemHolder){
            ItemHolder itemHolder = (ItemHolder) holder;
           itemHolder.tvTitle.setText(data.serveTitle);
           itemHolder.tvServiceContent.setText(data.serveContent);
           // Hides the divider on the row at the last index of getItems() and shows it on every
           // other row.
           if(position == getItems().size()-1){
               itemHolder.viewLine.setVisibility(View.GONE);
           } else {
               // This reset is required: a recycled holder last bound to the final row would
               // otherwise keep its divider hidden. For example, with 3 items, positions 0 and 1
               // show the line and position 2 hides it.
               itemHolder.viewLine.setVisibility(View.VISIBLE);
           }
        }
    }


    class ItemHolder extends PlaceholderViewHolder {
        /**
         * Package-private so ButterKnife.bind can assign the fields.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_service_content)
        TextView tvServiceContent;
        @BindView(R.id.view_line)
        View viewLine;



        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
