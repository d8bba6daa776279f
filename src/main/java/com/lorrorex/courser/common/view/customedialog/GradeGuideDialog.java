package com.lorrorex.courser.common.view.customedialog;

import androidx.fragment.app.FragmentActivity;

public class GradeGuideDialog {

    public GradeGuideDialog(FragmentActivity arg0) {
    }

    public GradeGuideDialog() {
    }

    // TODO-GEN method showGuide static=False args=[] ret=None
}
