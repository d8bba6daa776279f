/*
 * Builds a dialog without a title, entirely in code in onCreate: a rounded vertical card holding a
 * title, the note and a confirm button, 300dp wide on a transparent window. setNote may be called
 * before or after the dialog is shown. It always stores the text and updates the view only once
 * onCreate has made it, and onCreate applies the stored text. A tap on the confirm button goes to
 * the listener when one is set and dismisses the dialog otherwise.
 */
package com.lorrorex.courser.studycenter.widget.aicourse;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Shows the learning target of an AI lesson before its video opens; the confirm button goes on
 * to the video.
 */
public class TargetNoteDialog extends Dialog {

    /** Told when the confirm button is tapped. */
    public interface OnConfirmClickListener {
        /**
         * Receives the tapped confirm button.
         */
        void onConfirmClick(View v);
    }

    /**
     * Null until onCreate runs; setNote checks this.
     */
    private TextView noteView;
    /**
     * Keeps text set before onCreate so it can be applied when the view is built.
     */
    private CharSequence note;
    private OnConfirmClickListener listener;

    public TargetNoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Base spacing of 20dp: the card padding and the button's top margin use it in full and
        // the note's margin uses half; at density 3 that is 60px and 30px.
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        content.setBackground(background);

        TextView titleView = new TextView(getContext());
        titleView.setText("学习目标");
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#FF131313"));
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        noteView = new TextView(getContext());
        noteView.setTextSize(15);
        noteView.setTextColor(Color.parseColor("#FF666666"));
        // Applies text stored by an earlier setNote; when none was set the text view is left
        // empty.
        noteView.setText(note);
        LinearLayout.LayoutParams noteParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noteParams.topMargin = padding / 2;
        content.addView(noteView, noteParams);

        TextView confirmView = new TextView(getContext());
        confirmView.setText("开始学习");
        confirmView.setTextSize(16);
        confirmView.setTextColor(Color.WHITE);
        confirmView.setGravity(Gravity.CENTER);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#FF32C671"));
        buttonBackground.setCornerRadius(20 * density);
        confirmView.setBackground(buttonBackground);
        // The button is 40dp tall and its corner radius is 20dp, half the height, so its ends are
        // fully rounded.
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density));
        confirmParams.topMargin = padding;
        content.addView(confirmView, confirmParams);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the dialog does not dismiss itself; it stays open unless
                // the listener closes it.
                if (listener != null) {
                    listener.onConfirmClick(v);
                } else {
                    dismiss();
                }
            }
        });

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // A transparent window lets the card's rounded corners show instead of the default
            // window background.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Width and height are set on the window after setContentView: a fixed 300dp width,
            // with the height wrapping the card.
            window.setLayout((int) (300 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /** Sets the target text shown in the dialog. */
    public void setNote(CharSequence note) {
        this.note = note;
        // Before onCreate only the field is updated, and onCreate shows it later.
        if (noteView != null) {
            noteView.setText(note);
        }
    }
}
