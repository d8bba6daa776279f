/*
 * The constructor builds three fixed 50 dp rows on a white background. A tap on any row calls
 * choose(), which first closes the parent dialog and then reports the choice to the
 * SdCardChooseListener. For a choice other than cancel it also records the storage in GlobalData
 * and calls finish() on the SDcardChooseListener. The two setListener overloads differ only in
 * parameter type, so both listeners can be set at once.
 */
package com.lorrorex.courser.common.view.customedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.common.util.SdCardChooseListener;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.util.file.SDcardChooseListener;

/**
 * Bottom sheet content asking where downloads go: the SD card or the phone storage (or cancel).
 * The rows are built in code; a choice closes the parent dialog and is reported to the listener.
 */
public class SDCardChooseView extends LinearLayout {

    /** The storage the user chose. */
    public enum ChooseListener {
        SD_CARD,
        PHONE_STORAGE,
        CANCEL
    }

    private SdCardChooseListener listener;
    private SDcardChooseListener finishListener;
    private Dialog parentDialog;

    public SDCardChooseView(Context context) {
        this(context, null);
    }

    public SDCardChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Rows are added in this order, so the SD card row is on top and cancel is at the bottom.
        addRow("存储到SD卡", ChooseListener.SD_CARD);
        addRow("存储到手机", ChooseListener.PHONE_STORAGE);
        addRow("取消", ChooseListener.CANCEL);
    }

    private void addRow(String text, final ChooseListener choice) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The cancel row gets grey text; the two storage rows get near-black text.
        row.setTextColor(choice == ChooseListener.CANCEL ? 0xFF999999 : 0xFF131313);
        // 50 dp is converted to pixels, e.g. 100 px at density 2.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(choice);
            }
        });
    }

    private void choose(ChooseListener choice) {
        // The dialog is closed before any callback runs, so a listener that opens something new
        // does not find this sheet still showing.
        if (parentDialog != null && parentDialog.isShowing()) {
            parentDialog.dismiss();
        }
        if (listener != null) {
            listener.onSdCardChosen(choice);
        }
        // GlobalData is written only when a finish listener is set; with just the first listener,
        // the choice is reported but not stored.
        if (finishListener != null && choice != ChooseListener.CANCEL) {
            // Passes true for the SD card and false for phone storage.
            GlobalData.getInstance().setExtSDcard(choice == ChooseListener.SD_CARD);
            finishListener.finish();
        }
    }

    public void setListener(SdCardChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Because both overloads take one reference argument, a bare null argument will not compile
     * without a cast to one of the two types.
     */
    public void setListener(SDcardChooseListener listener) {
        this.finishListener = listener;
    }

    /** The dialog holding this view; closed after a choice. */
    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }
}
