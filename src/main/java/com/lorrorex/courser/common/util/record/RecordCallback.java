/*
 * Lets a caller hear about remaining time, level and the end of recording.
 */
package com.lorrorex.courser.common.util.record;

public interface RecordCallback {
     void onRemainingTime(long ms);

     void onLevel(double micReaderLevel);

     void onStopped();
}
