/*
 * Records stereo 16-bit PCM from the microphone at 44100 Hz into a raw cache file, then wraps that
 * data in a 44-byte WAV header at the output path from the settings. start() runs the whole job on
 * the calling thread. It starts the AudioRecord, fires the first progress tick, reads samples
 * until the volatile recording flag drops, and then converts the result to WAV. stop() clears that
 * flag and tears down the recorder from outside the blocked start() call, either through a caller
 * or through the tick once the maximum duration is reached. Ticks run on the application Handler
 * and report the remaining time during the last ten seconds.
 */
package com.lorrorex.courser.common.util.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.coffee.util.VoicePlayer;
import com.lorrorex.courser.common.util.AppUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {
    private final String tag = AudioRecorder.class.getName();

    public final int audioSource = MediaRecorder.AudioSource.MIC;
    /**
     * Shared by initRecorder and the WAV header, so both must agree. Changing it also changes the
     * byte rate: 44100 × 2 channels × 2 bytes = 176400 bytes per second.
     */
    public final int sampleRate = 44100;

    private RecordCallback callback;
    private RecordSettings settings;
    private AudioRecord recorder;
    /**
     * Set from AudioRecord.getMinBufferSize in initRecorder. It also sizes the read and copy
     * arrays, so it stays zero until the first start().
     */
    private int bufferSize = 0;
    private String cachePath = "";
    private String finalPath = "";
    /**
     * startTimeMs is set in start(). elapsedMs is refreshed by each tick and once more in stop(),
     * so getElapsedSeconds reports the final length after stopping.
     */
    private long startTimeMs;
    private long elapsedMs;
    /**
     * Volatile because recordLoop polls it on the thread running start() while stop() clears it
     * from elsewhere.
     */
    private volatile boolean recording = false;

    public AudioRecorder(RecordSettings settings) {
            this.settings = settings;
            initPaths();
    }

    /**
     * Writes a 44-byte little-endian RIFF/WAVE header for uncompressed PCM. copyToWav passes the
     * raw PCM length as the first argument, which lands in data-size bytes 40–43, and that length
     * plus 36 as the second, which lands in RIFF-size bytes 4–7. Example: one second of PCM is
     * 176400 bytes, giving 176436 at offset 4, 176400 at offset 40, and a 176444-byte file.
     */
    private void writeWavHeader(FileOutputStream out, long totalDataLen, long totalFileLen, long longSampleRate,
                                int channels, long byteRate) throws IOException {
        byte[] header = new byte[44];
        header[0] = 'R';  // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        header[4] = (byte) (totalFileLen & 0xff);  //file-size (equals file-size - 8)
        header[5] = (byte) ((totalFileLen >> 8) & 0xff);
        header[6] = (byte) ((totalFileLen >> 16) & 0xff);
        header[7] = (byte) ((totalFileLen >> 24) & 0xff);
        header[8] = 'W';  // Mark "WAVE"
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';  // Mark "fmt "
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16;  // Size of the format block
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;  // Two bytes integer audio format 1
        header[21] = 0;
        header[22] = (byte) channels;  // Number of channels 2 bytes
        header[23] = 0;
        header[24] = (byte) (longSampleRate & 0xff);  // Sample rate 4 bytes
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        header[28] = (byte) (byteRate & 0xff); // Byte rate = (Sample Rate * BitsPerSample * Channels) / 8
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // Fixed at 4 for two 16-bit channels. The channels argument does not feed this byte, and
        // it does not feed bits per sample at offset 34 either.
        header[32] = (byte) (2 * 16 / 8);  // Block align = NumberOfChannels * BitsPerSample / 8
        header[33] = 0;
        header[34] = 16;  // Bits per sample
        header[35] = 0;
        header[36] = 'd'; // Mark the "data" field
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (totalDataLen & 0xff);  // pcm-data size
        header[41] = (byte) ((totalDataLen >> 8) & 0xff);
        header[42] = (byte) ((totalDataLen >> 16) & 0xff);
        header[43] = (byte) ((totalDataLen >> 24) & 0xff);
        out.write(header, 0, 44);
    }

    /**
     * Reads the raw file's size first because the header must carry it before any data is copied.
     * It then streams the PCM across in bufferSize chunks and deletes the raw file. Failures are
     * only printed; on an exception the raw file is kept and the output may be partial.
     */
    private void copyToWav(String inFilename, String outFilename) {
        FileInputStream in = null;
        FileOutputStream out = null;
        long totalAudioLen;
        long totalDataLen;
        long longSampleRate = sampleRate;
        // CHANNEL_IN_STEREO is 12, so this yields 2, matching the stereo config in initRecorder.
        // byteRate is then 16 × 44100 × 2 / 8 = 176400.
        int channels = AudioFormat.CHANNEL_IN_STEREO == 12 ? 2 : 1;
        long byteRate = 16 * sampleRate * channels / 8;
        byte[] data = new byte[bufferSize];
        try {
            in = new FileInputStream(inFilename);
            out = new FileOutputStream(outFilename);
            totalAudioLen = in.getChannel().size();
            totalDataLen = totalAudioLen + 36;
            writeWavHeader(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);
            int readLen;
            while ((readLen = in.read(data)) != -1) {
                out.write(data, 0, readLen);
            }
            // Both streams are closed before the raw file is deleted. closeQuietly in the finally
            // block covers the exception paths.
            in.close();
            out.close();
            File tmp = new File(inFilename);
            if (tmp.exists()) {
                tmp.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * A close that tolerates null, used on every exit path of copyToWav. Close errors are printed,
     * not thrown.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the platform for the minimum buffer for 44100 Hz stereo 16-bit. That one size is used
     * both for AudioRecord's internal buffer and for each read in recordLoop.
     */
    private void initRecorder() {
        int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        final int buffersizebytes = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        bufferSize = buffersizebytes;
        recorder = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, buffersizebytes);
    }

    /**
     * Runs once from the constructor and replaces a null settings with DefaultRecordSettings, so
     * settings is non-null afterwards. cachePath holds the raw PCM. finalPath, taken from
     * getOutputDir, is the WAV file that copyToWav writes and deleteRecording removes.
     */
    private void initPaths() {
        if (settings == null) {
            settings = new DefaultRecordSettings();
        }
        cachePath = AppUtils.getRawAudioPath();
        finalPath = settings.getOutputDir();
    }

    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    /**
     * With the default 60 s cap, a tick at 52300 ms elapsed reports 60000 − 52300 = 7700 ms. The
     * first tick at or past 60000 ms calls stop() and returns without reposting.
     */
    private void onTick() {
        elapsedMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedMs >= settings.getMaxDurationSec() * 1000) {
            stop();
            return;
        }
        if (elapsedMs >= ((settings.getMaxDurationSec()-10) * 1000)) {
            if (callback != null)
                callback.onRemainingTime(settings.getMaxDurationSec() * 1000 - elapsedMs);
        }
        // Ticks continue while recording so the max-duration stop fires.
        if (recording) {
            BaseApplication
                    .getHandler().postDelayed(progressTicker, settings.getProgressIntervalMs());
        }
    }

    /**
     * Deletes any previous raw file, opens a fresh one, and writes each positive read into it
     * until recording is false. If the file cannot be opened, os stays null and samples are read
     * but discarded.
     */
    private void recordLoop() {
        final byte data[] = new byte[bufferSize];
        FileOutputStream os = null;
        try {

            File rawAudio = new File(cachePath);
            if (rawAudio.exists()) {
                rawAudio.delete();
            }
            os = new FileOutputStream(rawAudio);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        while (recording) {
            AudioRecord audioRecord = recorder;
            // Returns at once when stop() has already released and nulled the recorder.
            if (audioRecord == null) {
                return;
            }
            int readLen = audioRecord.read(data, 0, bufferSize);
            if (readLen > 0) {

                try {
                    if (os != null) {
                        os.write(data, 0, readLen);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    /**
     * If VoicePlayer is playing, stops it and clears its listener, then removes the WAV at
     * finalPath. Any exception during deletion is swallowed.
     */
    public void deleteRecording() {

        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().stop();
            VoicePlayer.getInstance().setListener(null);
        }
        try {
            File file = new File(finalPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    public String getFilePath() {
        return finalPath;
    }


    /**
     * Rounds to the nearest second: 1499 ms gives 1, and 1500 ms gives 2.
     */
    public long getElapsedSeconds() {
        return Math.round(elapsedMs / 1000.);
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Blocks the caller until recording ends, and does nothing when external storage is unmounted
     * or a recording is already running. The AudioRecord is created lazily, and stop() nulls it,
     * so each run builds a new one. The flag and start time are set before the first tick so that
     * tick reschedules itself; then the method records and converts to WAV.
     */
    public void start() {
        if (!AppUtils.isExternalStorageMounted()) {
            return;
        }
        if (recording) {
            return;
        }
        if (recorder == null) {
            initRecorder();
        }
        MyLogger.e(tag, "startRecord");
        recorder.startRecording();
        recording = true;
        startTimeMs = System.currentTimeMillis();
        onTick();
        recordLoop();
        copyToWav(cachePath, finalPath);
    }

    /**
     * Cancels pending ticks and notifies onStopped even when no recorder exists. Otherwise it
     * saves the final elapsed time, clears the flag that ends recordLoop, and releases the
     * AudioRecord. The null reference makes the next start() build a new one.
     */
    public void stop() {
        BaseApplication.getHandler().removeCallbacks(progressTicker);
        if (callback != null) {
            callback.onStopped();
        }
        if (recorder == null) {
            return;
        }
        MyLogger.e(tag, "stopRecord");
        elapsedMs = System.currentTimeMillis() - startTimeMs;
        recording = false;
        startTimeMs = 0;
        recorder.stop();
        recorder.release();
        recorder = null;
    }

}
