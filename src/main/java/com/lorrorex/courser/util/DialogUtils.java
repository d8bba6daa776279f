/*
 * Builds the app's dialogs: MessageDialog text prompts, bottom sheets with custom views for
 * sharing, options, wheels and ratings, top-anchored cards, a profile popup, spinners and a
 * score-entry form. Each static factory inflates or creates its content, wires the taps so they
 * report to the caller's listener and then dismiss, sets window gravity and touch-outside
 * behaviour, and returns the Dialog; some show it at once, others leave show() to the caller. Many
 * overloads only fill in defaults and forward to a fuller variant. Shared state sits in the static
 * fansDialog and, for sharing, in GlobalData; the score form validates input before confirmScore
 * saves it and posts an EventBus event.
 */
package com.lorrorex.courser.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.UserInfoChangedEvent;
import com.lorrorex.courser.config.ScoreStore;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.model.contact.ExitForwardData;
import com.lorrorex.courser.model.contact.UserProfile;
import com.lorrorex.courser.util.file.SDcardChooseListener;
import com.lorrorex.courser.view.course.CourseEvaluateView;
import com.lorrorex.courser.common.view.customedialog.SDCardChooseView;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.studycenter.view.SendToThirdView;
import com.lorrorex.courser.view.teacher.FansDetailView;
import com.lorrorex.courser.view.teacher.SendGiftView;
import com.lorrorex.courser.view.videolive.AnswerFinishView;
import com.lorrorex.courser.my.view.userinfo.CustomDataTimerWheelView;
import com.lorrorex.courser.view.widget.CustomTwoWheelView;
import com.lorrorex.courser.my.view.userinfo.CustomeWheelView;
import com.lorrorex.courser.view.widget.MessageDialog;
import com.lorrorex.courser.view.widget.TitleDialog;
import com.lorrorex.courser.my.view.feedback.WheelChangeListener;
import com.umeng.socialize.UMShareListener;
import com.lorrorex.courser.volunteer.WithInputMethodView;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.regex.Pattern;

/**
 * All members are static, so there is no instance to create; every factory takes the Context the
 * dialog will be attached to, and only fansDialog keeps state between calls.
 */
public class DialogUtils {
    //通用Dialog Event
    public interface OnHangDialogListener {
        //点击确定按钮
        public void onConfirmBtnClick();
    }

    /**
     * Callback for the exit text in showExitDialog; that method calls it without a null check, so
     * callers must pass an instance.
     */
    public interface OnExitDialogListener {
        //点击确定按钮
        public void onConfirmBtnClick();
    }

    /**
     * Callback for the forward text in showExitDialog; like the exit callback it is called
     * unconditionally and then the dialog is dismissed.
     */
    public interface OnForwardDialogListener {
        //点击跳转按钮
        public void onForwardBtnClick();
    }


    /**
     * Reference to the latest profile or copy dialog. Each call to dialogFansProfile, the two
     * InTeacher variants or dialogTextCopy overwrites it, so dismissFansDialog can only reach the
     * most recent one.
     */
    private static Dialog fansDialog;//粉丝信息dialog,便于销毁

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param positiveText
     * @param negativeText
     * @param event
     * @return
     */
    public static MessageDialog dialogMessage(Context context,
                                              String positiveText, String negativeText, final MessageDialog.MessageDialogListener event) {
        // Guard shared by the MessageDialog factories: an Activity that is finishing gets null
        // instead of a dialog, so callers must null-check the result. A non-Activity Context skips
        // the check and always gets a dialog.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // In this overload the first string goes to the title and the second to the message;
        // button labels keep whatever defaults MessageDialog has.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(positiveText);
        dlg.setMessage(negativeText);
        dlg.setListener(event);
        dlg.show();
        return dlg;
    }

