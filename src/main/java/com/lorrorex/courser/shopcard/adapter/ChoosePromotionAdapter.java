/*
 * Shows PromotionItem rows as a single-choice list. getView reuses or inflates a row and stores
 * its ViewHolder in the shared currentHolder field. bindView and bindClickListeners then read that
 * field, so they are only valid right after getView sets it. Tapping a row marks that item as the
 * only selected one, notifies the listener and redraws every row. Tapping the arrow opens the
 * consumption guide for that item's id, and getSelectedPromotion reads the current choice back.
 */
package com.lorrorex.courser.shopcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.shopcard.dialog.PromotionItem;

import java.util.List;

public class ChoosePromotionAdapter extends BaseAdapter {


    /**
     * Stored as the row view's tag so a recycled row skips the ButterKnife lookups; rootView is
     * the whole row and serves as the tap target for selection.
     */
    class ViewHolder {
        @BindView(R.id.selected_iv)
        ImageView selectedIv;
        @BindView(R.id.label_tv)
        TextView labelTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.next_iv)
        ImageView nextIv;

        View rootView;

        ViewHolder(View itemView) {
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private List<PromotionItem> promotions;
    private Context context;
    /**
     * Holder of the row getView is filling at this moment; it is overwritten on every getView
     * call, so the bind helpers must not be called from anywhere else.
     */
    private ViewHolder currentHolder;

    private OnPromotionSelectedListener listener;

    /**
     * The list is kept by reference, so selectItem writes its selected flags into the caller's own
     * PromotionItem objects.
     */
    public ChoosePromotionAdapter(List<PromotionItem> promotions, Context context) {
        this.context = context;
        this.promotions = promotions;


    }

    private void bindView(int position) {

        // Skips binding for a null or empty list; otherwise position is assumed to be in range, as
        // getView supplies it.
        if (promotions != null && promotions.size() > 0) {
            PromotionItem item = promotions.get(position);
            // The icon reflects item.selected, and the arrow is shown only for enabled items, so
            // only enabled items offer the guide link.
            if (item.selected) {
                currentHolder.selectedIv.setImageResource(R.drawable.icon_selection_n);
            } else {
                currentHolder.selectedIv.setImageResource(R.drawable.icon_not_selection_n);
            }
            currentHolder.labelTv.setText(item.title);
            currentHolder.contentTv.setText(item.description);
            if (item.enabled) {
                currentHolder.nextIv.setVisibility(View.VISIBLE);
            } else {
                currentHolder.nextIv.setVisibility(View.GONE);
            }
        }


    }

    private void selectItem(int position) {
        if (promotions != null && promotions.size() > 0) {
            // Sets selected to true only at index position and to false everywhere else, so at
            // most one item stays selected. With four items and position 2, only index 2 ends up
            // true and the listener receives that item. An out-of-range position clears every item
            // and fires no callback.
            for (int i = 0; i < promotions.size(); i++) {
                promotions.get(i).selected = (position == i);
                if (position == i) {
                    if (listener != null) {
                        listener.onPromotionSelected(promotions.get(i));
                    }
                }
            }
        }
        // A full redraw is needed because rows other than the tapped one may have lost their
        // selected icon.
        notifyDataSetChanged();
    }

    private void bindClickListeners(int position) {
        // Both listeners are replaced on every bind because rows are recycled; item and position
        // are captured here, so a tap acts on the item the row showed when it was bound.
        final PromotionItem item = promotions.get(position);
        currentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position);
            }
        });
        currentHolder.nextIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openConsumptionGuide(context, item.id);
            }
        });
    }

    public PromotionItem getSelectedPromotion() {
        // Returns the first selected item; when none is selected it returns a new PromotionItem
        // instead of null.
        for (PromotionItem item : promotions) {
            if (item.selected) {
                return item;
            }
        }
        return new PromotionItem();
    }

    public void setOnPromotionSelectedListener(OnPromotionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list offers no recycled view, and otherwise recovers the holder
        // from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_promotion, parent, false);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }
        // currentHolder has just been set for this row, and both helpers rely on it.
        bindView(position);
        bindClickListeners(position);

        return convertView;
    }

    public interface OnPromotionSelectedListener {
        void onPromotionSelected(PromotionItem item);
    }


}
