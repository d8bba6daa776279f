/*
 * Handles clicks on the followed-courses head bar: only the back button acts, and it finishes the
 * host activity.
 */
package com.lorrorex.courser.fragment.mylexue;

import com.lorrorex.courser.common.view.custom.HeadBar;

/**
 * The head bar of the followed courses: back closes the page.
 */
class MyFocusHeadBarListener implements HeadBar.HeadBarClickListener {

    private final MyFocusCourserFragment fragment;

    MyFocusHeadBarListener(MyFocusCourserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeadBarClick(HeadBar.HeadBarButton button) {
        // A detached fragment has no activity, so the click then does nothing instead of throwing.
        if (button == HeadBar.HeadBarButton.Back && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
