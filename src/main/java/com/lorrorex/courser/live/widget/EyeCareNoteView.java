/*
 * Dialog content with Cancel and Finish buttons, inflated from a layout. Each button first calls
 * the matching listener method, then dismisses the parent dialog if one is set and showing.
 * OnEyeCareListener lets a caller supply onExit instead of onConfirm, so Finish ends in onExit.
 */
package com.lorrorex.courser.live.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;

public class EyeCareNoteView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = EyeCareNoteView.class.getSimpleName();
    /**
     * Set only when the view's context is itself an Activity; nothing else in this class reads it.
     */
    private Activity activity;

    EyeCareNoteListener listener;
    private Button cancelButton;
    private Button finishButton;
    private Dialog parentDialog;

    public EyeCareNoteView(Context context) {
        super(context);
        initViews();
    }


    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_eyecarenoteview, this);

        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }

        finishButton = findViewById(R.id.btFinish);

        cancelButton = findViewById(R.id.btCancel);

        cancelButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onClick(View v) {
        // The listener runs before the dismiss, so it is called while the dialog is still showing.
        // A missing listener or dialog is skipped, and ids other than the two buttons do nothing.
        switch (v.getId()) {
            case R.id.btCancel:
                if (listener != null) {
                    listener.onCancel();
                }
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
            case R.id.btFinish:

                if (listener != null) {
                    listener.onConfirm();
                }

                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface EyeCareNoteListener {
        void onConfirm();
        void onCancel();
    }

    /** The listener under the player's name: confirming the rest note leaves the video. */
    public interface OnEyeCareListener extends EyeCareNoteListener {
        /**
         * Finish reaches this method through the default onConfirm, so implementers write onExit
         * and onCancel only.
         */
        void onExit();

        @Override
        default void onConfirm() {
            onExit();
        }
    }

    /**
     * Holds one listener at a time; with null, both buttons only dismiss the dialog.
     */
    public void setListener(EyeCareNoteListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog closed after either button; this view never shows it itself.
     */
    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    public EyeCareNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EyeCareNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
