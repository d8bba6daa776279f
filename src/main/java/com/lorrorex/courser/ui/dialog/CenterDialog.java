/*
 * Centres a caller-supplied view in a dialog. By default its width is the x520 dimension in pixels
 * and its height wraps the content. CenterDialogListener declares cancel and confirm hooks, but
 * this class never calls them itself.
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

/**
 * 屏幕中心弹窗
 */
public class CenterDialog extends Dialog {

    public interface CenterDialogListener {
        void onCancel();
        void onConfirm();
    }

    public CenterDialog(Context context, View view) {
        // getDimensionPixelSize converts the x520 dimension to whole pixels for the current
        // display.
        this(context, context.getResources().getDimensionPixelSize(R.dimen.x520), ViewGroup.LayoutParams.WRAP_CONTENT, view);
    }

    public CenterDialog(Context context, int width, int height, View view) {
        super(context, R.style.Golden_Bean_Dialog_Style);
        setContentView(view);

        Window window = getWindow();
        // The attributes are read, changed and written back, because editing the returned object
        // alone is not applied until setAttributes runs.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }
}
