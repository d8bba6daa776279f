/*
 * Configuration that AudioRecorder reads for its duration cap, its tick interval and its WAV
 * output path.
 */
package com.lorrorex.courser.common.util.record;

/**
 * 录音配置
 */
public interface RecordSettings {
     int getMinDurationSec();

     int getMaxDurationSec();

     /**
     * 保存文件的路径
     */
     String getOutputDir();
     long getProgressIntervalMs();

     int getPriority();

     int getRetryCount();
}
