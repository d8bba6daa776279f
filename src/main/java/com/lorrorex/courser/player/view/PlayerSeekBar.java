/*
 * A SeekBar whose touch input the owner can switch off, so the thumb moves only under program
 * control.
 */
package com.lorrorex.courser.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class PlayerSeekBar extends SeekBar {

    /**
     * Touch is on by default; setCanTouch(false) turns it off.
     */
    private boolean touchEnabled = true;

    public PlayerSeekBar(Context context) {
        super(context);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (touchEnabled) {
            return super.onTouchEvent(event);
        }

        // Returning false leaves the event unconsumed, so the thumb does not move and the event
        // goes back to the parent.
        return false;
    }

    public void setCanTouch(boolean canTouch) {
        touchEnabled = canTouch;
    }
}
