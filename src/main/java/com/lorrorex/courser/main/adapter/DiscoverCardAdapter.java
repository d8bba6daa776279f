/*
 * Shows discover cards in a RecyclerView, each built from the first resource of a
 * DiscoverData.Frame: its title, text and icon are drawn. A tap wraps that resource's furi in an
 * EntryItem and hands it to SchemeRouter.openEntry. setFrames copies the caller's frames into the
 * adapter's own list and redraws everything.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.DiscoverData;
import com.lorrorex.courser.common.util.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

import image.loader.core.ImageLoader;

/**
 * 应用卡片列表适配器
 */

public class DiscoverCardAdapter extends RecyclerView.Adapter<DiscoverCardAdapter.DiscoverCardHolder> {

    private Context context;
    /**
     * Owned by the adapter and never null; setFrames clears and refills it rather than replacing
     * the reference.
     */
    private List<DiscoverData.Frame> frames = new ArrayList<>();

    public DiscoverCardAdapter(Context context) {
        this.context = context;
    }

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_CARD  = 1;

    @Override
    public void onBindViewHolder(DiscoverCardHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            return;
        }

        // Each frame must have at least one entry in ress, since only ress.get(0) is read; an
        // empty ress throws IndexOutOfBoundsException.
        final DiscoverData.Frame frame = frames.get(position);
        // Appending "" turns a null title into the text "null" rather than passing null to
        // setText.
        holder.titleView.setText(frame.ress.get(0).title + "");
        holder.contentView.setText(frame.ress.get(0).text + "");
        ImageLoader.with(context).load(frame.ress.get(0).ruri).into(holder.iconView);
        // frame is final so the listener keeps the frame bound here; rebinding the holder installs
        // a new listener for the new frame.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntryItem item = new EntryItem();
                item.setForward(frame.ress.get(0).furi);
                SchemeRouter.openEntry(context, item);
            }
        });

        if (!TextUtils.isEmpty(frame.ress.get(0).furi) && frame.ress.get(0).furi.contains("wrongTopic")) {
            holder.newBadge.setVisibility(View.GONE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }

    }

    @Override
    public DiscoverCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so size attributes on the layout's root element are ignored
        // and RecyclerView supplies default layout params.
        return new DiscoverCardHolder(LayoutInflater.from(context).inflate(R.layout.view_discover_carddataview,null));
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_CARD;
    }

    @Override
    public int getItemCount() {
        return frames != null ? frames.size() : 0;
    }

    public static class DiscoverCardHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView titleView;
        TextView contentView;
        SimpleDraweeView iconView;
        ImageView newBadge;

        public DiscoverCardHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.rootView);
            titleView = (TextView) itemView.findViewById(R.id.carddataview_discover_title);
            contentView = (TextView) itemView.findViewById(R.id.carddataview_discover_content);
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.carddataview_discover_icon);
            newBadge = (ImageView) itemView.findViewById(R.id.imgNew);
        }
    }

    /**
     * A null list is ignored and leaves the current cards. A non-null one, even an empty one,
     * replaces them all and triggers notifyDataSetChanged.
     */
    public void setFrames(List<DiscoverData.Frame> frames) {
        if (frames != null) {
            this.frames.clear();
            this.frames.addAll(frames);
            this.notifyDataSetChanged();
        }
    }
}
