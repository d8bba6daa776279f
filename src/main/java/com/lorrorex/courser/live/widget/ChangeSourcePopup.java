/*
 * Shows a fixed-width drop-down list of live stream sources and lets the user pick one. The
 * constructor builds the PopupWindow, its ListView and the adapter once, from the list it is
 * given. The adapter and the click handler both read and change that same list, and each entry's
 * selected flag marks the current source. A tap on an unselected row moves the flag to it, redraws
 * the rows and notifies the registered listener, and every tap then closes the popup. Callers set
 * their listeners and then call showDropDown with the anchor view.
 */
package com.lorrorex.courser.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.live.LiveRoomPullConf;

import java.util.List;

/**
 * Description: 直播切源弹出框
 */
public class ChangeSourcePopup implements AdapterView.OnItemClickListener {
    /**
     * Held by reference from the caller, not copied; selection flags are changed in place on these
     * entries.
     */
    private List<LiveRoomPullConf> sources; // data
    /**
     * Row height in pixels (37dp), used both to size the popup and to lay out every row, so the
     * window height matches the rows it shows.
     */
    private int itemHeight;
    private PopupWindow popupWindow;
    private Context context;
    private BaseAdapter adapter;

    public ChangeSourcePopup(Context context, List<LiveRoomPullConf> sources) {
        this.sources = sources;
        this.context = context;
        initPopup();
    }

    private void initPopup() {
        itemHeight = DisplayUtils.dpToPx(context, 37);

        View contentView = View.inflate(context, R.layout.view_live_change_source_pop, null);

        ListView listView = (ListView) contentView.findViewById(R.id.lv_change_source_pop);
        listView.setOnItemClickListener(this);

        // The height fits at most three rows plus the dividers between them, and longer lists
        // scroll inside it. For example, five sources give 3 × itemHeight + 2 dividers, and two
        // sources give 2 × itemHeight + 1 divider.
        int popHeight = 0;
        if (sources.size() >= 3) {
            popHeight = itemHeight * 3 + listView.getDividerHeight() * 2;
        } else {
            popHeight = itemHeight * sources.size() + listView.getDividerHeight() * (sources.size() - 1);
        }
        // The width is a fixed 106dp; showDropDown reads it back to centre the popup under its
        // anchor.
        popupWindow = new PopupWindow(contentView, DisplayUtils.dpToPx(context, 106), popHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        adapter = new SourceAdapter();
        listView.setAdapter(adapter);
    }

    public void dismiss() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void setOnSourceSelectedListener(OnSourceSelectedListener onSourceSelectedListener) {
        this.listener = onSourceSelectedListener;
    }

    public void showDropDown(View parent) {
        int width = popupWindow.getWidth();
        // Negating half the width difference centres the popup on the anchor. A 300px popup under
        // a 100px anchor gets xOffset -100, and under a 400px anchor it gets +50.
        int xOffset = -(width - parent.getWidth()) / 2;
        popupWindow.showAsDropDown(parent, xOffset, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the source that is already selected skips the update and the callback and only
        // closes the popup.
        LiveRoomPullConf info = sources.get(position);
        if (!info.isSelected()) {
            // Clears every selected flag before setting the new one, so at most one entry stays
            // selected even if the list arrived with several.
            for (LiveRoomPullConf info1 : sources) {
                if (info1.isSelected()) {
                    info1.setSelected(false);
                }
            }
            info.setSelected(true);
            // Redrawing recolours the rows, because getView picks each row's colour from its flag.
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onSourceSelected(info);
            }
        }
        popupWindow.dismiss();
    }


    /**
     * Each row is a single TextView built in code, and the ViewHolder stored in its tag lets
     * recycled rows skip that setup.
     */
    private class SourceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return sources.size();
        }

        @Override
        public Object getItem(int position) {
            return sources.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = new TextView(context);
                // Rows use the fixed itemHeight.
                AbsListView.LayoutParams layoutParam = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                convertView.setBackgroundResource(R.color.transparent);
                convertView.setLayoutParams(layoutParam);
                ((TextView) convertView).setSingleLine();
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setSingleLine(true);

                holder.textView = (TextView) convertView;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            LiveRoomPullConf info = sources.get(position);
            holder.textView.setText(info.getName());

            // The colour is set on every bind, in both branches, so a recycled row never keeps the
            // colour of the row it showed before.
            if (info.isSelected()) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            }
            return convertView;
        }

        class ViewHolder {
            TextView textView;
        }
    }

    /**
     * Set through setOnSourceSelectedListener and may stay null, which onItemClick checks before
     * calling it.
     */
    private OnSourceSelectedListener listener;

    public interface OnSourceSelectedListener {
        void onSourceSelected(LiveRoomPullConf info);
    }
}
