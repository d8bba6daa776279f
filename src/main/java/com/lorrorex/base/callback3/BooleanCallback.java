/*
 * Callback that receives a single true or false result.
 */
package com.lorrorex.base.callback3;

public interface BooleanCallback {

    void onResult(boolean flag);

}
