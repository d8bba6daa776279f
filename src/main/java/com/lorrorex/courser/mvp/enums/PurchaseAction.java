package com.lorrorex.courser.mvp.enums;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> PurchaseAction
 */
public enum PurchaseAction {
    /**
     * What the user chose to do with the selected course, reported through
     * SelectionCallback.onPurchaseAction.
     */
    buy,
    addShopCar
}
