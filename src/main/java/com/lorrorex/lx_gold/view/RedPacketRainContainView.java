/*
 * Overlays a red-packet rain with a countdown. showCountDown makes the container visible, restarts
 * the countdown and starts the RedPacketRainView, and each tick rewrites the button text. The rain
 * ends when the countdown finishes, which stops the rain and hides the container. It also ends
 * when a packet is tapped, which additionally cancels the timer and passes the tapped packet to
 * the registered listener.
 */
package com.lorrorex.lx_gold.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.lx_gold.bean.RedPacket;

import app.gold.buildinfo.R;

public class RedPacketRainContainView extends FrameLayout {

    private CountDownButton countDownButton;
    private RedPacketRainView rainView;
    private RainContainClickListener clickListener;

    public RedPacketRainContainView(@NonNull Context context) {
        this(context, null);
    }

    public RedPacketRainContainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketRainContainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_red_packet_contain, this, true);
        countDownButton = view.findViewById(R.id.countDownButton);
        countDownButton.setOnCountDownFinishListener(new CountDownButton.OnCountDownFinishListener() {
            int lastSeconds = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates to whole seconds, so 9500 ms shows as 9.
                lastSeconds = (int) (millisUntilFinished / 1000);
                setCountDownText(lastSeconds);
            }

            @Override
            public void onFinish() {
                lastSeconds = 0;
                setCountDownText(0);
                rainView.stop();
                setVisibility(GONE);
            }
        });
        rainView = view.findViewById(R.id.redPacketRainView);
        rainView.setOnRedPacketClickListener(new RedPacketRainView.RainClickListener() {
            @Override
            public void onRedPacketClick(RedPacket redPacket) {
                // The rain view has already stopped and hidden itself before calling here; this
                // also cancels the timer and hides the whole container before forwarding the
                // packet.
                countDownButton.cancelTimer();
                rainView.stop();
                setVisibility(GONE);
                if (clickListener != null){
                    clickListener.onRedPacketClick(redPacket);
                }
            }
        });
    }

    private void setCountDownText(int seconds){
        String content = "剩余时间: "+seconds + "s";
        Spannable spannable = new SpannableString(content);
        // Colours from index 5 (the space after the colon) to the end: seconds 7 gives text of
        // length 8 and span 5..8, seconds 12 gives length 9 and span 5..9.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)),5,isDoubleDigit(seconds) ? 9 : 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countDownButton.setText(spannable);
    }

    public void showCountDown(long timeInMillis,long interval){
        // Any running countdown is cancelled before the new one starts, then the rain is set
        // playing.
        setVisibility(VISIBLE);
        countDownButton.cancelTimer();
        countDownButton.startCountDown(timeInMillis,interval);
        rainView.start();
    }

    public void hide(){
        // Only the timer and the container's visibility change here; rainView's state is left as
        // it is.
        countDownButton.cancelTimer();
        setVisibility(GONE);
    }

    private boolean isDoubleDigit(int i){
        return i >= 10;
    }

    public void setOnRedPacketClickListener(RainContainClickListener listener){
        this.clickListener = listener;
    }

    public interface RainContainClickListener{
        void onRedPacketClick(RedPacket redPacket);
    }
}
