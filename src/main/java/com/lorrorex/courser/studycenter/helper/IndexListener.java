/*
 * Callback contract that reports a newly selected index position.
 */
package com.lorrorex.courser.studycenter.helper;

public interface IndexListener {

    void onIndexChanged(int position);
}
