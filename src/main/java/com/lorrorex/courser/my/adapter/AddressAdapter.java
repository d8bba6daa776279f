/*
 * Shows a list of UserAddressInfo entries as rows in a RecyclerView and reports row taps to a
 * single OnItemClickListener. The caller fills the list through setAddresses, which swaps in the
 * given list object and redraws. onBindViewHolder then reads each entry by position and fills the
 * row views held by AddressViewHolder. The list is shared by reference: getAddresses hands out the
 * same object the adapter reads, and clearAddresses empties it in place.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.UserAddressInfo;

import java.util.ArrayList;
import java.util.List;

// 地址管理列表适配器
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    private OnItemClickListener listener = null;
    private List<UserAddressInfo> addresses = new ArrayList<>();
    private Context context;

    /**
     * Empties the held list in place but does not notify the RecyclerView, so the caller must call
     * a notify method or setAddresses for the screen to follow.
     */
    public void clearAddresses() {
        addresses.clear();
    }

    /**
     * Returns the list object itself, so edits by the caller change what the adapter binds on its
     * next redraw.
     */
    public List<UserAddressInfo> getAddresses() {
        return addresses;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    public AddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setAddresses(null), counts as zero rows.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_manage_list, null));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {
        final UserAddressInfo address = addresses.get(position);
        // The listener receives the tapped view and the position captured at bind time; with no
        // listener set, taps do nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        if (address.isdf) {
            holder.defaultIcon.setVisibility(View.VISIBLE);
        } else {
            holder.defaultIcon.setVisibility(View.GONE);
        }

        holder.nameText.setText(address.cnge);
        holder.mobileText.setText("联系电话：" + address.psmb);
        holder.parentMobileText.setText("联系电话：" + address.ptmb);
        // Builds the address line from cin followed by addt, dropping whichever is null or empty.
        // For example, cin "A" and addt "B" give 收货地址：AB, and both empty leave just the 收货地址：
        // label.
        if (address.cin != null && !TextUtils.isEmpty(address.cin)) {
            if (address.addt != null && !TextUtils.isEmpty(address.addt)) {
                holder.addressText.setText("收货地址：" + address.cin + address.addt);
            } else {
                holder.addressText.setText("收货地址：" + address.cin);
            }
        } else {
            if (address.addt != null && !TextUtils.isEmpty(address.addt)) {
                holder.addressText.setText("收货地址：" + address.addt);
            } else {
                holder.addressText.setText("收货地址：");
            }
        }

        // Only the last row shows the bottom text; the else branch resets it because a recycled
        // holder may have been the last row before.
        if (position == this.addresses.size() - 1) {
            holder.bottomText.setVisibility(View.VISIBLE);
        } else {
            holder.bottomText.setVisibility(View.GONE);
        }
    }

    public void setAddresses(List<UserAddressInfo> addresses) {
        // Keeps the caller's list object rather than a copy, then redraws every row.
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        ImageView defaultIcon;
        TextView nameText;
        TextView mobileText;
        TextView parentMobileText;
        TextView addressText;
        RelativeLayout rootView;

        private final TextView bottomText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            defaultIcon = itemView.findViewById(R.id.imgaAddressIsDefault);
            nameText = itemView.findViewById(R.id.tvAddressName);
            mobileText = itemView.findViewById(R.id.tvAddressMobile);
            parentMobileText = itemView.findViewById(R.id.tvAddressParentMobile);
            addressText = itemView.findViewById(R.id.tvAddress);
            rootView = itemView.findViewById(R.id.relRootView);
            bottomText = itemView.findViewById(R.id.tvBottomText);
        }
    }
}
