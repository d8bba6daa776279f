/*
 * Shows chat members as rows, each with an avatar, nickname, sex icon, city and an optional
 * address. Callers push data through updateMembers, which either replaces the held list or appends
 * to it, then refreshes the whole list. getItemCount and the bind step both read that same list.
 * Every position reports the item view type, so each row is inflated from one layout and filled by
 * the item branch of onBindViewHolder.
 */
package com.lorrorex.courser.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.live.ChatMemberData;
import image.loader.core.ImageLoader;

import java.util.List;

public class FansListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ITEM = 2;
    /**
     * Null until the first non-null updateMembers call. It may be the caller's own list object,
     * because it is stored by reference.
     */
    private List<ChatMemberData.Cot> members;

    private Context context;

    public FansListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 for both a null and an empty list, otherwise the list size, so it matches
     * getItemCount.
     */
    public int getMemberCount() {
        if (members == null || members.size() <= 0)
            return 0;
        return members.size();
    }

    // needClear 为 true 时追加到现有列表，否则替换
    public void updateMembers(List<ChatMemberData.Cot> members, boolean needClear) {
        // A null list is ignored, which leaves the current rows and skips the refresh.
        if (members == null)
            return;
        if (needClear) {
            // On the first append there is nothing to add to, so the incoming list itself becomes
            // the backing list, and later appends grow that same object.
            if (this.members == null)
                this.members = members;
            else
                this.members.addAll(members);
        } else {
            this.members = members;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType always answers TYPE_ITEM, so only the last case runs.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                break;
            case TYPE_NORMAL:
                break;
            case TYPE_ITEM:
                ChatMemberData.Cot member = members.get(position);
                FansViewHolder viewHolder = (FansViewHolder) holder;
                // A null avatar URL becomes an empty one, and the same drawable serves as
                // placeholder, retry and error image.
                String url = member.hdpt == null ? "" : member.hdpt;
                ImageLoader.with(context).backgroundColor(context.getResources().getColor(R.color.transparent)).load(url).placeholder(R.drawable.my_unloaded_portrait, true)
                        .retryImage(R.drawable.my_unloaded_portrait).errorImage(R.drawable.my_unloaded_portrait).into(viewHolder.avatar);
                viewHolder.title.setText(TextUtils.isEmpty(member.nick) ? "小明" : member.nick);
                // sex 0 picks the unknown icon and 1 the girl icon; any other value, e.g. 2 or -1,
                // picks the boy icon.
                viewHolder.sexIcon.setImageResource(member.sex == 0 ? R.drawable.coffee_sex_unknow : member.sex == 1 ? R.drawable.coffee_sex_girl : R.drawable.coffee_sex_boy);
                viewHolder.city.setText(member.scaddr == null ? "未设置" : member.scaddr);
                // Rows are recycled, so the address view is hidden here and made visible again
                // below; without the VISIBLE call, a row that once had no address would stay
                // hidden.
                if (member.scnm == null) {
                    viewHolder.address.setVisibility(View.GONE);
                    break;
                }
                viewHolder.address.setVisibility(View.VISIBLE);
                viewHolder.address.setText(member.scnm == null ? "" : member.scnm);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new FansViewHolder(1, View.inflate(context, R.layout.view_live_fansitemview, null));
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class FansViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatar;
        public ImageView sexIcon;
        public TextView address;
        public TextView city;
        public TextView title;

        public FansViewHolder(int viewType, View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.fansitemview_avatar);
            title = (TextView) itemView.findViewById(R.id.fansitemview_title);
            sexIcon = (ImageView) itemView.findViewById(R.id.fansitemview_sex_icon);
            city = (TextView) itemView.findViewById(R.id.fansitemview_city);
            address = (TextView) itemView.findViewById(R.id.fansitemview_address);
        }
    }
}
