/*
 * Provides a VideoActionModel whose cancel() does nothing, for callers that need a model with no
 * requests to stop.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.courser.contract2.VideoActionContract;

public class EmptyRepository implements VideoActionContract.VideoActionModel {
    @Override
    public void cancel() {

    }
}
