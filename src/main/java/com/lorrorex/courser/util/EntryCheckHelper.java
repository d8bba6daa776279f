package com.lorrorex.courser.util;

public class EntryCheckHelper {

    // TODO-GEN method getInstence static=True args=[] ret=None
}
