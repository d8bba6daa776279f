/*
 * Dialog content that asks for eye-care mode to be turned on, with a message that highlights the
 * mode's name. A tap on the container or Cancel calls onCancel, and a tap on the open-eye-care row
 * calls onConfirm. In each case the parent dialog is then dismissed if one is set and showing.
 */
package com.lorrorex.courser.live.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

public class EyeCareView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = EyeCareView.class.getSimpleName();
    /**
     * Set only when the context is an Activity; nothing else in this class reads it.
     */
    private Activity activity;

    EyeCareListener listener;
    private Button cancelButton;
    private LinearLayout openEyeCareButton;
    private Dialog parentDialog;
    TextView messageView;

    public EyeCareView(Context context) {
        super(context);
        initViews();
    }


    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_eyecareview, this);

        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }

        messageView = findViewById(R.id.tvMessage);
        SpannableString spannableString = new SpannableString("请学员在看课过程中点击播放器右上角\"护眼\"功能主动开启青少年护眼模式");
        // The span covers characters 17 to 20 (the end index 21 is exclusive), the quoted "护眼"
        // including its quotes; editing the text means moving these offsets. 0xff0082fe is an ARGB
        // color with full alpha.
        spannableString.setSpan(new ForegroundColorSpan(0xff0082fe), 17, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableString);

        openEyeCareButton = findViewById(R.id.llOpenEyeCare);

        cancelButton = findViewById(R.id.btCancel);

        //将关闭按钮放到整个视图
        findViewById(R.id.view_custom_eyecare_container).setOnClickListener(this);

        // Clicks on the buttons are taken by the buttons themselves, so only taps elsewhere in the
        // container reach its listener.
        cancelButton.setOnClickListener(this);
        openEyeCareButton.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A container tap falls through to the Cancel case, so tapping outside the buttons
            // counts as cancel.
            case R.id.view_custom_eyecare_container:
            case R.id.btCancel:
                if (listener != null) {
                    listener.onCancel();
                }
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
            case R.id.llOpenEyeCare:

                // As with Cancel, the listener runs first and the dialog is dismissed after it.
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

    public interface EyeCareListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Holds one listener at a time; with null, each tap only dismisses the dialog.
     */
    public void setListener(EyeCareListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog this view closes after a tap; without one, taps only reach the listener.
     */
    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    public EyeCareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EyeCareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
