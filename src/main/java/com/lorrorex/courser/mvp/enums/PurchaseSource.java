package com.lorrorex.courser.mvp.enums;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> PurchaseSource
 */
public enum PurchaseSource {
    /**
     * Which entry point started the purchase flow, reported through PurchaseSourceCallback.
     */
    buyButton,
    shopCard,
    selectCourse,
    Renwal // 续报
}
