/*
 * Shows up to ten users who gave a like, highlighting the signed-in user. setUsers copies the
 * given list into the adapter's own list and refreshes, and getItemCount caps the visible rows.
 * onBindViewHolder picks one of two layouts inside each row, depending on whether the list holds
 * exactly one user or more. The signed-in user is recognised by comparing each user's leId with
 * the leid in the session's user info.
 */
package com.lorrorex.courser.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.product.widget.AutoSplitTextView;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PriseStudentAdapter extends RecyclerView.Adapter<PriseStudentAdapter.PriseViewHolder> {

    /**
     * Created empty and only ever cleared and refilled, so it is never null. The adapter keeps its
     * own list object, so later changes to the caller's list do not reach it.
     */
    private List<NewDanmakuBean.UserInfo> users = new ArrayList<>();
    private Context context;
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_ITEM = 1;


    public PriseStudentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PriseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_EMPTY:
                break;
            case TYPE_ITEM:
                // With exactly one user the single-user container is shown; with two or more,
                // every row uses the other container. Both containers get a visibility on each
                // bind, so a recycled row never keeps the layout of an earlier bind.
                if (users.size() == 1) {
                    holder.oneContainer.setVisibility(View.VISIBLE);
                    holder.moreContainer.setVisibility(View.GONE);

                    // The signed-in user gets an avatar bordered in the red colour resource, a
                    // distinct text colour and the fixed label in place of their name. Everyone
                    // else gets a white border, the default text colour and their own name.
                    if (users.get(position).getLeId().equals(Session.initInstance().getUserInfo().leid)) {
                        ImageLoader.with(context).errorImage(R.drawable.my_portrait).backgroundColor(context.getResources().getColor(R.color.white))
                                .border(1, context.getResources().getColor(R.color.red)).placeholder(R.drawable.my_portrait, true)
                                .load(users.get(position).getPortrait()).into(holder.headView);
                        holder.nameView.setTextColor(0xfff12f4f);
                        holder.nameView.setText("你");
                    } else {
                        ImageLoader.with(context).errorImage(R.drawable.my_portrait).backgroundColor(context.getResources().getColor(R.color.white))
                                .border(1, context.getResources().getColor(R.color.white)).placeholder(R.drawable.my_portrait, true)
                                .load(users.get(position).getPortrait()).into(holder.headView);
                        holder.nameView.setTextColor(0xff484848);
                        holder.nameView.setText(users.get(position).getName());

                    }
                } else {
                    // Same highlighting rule as above, applied to the multi-user views.
                    holder.moreContainer.setVisibility(View.VISIBLE);
                    holder.oneContainer.setVisibility(View.GONE);

                    if (users.get(position).getLeId().equals(Session.initInstance().getUserInfo().leid)) {
                        ImageLoader.with(context).errorImage(R.drawable.my_portrait).backgroundColor(context.getResources().getColor(R.color.white))
                                .border(1, context.getResources().getColor(R.color.red)).placeholder(R.drawable.my_portrait, true)
                                .load(users.get(position).getPortrait()).into(holder.moreHeadView);
                        holder.moreNameView.setTextColor(0xfff12f4f);
                        holder.moreNameView.setText("你");
                    } else {
                        ImageLoader.with(context).errorImage(R.drawable.my_portrait).backgroundColor(context.getResources().getColor(R.color.white))
                                .border(1, context.getResources().getColor(R.color.white)).placeholder(R.drawable.my_portrait, true)
                                .load(users.get(position).getPortrait()).into(holder.moreHeadView);
                        holder.moreNameView.setTextColor(0xff484848);
                        holder.moreNameView.setText(users.get(position).getName());

                    }
                }
                break;
        }
    }

    @Override
    public PriseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prise_student, null);
        return new PriseViewHolder(view);
    }

    /**
     * 设置点赞用户列表
     */
    public void setUsers(List<NewDanmakuBean.UserInfo> list) {
        // A null list is ignored and the current rows stay; an empty list clears all rows.
        if (list != null) {
            users.clear();
            users.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (users != null) {
            // Only the first ten users are shown: 15 users give 10 rows, 3 users give 3.
            if (users.size() > 10) {
                return 10;
            }
            return users.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Always TYPE_ITEM, so the TYPE_EMPTY case in onBindViewHolder is never taken.
        return TYPE_ITEM;
    }

    /**
     * Holds both the single-user views and the multi-user views of one row, and onBindViewHolder
     * switches between the two containers.
     */
    public class PriseViewHolder extends RecyclerView.ViewHolder {
        AutoSplitTextView nameView;
        TextView descView;
        SimpleDraweeView headView;
        LinearLayout oneContainer;
        LinearLayout moreContainer;

        SimpleDraweeView moreHeadView;
        AutoSplitTextView moreNameView;

        public PriseViewHolder(View itemView) {
            super(itemView);
            oneContainer = (LinearLayout) itemView.findViewById(R.id.llOne);
            moreContainer = (LinearLayout) itemView.findViewById(R.id.llMore);
            headView = (SimpleDraweeView) itemView.findViewById(R.id.ivHead);
            moreHeadView = (SimpleDraweeView) itemView.findViewById(R.id.ivHeadMore);
            descView = (TextView) itemView.findViewById(R.id.tvDesc);
            nameView = (AutoSplitTextView) itemView.findViewById(R.id.tvName);
            moreNameView = (AutoSplitTextView) itemView.findViewById(R.id.tvNameMore);
        }
    }


}
