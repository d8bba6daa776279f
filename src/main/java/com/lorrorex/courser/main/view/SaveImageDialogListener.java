package com.lorrorex.courser.main.view;

import com.lorrorex.base.dialog.CustomDialog;

class SaveImageDialogListener implements CustomDialog.CustomDialogClickListener
{
    final ImageLongClickListener listener;
    final String imageUrl;

    SaveImageDialogListener(ImageLongClickListener listener, String imageUrl)
    {
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCustomDialogClick(CustomDialog.DialogButton button)
    {
        if (button == CustomDialog.DialogButton.LEFT)
        {
            new Thread(new SaveImageRunnable(this)).start();
            return;
        }
    }
}
