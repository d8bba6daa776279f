/*
 * Shows the no-red-packet panel: it inflates its own layout into itself, finds the panel root and
 * close icon, starts the inherited countdown once the views exist, and passes a tap on the close
 * icon to the controller as a close.
 */
package com.lorrorex.courser.drainageredpacket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.drainageredpacket.StatusView;

/**
 * 没有红包的视图
 */

public class NoRedPacketView extends StatusView {

    private View rootLayout;
    private ImageView closeButton;

    @Override
    protected void onControllerSet() {
        super.onControllerSet();
        // closeButton is dereferenced here, so initViews must have run before the controller is
        // set; the controller is still null-checked on every click.
        closeButton.setOnClickListener(new OnClickListener() {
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
        super.initViews();
        rootLayout = layout.findViewById(R.id.rl_landscape);
        closeButton = layout.findViewById(R.id.iv_close_landscape);
        startCountDown();
    }

    @Override
    protected View getLayout() {
        // View.inflate with this as the parent attaches the inflated tree to this view and returns
        // this view itself.
        return View.inflate(context, R.layout.no_red_packet_view, this);
    }

    public NoRedPacketView(Context context) {
        super(context);
    }

    public NoRedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
