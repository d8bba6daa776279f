/*
 * Shows a list of ShopCardState cart entries in a RecyclerView and forwards row taps to a
 * ShopCardActionListener. setItems copies the given states into allItems, the original list, and
 * into items, the list being shown. setEditMode(true) fills selectedItems with copies whose settle
 * detail free flag is cleared and shows those copies. That flag then acts as each row's edit check
 * mark, flipped by toggleSelection and set by selectAll. setEditMode(false) shows allItems again.
 * onBindViewHolder chooses which row sub-views are visible, fills them and attaches listeners.
 */
package com.lorrorex.courser.shopcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.shopcard.model.ShopCardState;
import com.lorrorex.courser.shopcard.widget.ShoppingCardInvalidView;
import com.lorrorex.courser.shopcard.widget.ShoppingCardNormalView;
import com.lorrorex.courser.shopcard.widget.ShoppingCardTitleView;

import java.util.ArrayList;
import java.util.List;

public class ShopCardAdapter extends RecyclerView.Adapter<ShopCardAdapter.ShopCardViewHolder> {


    class ShopCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_card_title)
        ShoppingCardTitleView shopCardTitle;
        @BindView(R.id.shop_cart_content)
        ShoppingCardNormalView shopCartContent;
        @BindView(R.id.invalid_shop_chad)
        ShoppingCardInvalidView invalidShopChad;

        @BindView(R.id.bottle_view)
        TextView bottleView;

        public ShopCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private Context context;
    /**
     * In edit mode this holds the same copy objects as selectedItems, so flipping a copy's flag
     * changes what the row shows.
     */
    private List<ShopCardState> items = new ArrayList<>();


    private boolean editMode = false;
    /**
     * Copies built by setEditMode(true), in the same order as items; toggleSelection depends on an
     * index here matching an adapter position.
     */
    private List<ShopCardState> selectedItems = new ArrayList<>();
    /**
     * The last list passed to setItems, which is restored when edit mode ends.
     */
    private List<ShopCardState> allItems = new ArrayList<>();
    private ShopCardActionListener listener;

    public ShopCardAdapter(Context context) {
        this.context = context;
    }


    /**
     * The title gets data and listeners only when the state has a cart item; otherwise its
     * listener is cleared so a recycled row cannot fire callbacks for the state it showed before.
     */
    private void bindItemContent(ShopCardViewHolder holder, final ShopCardState state) {


        if (state.getCartItem() != null) {
            holder.shopCardTitle.setData(state.getCartItem());
            holder.shopCardTitle.setOnShopCardTitleTargetClickListener(new ShoppingCardTitleView.OnShopCardTitleTargetClickListener() {
                @Override
                public void onCheckoutClick() {
                    if (listener != null) {


                        // Unboxes the state's id list into the long[] that onCheckout expects,
                        // paired with the settle detail price; for example ids [3, 7] become {3,
                        // 7}.
                        long[] ids = new long[state.getIds().size()];
                        for (int i = 0; i < state.getIds().size(); i++) {
                            ids[i] = state.getIds().get(i);
                        }

                        listener.onCheckout(ids,state.getSettleDetail().getPrice());
                    }
                }

                @Override
                public void onClearAllClick() {
                    if (listener != null) {
                        // Clear-all sends the cart item's ids, not state.getIds() as checkout
                        // does.
                        List<Long> ids = state.getCartItem().getIds();
                        listener.onDeleteItems(ids);
                    }
                }
            });
        } else {
            holder.shopCardTitle.setOnShopCardTitleTargetClickListener(null);
        }

        // This split matches the visibility switch in bindCardItem: visible states fill the normal
        // view, and the rest fill the invalid view.
        if (state.isVisible()) {
            holder.shopCartContent.setData(state.getSettleDetail());
        } else {
            holder.invalidShopChad.setGoodsInformation(state.getSettleDetail());
        }


    }

    private void bindCardItem(ShopCardViewHolder holder, final ShopCardState state, final int position) {

        // Edit mode hides the title for visible states; otherwise the title shows only when a cart
        // item exists and the state is recommended.
        if (editMode && state.isVisible()) {
            holder.shopCardTitle.setVisibility(View.GONE);
        } else {
            if (state.getCartItem() != null && state.isRecommended()) {
                holder.shopCardTitle.setVisibility(View.VISIBLE);
            } else {
                holder.shopCardTitle.setVisibility(View.GONE);
            }
        }


        if (state.isVisible()) {
            holder.shopCartContent.setVisibility(View.VISIBLE);

            holder.shopCartContent.setIsEdit(editMode);
            holder.shopCartContent.setGiftNum(state.getCount());
            // A new listener is set on each bind because it captures this row's state and
            // position.
            holder.shopCartContent.setShopCardClickListener(new ShoppingCardNormalView.OnShopCardClickListener() {
                @Override
                public void onDelete(long productId) {
                    if (listener != null) {
                        List<Long> ids = new ArrayList<>();
                        ids.add(productId);
                        listener.onDeleteItems(ids);
                    }
                }

                @Override
                public void onSelect(long productId) {
                    // In edit mode a tap flips this row's check mark and reports the change, but
                    // only when a listener is set; outside edit mode it opens the goods.
                    if (editMode) {
                        if (listener != null) {

                            toggleSelection(position);
                            listener.onSelectionChanged();
                        }
                    } else {
                        if (listener != null) {
                            listener.onGoodsClick(productId);
                        }
                    }
                }


                @Override
                public void onTargetActivityClick() {
                    // Builds the same ids and price as the title's checkout.
                    if (listener != null) {
                        long[] ids = new long[state.getIds().size()];
                        for (int i = 0; i < state.getIds().size(); i++) {
                            ids[i] = state.getIds().get(i);
                        }
                        listener.onCheckout(ids,state.getSettleDetail().getPrice());
                    }
                }

                @Override
                public void onDeselect(long productId) {
                    // Mirrors onSelect, except that outside edit mode it reports an image tap
                    // instead.
                    if (editMode) {
                        if (listener != null) {

                            toggleSelection(position);
                            listener.onSelectionChanged();
                        }
                    } else {
                        if (listener != null) {
                            listener.onGoodsImageClick(productId);
                        }
                    }
                }

                @Override
                public void onGiftClick(long productId, long goodsSpecId) {
                    if (listener != null) {
                        listener.onSpecChanged(productId, goodsSpecId);
                    }
                }

                @Override
                public void onChangeDiscount(long productId, long count) {
                    if (listener != null) {
                        listener.onQuantityChanged(productId, count);
                    }
                }
            });
            holder.invalidShopChad.setVisibility(View.GONE);
        } else {
            // Invalid states show only the invalid view, and the normal view's listener is cleared
            // so a hidden view cannot report taps.
            holder.shopCartContent.setVisibility(View.GONE);
            holder.invalidShopChad.setVisibility(View.VISIBLE);
            holder.invalidShopChad.setIsEdit(editMode);
            holder.invalidShopChad.setOnShoppingCardInvalidViewClickListener(new ShoppingCardInvalidView.OnInvalidCardClickListener() {
                @Override
                public void onDelete(long id) {
                    if (listener != null) {
                        List<Long> ids = new ArrayList<>();
                        ids.add(id);
                        listener.onDeleteItems(ids);
                    }
                }

                @Override
                public void onCheck() {
                    // Outside edit mode, checking an invalid row does nothing.
                    if (editMode) {
                        if (listener != null) {
                            toggleSelection(position);
                            listener.onSelectionChanged();
                        }
                    }
                }
            });
            holder.shopCartContent.setShopCardClickListener(null);
        }
        // The bottom text view appears only on the last row and gets its message only when there
        // are more than five rows. With six rows the last row shows the text; with three rows the
        // view is visible but empty.
        if (position == getItemCount() - 1) {
            holder.bottleView.setVisibility(View.VISIBLE);
        } else {
            holder.bottleView.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            if (getItemCount() > 5) {
                holder.bottleView.setText("我们是有底线的");
            } else {
                holder.bottleView.setText("");
            }
        }
    }

    /**
     * The loop acts only when j equals position, so it flips selectedItems.get(position) once if
     * position is below selectedItems.size() and does nothing otherwise. It then redraws all rows.
     */
    private void toggleSelection(int position) {
        for (int j = 0; j < selectedItems.size(); j++) {
            if (position == j) {
                selectedItems.get(position).getSettleDetail().setFree(!selectedItems.get(position).getSettleDetail().isFree());
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Both branches yield items.size().
        return items.size() == 0 ? 0 : items.size();
    }

    /**
     * Sets every copy's free flag to isCheckAll; it affects only the copies made by the last
     * setEditMode(true) and then redraws.
     */
    public void selectAll(boolean isCheckAll) {
        if (isCheckAll) {
            for (int i = 0; i < selectedItems.size(); i++) {
                selectedItems.get(i).getSettleDetail().setFree(true);
            }
        } else {
            for (int i = 0; i < selectedItems.size(); i++) {
                selectedItems.get(i).getSettleDetail().setFree(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller show up in the adapter.
     */
    public List<ShopCardState> getItems() {
        return items;
    }

    /**
     * Returns the live edit-mode copies with their current check flags.
     */
    public List<ShopCardState> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(ShopCardViewHolder holder, int position) {

        // Stops binding when there is nothing to bind; items itself is never null here because the
        // field is initialised and only cleared or refilled.
        if (items == null || items.size() == 0) {
            return;
        }
        ShopCardState state = items.get(position);
        // Visibility and listeners are set before the data is filled.
        bindCardItem(holder, state, position);
        bindItemContent(holder, state);
    }

    @Override
    public ShopCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shop_card, parent, false);
        return new ShopCardViewHolder(itemView);
    }


    public void setItems(List<ShopCardState> items) {
        // A null list is ignored and leaves the current rows unchanged. The size test always
        // passes, so any other list replaces both allItems and items.
        if (items == null) {
            return;
        }
        if (items.size() >= 0) {
            allItems.clear();
            allItems.addAll(items);

            this.items.clear();
            this.items.addAll(items);


            // In edit mode, calling setEditMode(true) rebuilds the unchecked copies from the new
            // items, which also drops earlier check marks; that call performs the redraw itself.
            if (editMode) {
                setEditMode(true);
            } else {
                notifyDataSetChanged();
            }

        }
    }

    // In edit mode the list shows unchecked copies; leaving it restores the original items.
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            selectedItems.clear();
            // Copies are taken from items as it stands, so calling this while already in edit mode
            // copies the previous copies.
            for (int i = 0; i < items.size(); i++) {
                ShopCardState settleDetail = items.get(i).deepCopy(items.get(i));
                settleDetail.getSettleDetail().setFree(false);
                selectedItems.add(settleDetail);
            }
            items.clear();
            items.addAll(selectedItems);
        } else {
            // Showing allItems again means check flags set on the copies no longer appear.
            items.clear();
            items.addAll(allItems);
        }
        notifyDataSetChanged();
    }


    public void setShopCardActionListener(ShopCardActionListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks fired by row taps. onSelectionChanged follows a check-mark flip. onDeleteItems
     * receives one id or a whole cart's ids. onCheckout receives the ids with the settle detail
     * price as its second argument.
     */
    public interface ShopCardActionListener {
        void onSelectionChanged();

        void onDeleteItems(List<Long> ids);


        void onQuantityChanged(long id, long count);


        void onGoodsClick(long id);


        void onGoodsImageClick(long id);


        void onSpecChanged(long id, long schemeId);


        void onCheckout(long[] ids, long id);

    }

}
