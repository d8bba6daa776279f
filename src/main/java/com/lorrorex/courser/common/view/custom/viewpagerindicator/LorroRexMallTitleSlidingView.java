package com.lorrorex.courser.common.view.custom.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sliding title bar of the mall, teacher list and experience pages; the same bar as
 * {@link HomeTitleSlidingView}, under the name those layouts use.
 */
public class LorroRexMallTitleSlidingView extends HomeTitleSlidingView {

    public LorroRexMallTitleSlidingView(Context context) {
        super(context);
    }

    public LorroRexMallTitleSlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LorroRexMallTitleSlidingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
