/*
 * Shows a caller-supplied view in a dialog pinned to the bottom of the screen. The short
 * constructor makes it full width and as tall as its content, and the long one takes explicit
 * sizes.
 */
package com.lorrorex.courser.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorrorex.courser.R;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context, View view) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view);
    }

    public BottomDialog(Context context, int width, int height, View view) {
        super(context, R.style.Golden_Bean_Dialog_Style);
        setContentView(view);

        // The window attributes are read, given BOTTOM gravity and the requested size, then
        // written back with setAttributes so the window applies them.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = width;
        params.height = height;
        window.setAttributes(params);;
    }
}