    /**
     * 作品分享
     *
     * @param context
     * @param positiveText
     * @param negativeText
     * @param event
     * @return
     */
    public static MessageDialog storyDialogMessage(Context context,
                                                   String positiveText, String negativeText, final MessageDialog.MessageDialogListener event) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // Same as the plain text dialog, but the two buttons are fixed to "取消" on the left and
        // "分享" on the right; which one was pressed is reported through the listener.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(positiveText);
        dlg.setMessage(negativeText);
        dlg.setLeftButtonText("取消");
        dlg.setRightButtonText("分享");
        dlg.setListener(event);
        dlg.show();
        return dlg;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param positiveText
     * @param negativeText
     * @param event
     * @return
     */
    public static MessageDialog dialogMessage(Context context,
                                              int positiveText, int negativeText, final MessageDialog.MessageDialogListener event) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // Resource-id variant: both values are string resource ids passed to MessageDialog's int
        // setters rather than literal text.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(positiveText);
        dlg.setMessage(negativeText);
        dlg.setListener(event);
        dlg.show();
        return dlg;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param titles
     * @param rightText
     * @param event
     * @return
     */
    public static MessageDialog dialogMessage(Context context,
                                              String titles, String messages, String leftText, String rightText,
                                              final MessageDialog.MessageDialogListener event) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // Full variant with caller-chosen title, message and both button labels.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(titles);
        dlg.setMessage(messages);
        dlg.setLeftButtonText(leftText);
        dlg.setRightButtonText(rightText);
        dlg.setListener(event);
        dlg.show();
        return dlg;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param titles
     * @param messages
     * @param leftText
     * @param rightText
     * @param event
     * @return
     */
    public static MessageDialog dialogMessage(Context context,
                                              String titles,
                                              String messages,
                                              String leftText,
                                              String rightText,
                                              final MessageDialog.MessageDialogListener event,
                                              boolean isCancelshow) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // Same as the previous overload plus setCancelShow, whose effect is defined inside
        // MessageDialog.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(titles);
        dlg.setMessage(messages);
        dlg.setLeftButtonText(leftText);
        dlg.setRightButtonText(rightText);
        dlg.setListener(event);
        dlg.setCancelShow(isCancelshow);
        dlg.show();
        return dlg;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param titles
     * @param rightText
     * @param event
     * @return
     */
    public static MessageDialog dialogMessage(Context context,
                                              String titles, String messages, int leftText, int rightText,
                                              final MessageDialog.MessageDialogListener event) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // String title and message, but the two button labels are string resource ids.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(titles);
        dlg.setMessage(messages);
        dlg.setLeftButtonText(leftText);
        dlg.setRightButtonText(rightText);
        dlg.setListener(event);
        dlg.show();
        return dlg;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param titles
     * @param messages
     * @param event
     * @return
     */
    public static MessageDialog dialogSigleButtonMessage(Context context,
                                                         int titles, int messages, final MessageDialog.MessageDialogListener event) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // Single-button form: setShowCancelButton(false) leaves one button, which keeps its
        // default label here.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(titles);
        dlg.setMessage(messages);
        dlg.setShowCancelButton(false);
        dlg.setListener(event);
        dlg.show();
        return dlg;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param title
     * @param rightText
     * @param event
     * @return
     */
    public static MessageDialog dialogSigleButtonMessage(Context context,
                                                         String title, String rightText, final MessageDialog.MessageDialogListener event) {
        // Unlike the sibling overloads, this one also returns null for a null Context before any
        // other work.
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // The second string is used as the message body even though the parameter is named
        // rightText.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(title);
        dlg.setMessage(rightText);
        dlg.setShowCancelButton(false);
        dlg.setListener(event);
        dlg.show();
        return dlg;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param title
     * @param rightText
     * @param event
     * @param isShow
     * @return
     */
    public static MessageDialog dialogSigleButtonMessage(Context context,
                                                         String title, String rightText, final MessageDialog.MessageDialogListener event, boolean isShow) {
        // Same single-button dialog, but when isShow is false it is built and returned unshown, so
        // the caller decides when to call show().
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(title);
        dlg.setMessage(rightText);
        dlg.setShowCancelButton(false);
        dlg.setListener(event);
        if (isShow) {
            dlg.show();
        }
        return dlg;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param titles
     * @param messages
     * @param buttonText
     * @param event
     * @return
     */
    public static MessageDialog dialogSigleButtonMessage(Context context,
                                                         int titles, int messages, int buttonText, final MessageDialog.MessageDialogListener event) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // The single remaining button takes its label through setLeftButtonText, so the left slot
        // carries the custom text when the cancel button is hidden.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(titles);
        dlg.setMessage(messages);
        dlg.setLeftButtonText(buttonText);
        dlg.setShowCancelButton(false);
        dlg.setListener(event);
        dlg.show();
        return dlg;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param context
     * @param title
     * @param rightText
     * @param event
     * @return
     */
    public static MessageDialog dialogSigleButtonMessage(Context context,
                                                         String title, String rightText, String btText, final MessageDialog.MessageDialogListener event) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // String form of the single-button dialog with a custom label, again placed on the left
        // button.
        MessageDialog dlg = new MessageDialog(context, R.style.Custome_Dialog_Style);
        dlg.setTitle(title);
        dlg.setMessage(rightText);
        dlg.setLeftButtonText(btText);
        dlg.setShowCancelButton(false);
        dlg.setListener(event);
        dlg.show();
        return dlg;
    }


    /**
     * Defaults isPrivate to false and forwards to the variant without isAddQueue, so setProduct is
     * never called on this path; the dialog comes back unshown.
     */
    public static Dialog dialogCustomSharedView(Context context, String title, String SubTitle, String url, UMImage shareImg, @Nullable String vidText, UMShareListener listener) {
        return dialogCustomSharedView(context, title, SubTitle, url, false, shareImg, vidText, listener);
    }

    /**
     * Defaults isPrivate to false and forwards to the full variant, which also passes isAddQueue
     * to setProduct.
     */
    public static Dialog dialogCustomSharedView(Context context, String title, String SubTitle, String url, UMImage shareImg, @Nullable String vidText, UMShareListener listener, boolean isAddQueue) {
        return dialogCustomSharedView(context, title, SubTitle, url, false, shareImg, vidText, listener, isAddQueue);
    }

    /**
     * Builds the share bottom sheet without showing it. The listener and vid text go into the
     * GlobalData singleton rather than the view, so any later share dialog replaces them; the view
     * presumably reads them when a platform is picked. Landscape picks the DataSheetLand style,
     * anything else DataSheet. setParentDialog runs last so the view can close the dialog it sits
     * in.
     */
    public static Dialog dialogCustomSharedView(Context context, String title, String SubTitle, String url, boolean isPrivate, UMImage shareImg, @Nullable String vidText, UMShareListener listener, boolean isAddQueue) {
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_shared_view, null);
        CustomSharedView view = (CustomSharedView) layout.findViewById(R.id.dialog_custom_shared_view);
        view.setCustomPlatforms(isPrivate);
        // The leading 0 and both null arguments are passed as they stand; title, subtitle, url and
        // image carry the share content.
        view.setShareContent(0, null, title, SubTitle, url, shareImg, null);
        view.setProduct(isAddQueue);
        GlobalData.getInstance().setCustomSharedType(listener);
        GlobalData.getInstance().setVid(vidText);
        // A minimum width far above any screen width makes the sheet take the full width the
        // window grants it; the same idiom recurs in every bottom sheet below.
        layout.setMinimumWidth(10000);
        Dialog dialog;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialog = new Dialog(context, R.style.DataSheetLand);
        } else {
            dialog = new Dialog(context, R.style.DataSheet);
        }
        // Bottom-sheet window setup shared by most factories here: gravity BOTTOM anchors the
        // sheet to the screen's lower edge, and onWindowAttributesChanged applies the edited
        // attributes to the window.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        // Tapping outside the sheet closes it, which is the only way out besides what the content
        // view offers.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        view.setParentDialog(dialog);
        return dialog;
    }

    /**
     * 小点分享
     *
     * @param context
     * @param title
     * @param SubTitle
     * @param url
     * @param isPrivate
     * @param shareImg
     * @param vidText
     * @param listener
     */
    public static Dialog dialogCustomSharedView(Context context, String title, String SubTitle, String url, boolean isPrivate, UMImage shareImg, @Nullable String vidText, UMShareListener listener) {
        // Same sheet as the full variant but without the setProduct call; isPrivate is forwarded
        // to setCustomPlatforms.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_shared_view, null);
        CustomSharedView view = (CustomSharedView) layout.findViewById(R.id.dialog_custom_shared_view);
        view.setCustomPlatforms(isPrivate);
        view.setShareContent(0, null, title, SubTitle, url, shareImg, null);
        GlobalData.getInstance().setCustomSharedType(listener);
        GlobalData.getInstance().setVid(vidText);
        layout.setMinimumWidth(10000);
        Dialog dialog;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialog = new Dialog(context, R.style.DataSheetLand);
        } else {
            dialog = new Dialog(context, R.style.DataSheet);
        }
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        view.setParentDialog(dialog);
        return dialog;
    }


    /**
     * 选择存储卡
     *
     * @param context
     * @param event
     */
    public static Dialog dialogSDcardChoose(Context context, SDcardChooseListener event) {
        // Storage-card chooser sheet. The listener goes straight to SDCardChooseView, and the
        // dialog is returned unshown.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_sdcardchoose_view, null);
        SDCardChooseView view = (SDCardChooseView) layout.findViewById(R.id.dialog_custom_sdcardchoose_view);
        view.setListener(event);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        view.setParentDialog(dialog);
        return dialog;
    }

    /**
     * 互动答题
     *
     * @param context
     */
    public static Dialog dialogAnswerFinish(Context context, boolean isOver) {
        // The content view is created in code, not inflated, and no bottom-gravity attributes are
        // applied, so the DataSheet style alone sets its position. Returned unshown.
        AnswerFinishView view = new AnswerFinishView(context);
        view.setData(isOver);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        view.setParentDialog(dialog);
        return dialog;
    }

    /**
     * 发送到第三方
     *
     * @param context
     * @param title
     * @param SubTitle
     */
    public static Dialog dialogSendToThird(Context context, String title, String SubTitle) {
        // Send-to-third-party sheet; only title and subtitle reach the view and, unlike the share
        // sheet, nothing is written to GlobalData. Returned unshown.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_send_to_third_view, null);
        SendToThirdView view = (SendToThirdView) layout.findViewById(R.id.dialog_custom_send_view);
        view.setShareContent(title, SubTitle);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        view.setParentDialog(dialog);
        return dialog;
    }

    /**
     * 评分界面
     *
     * @param context
     * @return
     */
    public static Dialog dialogCourserEvaluateView(Context context, int videoId, final CourseEvaluateView.EvaluateListener listener) {
        // Rating sheet that is shown inside this method.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_evaluate_view, null);
        CourseEvaluateView view = (CourseEvaluateView) layout.findViewById(R.id.evaluate_view);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        // The dialog is shown first; the video id, parent dialog and listener are handed to the
        // view only afterwards, so the view gets its data once its window is already up.
        dialog.show();
        view.setVideoId(videoId);
        view.setParentDialog(dialog);
        view.setOnEvaluateListener(listener);
        return dialog;
    }

    /**
     * 滚轮选项
     *
     * @param context
     */
    public static Dialog dialogCustomWheelView(Context context, List<String> list, int selectedIndex, CustomeWheelView.WheelListener listener) {
        // Single-wheel picker. The listener is set before the list so the wheel has its callback
        // from the start; selectedIndex picks the item shown first.
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        LinearLayout contentView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_wheel_view, null);
        CustomeWheelView dialogWindowWheelView = (CustomeWheelView) contentView.findViewById(R.id.dialog_costomer_wheel_view);
        dialogWindowWheelView.setWheelListener(listener);
        dialogWindowWheelView.setStringListAdapter(list, selectedIndex);
        // show() on the wheel view itself is separate from dialog.show() below; both are called.
        dialogWindowWheelView.show();
        contentView.setMinimumWidth(10000);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        dialog.show();
        // Parent dialog is attached after the dialog is shown, so the wheel can close it when a
        // choice is made.
        dialogWindowWheelView.setParentDialog(dialog);
        return dialog;
    }

    /**
     * 双滚轮选择
     *
     * @param context
     */
    public static Dialog dialogTowCustomTowWheelView(Context context, List<String> fisrtList, int firistIndex, List<String> secondList, int secondIndex, CustomeWheelView.WheelListener listener, WheelChangeListener wheelChangedListener) {
        // Two-wheel picker: both lists and their start indexes are set, the first wheel gets a
        // change listener (so the caller can react when it moves) and refresh() redraws with the
        // loaded items before the dialog is shown.
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        LinearLayout contentView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_two_wheel_view, null);
        CustomTwoWheelView dialogWindowWheelView = (CustomTwoWheelView) contentView.findViewById(R.id.dialog_costomer_tow_wheel_view);
        dialogWindowWheelView.setWheelListener(listener);
        dialogWindowWheelView.setFirstItems(fisrtList, firistIndex);
        dialogWindowWheelView.setSecondItems(secondList, secondIndex);
        dialogWindowWheelView.setFirstWheelChangedListener(wheelChangedListener);
        dialogWindowWheelView.refresh();
        contentView.setMinimumWidth(10000);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        dialog.show();
        dialogWindowWheelView.setParentDialog(dialog);
        return dialog;
    }

    /**
     * 时间选择
     *
     * @param context
     */
    public static Dialog dialogDataTimerWheelView(Context context, CustomDataTimerWheelView.DataWheelListener listener, long time) {
        // Date picker seeded from a timestamp, set before the listener; shown here and then linked
        // to its parent dialog.
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        LinearLayout contentView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_data_timer_wheel_view, null);
        CustomDataTimerWheelView dialogWindowWheelView = (CustomDataTimerWheelView) contentView.findViewById(R.id.dialog_costomer_data_wheel_view);
        dialogWindowWheelView.setDateFromTimestamp(time);
        dialogWindowWheelView.setWheelListener(listener);
        contentView.setMinimumWidth(10000);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        dialog.show();
        dialogWindowWheelView.setParentDialog(dialog);
        return dialog;
    }

    /**
     * 资料未填写弹出框
     */
    public static Dialog showFillInProfileTaskDialog(Context context, OnHangDialogListener listener) {
        // Forwards to the local-image top card with the card_data picture and "立刻完善" as the
        // confirm label.
        return showHangDialog(context, R.drawable.card_data, "立刻完善", listener);
    }

    /**
     * 绑定手机弹出框
     */
    public static Dialog showBindPhoneDialog(final Context context, View.OnClickListener listener) {
        // Centered dialog using the no-background style. Cancel always just dismisses; the confirm
        // view gets the caller's listener only when one is given, and that listener is not
        // wrapped, so it must dismiss the dialog itself if needed.
        final Dialog dialog = new Dialog(context, R.style.Dialog_NO_BG_Style);
        LinearLayout view = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_custom_dialog_bind_phone_view, null);
        View cancel = view.findViewById(R.id.customer_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (null != listener) {
            View confirm = view.findViewById(R.id.customer_dialog_ok);
            confirm.setOnClickListener(listener);
        }
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * 对话框，显示文字部分
     *
     * @param positiveText
     * @param negativeText
     */
    public static ProgressDialog dialogProgress(Context context,
                                                String positiveText, String negativeText, boolean cancelable, boolean isShow) {
        // Spinner ProgressDialog built with the standard platform class. Returns null for a
        // finishing Activity; when isShow is false the dialog is returned unshown.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        ProgressDialog dlg = new ProgressDialog(context);
        dlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dlg.setTitle(positiveText);
        dlg.setMessage(negativeText);
        // Indeterminate is set to false even though a spinner style is used; setCancelable decides
        // whether the back key closes it.
        dlg.setIndeterminate(false);
        dlg.setCancelable(cancelable);
        if (isShow) {
            dlg.show();
            return dlg;
        } else {
            return dlg;
        }
    }

    /**
     * 菊花旋转
     *
     * @param context
     * @param cancelable
     * @return
     */
    public static Dialog dialogSigleProgress(Context context, boolean cancelable) {
        // Bare loading spinner. It reuses the error popup layout: the text and image are hidden
        // and only the loading view stays visible, on a loading_bg background.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        Dialog dialog = new Dialog(context, R.style.Dialog);
        LinearLayout contentView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_shared_error_popupwindowerrorview, null);
        contentView.findViewById(R.id.popupwindow_error_text).setVisibility(View.GONE);
        contentView.findViewById(R.id.popupwindow_error_image).setVisibility(View.GONE);
        contentView.findViewById(R.id.popupwindow_loading_view).setVisibility(View.VISIBLE);
        contentView.setBackgroundResource(R.drawable.loading_bg);
        dialog.setCancelable(cancelable);
        // Outside taps never close it; only the back key can, and only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }

    /**
     * 选择拍照或者相册
     *
     * @param context
     * @param listener
     */
    public static Dialog dialogCustomImageSelectView(Context context, View.OnClickListener listener) {
        // Forwards to the capture-or-gallery chooser; the listener receives the tapped view and
        // can tell the choice by its id.
        return dialogPublishCustomSelectView(context, listener);
    }

    /**
     * 弹出举报框
     *
     * @param context
     */
    public static Dialog dialogCustomReportSelectView(Context context, boolean isNeedReport, boolean isNeedDelete, View.OnClickListener listener) {
        // Report/delete chooser: the report text goes on the first button and the delete text on
        // the second, each shown only when its flag is true.
        return dialogCustomSelectView(context, R.string.coffeehouse_report_text, R.string.coffeehouse_delete_text, isNeedReport, isNeedDelete, listener);
    }

    /**
     * 置顶/分享/删除选择框
     *
     * @param context
     * @param listener
     * @return
     */
    public static Dialog dialogCustomTeacherOptionSelectView(Context context, final View.OnClickListener listener) {
        // Three-option sheet: the share slot is relabelled to the pin-to-top text, the first
        // button gets the share text and the second the delete text.
        return dialogTeacherPostCustomSelectView(context, R.string.coffeehouse_top_text, R.string.text_share, R.string.coffeehouse_delete_text, listener);
    }


    /**
     * 弹出选择框
     *
     * @param context
     * @param listener
     */
    public static Dialog dialogCustomSelectView(Context context, int title1, int title2, boolean isNeedReport, boolean isNeedDelete, final View.OnClickListener listener) {
        // Option sheet on the shared selectview layout. Every visible button, cancel included,
        // goes through one wrapper that calls the caller's listener and then dismisses, so the
        // listener sees every tap and must tell buttons apart by view id.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_custom_selectview, null);
        View container = layout.findViewById(R.id.view_custom_selector_container);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        final Dialog finalDialog = dialog;
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss and is called with no null check, so a
                // listener is required.
                listener.onClick(v);
                finalDialog.dismiss();

            }
        };
        //分享
        container.findViewById(R.id.view_custom_selector_share).setOnClickListener(onClickListener);

        // When report is not needed the first button and the spacer are both hidden; the share
        // button in this overload is always visible.
        Button topBt = (Button) container.findViewById(R.id.view_custom_selector_first);
        if (isNeedReport) {
            topBt.setBackgroundResource(R.drawable.bottom_white_selector);
            topBt.setText(title1);
            topBt.setOnClickListener(onClickListener);
        } else {
            topBt.setVisibility(View.GONE);
            container.findViewById(R.id.view_custom_selector_space).setVisibility(View.GONE);
        }
