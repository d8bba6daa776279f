/*
 * Forms the shared base for chat message rows: it holds the bound message, the sent flag, the
 * optional timestamp views and a voice listener. After inflation it looks up the timestamp views,
 * then subclasses look up their own in their overrides. setData stores the message and sent flag,
 * then calls the subclass's bindContent. It also provides helpers that subclasses may call to
 * format and parse durations, size image bitmaps and size a progress bar.
 */
package com.lorrorex.courser.chat.viewmessage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.im.msg.LXMessage;

import java.util.Date;

import org.json.JSONObject;

public abstract class NewMessageView extends LinearLayout {
    protected LXMessage message;
    protected boolean isSent;
    protected TextView timestampView;
    protected View timestampDividerView;
    protected VoiceDataChangeListener voiceDataChangeListener;

    public NewMessageView(Context context) {
        super(context);
    }

    public NewMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any exception from the formatter is printed and turned into an empty string, so callers
     * never see a failure.
     */
    protected String formatDuration(int seconds) {
        try {
            return DateTimeUtils.formatSeconds(seconds);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the "duration" integer from a JSON extension string; '{"duration":12}' gives 12, while
     * a null or empty string, malformed JSON or a missing key all give 0.
     */
    protected int parseDuration(String extension) {
        int duration = 0;
        try {
            if (!TextUtils.isEmpty(extension)) {
                JSONObject object = new JSONObject(extension);
                duration = object.optInt("duration");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return duration;
    }

    /**
     * Bitmaps that are null, recycled or have a zero side are skipped, leaving the ImageView
     * untouched.
     */
    protected void setScaledBitmap(ImageView iv, Bitmap origin) {
        if (iv == null || origin == null || origin.isRecycled() || origin.getWidth() <= 0 || origin.getHeight() <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        int maxWidth = DisplayUtils.dpToPx(iv.getContext(), 160);
        int maxHeight = DisplayUtils.dpToPx(iv.getContext(), 160);
        // With a 160dp box of 320px, an 80x40 bitmap has ratio 0.5 and is shown at 320x160, while
        // a 40x80 bitmap has ratio 2 and is shown at 160x320.
        if (origin.getWidth() < maxWidth && origin.getHeight() < maxHeight) {
            // Small bitmaps are scaled up to fit the 160dp box, keeping their aspect ratio
            float ratio = (float) origin.getHeight() / origin.getWidth();
            if (ratio >= 1) {
                lp.width = (int) (maxHeight / ratio);
                lp.height = maxHeight;
            } else {
                lp.width = maxWidth;
                lp.height = (int) (maxHeight * ratio);
            }
        } else {
            lp.width = origin.getWidth();
            lp.height = origin.getHeight();
        }
        iv.setLayoutParams(lp);
        iv.setImageBitmap(origin);
    }

    /**
     * Layouts without both timestamp views make this a no-op; a timestamp of zero or less hides
     * the text and its divider together.
     */
    public void setTimestamp(long timestamp) {
        if (timestampView == null || timestampDividerView == null) {
            return;
        }
        if (timestamp > 0) {
            timestampView.setText(DateTimeUtils.formatDate(getContext(), new Date(timestamp)));
            timestampView.setVisibility(View.VISIBLE);
            timestampDividerView.setVisibility(View.VISIBLE);
        } else {
            timestampView.setVisibility(View.GONE);
            timestampDividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Whisper rows get a 10dp top margin and others 20dp; the change applies only to LinearLayout
     * or RelativeLayout params.
     */
    public void setTimestampMargin(boolean isWhisper) {
        if (timestampView != null) {
            if (timestampView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) timestampView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(getContext(), isWhisper ? 10 : 20);
            } else if (timestampView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) timestampView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(getContext(), isWhisper ? 10 : 20);
            }
        }
    }

    /**
     * The progress view must sit in a RelativeLayout, since its params are cast without a check.
     */
    protected void setProgressWidth(View progressView, int progress) {
        RelativeLayout.LayoutParams sendAnimP = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        int horLeft = DisplayUtils.dpToPx(getContext(), 55), horRigth = DisplayUtils.dpToPx(getContext(), 250);
        // Width grows linearly from 55dp to 250dp over 60 units, clamped to that range
        int width = horLeft + progress * (horRigth - horLeft) / 60;
        sendAnimP.width = width < horLeft ? horLeft : (width > horRigth ? horRigth : width);
        progressView.requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any exception from the lookup is swallowed, so a layout without timestamp views still
        // inflates and setTimestamp later does nothing.
        try {
            timestampView = (TextView) findViewById(R.id.timestamp);
            timestampDividerView = findViewById(R.id.timestamp_enmity);
        } catch (Exception ex) {
        }
    }

    /**
     * Both fields are assigned before bindContent because subclasses read them there;
     * requestLayout follows because binding can change text and sizes.
     */
    public void setData(LXMessage message, boolean isSent) {
        this.message = message;
        this.isSent = isSent;
        bindContent();
        requestLayout();
    }

    /**
     * The listener is only stored here for subclasses to call.
     */
    public void setOnVoiceDataChengeListener(VoiceDataChangeListener listener) {
        this.voiceDataChangeListener = listener;
    }

    /**
     * Subclasses fill their views from the message field and should handle a null message
     * themselves.
     */
    protected abstract void bindContent();

    public interface VoiceDataChangeListener {
        void onDataChanged();
    }
}
