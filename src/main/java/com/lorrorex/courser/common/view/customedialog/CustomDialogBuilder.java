package com.lorrorex.courser.common.view.customedialog;

public class CustomDialogBuilder {

    // TODO-GEN method with static=True args=['android.content.Context'] ret=None

    private static final CustomDialogBuilder INSTANCE = new CustomDialogBuilder();

    public static CustomDialogBuilder getInstance() {
        return INSTANCE;
    }

    // TODO-GEN method from static=True args=['com.lorrorex.courser.studycenter.activity.CourseDetailActivity'] ret=None

    // TODO-GEN method create static=True args=['com.lorrorex.courser.errorbook.view.ErrorNoteDetailActivity'] ret=None

    // TODO-GEN method createBuilder static=True args=['com.lorrorex.courser.main.view.HomeActivity'] ret=None

    // TODO-GEN method builder static=True args=['com.lorrorex.courser.main.view.MainActivity'] ret=None

    public static class ProgressDialog2 {
        private boolean showing;

        public boolean isShowing() {
            return showing;
        }

        // TODO-GEN method updateProgress static=False args=['boolean', 'java.lang.String'] ret=None

        // TODO-GEN method dismiss static=False args=[] ret=None
    }
}
