/*
 * Shows a list of goods rows in a RecyclerView, using a campus item view for offline-site goods
 * and a shared product item view for every other goods type. Rows come from an internal list that
 * setData replaces and addGoods extends, each followed by a full refresh, and getItemCount can cap
 * the visible rows with maxCount. Display options such as highlightFirst, showCampus, useWhere and
 * borderless are read at bind time, so setters called after binding only take effect when rows are
 * bound again. Clicks go to an optional listener with the row position.
 */
package com.lorrorex.courser.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.view.goodslist.CampusGoodsItemView;
import com.lorrorex.courser.common.view.goodslist.NewCommonProductItemOldDataView;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_LIVE = 1;
    public static final int VIEW_TYPE_COURSE = 2;
    public static final int VIEW_TYPE_PHYSICAL = 3;
    private static final int VIEW_TYPE_CAMPUS = 4;
    /**
     * Zero selects the transparent-background branch in onBindViewHolder; any other value gives
     * rows the grey selector background and a transparent inner shop view.
     */
    @CampusGoodsItemView.UseWhere private int useWhere = 0;
    private Context context;
    private List<GoodsInformation> goodsList = new ArrayList<>();
    private OnItemClickListener itemClickListener = null;
    private int maxCount;
    private boolean borderless;
    private String pageSource;
    /**
     * When true, product rows hide their empty view at position 0 only, while campus rows pass the
     * flag to setListContentHidden at every position.
     */
    private boolean highlightFirst = false;
    private boolean showCampus = true;

    public GoodsListAdapter2(Context context) {
        this.context = context;
    }

    public GoodsListAdapter2(Context context, boolean highlight) {
        this.context = context;
        this.highlightFirst = highlight;
    }

    /**
     * Empties the list without notifying the adapter, so the screen changes only after a later
     * notify, for example from addGoods or setData.
     */
    public void clearGoods() {
        if (goodsList != null) {
            goodsList.clear();
        }
    }

    /**
     * Returns the adapter's own list rather than a copy; changes made through it reach
     * RecyclerView only after a notify call. getAllGoods returns the same list.
     */
    public List<GoodsInformation> getGoodsList() {
        return goodsList;
    }

    @Override
    public int getItemCount() {
        if (goodsList != null) {
            int count = goodsList.size();
            // A positive maxCount caps the row count: 10 goods with maxCount 4 show 4 rows, while
            // a maxCount of 0 or below shows all 10.
            if (maxCount > 0 && count >= maxCount) {
                count = maxCount;
            }
            return count;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets the default type and so a product holder; onBindViewHolder then skips
        // it.
        if (goodsList.get(position) == null) {
            return VIEW_TYPE_DEFAULT;
        }
        // Course, multi-lesson and composite goods share one type. OFFLINE_SITE maps to the campus
        // type, which is the only type onCreateViewHolder builds differently.
        switch (goodsList.get(position).getGoodType()) {
            case COURSE:
            case MULTI_LESSON:
            case COMPOSITE_GOODS:
                return VIEW_TYPE_COURSE;
            case LIVE_GOOD:
                return VIEW_TYPE_LIVE;
            case PHYSICAL_GOODS:
                return VIEW_TYPE_PHYSICAL;
            case OFFLINE_SITE:
                return VIEW_TYPE_CAMPUS;
            default:
                return VIEW_TYPE_DEFAULT;
        }
    }

    public List<GoodsInformation> getAllGoods() {
        return goodsList;
    }

    public void setCampusDisplay(boolean showCampus, @CampusGoodsItemView.UseWhere int useWhere) {
        this.showCampus = showCampus;
        this.useWhere = useWhere;
    }

    /**
     * Appends to the current rows and refreshes everything; a null list is ignored and no refresh
     * happens.
     */
    public void addGoods(List<GoodsInformation> goodsList) {
        if (goodsList != null) {
            this.goodsList.addAll(goodsList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the rows. A null list keeps the current rows.
     */
    public void setData(List<GoodsInformation> goodsList) {
        if (goodsList != null) {
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            notifyDataSetChanged();
        }
    }

    /**
     * Only getItemCount reads this, and no refresh is triggered here, so set it before data
     * arrives or notify afterwards.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setBorderless(boolean borderless) {
        this.borderless = borderless;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry is left unbound: no data, background or click listener is set for that row.
        GoodsInformation goods = goodsList.get(position);
        if (goods == null) {
            return;
        }
        if (holder instanceof CampusViewHolder) {
            CampusViewHolder campusViewHolder = (CampusViewHolder) holder;
            campusViewHolder.campusView.setListContentHidden(highlightFirst);
            campusViewHolder.campusView.setShowCampus(showCampus);
            campusViewHolder.campusView.setUseWhere(useWhere);
            campusViewHolder.campusView.setData(goods);
            campusViewHolder.campusView.setTag(goods);
        } else {
            // Only the first row is special when highlightFirst is on; the else branch resets
            // recycled holders that last showed the first row.
            if (position == 0 && highlightFirst) {
                ((ProductViewHolder) holder).productView.setEmptyHidden(true);
            } else {
                ((ProductViewHolder) holder).productView.setEmptyHidden(false);
            }
            ((ProductViewHolder) holder).productView.setData(goods);
        }
        // The inner shop view is looked up by id because only some item views contain it, hence
        // the null check before styling it.
        if (useWhere == 0) {
            holder.itemView.setBackgroundColor(AppRes.getColor(R.color.transparent));
            View viewVideoShop = holder.itemView.findViewById(R.id.llViewVideoShop);
            if (viewVideoShop != null) {
                if (!borderless) {
                    viewVideoShop.setBackgroundResource(R.drawable.common_14_cornerbg_selector);
                } else {
                    viewVideoShop.setBackgroundResource(R.color.transparent);
                }
            }
        } else {
            holder.itemView.setBackgroundResource(R.drawable.goods_goodslist_grey_whit_selector);
            View viewVideoShop = holder.itemView.findViewById(R.id.llViewVideoShop);
            if (viewVideoShop != null) {
                viewVideoShop.setBackgroundResource(R.color.transparent);
            }
        }
        // The listener reports the position given to this bind call, not the holder's current
        // adapter position, which is why the lint warning on the method is suppressed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Live, course, physical and default types all get the same product view built from the
        // adapter's context; campus rows use the parent's context.
        if (viewType != VIEW_TYPE_CAMPUS) {
            return new ProductViewHolder(new NewCommonProductItemOldDataView(context));
        } else {
            return new CampusViewHolder(new CampusGoodsItemView(parent.getContext()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private final NewCommonProductItemOldDataView productView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productView = (NewCommonProductItemOldDataView) itemView;
        }
    }

    static class CampusViewHolder extends RecyclerView.ViewHolder {
        private CampusGoodsItemView campusView;

        CampusViewHolder(View itemView) {
            super(itemView);
            this.campusView = (CampusGoodsItemView) itemView;
        }
    }
}
