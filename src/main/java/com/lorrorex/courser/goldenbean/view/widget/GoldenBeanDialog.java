/*
 * Dialog that shows a given view centered in a window of fixed pixel size, by default the x520 by
 * y582 dimensions.
 */
package com.lorrorex.courser.goldenbean.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrorex.courser.R;

public class GoldenBeanDialog extends Dialog {
    public GoldenBeanDialog(Context context, View contentView) {
        this(context,
                context.getResources().getDimensionPixelSize(R.dimen.x520),
                context.getResources().getDimensionPixelSize(R.dimen.y582),
                contentView);
    }

    public GoldenBeanDialog(Context context, int width, int height, View contentView) {
        super(context, R.style.Golden_Bean_Dialog_Style);
        // The size takes effect after the content is set, when width, height and center gravity
        // are written into the window's attributes.
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }
}
