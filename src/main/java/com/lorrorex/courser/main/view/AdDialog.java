package com.lorrorex.courser.main.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorrorex.courser.R;

/**
 * The home page's ad pop-up: its view (ad image, close image and a background that closes it)
 * fills the window over a transparent window background.
 */
public class AdDialog extends Dialog {

    public AdDialog(Context context, View view) {
        super(context, R.style.Notice_Dialog_Style);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
