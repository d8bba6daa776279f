/*
 * Overlay container for a video player that shows at most one status panel at a time: preparing,
 * loading, no network, no stream, no course, class over, or a no-network prompt during playback.
 * showState is the single switch: it hides every panel and then shows the one for the state. A
 * LiveRoomStatusPresenter created at construction reports live status back through showLiveState,
 * and showTip forwards text to it. Buttons in the panels report to two listeners set by the host.
 * The view binding is made at construction, cleared on detach and made again on attach.
 */
package com.lorrorex.courser.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.live.api.LiveStatusContract;
import com.lorrorex.courser.barrage.LiveRoomStatusPresenter;
import com.lorrorex.courser.contract3.Cancellable;
import com.lorrorex.courser.contract3.PlayerCallback;
import com.lorrorex.courser.threescreen.widget.FullScreenLoadingProgress;

public class VideoStatusView extends RelativeLayout implements LiveStatusContract.LiveStatusView {

    private static final String TAG = VideoStatusView.class.getSimpleName();

    /**
     * REPLY has no branch in showState, so it leaves the container visible with no panel showing.
     */
    public enum State {
        HIDDEN,
        PREPAREING,
        LOADING,
        NO_NET,
        NO_VIDEO_STREAME,
        REPLY,
        NO_COURSE,
        CLASS_OVER,
        RECORD_NO_NET     // 播放时发现没网的提示
    }

    private Context context;

    /**
     * Receives the back and refresh taps from the no-network playback panel.
     */
    private PlayerCallback recordNoNetListener;
    /**
     * Its cancel method is what both refresh buttons call.
     */
    private Cancellable refreshVideoListener;

    @BindView(R.id.video_player_no_net_landscape)
    RelativeLayout videoPlayerNoNetLandscape;

    @BindView(R.id.no_video_page_landscape)
    RelativeLayout noVideoPageLandscape;

    @BindView(R.id.video_prepare_start_only_loading)
    FullScreenLoadingProgress videoPrepareStartOnlyLoading;

    @BindView(R.id.video_player_progressbar)
    LinearLayout videoPlayerProgressbar;

    @BindView(R.id.video_player_no_course_landscape)
    RelativeLayout videoPlayerNoCourseLandscape;

    @BindView(R.id.record_not_net)
    ConstraintLayout recordNotNet;

    @BindView(R.id.video_player_class_over_landscape)
    RelativeLayout videoPlayerClassOverLandscape;

    /**
     * Created once in initView and released on detach; it is not recreated on a later attach.
     */
    private LiveStatusContract.LiveStatusModel presenter;

    private Unbinder binder;

    public VideoStatusView(Context context) {
        this(context, null);
    }

    public VideoStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Hides all seven panels and the container itself, so any state shown afterwards must make the
     * container visible again.
     */
    private void hideAllViews(){
        ViewUtils.goneView(videoPlayerNoNetLandscape, noVideoPageLandscape, videoPrepareStartOnlyLoading, videoPlayerNoCourseLandscape, videoPlayerProgressbar, recordNotNet, videoPlayerClassOverLandscape);
        setVisibility(View.GONE);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.video_status_layout, this);
        // Fills the BindView fields; the returned Unbinder is kept so that detach can clear them.
        binder = ButterKnife.bind(this);
        presenter = new LiveRoomStatusPresenter(this);
    }

    private void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * 显示不同使用场景对应的状态
     *
     * @param statue
     */
    public void showState(State statue) {
        // Every overlay is hidden and the container made visible first; HIDDEN then turns the
        // container off again inside hideAllViews.
        hideAllViews();
        show();
        // Each non-hidden state then shows only its own overlay.
        switch (statue) {
            case HIDDEN:
                hideAllViews();
                break;
            case PREPAREING:
                ViewUtils.visibleView(videoPrepareStartOnlyLoading);
                break;
            case LOADING:
                ViewUtils.visibleView(videoPlayerProgressbar);
                break;
            case CLASS_OVER:
                ViewUtils.visibleView(videoPlayerClassOverLandscape);
                break;
            case NO_COURSE:
                ViewUtils.visibleView(videoPlayerNoCourseLandscape);
                break;
            case NO_NET:
                ViewUtils.visibleView(videoPlayerNoNetLandscape);
                break;
            case NO_VIDEO_STREAME:
                ViewUtils.visibleView(noVideoPageLandscape);
                break;
            case RECORD_NO_NET:
                ViewUtils.visibleView(recordNotNet);
                break;
        }
    }

    @Override
    public void showLiveState(int state) {
        // Only codes 1 (hide) and 2 (class over) are handled; any other value leaves the display
        // unchanged.
        switch (state) {
            case 1:
                showState(State.HIDDEN);
                break;
            case 2:
                showState(State.CLASS_OVER);
                break;
        }
    }

    @Override
    public void showLiveError(String error) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again after a detach has cleared the binder; the first attach finds it already
        // bound from the constructor.
        if (null == binder) {
            binder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the presenter and clears the bound views; after this the overlay fields are
        // null until the view is attached again.
        if (null != presenter) {
            presenter.release();
        }
        if (null != binder) {
            binder.unbind();
            // Nulling the binder stops a second detach from unbinding twice, which the binding
            // rejects with an exception.
            binder = null;
        }
    }

    public void showTip(String text) {
        // Empty or null text is not passed to the presenter.
        if (null != presenter && !TextUtils.isEmpty(text)) {
            presenter.onLiveStatusStopped(text);
        }
    }

    /**
     * 设置RecordNoNetListener监听
     * @param recordNoNetListener
     */
    public void setRecordNoNetListener(PlayerCallback recordNoNetListener){
        this.recordNoNetListener = recordNoNetListener;
    }

    /**
     * 设置刷新监听
     * @param refreshVideoListener
     */
    public void setRefreshVideoListener(Cancellable refreshVideoListener){
        this.refreshVideoListener = refreshVideoListener;
    }

    /**
     * record_not_net is wired here but matches no case below, so taps on that panel are taken and
     * do nothing.
     */
    @OnClick({R.id.tv_nonet_refresh_landscape, R.id.tv_novideo_refresh_landscape, R.id.record_not_net, R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nonet_refresh_landscape:
            case R.id.tv_novideo_refresh_landscape:
                // Both refresh buttons share this call, which is skipped while no listener is set.
                if (refreshVideoListener != null) refreshVideoListener.cancel();
                break;
            case R.id.back:
                if (recordNoNetListener != null) recordNoNetListener.onFinish();
                break;
            case R.id.refresh:
                if (recordNoNetListener != null) recordNoNetListener.onStart();
                break;
        }
    }
}
