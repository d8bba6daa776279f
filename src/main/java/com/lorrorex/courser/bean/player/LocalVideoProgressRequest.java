/*
 * Batches Progress records in an ArrayList with one long report time.
 */
package com.lorrorex.courser.bean.player;

import java.util.ArrayList;

public class LocalVideoProgressRequest {
    public long reportTime;
    public ArrayList<Progress> reportProgressRecords;
}
