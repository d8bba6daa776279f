/*
 * Routes touches on a text view to its clickable spans. The touch point is mapped to a character
 * offset through the view's layout, and the event is consumed only when a span covers that offset.
 * One shared instance serves every view, since it holds no state.
 */
package com.lorrorex.courser.common.view.textview;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that handles taps on clickable spans only, and lets other touches reach the text
 * view (so the view's own click listener still works).
 */
public class LinkMovement extends LinkMovementMethod {

    private static final LinkMovement INSTANCE = new LinkMovement();

    public static LinkMovement getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Padding is removed and scroll is added, so the offsets match the text as drawn.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // Returning false for touches off a span lets TextView's own handling, including its
            // click listener, see them.
            if (links.length == 0) {
                return false;
            }
            // DOWN on a span is consumed so that the UP arrives here; only UP fires onClick, and
            // only on the first span found.
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            }
            return true;
        }
        return false;
    }
}
