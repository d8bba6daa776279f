package com.lorrorex.courser.activity.course;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Expression button of the landscape input: hides the soft keyboard, shows the expression panel and
 * turns the button into the keyboard-mode button.
 */
class ShowExpressionClickListener implements View.OnClickListener {
    private final CourseMainActivity activity;

    ShowExpressionClickListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.landscapeMessageEdit.getWindowToken(), 0);
        activity.expressionView.setVisibility(View.VISIBLE);
        activity.showKeyboardLandscape();
    }
}
