/*
 * Builds three label/value rows in the given table at construction and fills their values from the
 * current IMediaPlayer. Setting a player cancels any pending refresh and starts a loop on the main
 * thread that re-reads size, position and duration, and playing state every REFRESH_MS. Clearing
 * the player ends the loop and shows placeholders once.
 */
package com.lorrorex.courser.view.videolive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The debug panel over the video: a table of the player's state (video size, position, length,
 * playing or not), refreshed twice a second while a player is set.
 */
public class HudOverlay {

    private static final long REFRESH_MS = 500;

    private final Context context;
    private final TableLayout table;
    private final TextView sizeValue;
    private final TextView positionValue;
    private final TextView stateValue;
    /**
     * Bound to the main looper, so every refresh touches the TextViews on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IMediaPlayer mediaPlayer;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
            // The task reschedules itself only while a player is set, so nulling mediaPlayer ends
            // the loop after the current run.
            if (mediaPlayer != null) {
                handler.postDelayed(this, REFRESH_MS);
            }
        }
    };

    public HudOverlay(Context context, TableLayout table) {
        this.context = context;
        this.table = table;
        sizeValue = addRow("size");
        positionValue = addRow("position");
        stateValue = addRow("state");
    }

    /** Shows the state of the given player; null stops the refresh. */
    public void setMediaPlayer(IMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // Removing first keeps a single loop when the player is swapped; without it each call
        // would start another chain of posts.
        handler.removeCallbacks(refreshTask);
        if (mediaPlayer != null) {
            handler.post(refreshTask);
        } else {
            refresh();
        }
    }

    private void refresh() {
        IMediaPlayer player = mediaPlayer;
        if (player == null) {
            sizeValue.setText("-");
            positionValue.setText("-");
            stateValue.setText("no player");
            return;
        }
        sizeValue.setText(player.getVideoWidth() + " x " + player.getVideoHeight());
        // Positions are in milliseconds; dividing by 1000 gives seconds for formatElapsedTime,
        // e.g. 75000 ms shows as 01:15.
        positionValue.setText(DateUtils.formatElapsedTime(player.getCurrentPosition() / 1000) + " / "
                + DateUtils.formatElapsedTime(player.getDuration() / 1000));
        stateValue.setText(player.isPlaying() ? "playing" : "paused");
    }

    private TextView addRow(String label) {
        TableRow row = new TableRow(context);
        TextView name = new TextView(context);
        name.setText(label);
        name.setPadding(0, 0, 16, 0);
        TextView value = new TextView(context);
        value.setGravity(Gravity.END);
        row.addView(name);
        row.addView(value);
        // With a null table the row is built but never shown, and its value view still takes
        // updates.
        if (table != null) {
            table.addView(row);
        }
        return value;
    }
}
