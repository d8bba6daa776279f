package com.lorrorex.courser.common.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Title bar of the main screen: a {@link CommonHeadBar} whose right image button is the sign-in
 * button, with a red dot shown while today's sign-in is still open.
 */
public class MainHeadBar extends CommonHeadBar {

    private View signRedDot;

    public MainHeadBar(Context context) {
        this(context, null);
    }

    public MainHeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        signRedDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        signRedDot.setBackground(dot);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.topMargin = size * 2;
        lp.rightMargin = size * 2;
        getRightBtnContainer().addView(signRedDot, lp);
        signRedDot.setVisibility(GONE);
    }

    /** Shows the signed (true) or not-yet-signed state of the sign-in button. */
    public void setSignImage(boolean isSign) {
        getRightBtn().setImageResource(isSign ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
    }

    public void setSignInRed(boolean isSignInRed) {
        signRedDot.setVisibility(isSignInRed ? VISIBLE : GONE);
    }

    /** The right button is the sign-in button here. */
    @Override
    protected void dispatchClick(HeadBarButton button) {
        super.dispatchClick(button == HeadBarButton.Right ? HeadBarButton.SignIn : button);
    }
}
