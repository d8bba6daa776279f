/*
 * Shows a caller-supplied view as a centred dialog in the notice style. It is x600 pixels wide and
 * wraps its content in height unless explicit sizes are passed.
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

public class NoticeDialog extends Dialog {

    /**
     * Single confirm hook for users of this dialog; the dialog never invokes it itself.
     */
    public interface NoticeDialogListener {
        void onConfirm();
    }

    public NoticeDialog(Context context, View view) {
        this(context, context.getResources().getDimensionPixelSize(R.dimen.x600), ViewGroup.LayoutParams.WRAP_CONTENT, view);
    }

    public NoticeDialog(Context context, int width, int height, View view) {
        // Only the theme differs from CenterDialog; the sizing and centring steps below are the
        // same.
        super(context, R.style.Notice_Dialog_Style);
        setContentView(view);
        
        Window window = getWindow();
        // The attributes are copied, given CENTER gravity and the size, then written back so the
        // window applies them.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }
}
