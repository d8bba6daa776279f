/*
 * Shows quick-entry items from a list of AdBean in a RecyclerView, each with an image and a title,
 * with a placeholder image while loading, on failure and as fallback. The title color comes from a
 * stored skin record looked up on every bind, and a fixed color resource is used when no usable
 * value is stored. Taps go to the listener set through setClickListener, with the holder's current
 * position.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.database.greendao.bean.Skin;
import com.lorrorex.courser.database.greendao.bean.SkinEnum;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;

import java.util.ArrayList;
import java.util.List;

import image.loader.core.ImageLoader;

/**
 * 应用快速入口列表适配器
 */

public class FastEnterAdapter extends RecyclerView.Adapter<FastEnterAdapter.FastEnterHolder> {

    private NineItemAdapter.NineItemClickListener clickListener;
    /**
     * Set only by setFastEnters; getItemCount and onBindViewHolder read it without a null check,
     * so it must be set before the adapter is used.
     */
    private List<AdBean> fastEnters;
    private Context context;

    public FastEnterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final FastEnterHolder holder, int position) {
        ImageLoader.with(context).placeholder(R.drawable.bg_post_image, false).failureImage(R.drawable.bg_post_image).fallbackImage(R.drawable.bg_post_image).load(fastEnters.get(position).getPicUri()).into(holder.icon);
        holder.nameView.setText(fastEnters.get(position).getTitle());

        // The skin table is queried once per bound row, and a stored non-empty value goes to
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.FAST_TEXT_COLOR.getIndex());
        if (skin != null) {
            String textColor = skin.getNormal();
            if (!TextUtils.isEmpty(textColor)) {
                holder.nameView.setTextColor(Color.parseColor(textColor));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.cl_526373));
            }
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.cl_526373));
        }

        // The listener is attached only if one was set before binding, so a listener set later
        // takes effect only on rows bound after that.
        if (clickListener != null) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so a row that moved since binding
                    // reports where it is now.
                    final int position = holder.getLayoutPosition();
                    clickListener.onItemClick(holder.container, position);
                }
            });
        }
    }

    @Override
    public FastEnterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_fastenter_item, parent, false);
        FastEnterHolder h = new FastEnterHolder(view);

        // Inflation with a parent gives the view layout params, so lp is not null here; the width
        // is fixed to the x112 dimension for every item.
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) context.getResources().getDimension(R.dimen.x112);
        return h;
    }

    @Override
    public int getItemCount() {
        return fastEnters.size();
    }

    static class FastEnterHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        SimpleDraweeView icon;
        TextView nameView;

        FastEnterHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.fastLL);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.fastIV);
            nameView = (TextView) itemView.findViewById(R.id.fastNameTV);
        }
    }

    public void setFastEnters(List<AdBean> fastEnters) {
        this.fastEnters = new ArrayList<>();
        this.fastEnters = fastEnters;
        this.notifyDataSetChanged();
    }

    public void setClickListener(NineItemAdapter.NineItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface FastEnterItemClickListener {
        void onItemClick(View view, int position);
    }
}
