package com.lorrorex.courser.common.view.customedialog;

import android.app.Dialog;
import com.lorrorex.courser.common.util.SdCardChooseListener;

public class SDCardChooseView {
    private SdCardChooseListener listener;
    private Dialog parentDialog;

    public void setListener(SdCardChooseListener listener) {
        this.listener = listener;
    }

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    public interface ChooseListener {
    }
}