//取消
        container.findViewById(R.id.view_custom_selector_cancle).setOnClickListener(onClickListener);

        // Second button follows the same rule as the first; if either button is missing the spacer
        // is hidden. Example: report true, delete false shows share, first button and cancel with
        // no spacer.
        Button bottomBt = (Button) container.findViewById(R.id.view_custom_selector_second);
        if (isNeedDelete) {
            bottomBt.setText(title2);
            bottomBt.setOnClickListener(onClickListener);
        } else {
            bottomBt.setVisibility(View.GONE);
            container.findViewById(R.id.view_custom_selector_space).setVisibility(View.GONE);
        }


        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }


    /**
     * 弹出选择框，可选是否带分享条目
     *
     * @param context
     * @param listener
     */
    public static Dialog dialogCustomSelectView(Context context, int title1, int title2, boolean isNeedShare, boolean isNeedReport, boolean isNeedDelete, final View.OnClickListener listener) {
        // Same option sheet with an extra flag to hide the share button and its divider line.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_custom_selectview, null);
        View container = layout.findViewById(R.id.view_custom_selector_container);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        final Dialog finalDialog = dialog;
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                finalDialog.dismiss();

            }
        };
        //分享
        Button shareButton = (Button) container.findViewById(R.id.view_custom_selector_share);
        shareButton.setOnClickListener(onClickListener);
        // The listener is attached to the share button before it may be hidden; a hidden button
        // cannot be tapped, so this order is harmless.
        if (!isNeedShare) {
            shareButton.setVisibility(View.GONE);
            container.findViewById(R.id.view_custom_selector_share_line).setVisibility(View.GONE);
        }

        Button topBt = (Button) container.findViewById(R.id.view_custom_selector_first);
        if (isNeedReport) {
            topBt.setBackgroundResource(R.drawable.bottom_white_selector);
            topBt.setText(title1);
            topBt.setOnClickListener(onClickListener);
        } else {
            topBt.setVisibility(View.GONE);
            container.findViewById(R.id.view_custom_selector_space).setVisibility(View.GONE);
        }
