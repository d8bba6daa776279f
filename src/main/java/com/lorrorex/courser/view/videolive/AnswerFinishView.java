/*
 * Builds a white, padded sheet in code with one message line and a close text below it. setData
 * chooses between the two messages, and setParentDialog hands over the dialog that the close tap
 * dismisses; until a dialog is set, the tap does nothing.
 */
package com.lorrorex.courser.view.videolive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sheet shown after an in-class quiz: the answer was handed in, or the quiz is over. Its
 * button closes the dialog it sits in.
 */
public class AnswerFinishView extends LinearLayout {

    private final TextView messageView;
    private Dialog parentDialog;

    public AnswerFinishView(Context context) {
        this(context, null);
    }

    public AnswerFinishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // 20 dp in pixels, e.g. 60 px at density 3; the close text takes half of it as top
        // padding.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        messageView = new TextView(context);
        messageView.setTextSize(16);
        messageView.setTextColor(Color.parseColor("#FF131313"));
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView closeView = new TextView(context);
        closeView.setText("我知道了");
        closeView.setTextSize(15);
        closeView.setTextColor(Color.parseColor("#FF32C671"));
        closeView.setGravity(Gravity.CENTER);
        closeView.setPadding(0, padding / 2, 0, 0);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only a dialog that is still showing, so a repeated tap does nothing.
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
            }
        });
        addView(closeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** isOver: the quiz ended before an answer was given; otherwise the answer was handed in. */
    public void setData(boolean isOver) {
        messageView.setText(isOver ? "答题已结束" : "提交成功，请等待老师公布答案");
    }

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }
}
