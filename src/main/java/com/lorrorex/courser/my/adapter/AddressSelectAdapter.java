/*
 * Shows a list of delivery addresses and marks one as chosen. setAddresses stores the list,
 * records each address's aid in addressIds and redraws the rows. onBindViewHolder fills each row
 * and decides which row gets the blue check by comparing its aid with a value kept in
 * SessionState. When a row is tapped and a listener is set, the listener is called and that row's
 * aid is written back into SessionState. The next bind then moves the check to that row.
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
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.AddressViewHolder> {
    public static interface OnItemClickListener {
        public abstract void onItemClick(View view, int position);
    }

    private Context context;
    /**
     * Replaced by reference in setAddresses, which may set it to null. getItemCount treats null as
     * an empty list.
     */
    private List<UserAddressInfo> addresses = new ArrayList<UserAddressInfo>();

    private OnItemClickListener itemClickListener = null;
    /**
     * Holds the aid of each address from the last setAddresses call. onBindViewHolder uses it to
     * tell whether the stored selection still names an address in the current list.
     */
    private List<Long> addressIds = new ArrayList<Long>();

    public AddressSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the current list in place. It does not notify the RecyclerView and leaves addressIds
     * unchanged.
     */
    public void clear() {
        addresses.clear();
    }

    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller's edits show up on the next
     * bind.
     */
    public List<UserAddressInfo> getAddresses() {
        return addresses;
    }

    public void onBindViewHolder(AddressSelectAdapter.AddressViewHolder holder, int position) {
        final int itemPosition = position;
        UserAddressInfo address = addresses.get(itemPosition);
        // The listener is called first, then the tapped row's aid is stored through
        // setLastUpdateTime. With no listener set, a tap stores nothing.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, itemPosition);
                    SessionState.getInstance().setLastUpdateTime(addresses.get(itemPosition).aid);
                }
            }
        });

        // Three cases give a row the blue check: its aid equals the stored value; it is the
        // default row and the stored value is 0; or it is the default row and the stored value
        // matches no aid in addressIds. Example: aids 5 and 7, with 7 the default. A stored 0 or 9
        // checks row 7, while a stored 5 checks row 5 and leaves row 7 grey.
        if (addresses != null && SessionState.getInstance().getLastUpdateTime() == addresses.get(itemPosition).aid) {
            holder.arrowIcon.setBackgroundResource(R.drawable.checkbox_round_blue_check);
        } else if (addresses.get(itemPosition).isdf == true && SessionState.getInstance().getLastUpdateTime() == 0) {
            holder.arrowIcon.setBackgroundResource(R.drawable.checkbox_round_blue_check);
        } else if (addresses != null && SessionState.getInstance().getLastUpdateTime() != addresses.get(itemPosition).aid && addresses.get(itemPosition).isdf == true && !
                addressIds.contains(SessionState.getInstance().getLastUpdateTime())) {
            holder.arrowIcon.setBackgroundResource(R.drawable.checkbox_round_blue_check);
        } else {
            holder.arrowIcon.setBackgroundResource(R.drawable.checkbox_round_grey_nonhook);
        }


        // Sets the default icon both ways, because recycled holders keep the visibility from the
        // row they showed before.
        if (address.isdf) {
            holder.defaultIcon.setVisibility(View.VISIBLE);
        } else {
            holder.defaultIcon.setVisibility(View.GONE);
        }
        holder.nameText.setText(address.cnge);
        holder.mobileText.setText("个人电话：" + address.psmb);
        holder.parentMobileText.setText("联系电话：" + address.ptmb);
        // Joins cin and addt with no separator and leaves out whichever is null or empty. An
        // address with neither still shows the bare label.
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

        // Only the last row shows bottomText, for example position 4 of 5 rows. The else resets
        // rows that are reused.
        if (position == addresses.size() - 1) {
            holder.bottomText.setVisibility(View.VISIBLE);
        } else {
            holder.bottomText.setVisibility(View.GONE);
        }
    }

    public AddressSelectAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_address_list, null);
        AddressSelectAdapter.AddressViewHolder holder = new AddressSelectAdapter.AddressViewHolder(view);
        return holder;
    }

    /**
     * Rebuilds addressIds from the new list before refreshing, so the selection check at bind time
     * compares against the new aids. A null list leaves addressIds empty.
     */
    public void setAddresses(List<UserAddressInfo> addresses) {
        this.addresses = addresses;
        addressIds.clear();
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                addressIds.add(addresses.get(i).aid);
            }
        }
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up the row's child views once, at creation, so binding only sets their contents.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        ImageView defaultIcon;
        TextView nameText;
        TextView mobileText;
        TextView parentMobileText;
        TextView addressText;
        RelativeLayout rootLayout;
        TextView bottomText;
        ImageView arrowIcon;

        public AddressViewHolder(View itemView) {
            super(itemView);
            defaultIcon = (ImageView) itemView.findViewById(R.id.imgaAddressIsDefault);
            nameText = (TextView) itemView.findViewById(R.id.tvAddressName);
            mobileText = (TextView) itemView.findViewById(R.id.tvAddressMobile);
            parentMobileText = (TextView) itemView.findViewById(R.id.tvAddressParentMobile);
            addressText = (TextView) itemView.findViewById(R.id.tvAddress);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.relRootView);
            bottomText = (TextView) itemView.findViewById(R.id.tvBottomText);
            arrowIcon = (ImageView) itemView.findViewById(R.id.order_address_right_arrow);
        }
    }
}
