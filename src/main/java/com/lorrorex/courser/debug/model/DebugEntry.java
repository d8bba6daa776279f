/*
 * Plain holder pairing a name and value with an enabled flag.
 */
package com.lorrorex.courser.debug.model;

public class DebugEntry {

    public String name;
    public String value;
    public boolean enabled;
}
