/*
 * Overlays playback status on a video. initViews inflates the status layout into this view, binds
 * its children through ButterKnife and starts the looping loading animation. showStatus then makes
 * the preparing, progress or no-network layer visible. Clicks on refresh and back are forwarded to
 * the PlayerCallback set through setRecordNoNetListener, as onStart and onFinish.
 */
package com.lorrorex.courser.live.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.contract3.PlayerCallback;

public class RecordVideoStatusView extends RelativeLayout {

    /**
     * 播放界面显示状态, 准备->小动画,无网->点击重试
     */
    public enum ViewState {
        HIDDEN,//全部隐藏
        PREPAREING,//刚开始播放
        LOADING,//loading图gif
        RECORD_NO_NET//无网
    }

    private Context context;
    private View rootView;

    //准备,loading
    @BindView(R.id.video_prepare_start_only_loading)
    LinearLayout videoPrepareStartOnlyLoading;
    @BindView(R.id.video_player_progressbar)
    LinearLayout videoPlayerProgressbar;
    //无网
    @BindView(R.id.record_not_net)
    ConstraintLayout recordNotNet;
    @BindView(R.id.slv_full_screen_loading)
    SimpleDraweeView simpleDraweeView;

    public RecordVideoStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public RecordVideoStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Null until set. While it is null, refresh and back clicks do nothing.
     */
    private PlayerCallback recordNoNetListener;

    public void setRecordNoNetListener(PlayerCallback recordNoNetListener) {
        this.recordNoNetListener = recordNoNetListener;
    }

    public RecordVideoStatusView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void hideAllStatus() {
        MyLogger.i("showPage:", "隐藏全部");
        videoPrepareStartOnlyLoading.setVisibility(View.GONE);
        videoPlayerProgressbar.setVisibility(View.GONE);
        recordNotNet.setVisibility(View.GONE);
    }

    /**
     * Builds a res: URI from the drawable's resource id so Fresco can load the bundled animation.
     * Autoplay starts it as soon as it is decoded.
     */
    private void loadVideoAnimation() {
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.video_loading))
                .build();
        AbstractDraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
        if (draweeController != null && simpleDraweeView != null) {
            simpleDraweeView.setController(draweeController);
        }
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this view itself, so binding rootView binds this
        // view's fields. loadVideoAnimation has to run after the bind, because simpleDraweeView is
        // set by it.
        rootView = LayoutInflater.from(context).inflate(R.layout.video_record_status_layout, this, true);
        ButterKnife.bind(rootView);
        loadVideoAnimation();
    }

    /**
     * Each state other than HIDDEN only makes its own layer visible and leaves the others as they
     * are. To show a single layer, HIDDEN has to be applied first.
     */
    public void showStatus(ViewState viewState) {
        switch (viewState) {
            case HIDDEN:
                hideAllStatus();
                break;
            case PREPAREING:
                MyLogger.i("showPage:", "准备,显示小人");
                if (videoPrepareStartOnlyLoading != null) {
                    videoPrepareStartOnlyLoading.setVisibility(View.VISIBLE);
                }
                break;
            case LOADING:
                MyLogger.i("showPage:", "准备,显示中间");
                videoPlayerProgressbar.setVisibility(View.VISIBLE);
                break;
            case RECORD_NO_NET:
                MyLogger.i("showPage:", "显示没网");
                recordNotNet.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Clicks on record_not_net match no case and are ignored. refresh maps to onStart and back to
     * onFinish, each only when a listener is set.
     */
    @OnClick({R.id.back, R.id.record_not_net, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                if (recordNoNetListener != null) {
                    recordNoNetListener.onStart();
                }
                break;
            case R.id.back:
                if (recordNoNetListener != null) {
                    recordNoNetListener.onFinish();
                }
                break;
        }
    }
}
