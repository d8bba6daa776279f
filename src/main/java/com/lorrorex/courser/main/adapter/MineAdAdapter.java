/*
 * Lists ad entries as MineFragmentItemView cells with a title and a picture; tapping a cell opens
 * the ad's scheme through SchemeRouter. setAds ignores null and otherwise replaces the list by
 * reference and notifies. Each bind also resets the cell's bottom margin by a rule that depends on
 * the item count and the position.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.main.widget.MineFragmentItemView;

import java.util.List;

public class MineAdAdapter extends RecyclerView.Adapter<MineAdAdapter.AdViewHolder> {

    private Context context;

    private List<AdBean> ads;

    public MineAdAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the XML layout params as
        // RecyclerView.LayoutParams, which applyBottomMargin casts to.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_tools, parent, false);
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        final AdBean ad = ads.get(position);
        if (ad != null) {
            holder.adView.setTextName(ad.getTitle());
            holder.adView.setImgItemPath(ad.getPicUri());
            holder.adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemeRouter.openScheme(context, ad.getFuri());
                }
            });

            applyBottomMargin(holder, position);
        }
    }

    /**
     * With more than four ads, positions 0–3 get margin 0 and positions 4 and up get -10dp. With
     * four or fewer, every cell gets -10dp. For example, 6 ads give rows 0–3 margin 0 and rows 4–5
     * margin -10dp. The margin is set on every bind because holders are recycled across positions.
     */
    private void applyBottomMargin(@NonNull AdViewHolder holder, int position) {
        if (getItemCount() > 4) {
            if (position > 3) {
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = -DisplayUtils.dpToPx(context, 10);
            } else {
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = 0;
            }
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = -DisplayUtils.dpToPx(context, 10);
        }
    }

    @Override
    public int getItemCount() {
        return ads == null ? 0 : ads.size();
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        private MineFragmentItemView adView;

        public AdViewHolder(View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.mfv_item);
        }
    }

    /**
     * A null list is ignored, so the previous ads stay on screen.
     */
    public void setAds(List<AdBean> ads) {
        if (ads != null) {
            this.ads = ads;
            notifyDataSetChanged();
        }
    }
}
