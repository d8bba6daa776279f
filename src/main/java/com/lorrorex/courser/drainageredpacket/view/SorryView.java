/*
 * Shows the panel for a failed grab: it inflates its layout into itself, forces the panel root
 * visible, starts the inherited countdown, and turns a tap on the close text into a controller
 * close.
 */
package com.lorrorex.courser.drainageredpacket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.drainageredpacket.StatusView;

/**
 * 没有抢到红包的视图
 */

public class SorryView extends StatusView {

    private View rootLayout;
    private TextView closeText;

    @Override
    protected void onControllerSet() {
        super.onControllerSet();
        // closeText is set in initViews, which must have run before the controller is set.
        closeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.onClose();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        rootLayout = layout.findViewById(R.id.rl_landscape);
        // Made visible here, whatever visibility the layout file gives it.
        rootLayout.setVisibility(VISIBLE);
        closeText = layout.findViewById(R.id.tv_close_landscape);
        startCountDown();
    }

    @Override
    protected View getLayout() {
        return View.inflate(context, R.layout.sorry_view, this);
    }

    public SorryView(Context context) {
        super(context);
    }

    public SorryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SorryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
