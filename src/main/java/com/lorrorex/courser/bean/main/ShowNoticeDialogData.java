/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.lorrorex.courser.bean.main;

public class ShowNoticeDialogData {
}
