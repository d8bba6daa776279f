/*
 * Static helpers that build and show the app's standard dialogs: a one-button message, a
 * two-button titled message, a progress dialog and a password dialog. The message helpers set up a
 * CustomDialog and show it at once, returning null without showing anything when the context is an
 * Activity that is finishing. The password helper wires result events from its content view to a
 * TickListener and sizes the window relative to the screen.
 */
package com.lorrorex.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.AppResources;
import com.lorrorex.base.callback.TickListener;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.view.share.ShowPasswordView;

public class DialogHelper {

    /**
     * Shows a message with a single action, the left button, since the right button is hidden;
     * returns null when the Activity is finishing.
     */
    public static CustomDialog showCustomDialog(Context context,
                                                String content,
                                                String ButtonText,
                                                CustomDialog.CustomDialogClickListener listener) {
        // Showing a dialog on a finishing Activity would attach a window to a dying token, so
        // nothing is created in that case.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        // Content is set before show because CustomDialog applies most fields only when its views
        // are built on the first show.
        CustomDialog customerDialog = new CustomDialog(context, AppResources.Style.Custome_Dialog_Style);

        customerDialog.setMessage(content);
        customerDialog.setLeftText(ButtonText);
        customerDialog.setHideRightButton(true);
        customerDialog.setListener(listener);
        customerDialog.show();
        return customerDialog;

    }

    /**
     * Builds a dialog around a progress layout; the message is only replaced when non-empty, so an
     * empty or null message keeps the layout's default text.
     */
    public static Dialog createProgressDialog(Context context, String message, boolean cancel, boolean show) {

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout view = (LinearLayout) inflater.inflate(AppResources.Layout.dialog_progress_view, null);

        TextView progressMessage = (TextView) view.findViewById(AppResources.Id.dialog_progress_textview);

        if (!TextUtils.isEmpty(message)) {
            progressMessage.setText(message);
        }

        Dialog progressDialog = new Dialog(context, AppResources.Style.Dialog);
        // One flag controls both back-key cancel and cancel on touch outside.
        progressDialog.setCancelable(cancel);
        progressDialog.setCanceledOnTouchOutside(cancel);
        progressDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // With show set to false the caller gets an unshown dialog and decides when to display it.
        if (show) {
            progressDialog.show();
        }

        return progressDialog;

    }

    /**
     * Shows a titled dialog with both buttons; an empty leftText or rightText hides that button.
     * Returns null for a finishing Activity.
     */
    public static CustomDialog showCustomDialogWithTitle(Context context,
                                                         String title,
                                                         String content,
                                                         String leftText,
                                                         String rightText,
                                                         CustomDialog.CustomDialogClickListener listener) {

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog customerDialog = new CustomDialog(context, AppResources.Style.Custome_Dialog_Style);

        customerDialog.setTitle(title);
        customerDialog.setMessage(content);
        customerDialog.setLeftText(leftText);
        customerDialog.setRightText(rightText);
        customerDialog.setListener(listener);
        customerDialog.show();
        return customerDialog;

    }

    /**
     * Shows a centered password dialog and reports its result through the TickListener: CANCEL
     * calls onFinish, SURE calls onTick with -1. A null listener still lets the dialog show.
     */
    public static Dialog showPasswordDialog(Context context, String title, String commandContent, TickListener listener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout view = (LinearLayout) inflater.inflate(AppResources.Layout.dialog_show_password_view, null);

        ShowPasswordView commandDataView = (ShowPasswordView) view.findViewById(AppResources.Id.dialog_custom_show_password_view);

        commandDataView.setOnViewClickListener(new ShowPasswordView.ResultListener() {

            @Override
            public void onResult(ShowPasswordView.Result result) {

                if (result == ShowPasswordView.Result.CANCEL) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                } else if (result == ShowPasswordView.Result.SURE) {
                    if (listener != null) {
                        // A fixed -1 marks the confirm action because this listener carries no
                        // separate confirm method.
                        listener.onTick(-1);
                    }
                }
            }
        });

        commandDataView.setData(title, commandContent);
        // The content view is placed before the window is resized, and the view receives the
        // dialog so it can act on its own parent.
        Dialog commandDialog = new Dialog(context, AppResources.Style.DataSheet);
        commandDialog.setCanceledOnTouchOutside(true);

        commandDialog.setContentView(view);
        Window mWindow = commandDialog.getWindow();

        mWindow.setGravity(Gravity.CENTER);
        commandDataView.setParentDialog(commandDialog);
        int screenHeight = DeviceUtils.getRealScreenSize(context).y;
        // The height is 0.618 of the real screen height, truncated to an int; for a 2000 px screen
        // the window is 1236 px tall and spans the full width.
        mWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.618 * screenHeight));
        commandDialog.show();
        return commandDialog;

    }

}
