/*
 * Shows a province grid as an overlay view rather than a real popup. The frame fills with a dim
 * colour, holds a white four-column list at its top, and is shown or hidden by toggling its own
 * visibility. Data, the selection and clicks go straight to the adapter. Only hidePopup tells the
 * dismiss listener, and a tap on the dim area runs it.
 */
package com.lorrorex.courser.product.widget.campus;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.bean.product.CampusProvinceData;
import com.lorrorex.courser.product.adapter.campus.CampusProvinceAdapter;
import com.lorrorex.courser.product.widget.ContactClickListener;

import java.util.List;

/**
 * The province picker of the campus list: a grid of provinces over a dimmed background, laid in
 * the page below the province bar. Tapping the background closes it.
 */
public class SelectProvincePopupWindow extends FrameLayout {

    private static final int SPAN_COUNT = 4;
    private static final int DIM_COLOR = Color.parseColor("#80000000");

    private final CampusProvinceAdapter adapter = new CampusProvinceAdapter();
    private final RecyclerView provinceList;
    private PopupWindow.OnDismissListener dismissListener;

    public SelectProvincePopupWindow(Context context) {
        super(context);
        setBackgroundColor(DIM_COLOR);
        // Starts hidden, so isPopupShowing is false until showPopup runs.
        setVisibility(GONE);
        // A tap on the dim background closes the picker through hidePopup, so the dismiss listener
        // hears of it too.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();
            }
        });
        provinceList = new RecyclerView(context);
        provinceList.setBackgroundColor(Color.WHITE);
        provinceList.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        provinceList.setAdapter(adapter);
        // WRAP_CONTENT height keeps the list at the top of the frame and leaves the rest as a dim,
        // tappable background.
        addView(provinceList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the provinces, with selected marked. */
    public void setData(List<CampusProvinceData> provinces, CampusProvinceData selected) {
        adapter.setProvinces(provinces);
        adapter.setSelectedProvince(selected);
        // A full refresh, so both the new list and the selection mark are redrawn.
        adapter.notifyDataSetChanged();
    }

    /** Told when a province is tapped. */
    public void setOnItemClickListener(ContactClickListener<CampusProvinceData> listener) {
        adapter.setClickListener(listener);
    }

    /** Told each time the picker closes. */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Code of the province selected, or null. */
    public String getSelectedProvinceCode() {
        return adapter.getSelectedProvinceCode();
    }

    public boolean isPopupShowing() {
        return getVisibility() == VISIBLE;
    }

    public void showPopup() {
        setVisibility(VISIBLE);
    }

    public void hidePopup() {
        // Returns early when already hidden, so repeated calls tell the dismiss listener only once
        // per close.
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
