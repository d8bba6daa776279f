package com.lorrorex.courser.common.view.customedialog;

public class CustomDialog {
    public static final String DialogButton = "DialogButton";

    private boolean showing;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;

    public boolean isShowing() {
        return showing;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    // TODO-GEN method show static=False args=[] ret=None

    // TODO-GEN method dismiss static=False args=[] ret=None

    public interface DialogClickListener {
    }

    public static class DialogButton {
    }
}