//取消
        container.findViewById(R.id.view_custom_selector_cancle).setOnClickListener(onClickListener);

        Button bottomBt = (Button) container.findViewById(R.id.view_custom_selector_second);
        if (isNeedDelete) {
            bottomBt.setText(title2);
            bottomBt.setOnClickListener(onClickListener);
        } else {
            bottomBt.setVisibility(View.GONE);
            container.findViewById(R.id.view_custom_selector_space).setVisibility(View.GONE);
        }
        // With no share button above it, the first button becomes the top item and gets the
        // all_white_selector background instead of bottom_white_selector. Example from the
        // save-image caller: share false, report true, delete false leaves one button with
        // all_white_selector plus cancel.
        if (!isNeedShare && isNeedReport) {
            topBt.setBackgroundResource(R.drawable.all_white_selector);
            topBt.setText(title1);
            topBt.setOnClickListener(onClickListener);
        }

        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * 选择拍照或者相册
     *
     * @param context
     * @param listener
     */
    public static Dialog dialogPublishCustomSelectView(Context context, final View.OnClickListener listener) {
        // Capture-or-gallery sheet: share and its line are always hidden, the first button gets
        // the capture text with top_white_selector, and the second gets the picture text.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_custom_selectview, null);
        View container = layout.findViewById(R.id.view_custom_selector_container);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        final Dialog finalDialog = dialog;
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                finalDialog.dismiss();

            }
        };
        //分享

        ((Button) container.findViewById(R.id.view_custom_selector_share)).setVisibility(View.GONE);
        container.findViewById(R.id.view_custom_selector_share_line).setVisibility(View.GONE);
