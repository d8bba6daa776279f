/*
 * Declares an empty interface with no methods, usable as a shared marker type.
 */
package com.lorrorex.courser.contract3;

public interface BaseContract {
}
