package com.lorrorex.courser.util.file;

public interface SDcardChooseListener {

    // TODO-GEN method finish static=False args=[] ret=None
}
