package com.lorrorex.base.api;

/**
 * Shared constant arrays.
 */
public class ArrayConstants {

    /** An empty array of names, e.g. for the sub-modules BaseApplication starts. */
    public static final String[] emptyStringArray = new String[0];
}
