package com.lorrorex.courser.main.view;

import com.lorrorex.base.dialog.CustomDialog;

class SaveImageDialogListener implements CustomDialog.CustomDialogClickListener {

    final HitLongClickListener longClickListener;
    final String imageUrl;

    SaveImageDialogListener(HitLongClickListener longClickListener, String imageUrl) {
        this.longClickListener = longClickListener;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCustomDialogClick(CustomDialog.DialogButton button) {
        if (button == CustomDialog.DialogButton.LEFT) {
            new Thread(new SaveImageTask(this)).start();
        }
    }
}
