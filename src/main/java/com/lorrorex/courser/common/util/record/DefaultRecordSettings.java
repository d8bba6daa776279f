/*
 * Fallback settings for the recorder: a 60-second cap, a progress tick every 100 ms, and an output
 * path from AppUtils. Minimum duration, priority and retry count are all zero.
 */
package com.lorrorex.courser.common.util.record;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.courser.common.util.AppUtils;

public class DefaultRecordSettings implements RecordSettings {

    @Override
    public int getMinDurationSec() {
        return 0;
    }

    @Override
    public int getMaxDurationSec() {
        return 60;
    }

    @Override
    public String getOutputDir() {
        return AppUtils.createWavFilePath(BaseApplication.getContext());
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public long getProgressIntervalMs() {
        return 100L;
    }


}
