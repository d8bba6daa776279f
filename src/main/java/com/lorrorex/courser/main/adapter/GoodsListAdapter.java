/*
 * Shows a list of goods in a RecyclerView and picks one of two item views for each entry.
 * getItemViewType maps each entry's goods type to a view-type constant. onCreateViewHolder builds
 * a campus item view for the offline-store type and a common product view for every other type,
 * and onBindViewHolder fills whichever holder it receives. The options from setCampusOptions,
 * setMaxCount and setTransparentBg are read at bind or count time, so they only show after a
 * refresh; setGoods and addGoods trigger that refresh themselves.
 */
package com.lorrorex.courser.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.common.view.goodslist.CampusGoodsItemView;
import com.lorrorex.courser.common.view.goodslist.NewCampusGoodsItemView;
import com.lorrorex.courser.common.view.goodslist.NewCommonProductItemNewDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods adapter.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 默认类型（普通商品）
    public static final int TYPE_DEFAULT = 0;
    // 直播
    public static final int TYPE_LIVE = 1;
    // 课程
    public static final int TYPE_COURSE = 2;
    // 实体商品
    public static final int TYPE_PHYSICAL = 3;
    // 线下门店
    private static final int TYPE_OFFLINE = 4;

    private Context context;
    // 是否把第一条空着
    private boolean highlightFirst = false;
    // 是否显示校区信息
    private boolean showCampus = true;
    /**
     * Campus display mode passed to each campus item view; any non-zero value also switches every
     * row to the grey selector background in onBindViewHolder.
     */
    @CampusGoodsItemView.UseWhere
    private int useWhere = 0;
    /**
     * Backing list shared by the count, type and bind methods; entries may be null, and a null
     * entry is typed as default and left unbound.
     */
    private List<NewGoodsInformation> goodsList = new ArrayList<>();
    private GoodsListAdapter.GoodsItemClickListener clickListener = null;
    private String sourceTag;
    // 最多显示的条数，不大于 0 时不限
    private int maxCount;
    // 背景是否全透明
    private boolean transparentBg;

    public GoodsListAdapter(Context context, boolean highlightFirst) {
        this.context = context;
        this.highlightFirst = highlightFirst;
    }

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list without notifying the RecyclerView, so the view only catches up at the next
     * notify, such as the one from setGoods or addGoods.
     */
    public void clearGoods() {
        if (goodsList != null) {
            goodsList.clear();
        }
    }

    public List<NewGoodsInformation> getGoodsList() {
        return goodsList;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at maxCount when it is positive: with maxCount 4 a list of 10 shows 4
        // rows and a list of 3 shows 3; with maxCount 0 every entry shows.
        if (goodsList != null) {
            int size = goodsList.size();
            if(maxCount>0 && size>=maxCount){
                return maxCount;
            }
            return size;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries and entries without a goods type fall back to TYPE_DEFAULT before
        // getGoodType is called.
        NewGoodsInformation goodsInformation = goodsList.get(position);
        if (null == goodsInformation || goodsInformation.goodsType == null) {
            return TYPE_DEFAULT;
        }

        // Multi-lesson, course and composite goods share TYPE_COURSE; only OFFLINE_SITE leads to a
        // different holder class in onCreateViewHolder, and the other types all build the same
        // common product view.
        switch (goodsInformation.getGoodType()) {
            case LIVE_GOOD:
                return TYPE_LIVE;
            case MULTI_LESSON:
            case COURSE:
            case COMPOSITE_GOODS:
                return TYPE_COURSE;
            case PHYSICAL_GOODS:
                return TYPE_PHYSICAL;
            case OFFLINE_SITE:
                return TYPE_OFFLINE;
            default:
                break;
        }
        return TYPE_DEFAULT;
    }

    public List<NewGoodsInformation> getGoods() {
        return goodsList;
    }

    /**
     * Appends the entries and redraws the whole list; a null argument is ignored and nothing is
     * redrawn.
     */
    public void addGoods(List<NewGoodsInformation> goodInfoList) {
        if (goodInfoList != null) {
            goodsList.addAll(goodInfoList);
            notifyDataSetChanged();
        }
    }

    /**
     * Only stores the options; rows already on screen keep their old settings until they are bound
     * again.
     */
    public void setCampusOptions(boolean showCampus, @CampusGoodsItemView.UseWhere int useWhere) {
        this.showCampus = showCampus;
        this.useWhere = useWhere;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the argument do not
     * reach the adapter; a null argument leaves the current goods untouched.
     */
    public void setGoods(List<NewGoodsInformation> goodsInformationList) {
        if (goodsInformationList != null) {
            goodsList.clear();
            goodsList.addAll(goodsInformationList);
            notifyDataSetChanged();
        }
    }

    /**
     * Read only by getItemCount, so a new limit shows after the next notify.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setClickListener(GoodsListAdapter.GoodsItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * 设置透明背景
     */
    public void setTransparentBg(boolean transparentBg){
        this.transparentBg = transparentBg;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns before anything is set, so the holder keeps whatever its last
        // binding left on it.
        final NewGoodsInformation goodsInformation = goodsList.get(position);
        if (goodsInformation == null) {
            return;
        }

        // The holder class follows the view type from onCreateViewHolder: only offline-store rows
        // get a CampusGoodsViewHolder, and every other row is cast to CommonProductViewHolder.
        if (holder instanceof CampusGoodsViewHolder) {
            CampusGoodsViewHolder campusHolder = (CampusGoodsViewHolder)holder;
            // With highlightFirst on, the first campus row hides its content here, while the
            // product branch below shows the item's empty state for the first row instead.
            campusHolder.campusItem.setContentHidden(position == 0 && highlightFirst);
            campusHolder.campusItem.setShowCampus(showCampus);
            campusHolder.campusItem.setUseWhere(useWhere);
            campusHolder.campusItem.setData(goodsInformation);
            campusHolder.campusItem.setTag(goodsInformation);
        } else {
            CommonProductViewHolder productViewHolder = (CommonProductViewHolder)holder;
            productViewHolder.productItem.setData(goodsInformation);
            if(position == 0 && highlightFirst){
                productViewHolder.productItem.setEmptyVisible(true);
            }else{
                productViewHolder.productItem.setEmptyVisible(false);
            }
        }

        // A non-zero campus mode gives the row a grey selector and clears the inner video-shop
        // background. Otherwise the row itself stays transparent, and the inner view gets the
        // rounded selector unless transparentBg is set. The inner view is looked up on each bind
        // and may be absent from the layout.
        if (useWhere != 0) {
            holder.itemView.setBackgroundResource(R.drawable.goods_goodslist_grey_whit_selector);
            View videoShopView = holder.itemView.findViewById(R.id.llViewVideoShop);
            if (videoShopView != null) {
                videoShopView.setBackgroundResource(R.color.transparent);
            }
        } else {
            holder.itemView.setBackgroundColor(AppRes.getColor(R.color.transparent));
            View videoShopView = holder.itemView.findViewById(R.id.llViewVideoShop);
            if(videoShopView!=null){
                if(!transparentBg){
                    videoShopView.setBackgroundResource(R.drawable.common_14_cornerbg_selector);
                }else{
                    videoShopView.setBackgroundResource(R.color.transparent);
                }
            }
        }

        // The listener is replaced on every bind and captures this bind's position, which is the
        // position the callback receives; clickListener is read at click time, so a listener set
        // later still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder;
        switch (viewType) {
            case TYPE_OFFLINE:
                // Campus views use the parent's context, while product views below use the context
                // given to the constructor.
                NewCampusGoodsItemView campusItemView = new NewCampusGoodsItemView(parent.getContext());
                mHolder = new CampusGoodsViewHolder(campusItemView);
                break;
            case TYPE_DEFAULT:
            case TYPE_LIVE:
            case TYPE_COURSE:
            case TYPE_PHYSICAL:
            default:
                NewCommonProductItemNewDataView productItemView = new NewCommonProductItemNewDataView(context);
                mHolder = new CommonProductViewHolder(productItemView);
                break;
        }
        return mHolder;
    }

    public class CommonProductViewHolder extends RecyclerView.ViewHolder {
        private final NewCommonProductItemNewDataView productItem;

        public CommonProductViewHolder(View itemView) {
            super(itemView);
            productItem = (NewCommonProductItemNewDataView) itemView;
        }
    }

    static class CampusGoodsViewHolder extends RecyclerView.ViewHolder {
        private NewCampusGoodsItemView campusItem;

        CampusGoodsViewHolder(View itemView) {
            super(itemView);
            campusItem = (NewCampusGoodsItemView) itemView;
        }
    }

    /**
     * Receives the clicked row view and the position it was bound with.
     */
    public interface GoodsItemClickListener {
        /**
         * On item click.
         */
        void onItemClick(View v, int pos);
    }
}
