/*
 * Shows a RecyclerView list of goods with an optional slogan row at position 0, which setSlogan
 * turns on. While the slogan shows, each later adapter position maps to items at position minus
 * one. getItemCount, getItemViewType, onBindViewHolder and updateInCart all apply that shift. The
 * view type is chosen from each item's goods type and tctp, but every goods row is a
 * NewCommonProductItemOldDataView in a GoodsViewHolder. Row clicks and join-cart clicks go to the
 * caller's listeners, and cart state lives in each item's inCart flag.
 */
package com.lorrorex.courser.mall.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.common.view.goodslist.NewCommonProductItemOldDataView;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * consumption publicize slogan
     */
    private boolean showSlogan;
    private String sloganTitle;
    private String sloganTip;
    /**
     * TYPE_ITEM, TYPE_LIVE and TYPE_COMPOSITE build the same view class, so they differ only in
     * which recycling pool holds them.
     */
    private static final int TYPE_SLOGAN = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LIVE = 2;
    private static final int TYPE_COMPOSITE = 3;
    private static final int TYPE_PHYSICAL = 4;
    /**
     * Created here and never replaced; setItems and addItems only clear and refill it.
     */
    private List<GoodsInformation> items = new ArrayList<>();
    private OnJoinCartListener joinCartListener = null;
    private HeaderFooterAdapter.OnItemClickListener<GoodsInformation> itemClickListener = null;
    private boolean showJoinCart;

    public void addItems(List<GoodsInformation> items) {
        // Null or empty input is ignored, with no refresh.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int realCount = items.size();
        // For example, 5 items with the slogan shown give 6 rows.
        return showSlogan ? realCount + 1 : realCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Once setSlogan has run, row 0 is the slogan; nothing here turns showSlogan off.
        if (showSlogan && position == 0) {
            return TYPE_SLOGAN;
        }
        if (showSlogan) {
            // Shifts to the items index; for example, row 3 with the slogan shown reads
            // items.get(2).
            --position;
        }
        // Null entries fall back to TYPE_ITEM, and onBindViewHolder then leaves their rows
        // unbound.
        if (this.items.get(position) == null) {
            return TYPE_ITEM;
        }
        GoodsType GoodsType = this.items.get(position).getGoodType();
        int productType = this.items.get(position).tctp;
        // LESSON maps by tctp: 2 gives TYPE_LIVE, while 1 or any other value gives TYPE_ITEM.
        // MULTI_LESSON, COURSE and COMPOSITE_GOODS share TYPE_COMPOSITE.
        switch (GoodsType) {
            case LESSON:
                if (productType == 1) {
                    return TYPE_ITEM;
                } else if (productType == 2) {
                    return TYPE_LIVE;
                }
                return TYPE_ITEM;
            case LIVE_GOOD:
                return TYPE_LIVE;
            case MULTI_LESSON:
            case COURSE:
            case COMPOSITE_GOODS:
                return TYPE_COMPOSITE;
            case PHYSICAL_GOODS:
                return TYPE_PHYSICAL;
            default:
                break;
        }
        return TYPE_ITEM;
    }

    /**
     * A null or empty array leaves every flag untouched. Otherwise each item's inCart is reset,
     * then set true if its prid appears anywhere in products. For example, {7, 9} marks only the
     * items whose prid is 7 or 9.
     */
    public void setInCartProducts(@Nullable long[] products) {
        if (products != null && products.length > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).inCart = false;
                for (long product : products) {
                    if (items.get(i).prid == product) {
                        items.get(i).inCart = true;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setShowJoinCart(boolean showJoinCart) {
        this.showJoinCart = showJoinCart;
    }


    public void setItems(List<GoodsInformation> items) {
        // The size check only skips clearing an empty list; a null argument fails in addAll.
        if (this.items.size() > 0) {
            this.items.clear();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setInCart(long productId) {
        updateInCart(productId, true);
    }

    public void setOnItemClickListener(HeaderFooterAdapter.OnItemClickListener<GoodsInformation> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnJoinCartListener(OnJoinCartListener joinCartListener) {
        this.joinCartListener = joinCartListener;
    }

    /**
     * Turns the slogan row on for good. The tip may be null or empty, in which case the rule views
     * are hidden when the row is bound.
     */
    public void setSlogan(@NonNull String title, @Nullable String tip) {
        this.showSlogan = true;
        this.sloganTitle = title;
        this.sloganTip = tip;
        this.notifyDataSetChanged();
    }

    public void updateInCart(long prId, boolean inCart) {
        // Only the first item with a matching prid is updated, and only its row is refreshed,
        // shifted by one while the slogan shows.
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            GoodsInformation item = this.items.get(i);
            if (item.prid == prId) {
                item.inCart = inCart;
                this.notifyItemChanged(showSlogan ? i + 1 : i);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SLOGAN) {
            View sloganView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_consumption_publicize_slogan, parent, false);
            return new SloganViewHolder(sloganView);
        } else if (viewType == TYPE_ITEM
                || viewType == TYPE_LIVE
                || viewType == TYPE_COMPOSITE) {
            NewCommonProductItemOldDataView productView;
            if (viewType == TYPE_ITEM) {//课程
                productView = new NewCommonProductItemOldDataView(parent.getContext());
            } else if (viewType == TYPE_LIVE) {//直播
                productView = new NewCommonProductItemOldDataView(parent.getContext());
            } else {//组合课程
                productView =  new NewCommonProductItemOldDataView(parent.getContext());
            }
            // showJoinCart is read when each holder is created, so calling setShowJoinCart after
            // rows exist affects only holders made later.
            productView.setJoinCartVisible(true);
            productView.setSimplePriceMode(showJoinCart);
            return new GoodsViewHolder(productView);
        } else if (viewType == TYPE_PHYSICAL) {
            NewCommonProductItemOldDataView productView = new NewCommonProductItemOldDataView(parent.getContext());
            productView.setJoinCartVisible(true);
            productView.setSimplePriceMode(showJoinCart);
            return new GoodsViewHolder(productView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The slogan test is done by position rather than by holder type, so it follows the same
        // rule as getItemViewType.
        if (getItemViewType(position) == TYPE_SLOGAN) {
            if (holder instanceof SloganViewHolder) {
                SloganViewHolder sloganViewHolder = (SloganViewHolder) holder;
                sloganViewHolder.title.setText(sloganTitle);
                // The tip text and both rule views are shown together only when a non-empty tip
                // was given.
                if (!TextUtils.isEmpty(sloganTip)) {
                    sloganViewHolder.rule.setText(sloganTip);
                    sloganViewHolder.rule.setVisibility(View.VISIBLE);
                    sloganViewHolder.ruleTip.setVisibility(View.VISIBLE);
                } else {
                    sloganViewHolder.rule.setVisibility(View.GONE);
                    sloganViewHolder.ruleTip.setVisibility(View.GONE);
                }
            }
        } else {
            if (showSlogan) {
                --position;
            }
            GoodsInformation item = this.items.get(position);
            if (item != null) {
                // The item click listener receives this shifted items index, not the adapter
                // position.
                final int itemPosition = position;
                // The cast holds because every non-slogan view type is created as a
                // GoodsViewHolder.
                GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                goodsViewHolder.productView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, itemPosition, item);
                        }
                    }
                });
                // Both listeners are replaced on every bind, so a recycled holder reports the item
                // it currently shows.
                goodsViewHolder.productView.getJoinCartBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (joinCartListener != null) {
                            joinCartListener.onJoinCart(item);
                        }
                    }
                });
                goodsViewHolder.productView.setData(item);
            }
        }
    }

    /**
     * The constructor casts itemView, so only a NewCommonProductItemOldDataView may be passed in.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        private final NewCommonProductItemOldDataView productView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            productView = (NewCommonProductItemOldDataView) itemView;
        }
    }

    public interface OnJoinCartListener {
        void onJoinCart(GoodsInformation goodsInformation);
    }

    /**
     * Holds the four text views of the slogan layout. onBindViewHolder sets the title and rule
     * text and shows or hides the two rule views.
     */
    static class SloganViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTip;
        final TextView title;
        final TextView ruleTip;
        final TextView rule;

        SloganViewHolder(View itemView) {
            super(itemView);
            titleTip = (TextView) itemView.findViewById(R.id.tv_guide_title_tip);
            title = (TextView) itemView.findViewById(R.id.tv_guide_title);
            ruleTip = (TextView) itemView.findViewById(R.id.tv_guide_rule_tip);
            rule = (TextView) itemView.findViewById(R.id.tv_guide_rule);
        }
    }

}
