/*
 * Passes a single PurchaseSource value to its receiver in one call.
 */
package com.lorrorex.courser.mvp.callback;

import com.lorrorex.courser.mvp.enums.PurchaseSource;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> PurchaseSourceCallback
 */
public interface PurchaseSourceCallback {
    void onPurchaseSource(PurchaseSource source);
}
