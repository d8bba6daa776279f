/*
 * A skin picker panel: a horizontal list of skins filled by setDatas, a close button that hides
 * the panel at once, and skin taps passed on to the SkinClickListener when one is set. selectSkin
 * marks one skin as the default in the adapter's items and redraws the list.
 */
package com.lorrorex.courser.threescreen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.threescreen.LiveRoomSkin;
import com.lorrorex.courser.threescreen.adapter.LiveRoomSkinAdapter;

import java.util.List;

public class SelectSkinView extends FrameLayout {

    private SkinClickListener skinClickListener;
    private LiveRoomSkinAdapter adapter;

    public SelectSkinView(@NonNull Context context) {
        this(context, null);
    }

    public SelectSkinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectSkinView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_select_skin, this, true);
        ImageView ivClose = view.findViewById(R.id.close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new LiveRoomSkinAdapter();
        recyclerView.setAdapter(adapter);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel at once, without animation. It stays in its parent and can be
                // shown again with setVisibility.
                setVisibility(GONE);
            }
        });

        adapter.setOnSkinClickListener(new LiveRoomSkinAdapter.OnSkinClickListener() {
            @Override
            public void onSkinClick(View view, int position, LiveRoomSkin.DataBean skin) {
                if (skinClickListener != null) {
                    skinClickListener.onSkinClick(view, position, skin);
                }
            }
        });
    }

    /**
     * Example with five items and position 2: item 2 becomes the default and the other four are
     * cleared; a position outside 0 to 4 clears all five. This acts on the adapter's current
     * items, so setDatas must be called first.
     */
    public void selectSkin(int position) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            adapter.getItems().get(i).setDefaultSkin(i == position);
        }
        adapter.notifyDataSetChanged();
    }

    public void setDatas(List<LiveRoomSkin.DataBean> skins) {
        adapter.setItems(skins);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the panel itself, so touches do not
        // fall through to views beneath it.
        return true;
    }

    public void setOnViewClickListener(SkinClickListener listener) {
        this.skinClickListener = listener;
    }

    public interface SkinClickListener {
        void onSkinClick(View view, int position, LiveRoomSkin.DataBean skin);
    }
}