//取消
        container.findViewById(R.id.view_custom_selector_cancle).setOnClickListener(onClickListener);

        Button topBt = (Button) container.findViewById(R.id.view_custom_selector_first);
        topBt.setOnClickListener(onClickListener);
        topBt.setText(R.string.text_capture);
        topBt.setBackgroundResource(R.drawable.top_white_selector);
        Button bottomBt = (Button) container.findViewById(R.id.view_custom_selector_second);
        bottomBt.setText(R.string.text_picture);
        bottomBt.setOnClickListener(onClickListener);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * 三个选项的选择框
     */
    public static Dialog dialogTeacherPostCustomSelectView(Context context, int title1, int title2, int title3, final View.OnClickListener listener) {
        // Three-option sheet where all three slots are visible: share slot shows title1, first
        // button title2, second button title3; cancel and all options report through the same
        // dismissing wrapper.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_custom_selectview, null);
        View container = layout.findViewById(R.id.view_custom_selector_container);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        final Dialog finalDialog = dialog;
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                finalDialog.dismiss();

            }
        };
        //分享

        Button shareButton = (Button) container.findViewById(R.id.view_custom_selector_share);
        shareButton.setText(title1);
        shareButton.setOnClickListener(onClickListener);
//取消
        container.findViewById(R.id.view_custom_selector_cancle).setOnClickListener(onClickListener);

        Button topBt = (Button) container.findViewById(R.id.view_custom_selector_first);
        topBt.setText(title2);
        topBt.setOnClickListener(onClickListener);
        Button bottomBt = (Button) container.findViewById(R.id.view_custom_selector_second);
        bottomBt.setText(title3);
        bottomBt.setOnClickListener(onClickListener);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }


    /**
     * 个人信息弹框
     *
     * @param context
     * @param profile
     * @return
     */
    public static Dialog dialogFansProfile(Context context, UserProfile profile) {
        // Resolves to the three-argument overload with conpulsory false, which then passes
        // isTeacher false, so both flags end up false.
        return dialogFansProfile(context, profile, false);
    }

    /**
     * 个人信息弹框
     *
     * @param context
     * @param profile
     * @param isTeacher
     * @return
     */
    public static Dialog dialogFansProfile(Context context, UserProfile profile, boolean isTeacher, boolean conpulsory) {
        // Profile popup with the DataSheet style and default gravity, shown before the profile is
        // set. It is stored in fansDialog so dismissFansDialog can close it later from elsewhere.
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_teacher_fansdetailview, null);
        FansDetailView view = (FansDetailView) layout
                .findViewById(R.id.fans_view);
        layout.setMinimumWidth(10000);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        // setDailog hands the view its dialog so controls inside it can close the popup.
        view.setProfile(profile, isTeacher, conpulsory);
        view.setDailog(dialog);
        fansDialog = dialog;
        return dialog;
    }

    /**
     * 个人信息弹框
     *
     * @param context
     * @return
     */
    public static Dialog dialogFansProfile(Context context, UserProfile profile, boolean conpulsory) {
        // Fixes isTeacher to false and forwards the conpulsory flag.
        return dialogFansProfile(context, profile, false, conpulsory);
    }

    /**
     * 个人信息弹框
     *
     * @param context
     * @param profile
     * @return
     */
    public static Dialog dialogFansProfileInTeacherDetail(Context context, UserProfile profile) {
        // Same popup, but the view is set up with the MODE_TEACHER_DETAIL mode value instead of
        // boolean flags.
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_teacher_fansdetailview, null);
        FansDetailView view = (FansDetailView) layout
                .findViewById(R.id.fans_view);
        layout.setMinimumWidth(10000);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        view.setProfile(profile, FansDetailView.MODE_TEACHER_DETAIL);
        view.setDailog(dialog);
        fansDialog = dialog;
        return dialog;
    }

    /**
     * 个人信息弹框
     * 角色扮演
     *
     * @param context
     * @param profile
     * @return
     */
    public static Dialog dialogFansProfileInTeacherRole(Context context, UserProfile profile) {
        // Same popup with both mode flags combined by bitwise OR, so the view receives
        // teacher-detail and teacher-role together in one int.
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_teacher_fansdetailview, null);
        FansDetailView view = (FansDetailView) layout
                .findViewById(R.id.fans_view);
        layout.setMinimumWidth(10000);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        view.setProfile(profile, FansDetailView.MODE_TEACHER_DETAIL | FansDetailView.MODE_TEACHER_ROLE);
        view.setDailog(dialog);
        fansDialog = dialog;
        return dialog;
    }

    //销毁粉丝弹框
    public static void dismissFansDialog() {
        // Only closes the dialog when it exists and is showing; a dialog already dismissed is left
        // alone. The reference is kept, so later calls see it as not showing.
        if (null != fansDialog && fansDialog.isShowing()) {
            fansDialog.dismiss();
        }
    }

    /**
     * 发送礼物弹出窗口
     *
     * @param context
     */
    public static Dialog dialogSendGiftView(Context context) {
        // Gift sheet; the view gets its parent dialog but nothing else, and the dialog is returned
        // unshown.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_sendgift_view, null);
        SendGiftView view = (SendGiftView) layout.findViewById(R.id.dialog_sendgift_view);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);

        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        view.setParentDialog(dialog);
        return dialog;
    }

    /**
     * 抓取老师成功弹出框
     */
    public static Dialog showCatchTeacherDialog(Context context) {
        //抓取老师成功
        return showHangDialog(context, R.drawable.card_teacher, "确认", null);
    }

    /**
     * 等级提升弹出框
     */
    public static Dialog showUpgradeDialog(Context context, String content, OnHangDialogListener listener) {
        // Top-anchored upgrade card. The close button only dismisses; confirm calls the listener
        // when one is given and then dismisses.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Dialog dlg = new Dialog(context, R.style.HangDlgStyle);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_study_center_upgrade, null);
        TextView contentView = (TextView) layout.findViewById(R.id.dialog_study_center_content);
        // Null content hides the text view; any non-null text, even empty, keeps it visible.
        if (content != null) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        } else {
            contentView.setVisibility(View.GONE);
        }
        final OnHangDialogListener dialogListener = listener;
        final Dialog finalDlg = dlg;
        layout.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDlg.dismiss();
            }
        });
        layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onConfirmBtnClick();
                }
                finalDlg.dismiss();
            }
        });
        dlg.setContentView(layout);
        WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        // Gravity TOP places the card at the top of the screen instead of the style's default
        // position.
        wl.gravity = Gravity.TOP;
        dlg.onWindowAttributesChanged(wl);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        return dlg;
    }

    /**
     * 顶部弹出框，显示本地图片
     */
    public static Dialog showHangDialog(Context context, int iconRes, String title, OnHangDialogListener listener) {
        // Top card with a local drawable. The confirm label comes from the title parameter; a null
        // listener makes confirm a plain close, as showCatchTeacherDialog relies on.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Dialog dlg = new Dialog(context, R.style.HangDlgStyle);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dlg_attention, null);
        final OnHangDialogListener dialogListener = listener;
        final Dialog finalDlg = dlg;
        layout.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finalDlg.dismiss();
            }
        });

        layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null)
                    dialogListener.onConfirmBtnClick();
                finalDlg.dismiss();
            }
        });
        // The image is set from a resource id synchronously, unlike the URL variant below.
        ImageView display_pic = (ImageView) layout.findViewById(R.id.display_pic);
        display_pic.setImageResource(iconRes);
        TextView txtConfirm = (TextView) layout.findViewById(R.id.btn_confirm);
        txtConfirm.setText(title);
        dlg.setContentView(layout);
        WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        wl.gravity = Gravity.TOP;
        dlg.onWindowAttributesChanged(wl);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        return dlg;
    }

    /**
     * 顶部弹出框，显示网络图片
     */
    public static Dialog showHangDialog(Context context, String picUrl, String title, OnHangDialogListener listener) {
        // Same top card, but the picture is loaded from a URL through ImageRender.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Dialog dlg = new Dialog(context, R.style.HangDlgStyle);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dlg_attention, null);
        final OnHangDialogListener dialogListener = listener;
        final Dialog finalDlg = dlg;
        layout.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDlg.dismiss();
            }
        });
        layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null)
                    dialogListener.onConfirmBtnClick();
                finalDlg.dismiss();
            }
        });
        ImageView display_pic = (ImageView) layout.findViewById(R.id.display_pic);
        // card_default_bg is shown while the request runs and again on error; the loaded bitmap
        // replaces it only when it is non-null and the result flag is true, so a failed load keeps
        // the default picture.
        ImageRender.getInstance().setImage(display_pic, picUrl, 0, 0, true, new ImageListener() {
            @Override
            public void onError(ImageView view, String error) {
                view.setImageResource(R.drawable.card_default_bg);
            }

            @Override
            public void onComplete(ImageView view, Bitmap bitmap, boolean result, String imageUrl) {
                if (bitmap != null && result) {
                    view.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onStartRequestImage(ImageView view) {
                view.setImageResource(R.drawable.card_default_bg);
            }
        });
        TextView txtConfirm = (TextView) layout.findViewById(R.id.btn_confirm);
        txtConfirm.setText(title);
        dlg.setContentView(layout);
        WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        wl.gravity = Gravity.TOP;
        dlg.onWindowAttributesChanged(wl);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        return dlg;
    }

    /**
     * 退出/跳转弹出框
     */
    public static Dialog showExitDialog(Context context, String exit, String forward, OnExitDialogListener listener1, OnForwardDialogListener listener2) {
        // Exit/forward card. The cover URL comes from GlobalData's exit-forward data; when that
        // data or its cover is missing, a null URL is passed and card_default_bg is given as both
        // fallback images.
        ExitForwardData data = GlobalData.getInstance().getExitForwardData();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Dialog dlg = new Dialog(context, R.style.HangDlgStyle);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_dialog_exit_forward, null);
        ImageView coverImg = (ImageView) layout.findViewById(R.id.view_dialog_exitforward_cover);
        ImageRender.getInstance().setImage(coverImg, data != null && data.getCover() != null ? data.getCover().url : null, R.drawable.card_default_bg, R.drawable.card_default_bg);
        final TextView txtExit = (TextView) layout.findViewById(R.id.view_dialog_exitforward_exit);
        txtExit.setText(exit);
        final OnExitDialogListener listener1F = listener1;
        final Dialog dlgF = dlg;
        // Exit tap calls listener1 then dismisses; forward tap calls listener2 then dismisses.
        // Neither is null-checked, so both listeners are required.
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener1F.onConfirmBtnClick();
                dlgF.dismiss();
            }
        });
        final TextView txtForward = (TextView) layout.findViewById(R.id.view_dialog_exitforward_confirm);
        txtForward.setText(forward);
        final Dialog finalDlg = dlg;
        final OnForwardDialogListener listener2F = listener2;
        txtForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2F.onForwardBtnClick();
                finalDlg.dismiss();
            }
        });
        dlg.setContentView(layout);
        WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        wl.gravity = Gravity.TOP;
        dlg.onWindowAttributesChanged(wl);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        return dlg;
    }

    public static Dialog dialogTextCopy(final Context context, final String text) {
        // Copy popup. The copy button puts the text on the clipboard through the android.text
        // ClipboardManager, shows a toast and dismisses.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_text_copy, null);
        TextView contentView = (TextView) layout.findViewById(R.id.view_copy_button);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(text); // 复制
                ToastUtil.showToast(context, "已复制到粘贴板");
                dialog.dismiss();
            }
        });
        layout.setMinimumWidth(10000);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        // Stored in fansDialog as well, so dismissFansDialog can also close this popup, and it
        // replaces any profile dialog reference held there.
        fansDialog = dialog;
        return dialog;
    }

    /**
     * 输入分数评分
     *
     * @param context
     * @param oriention
     */
    public static Dialog showScoreDialog(Context context, int oriention, int oldScore, boolean cancelable, boolean needClear) {
        // Fixes needBack to true and hasClear to false, so this form never shows the invalid-input
        // toasts.
        return showScoreDialog(context, oriention, oldScore, cancelable, true, false, needClear);
    }

    /**
     * 输入分数评分
     *
     * @param context
     * @param oriention
     * @param oldScore
     * @param cancelable
     * @param needBack
     * @return
     */
    public static Dialog showScoreDialog(Context context, final int oriention, int oldScore, final boolean cancelable, final boolean needBack, boolean hasClear, boolean needClear) {
        // Score-entry form. oriention acts as an upper bound: when it is above 0, inputs larger
        // than it are rejected; 0 or less means no cap. Valid entries from the editor action, back
        // key or confirm button all go through confirmScore.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        // The title feature is removed before setContentView, since the window feature must be
        // requested before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout contentView = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_score_edit, null);
        dialog.setContentView(contentView);
        ImageView closeBtn = (ImageView) contentView.findViewById(R.id.guide_closed);
        final TextView infoTxt = (TextView) contentView.findViewById(R.id.view_dialog_wrong_info);
        final EditText scoreTxt = (EditText) contentView.findViewById(R.id.score_input);
        final Context contextFinal = context;
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses and then hides the keyboard using the input field's window
                // token, so nothing is saved or posted on this path.
                dialog.dismiss();
                InputMethodManager inputMethodManager = (InputMethodManager) contextFinal.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(scoreTxt.getWindowToken(), 0);
            }
        });
        final ImageView confirmBtn = (ImageView) contentView.findViewById(R.id.view_dialog_score_confirm);
        final Dialog dialogF = dialog;
        final boolean needPull = hasClear;
        final boolean clear = needClear;
        //上次分数作为提示
        if (oldScore == 0) {
            // Hint rule: 0 means no previous score and clears the hint; any other value shows it,
            // e.g. oldScore 85 gives the hint "85".
            scoreTxt.setHint("");
        }
        final String old = String.valueOf(oldScore);
        // String.valueOf never returns an empty string, so this branch always runs and the editor
        // action listener is always attached.
        if (!TextUtils.isEmpty(old)) {
            if (!old.equals("0")) {
                scoreTxt.setHint(old);
            }
            scoreTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Editor action (such as the keyboard's done key) accepts only non-empty digit
                    // input within the bound; returning false leaves the action to the default
                    // handling.
                    String input = scoreTxt.getText().toString();
                    if (TextUtils.isEmpty(input) || !isNumeric(input)) {
                        return false;
                    }
                    int number = Integer.parseInt(input);
                    if (oriention > 0 && number > oriention) {
                        return false;
                    }
                    confirmScore(contextFinal, number, scoreTxt, dialogF, cancelable, needBack, clear);
                    return true;
                }
            });
        }
        //监听返回键
        scoreTxt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Input is checked before the key code, so back with empty, non-numeric or
                // too-large input returns false and the back key keeps its default effect. Only a
                // back ACTION_DOWN with valid input confirms and consumes the event.
                String input = scoreTxt.getText().toString();
                if (TextUtils.isEmpty(input) || !isNumeric(input)) {
                    return false;
                }
                int number = Integer.parseInt(input);
                if (oriention > 0 && number > oriention) {
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    confirmScore(contextFinal, number, scoreTxt, dialogF, cancelable, needBack, clear);
                    return true;
                }
                return false;
            }
        });
        scoreTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Live warning only when a bound exists. Example with oriention 100: typing "120"
                // shows "评分不能超过100", typing "90" hides it. Only non-empty numeric input changes
                // the warning's visibility.
                if (oriention > 0) {
                    //超过上限时显示错误提醒
                    String input = scoreTxt.getText().toString();
                    if (!TextUtils.isEmpty(input) && isNumeric(input)) {
                        if (Integer.parseInt(input) > oriention) {
                            infoTxt.setVisibility(View.VISIBLE);
                            infoTxt.setText(String.format("评分不能超过%s", String.valueOf(oriention)));
                        } else {
                            infoTxt.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm button repeats the same checks; the failure toasts appear only when
                // hasClear (needPull) is true, otherwise the tap silently does nothing and the
                // dialog stays open.
                String input = scoreTxt.getText().toString();
                if (TextUtils.isEmpty(input) || !isNumeric(input)) {
                    if (needPull) {
                        ToastUtil.showToast(contextFinal, "评分只允许为数字！");
                    }
                    return;
                }
                int number = Integer.parseInt(input);
                if (oriention > 0 && number > oriention) {
                    //检测分数合理性
                    if (needPull) {
                        ToastUtil.showToast(contextFinal, String.format("评分不能超过%s", String.valueOf(oriention)));
                    }
                    return;
                }
                confirmScore(contextFinal, number, scoreTxt, dialogF, cancelable, needBack, clear);
            }
        });
        // The container receives the dialog; what it does with it is defined in
        // WithInputMethodView.
        WithInputMethodView scoreContainer = (WithInputMethodView) contentView.findViewById(R.id.view_dialog_score_container);
        scoreContainer.setRelativeDlg(dialog);
        // The soft input mode asks for the keyboard to be visible when the window gets focus, and
        // showSoftInput requests it for the score field directly, both before show().
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(scoreTxt, 0);
        dialog.show();
        return dialog;
    }

    //是否是数字
    public static boolean isNumeric(String str) {
        // Empty or null text is not numeric. Otherwise the whole string must be ASCII digits: "42"
        // passes, "-3" and "4.2" fail.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return Pattern.compile("[0-9]*").matcher(str).matches();

    }

    //返回评分
    public static void confirmScore(Context context, int score, EditText scoreTxt, Dialog dialog, boolean isClear, boolean isEvent, boolean canChange) {
        // The score is saved to ScoreStore only when canChange is true; the event is posted either
        // way. showScoreDialog passes its arguments as (cancelable, needBack, clear), so they
        // arrive here as isClear, isEvent and canChange.
        if (canChange) {
            //保存本地
            ScoreStore.getInstance(context).saveScore(score);
        }
        //发出事件
        EventBus.getDefault().post(UserInfoChangedEvent.build(isClear, canChange, "score", String.valueOf(score)));
        // The keyboard is hidden before dismissing, using the field's window token, so the
        // keyboard does not stay up after the dialog closes.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(scoreTxt.getWindowToken(), 0);
        dialog.dismiss();
    }

    /**
     * 对话框，显示文字部分
     *
     * @param titles
     * @param rightText
     */
    public static Dialog dialogTilMessage(Context context, String titles, String rightText) {
        // Returns null for a finishing Activity, like the MessageDialog factories.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        RelativeLayout contentView = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_reply_title, null);
        // TitleDialog is built with 0, 0, the inflated view and the DataSheet style, passed as
        // they stand.
        TitleDialog dlg = new TitleDialog(context, 0, 0, contentView, R.style.DataSheet);
        TextView rightBt = (TextView) contentView.findViewById(R.id.tv_title);
        // Empty or null rightText keeps the layout's own label on the tv_title view; any other
        // text replaces it. Tapping that view dismisses the dialog.
        if (!TextUtils.isEmpty(rightText)) {
            rightBt.setText(rightText);
        }
        TextView leftText = (TextView) contentView.findViewById(R.id.view_dialog_title);
        leftText.setText(titles);
        final Dialog finalDlg = dlg;
        rightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDlg.dismiss();
            }
        });
        // The second call sets the transparent color resource as the background, replacing the
        // empty BitmapDrawable set just before it.
        finalDlg.getWindow().setBackgroundDrawable(new BitmapDrawable());
        finalDlg.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        dlg.setContentView(contentView);
        dlg.show();
        return dlg;
    }

    /**
     * 弹出选择框-保存到本地
     *
     * @param context
     * @param listener
     * @return
     */
    public static Dialog dialogaveLocallyImageSelectView(Context context, View.OnClickListener listener) {
        // Save-image sheet: -1 is passed as the unused second title because delete is false; share
        // is hidden and the single first button shows the save text with all_white_selector.
        return dialogCustomSelectView(context, R.string.sava_locally_image_text
                , -1
                , false
                , true
                , false
                , listener);
    }
}
