package com.lorrorex.courser.common.view.customedialog;

import android.app.Dialog;
import android.content.Context;

import com.lorrorex.base.dialog.CustomDialog;

import java.util.List;

/**
 * The customer-service dialogs of the "me" page.
 */
public final class CustomDialogHelper {

    /** Rows of the service list, in order. */
    public enum ServiceItem {
        FIRST_ITEM, SECOND_ITEM, THIRD_ITEM, FOURTH_ITEM, FIFTH_ITEM, CANCEL_ITEM
    }

    /** Told which row of the service list was tapped. */
    public interface DialogItemListener {
        void onItemSelected(ServiceItem item);
    }

    private CustomDialogHelper() {
    }

    /** Bottom list of service options; shown before it returns. */
    public static Dialog showServiceDialog(Context context, List<String> items, final DialogItemListener listener) {
        return CustomDialogs.showFeedbackDialog(context, items, new CustomDialogs.FeedbackItemListener() {
            @Override
            public void onItemSelected(CustomDialogs.FeedbackItem feedbackItem) {
                if (listener != null) {
                    listener.onItemSelected(feedbackItem == CustomDialogs.FeedbackItem.FIVE_ITEM
                            ? ServiceItem.FIFTH_ITEM : ServiceItem.valueOf(feedbackItem.name()));
                }
            }
        });
    }

    /** Titled two-button dialog with a second line (extra) under the message. */
    public static CustomDialog showConfirmDialog(Context context, String title, String message, String extra,
                                                 String left, String right,
                                                 CustomDialog.CustomDialogClickListener listener) {
        com.lorrorex.courser.common.view.customedialog.CustomDialog dialog =
                CustomDialogs.showDialog(context, title, message, left, right, listener);
        if (dialog != null && extra != null && !extra.isEmpty()) {
            dialog.setAttachedMessage(extra);
        }
        return dialog;
    }
}
