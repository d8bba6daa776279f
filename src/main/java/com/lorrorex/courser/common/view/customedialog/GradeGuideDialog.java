/*
 * Shows a dark, rounded hint near the top-left corner of the activity at most once, using a flag
 * in a private SharedPreferences file. The flag is read before the dialog is built and written
 * only after show() returns. Tapping the hint or anywhere outside it closes the dialog.
 */
package com.lorrorex.courser.common.view.customedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * One-time hint on the home page that the grade can be switched from the title bar. It is shown
 * the first time only; a tap anywhere closes it.
 */
public class GradeGuideDialog {

    /**
     * The flag lives in this file under this key; clearing the app's data makes the hint show
     * again.
     */
    private static final String PREFS = "grade_guide";
    private static final String KEY_SHOWN = "shown";

    private final FragmentActivity activity;

    public GradeGuideDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Shows the hint unless it was shown before or the activity is finishing. */
    public void showGuide() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_SHOWN, false)) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // dp values are converted by hand, e.g. at density 3 the padding becomes 36 px and the
        // window sits 36 px in and 168 px down.
        float density = activity.getResources().getDisplayMetrics().density;
        TextView hint = new TextView(activity);
        hint.setText("点击左上角可以切换年级哦~");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (12 * density);
        hint.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // An ARGB colour: black with an alpha of 0xCC, so the content behind shows faintly through
        // the hint.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        hint.setBackground(bg);
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(hint);
        dialog.setCanceledOnTouchOutside(true);
        // If the window is null, the dialog keeps its default centred placement and background.
        Window window = dialog.getWindow();
        if (window != null) {
            // The window's own background is made transparent so only the rounded hint is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // With TOP | START gravity, x and y become offsets from the top-left corner: 12 dp in
            // and 56 dp down.
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = (int) (12 * density);
            lp.y = (int) (56 * density);
            window.setAttributes(lp);
        }
        dialog.show();
        // apply() writes asynchronously; if show() throws, the flag stays unset and the hint is
        // tried again next time.
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
