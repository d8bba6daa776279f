package com.lorrorex.courser.common.view;

public class PageTracker {

    // TODO-GEN method track static=True args=['com.lorrorex.courser.errorbook.view.ErrorNoteDetailActivity'] ret=None
}
