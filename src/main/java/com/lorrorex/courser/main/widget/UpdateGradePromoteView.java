/*
 * Builds the grade prompt in code: a white rounded panel with a close mark at the top right, the
 * bold prompt line, and two equal-width buttons. The three tappable views carry the given ids and
 * all share this view as their click listener. onClick forwards the tapped view unchanged, so the
 * listener tells taps apart by id. setPromoteText fills the prompt line and can be called at any
 * time after construction.
 */
package com.lorrorex.courser.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

/**
 * Content of the "new school year" grade prompt: it proposes a grade and offers "right"
 * (R.id.guess_right), "wrong, choose" (R.id.guess_error) and a close mark (R.id.close). Every
 * tap goes to OnPromoteClickListener.onOptionClick with the tapped view, so callers switch on
 * its id.
 */
public class UpdateGradePromoteView extends LinearLayout implements View.OnClickListener {

    /** Taps on the prompt and its dismissal. */
    public interface OnPromoteClickListener {
        void onOptionClick(View view);

        /** The dialog holding the prompt was dismissed, however it closed. */
        void onDismiss();
    }

    /**
     * Created in initView, which both constructors call, so setPromoteText never finds it null.
     */
    private TextView promoteView;
    /**
     * May be null; taps are then ignored.
     */
    private OnPromoteClickListener listener;

    public UpdateGradePromoteView(Context context) {
        super(context);
        initView();
    }

    public UpdateGradePromoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // dp truncates after scaling; at a density of 2.75, dp(20) is 55 px.
        int pad = dp(20);
        setPadding(pad, dp(12), pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        setBackground(bg);

        FrameLayout top = new FrameLayout(getContext());
        TextView close = new TextView(getContext());
        close.setId(R.id.close);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        close.setTextColor(Color.parseColor("#999999"));
        top.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        promoteView = new TextView(getContext());
        promoteView.setTextColor(Color.parseColor("#131313"));
        promoteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        promoteView.setTypeface(Typeface.DEFAULT_BOLD);
        promoteView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.bottomMargin = dp(20);
        addView(promoteView, textParams);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(HORIZONTAL);
        TextView guessError = makeButton(R.id.guess_error, "猜错了", Color.parseColor("#999999"));
        TextView guessRight = makeButton(R.id.guess_right, "一起努力", Color.parseColor("#0082FE"));
        // Weight 1 with zero width splits the row evenly between the two buttons, with the
        // "guessed wrong" button on the left.
        buttons.addView(guessError, new LayoutParams(0, dp(44), 1f));
        buttons.addView(guessRight, new LayoutParams(0, dp(44), 1f));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        close.setOnClickListener(this);
        guessError.setOnClickListener(this);
        guessRight.setOnClickListener(this);
    }

    private TextView makeButton(int id, String text, int color) {
        TextView button = new TextView(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows the proposed grade, e.g. "高二". */
    public void setPromoteText(String gradeName) {
        // A null name leaves a gap in the sentence instead of the text "null"; for example, "高二"
        // gives "新学年到了，你是高二吗？".
        promoteView.setText("新学年到了，你是" + (gradeName == null ? "" : gradeName) + "吗？");
    }

    public void setOnViewClickListener(OnPromoteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener a tap does nothing, and that includes the close mark, which closes
        // nothing by itself.
        if (listener != null) {
            listener.onOptionClick(v);
        }
    }
}
