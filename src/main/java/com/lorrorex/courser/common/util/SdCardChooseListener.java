/*
 * Declares one callback that hands implementers an SDCardChooseView.ChooseListener object.
 */
package com.lorrorex.courser.common.util;

import com.lorrorex.courser.common.view.customedialog.SDCardChooseView;

public interface SdCardChooseListener {
    public void onSdCardChosen(SDCardChooseView.ChooseListener listener);
}
