/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lorrorex.courser.errorbook.presenter;

public class ErrorNoteEmptyHolder {
}
