package com.lorrorex.courser.studycenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The day pager inside one week page. When the user drags past its first or last day, the outer
 * week pager takes the drag over; this pager then reports the move, with the position of the week
 * page it belongs to, so the week page shown next can pick its first or last day.
 */
public class MyViewPager extends ViewPager {

    /** Told when a drag goes past the first or last page toward the neighbouring week. */
    public interface OnPageMoveListener {
        /**
         * @param isMove   true when the drag left this week page at one of its edges
         * @param position the position of the week page the drag started on
         */
        void onMove(boolean isMove, int position);
    }

    private OnPageMoveListener moveListener;
    private int pagePosition;
    private float downX;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the position of the week page this pager sits in. */
    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public void setMove(OnPageMoveListener listener) {
        this.moveListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                PagerAdapter adapter = getAdapter();
                if (moveListener != null && adapter != null && adapter.getCount() > 0) {
                    boolean atFirst = getCurrentItem() == 0 && dx > 0;
                    boolean atLast = getCurrentItem() == adapter.getCount() - 1 && dx < 0;
                    if (atFirst || atLast) {
                        moveListener.onMove(true, pagePosition);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
