/*
 * Feeds a ListView-style BaseAdapter with a teacher's gifts, showing each gift's icon, name and
 * count. getView inflates a row once and caches its child views in a GiftViewHolder stored as the
 * row's tag, so recycled rows skip findViewById. setGifts only stores the list; it does not call
 * notifyDataSetChanged, and getCount reads the stored list directly.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;

import java.util.List;

import image.loader.core.ImageLoader;

public class GiftAdapter extends BaseAdapter{
    List<TeacherProfile.TeacherRpbd.GftsBean> gifts;
    Context context;

    public GiftAdapter(Context context) {
        this.context = context;
    }

    public void setGifts(List<TeacherProfile.TeacherRpbd.GftsBean> gifts) {
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder;
        View view;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // attached with setTag. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = new GiftViewHolder();
            view = View.inflate(context, R.layout.fragment_main_my_gift_item, null);
            holder.iconView = (SimpleDraweeView) view.findViewById(R.id.giftSDV);
            holder.nameView = (TextView) view.findViewById(R.id.giftNameTV);
            holder.countView = (TextView) view.findViewById(R.id.giftCountTV);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GiftViewHolder) view.getTag();
        }
        // Icon, name and count are set on every call because a recycled row still shows the
        // previous gift.
        ImageLoader.with(context).load(gifts.get(position).getIcon()).into(holder.iconView);
        holder.nameView.setText(gifts.get(position).getName());
        holder.countView.setText(String.valueOf(gifts.get(position).getCnt()));
        return view;
    }

    private static class GiftViewHolder {
        SimpleDraweeView iconView;
        TextView nameView;
        TextView countView;
    }
}
