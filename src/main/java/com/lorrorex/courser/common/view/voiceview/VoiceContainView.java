/*
 * Rebuilds a horizontal row of pill-shaped clip items each time data is set. Old items are removed
 * first, then one TextView per VoiceBean shows its audio length as formatted by
 * DateTimeUtils.formatSeconds. Each item's click handler captures its index and reads the listener
 * field at tap time, so a listener set after the data still receives clicks.
 */
package com.lorrorex.courser.common.view.voiceview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.bean.community.VoiceBean;
import com.lorrorex.base.util.DateTimeUtils;

import java.util.List;

/**
 * The row of recorded voice clips of an answer: one item per clip showing its length. A tap on a
 * clip is reported to the {@link VoiceItemClickListener} with the clip's position.
 */
public class VoiceContainView extends LinearLayout {

    private VoiceItemClickListener onViewClickListener;

    public VoiceContainView(Context context) {
        this(context, null);
    }

    public VoiceContainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnViewClickListener(VoiceItemClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /** Shows one item per clip; an empty or null list hides the row. */
    public void setVoiceData(Context context, List<VoiceBean> voices) {
        // Clearing first keeps repeated calls on the same view from stacking items.
        removeAllViews();
        if (voices == null || voices.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int pad = dp(8);
        for (int i = 0; i < voices.size(); i++) {
            // The click handler captures a final copy of the index; position 0 is the first clip
            // in the list.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(DateTimeUtils.formatSeconds(voices.get(i).getAudioLength()));
            item.setGravity(Gravity.CENTER);
            item.setTextColor(0xFF0082FE);
            // Side padding is twice the 8dp step: 16dp left and right, 8dp top and bottom. The
            // corners use a 16dp radius.
            item.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFE8F3FF);
            bg.setCornerRadius(dp(16));
            item.setBackground(bg);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        onViewClickListener.onVoiceClick(v, position);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every item, the last one included, gets an 8dp gap on its right.
            lp.rightMargin = pad;
            addView(item, lp);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen and truncates the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Told when a clip is tapped. */
    public interface VoiceItemClickListener {
        void onVoiceClick(View view, int position);
    }
}
