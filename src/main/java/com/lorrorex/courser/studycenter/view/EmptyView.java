/*
 * Shows an empty-state panel with an image and two text lines, inflated from a layout into this
 * LinearLayout. Every constructor ends in initViews, so the child views exist before hide or
 * setEmptyView is called. setEmptyView makes the panel visible and fills both texts, while hide
 * removes it from layout.
 */
package com.lorrorex.courser.studycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.courser.R;

/**
 * 空页面的view
 */

public class EmptyView extends LinearLayout {
    private ImageView noDataImage;
    private TextView promoteView;
    private TextView subPromoteView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing true attaches the inflated views inside this view, so the findViewById calls
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.view_cache_no_data, this, true);
        noDataImage = findViewById(R.id.no_data_image);
        promoteView = findViewById(R.id.no_data_promote);
        subPromoteView = findViewById(R.id.no_data_sub_promote);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void setEmptyView(String promote, String subPromote){
        setVisibility(VISIBLE);
        promoteView.setText(promote);
        subPromoteView.setText(subPromote);
    }
}
