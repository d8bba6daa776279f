package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;

/**
 * The expression panel of the landscape input: a chosen expression goes into the message at the
 * cursor; closing the panel restores the expression button.
 */
class ExpressionInputListener implements ExpressionView.ExpressionListener {
    private final CourseMainActivity activity;

    ExpressionInputListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExpressionSelected(String expressionStr) {
        activity.insertExpressionText(expressionStr);
    }

    @Override
    public void onDismiss() {
        activity.resetLandscapeControls();
        activity.refreshLandscapeLayout();
    }
}
