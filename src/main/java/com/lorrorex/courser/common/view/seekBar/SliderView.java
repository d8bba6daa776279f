/*
 * Implements a drag-to-verify slider: the user drags an IndicatorSeekBar to its end and
 * SliderPresenter runs the check. The presenter's results come back through the SliderCallback
 * methods, which restyle the bar, show a toast and forward the outcome to a SliderListener.
 * Starting a drag hides the soft keyboard and, when a phone number is set, asks the presenter to
 * start; releasing near the end locks the bar and asks the presenter to finish. Children and
 * presenter are created in onFinishInflate, and setData and bindCallback need to be called before
 * the user drags.
 */
package com.lorrorex.courser.common.view.seekBar;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.bean.user.SliderStartData;
import com.lorrorex.base.util.SoftKeyboardUtil;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.view.viewseekbar.IndicatorSeekBar;
import com.lorrorex.courser.common.view.viewseekbar.OnSeekChangeListener;
import com.lorrorex.courser.common.view.viewseekbar.SeekParams;
import com.lorrorex.courser.register.contract.SliderContract;
import com.lorrorex.courser.user.presenter.SliderPresenter;

public class SliderView extends RelativeLayout implements SliderContract.SliderCallback {

    private SliderListener listener;
    private SliderPresenter presenter;
    private TextView tipView;
    private IndicatorSeekBar seekBar;
    private String phone;
    private Context context;
    private View focusView;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SliderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * initViews has to run before resetSlider, which styles the seek bar and tip view that
     * initViews creates.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        initPresenter();
        resetSlider();
    }

    private void initPresenter(){
        presenter = new SliderPresenter(this);
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to the slider and returns the slider
        // itself, so the lookups below search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_slider, this);
        seekBar = view.findViewById(R.id.view_slider);
        tipView = view.findViewById(R.id.view_slider_tip);

        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                //隐藏键盘
                if (context != null && focusView != null) {
                    SoftKeyboardUtil.hideSoftKeyboard(context, focusView);
                }
                // With no phone number no start request is made, but the drag still goes ahead,
                // and a release at the end still calls onSliderViewEnd.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                //开始滑动验证
                presenter.showSliderStart(phone);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Anything short of one unit below the max counts as incomplete; with a max of
                // 100, releasing at 98.5 snaps back to 0, while 99 or more locks the bar.
                if (seekBar.getProgress() < seekBar.getMax() - 1.0f) {
                    showAndReset();
                    return;
                }

                // Locking first disables further dragging while the presenter finishes the check.
                showLocked();
                presenter.onSliderViewEnd();
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }
        });
    }

    public void setData(String phone) {
        this.phone = phone;
    }

    /**
     * context and focusView are used only to hide the keyboard when a drag starts; without them
     * that step is skipped.
     */
    public void bindCallback(SliderListener listener, Context context, View focusView) {
        this.listener = listener;
        this.context = context;
        this.focusView = focusView;
    }

    /**
     * Does nothing until onFinishInflate has created the presenter.
     */
    public void verify(){
        if(presenter != null) presenter.retryEndSlider();
    }

    /**
     * Resetting here means the next time the slider is shown it starts at 0 and accepts drags.
     */
    public void hideSlider(){
        setVisibility(GONE);
        resetSlider();
    }

    public void showSlider(){
        resetSlider();
        setVisibility(VISIBLE);
    }

    private void showLocked() {
        setVisibility(VISIBLE);
        applyLockedStyle();
    }

    private void showSuccess() {
        setVisibility(VISIBLE);
        applySuccessStyle();
    }

    public void showAndReset(){
        setVisibility(VISIBLE);
        resetSlider();
    }

    /**
     * ------------
     * 滑块样式切换
     */
    private void resetSlider() {
        // Only this style re-enables dragging; the locked and success styles pin the thumb at 100
        // and turn dragging off, and they differ only in thumb drawable and tip text.
        seekBar.setThumbDrawable(getResources().getDrawable(R.drawable.view_slider_selector));
        seekBar.setProgress(0.0f);
        seekBar.setUserSeekAble(true);
        tipView.setText(getResources().getText(R.string.view_slider_tip));
    }

    private void applySuccessStyle() {
        seekBar.setThumbDrawable(getResources().getDrawable(R.drawable.view_slider_selector_ok));
        seekBar.setProgress(100.0f);
        seekBar.setUserSeekAble(false);
        tipView.setText(getResources().getText(R.string.view_slider_tip_ok));
    }

    private void applyLockedStyle() {
        seekBar.setThumbDrawable(getResources().getDrawable(R.drawable.view_slider_selector));
        seekBar.setProgress(100.0f);
        seekBar.setUserSeekAble(false);
        tipView.setText(getResources().getText(R.string.view_slider_tip));
    }

    @Override
    public void onStartSliderCached(String type, SliderStartData data) {
        // Only records a click event; the slider's state does not change.
        StatisticsHelper.onEvent("slide_click");
    }

    @Override
    public void onStartSliderLoaded(String type, SliderStartData data) {

        // Shows the server message, or a fixed network message when no data came back; the slider
        // keeps its current state.
        if (data != null) {
            ToastManager.getInstance().showToastCenter(getContext(), data.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            String netmsg = "网络不给力";
            ToastManager.getInstance().showToastCenter(getContext(), netmsg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void onEndSliderRetry(String type, SliderEndData data) {
        //获取验证码成功
        showSuccess();
        CourserApplication.getEventTracker().onEvent("QuickLogin_GetCode");
        // Toast text comes from the nested rpbd message with an icon when present, otherwise from
        // data.msg, otherwise from the network message.
        if (data != null && data.rpbd != null) {
            ToastManager.getInstance().showToastCenter(getContext(), data.rpbd.bmsg, R.drawable.plane_icon);
        } else if (data != null) {
            ToastManager.getInstance().showToastCenter(getContext(), data.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            String netmsg = "网络不给力";
            ToastManager.getInstance().showToastCenter(getContext(), netmsg, ToastManager.TOAST_TYPE.ERROR);
        }
        // onSuccess is called in every case, including when data is null.
        if(listener != null){
            listener.onSuccess(type, data);
        }
    }

    @Override
    public void onEndSliderCached(String type, SliderEndData data) {
        //校验不通过
        showAndReset();

        // The bar was already reset above so the user can drag again; the toast falls back to the
        // network message when data is null.
        if (data != null) {
            ToastManager.getInstance().showToastCenter(getContext(), data.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            String netmsg = "网络不给力";
            ToastManager.getInstance().showToastCenter(getContext(), netmsg, ToastManager.TOAST_TYPE.ERROR);
        }

        if(listener != null){
            listener.onFailure(type, data);
        }
    }

    @Override
    public void onEndSliderDefault(String type, SliderEndData data) {
        //获取验证码失败
        if (data != null && data.rpbd != null) {
            // This callback leaves the bar's style as it is, so after a completed drag it stays
            // locked until another call resets it; the toast text is chosen the same way as in
            // onEndSliderRetry.
            ToastManager.getInstance().showToastCenter(getContext(), data.rpbd.bmsg, R.drawable.plane_icon);
        } else if (data != null) {
            ToastManager.getInstance().showToastCenter(getContext(), data.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            String netmsg = "网络不给力";
            ToastManager.getInstance().showToastCenter(getContext(), netmsg, ToastManager.TOAST_TYPE.ERROR);
        }

        if(listener != null){
            listener.onError(type, data);
        }
    }

    @Override
    public void onEndSliderLoaded(String type, SliderEndData data) {
        if (data != null) {
            // Only code 40005 resets the bar, with a fixed timeout message; other codes show the
            // server text and leave the bar as it is.
            if (data.rpco == 40005) {
                //超时，需要重新校准
                //重置滑动到初始状态
                showAndReset();
                ToastManager.getInstance().showToastCenter(getContext(), "操作已超时，请重新校对手机号", ToastManager.TOAST_TYPE.ERROR);
            } else {
                //提示后台返回的错误文案
                ToastManager.getInstance().showToastCenter(getContext(), data.msg, ToastManager.TOAST_TYPE.ERROR);
            }
        } else {
            String netmsg = "网络不给力";
            ToastManager.getInstance().showToastCenter(getContext(), netmsg, ToastManager.TOAST_TYPE.ERROR);
        }
        // onTimeout is called for every outcome of this callback, including null data and codes
        // other than 40005.
        if(listener != null){
            listener.onTimeout(type, data);
        }
    }

    /**
     * Receives the end-of-check results; each method gets the type and data passed to the matching
     * callback, and the data may be null.
     */
    public interface SliderListener{
        //验证码获取成功
        void onSuccess(String type, SliderEndData data);
        //验证码获取失败
        void onFailure(String type, SliderEndData data);
        //验证码获取错误
        void onError(String type, SliderEndData data);
        //超时
        void onTimeout(String type, SliderEndData data);
    }

}
