/*
 * Two-event listener: onSelections passes a list of CourseSelection items, each an id and name
 * pair, and onPurchaseAction passes either buy or addShopCar.
 */
package com.lorrorex.courser.mvp.callback;

import com.lorrorex.courser.mvp.enums.PurchaseAction;
import com.lorrorex.courser.mvp.impl.CourseSelection;

import java.util.ArrayList;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> SelectionCallback
 */
public interface SelectionCallback {
    void onSelections(ArrayList<CourseSelection> selections);

    void onPurchaseAction(PurchaseAction action);
}
