/*
 * Inflates a layout with a globe image and a name label and registers itself as the click listener
 * on both. Setting a listener also makes each child clickable, so taps on them are handled there
 * instead of reaching this layout.
 */
package com.lorrorex.courser.knowledge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.courser.R;

public class KnowledgeMapItem extends LinearLayout implements View.OnClickListener {

    private TextView nameText;
    private ImageView globalImage;

    public KnowledgeMapItem(Context context) {
        this(context, null);
    }

    public KnowledgeMapItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnowledgeMapItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Because attachToRoot is true, the inflated layout is added under this LinearLayout, and
        // the returned view is this layout itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.view_knowledge_item, this, true);
        globalImage = mView.findViewById(R.id.imgGlobal);
        globalImage.setOnClickListener(this);
        nameText = mView.findViewById(R.id.tvName);
        nameText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
