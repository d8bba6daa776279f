package com.lorrorex.courser.util.file;

/**
 * Told when the download storage has been chosen (and stored in GlobalData).
 */
public interface SDcardChooseListener {
    void finish();
}
