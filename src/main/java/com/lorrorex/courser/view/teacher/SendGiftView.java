package com.lorrorex.courser.view.teacher;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The body of the bottom sheet for sending a gift to a teacher (DialogUtils.dialogSendGiftView).
 * It knows the dialog that holds it; the old course page never fills it with gifts.
 */
public class SendGiftView extends LinearLayout {

    private Dialog parentDialog;

    public SendGiftView(Context context) {
        super(context);
    }

    public SendGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The dialog showing this view. */
    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }
}
