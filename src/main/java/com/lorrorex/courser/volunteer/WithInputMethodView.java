package com.lorrorex.courser.volunteer;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * The body of a dialog that is shown together with the keyboard (the score dialog). While the
 * keyboard is up, the back key goes to the keyboard and never reaches the dialog; this view
 * catches it first and closes the dialog it belongs to, so one press of back closes both.
 */
public class WithInputMethodView extends RelativeLayout {

    private Dialog relativeDlg;

    public WithInputMethodView(Context context) {
        super(context);
    }

    public WithInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The dialog to close when back is pressed. */
    public void setRelativeDlg(Dialog relativeDlg) {
        this.relativeDlg = relativeDlg;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && relativeDlg != null && relativeDlg.isShowing()) {
            relativeDlg.dismiss();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
