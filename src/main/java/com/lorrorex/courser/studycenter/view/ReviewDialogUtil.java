/*
 * Builds a bottom-anchored, full-width review dialog around a ReviewView inflated from
 * dialog_review, in two variants that differ in which data setter the view gets and in some window
 * settings. Each method first gives the view its listener and data, then creates the Dialog, edits
 * its window attributes and sets the inflated layout as content. Only then does it hand the dialog
 * back to the view. The dialog is returned unshown, so the caller decides when to show it.
 */
package com.lorrorex.courser.studycenter.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.MinCommentBean;
import com.lorrorex.courser.studycenter.helper.CurriculumListener;

/****
 * 评价弹窗
 */
public class ReviewDialogUtil {
    public static Dialog createNotReviewedDialog(Context context, MinCommentBean minCommentBean
            , long videoId, CurriculumListener reviewListener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent means the root's XML layout params are not applied, so the
        // width comes from the minimum width and window settings below.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_review, null);
        ReviewView reviewView = (ReviewView) layout.findViewById(R.id.dialog_review);
        reviewView.setReviewListener(reviewListener);

        reviewView.setHasNotReviewedData(minCommentBean,videoId);

        // A minimum width far larger than any screen makes the layout stretch as wide as the
        // dialog window allows.
        layout.setMinimumWidth(10000);
        Dialog reviewDialog = new Dialog(context, R.style.DataSheet);
        Window window = reviewDialog.getWindow(); // 得到对话框的窗口
        // The keyboard starts hidden, and when it opens the window is resized rather than covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -1000;

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
          /* 当Window的Attributes改变时系统会调用此函数  */
        reviewDialog.onWindowAttributesChanged(wl);
        reviewDialog.setCanceledOnTouchOutside(true);
        reviewDialog.setContentView(layout);
        // This comes last because the dialog only exists from this method on, so the view gets it
        // fully configured.
        reviewView.setParentDialog(reviewDialog);
        return reviewDialog;
    }

    public static Dialog createReviewedDialog(Context context, MinCommentBean minCommentBean
            , long videoId, CurriculumListener reviewListener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_review, null);
        ReviewView reviewView = (ReviewView) layout.findViewById(R.id.dialog_review);
        reviewView.setReviewListener(reviewListener);
        // Unlike createNotReviewedDialog, this variant sets no soft-input mode and no explicit
        // height.
        reviewView.setHasReviewedData(minCommentBean, videoId);
        layout.setMinimumWidth(10000);
        Dialog reviewDialog = new Dialog(context, R.style.DataSheet);
        Window window = reviewDialog.getWindow(); // 得到对话框的窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        // The window fills the screen width, like the not-reviewed dialog.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
          /* 当Window的Attributes改变时系统会调用此函数  */
        reviewDialog.onWindowAttributesChanged(wl);
        reviewDialog.setCanceledOnTouchOutside(true);
        reviewDialog.setContentView(layout);
        reviewView.setParentDialog(reviewDialog);
        return reviewDialog;
    }
}
