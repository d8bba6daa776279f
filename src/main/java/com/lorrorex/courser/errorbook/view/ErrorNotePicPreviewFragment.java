/*
 * Shows one note screenshot in a zoomable BigImageView, with a marker view on top that can be
 * shown or hidden. newInstance puts the screenshot and two flags into the arguments, and onCreate
 * reads them back. onCreateView inflates and binds the layout; onViewCreated then loads the image
 * and sets the marker in initViews. Visibility hints arrive through setUserVisibleHint and
 * onViewCreated, and both go to handleVisibility, which cancels the image load when a page that
 * was shown is hidden. updateScreenShot can swap in new data later, but only once the view has
 * been created.
 */
package com.lorrorex.courser.errorbook.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.piasy.biv.view.BigImageView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.errorbook.ToggleTitleBarEvent;

import image.loader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 错题本截图列表中每一张图片的Fragment
 */
public class ErrorNotePicPreviewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set to true once onCreateView has inflated and bound the layout; until then handleVisibility
     * ignores every hint, because the image view does not exist yet.
     */
    private boolean viewReady;
    /**
     * Becomes true the first time the page is visible, so that a hide cancels the load only on a
     * page that was really shown. It is not reset after a cancel, so each later hide cancels
     * again.
     */
    private boolean shownToUser;

    private static final String TAG = "NotePicPreviewFragment";

    @BindView(R.id.iv_error_note_img)
    BigImageView mErrorNoteIv;

    @BindView(R.id.iv_error_note_key)
    View mMarkView;

    private Unbinder unbinder;

    /**
     * Comes from the arguments in onCreate and is replaced at the end of each accepted
     * updateScreenShot call.
     */
    private ScreenShotInNoteDetail screenShot;
    private View rootView;

    private static final String EXTRA_KEY_SCREEN_SHOT = "extra_key_screen_shot";
    private static final String EXTRA_KEY_SHOW_MARK_VIEW = "extra_key_show_mark_view";
    private static final String EXTRA_KEY_FILING_2_NOTE_DETAIL = "extra_key_filing_2_note_detail";

    /**
     * Read from EXTRA_KEY_FILING_2_NOTE_DETAIL; while false, the fling listener set in initViews
     * does nothing.
     */
    private boolean openedFromNoteDetail;

    /**
     * The last string passed to loadImage, which is either the remote url or the local path.
     * updateScreenShot compares against it to avoid loading the same source twice. It stays null
     * if nothing was ever loaded.
     */
    private String loadedUrl;

    /**
     * Set only after initViews has finished, so updateScreenShot cannot run before the first load
     * and the bound views are ready.
     */
    private boolean viewCreated;

    public ScreenShotInNoteDetail getScreenShot() {
        return screenShot;
    }

    /**
     * Read only in initViews and updateScreenShot, so calling the setter after the view exists
     * takes effect at the next updateScreenShot.
     */
    private boolean showMarkView;

    public void setShowMarkView(boolean showMarkView) {
        this.showMarkView = showMarkView;
    }

    /**
     * The values go into the arguments bundle rather than fields, so they are still there when the
     * system recreates the fragment.
     */
    public static ErrorNotePicPreviewFragment newInstance(ScreenShotInNoteDetail screenShot, boolean showMarkView, boolean filingToNoteDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_KEY_SCREEN_SHOT, screenShot);
        bundle.putBoolean(EXTRA_KEY_SHOW_MARK_VIEW, showMarkView);
        bundle.putBoolean(EXTRA_KEY_FILING_2_NOTE_DETAIL, filingToNoteDetail);
        ErrorNotePicPreviewFragment fragment = new ErrorNotePicPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 处理注意点标记的显示/隐藏动画
     *
     * @param needMark 采集的截图上是否标记了注意点
     */
    private void playMarkAnimation(boolean needMark) {
        // Scales the marker on both axes together through 1, 1.2, 0.8 and back to 1 over 150 ms.
        // The marker is set VISIBLE only in onAnimationEnd, after the scaling has finished.
        if (needMark) {
            // 显示标记的动画
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mMarkView, "scaleX", 1f, 1.2F, 0.8F, 1f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mMarkView, "scaleY", 1f, 1.2F, 0.8F, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(150).play(scaleXAnimator).with(scaleYAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mMarkView.setVisibility(View.VISIBLE);
                }
            });
            animatorSet.start();
        } else {
            // 隐藏标记
            mMarkView.setVisibility(View.GONE);
        }
    }

    private void onVisible() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, screenShot stays null and both flags stay false, so initViews loads
        // nothing and hides the marker.
        if (getArguments() != null) {
            this.screenShot = getArguments().getParcelable(EXTRA_KEY_SCREEN_SHOT);
            this.showMarkView = getArguments().getBoolean(EXTRA_KEY_SHOW_MARK_VIEW);
            this.openedFromNoteDetail = getArguments().getBoolean(EXTRA_KEY_FILING_2_NOTE_DETAIL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.item_error_note_pic_preview, container, false);
        // The Unbinder is kept so that onDestroy can clear the two bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        viewReady = true;
        return rootView;
    }

    private void releaseImage() {
        mErrorNoteIv.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Resetting these flags makes handleVisibility and updateScreenShot ignore any call that
        // arrives after destruction.
        viewReady = false;
        shownToUser = false;
        viewCreated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // A hint given before the view existed was dropped by handleVisibility, so the current
        // hint is replayed here once the views are ready.
        handleVisibility(getUserVisibleHint());
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView; handleVisibility then returns early, and
        // onViewCreated applies the hint later.
        super.setUserVisibleHint(isVisibleToUser);
        handleVisibility(isVisibleToUser);
    }

    private void initViews() {
        mErrorNoteIv.setProgressIndicator(new LoadingIndicator());
        rootView.setOnClickListener(this);
        mErrorNoteIv.setOnClickListener(this);
        // Only pages opened with the detail flag react to a fling. A fling with direction 1 opens
        // the note detail for the screenshot's topic id and logs a stat event.
        mErrorNoteIv.setOnFilingListener(new BigImageView.OnFilingListener() {
            @Override
            public void onFiling(View view, int direction) {
                if (!openedFromNoteDetail) {
                    return;
                }
                if (direction == 1) {
                    ActivityNavigator.openErrorNoteDetailById(getContext(), screenShot.getTopicId());
                    StatLogger.logInfo("picturemode_pullup");
                }
            }
        });
        //屏蔽错误视图
        mErrorNoteIv.setErrorView(null);
        //占位图，放置一个黑色View
        View placeHolder = new View(getContext());
        placeHolder.setBackgroundColor(getResources().getColor(R.color.black));
        mErrorNoteIv.setPlaceHolder(placeHolder);
        if (screenShot != null) {
            //加载截图
            if (!TextUtils.isEmpty(screenShot.getImgUrl()) && !isDetached()) {
                loadImage(screenShot.getImgUrl());
            } else if (!TextUtils.isEmpty(screenShot.getLocalPath()) && !isDetached()) {
                loadImage(screenShot.getLocalPath());
            }
        }

        // The marker is shown only when all three hold: a screenshot exists, showMarkView is set,
        // and the screenshot isPoint.
        if (screenShot != null && showMarkView) {
            if (screenShot.isPoint()) {
                mMarkView.setVisibility(View.VISIBLE);
            } else {
                mMarkView.setVisibility(View.GONE);
            }
        } else {
            mMarkView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the root layout and the image view have this listener. A tap on either one posts a
        // toggle event for the title bar.
        if (v.getId() == R.id.fl_root_view || v.getId() == R.id.iv_error_note_img) {
            EventBus.getDefault().post(ToggleTitleBarEvent.build());
        }
    }

    private void loadImage(String url) {
        ImageLoader.load(mErrorNoteIv, url);
        // The source is recorded as soon as the load is requested, before the load finishes.
        loadedUrl = url;
    }

    /**
     * Does nothing for a null argument, a detached fragment, or a view not yet created. The image
     * reloads only when the new source differs from loadedUrl; for example, if loadedUrl is "a"
     * and the new url is also "a", nothing reloads. If the new url is null and the local path is
     * "b", then "b" loads.
     */
    public void updateScreenShot(ScreenShotInNoteDetail screenShot) {
        if (screenShot == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (!viewCreated) {
            return;
        }
        //加载截图
        if (this.screenShot != null && !TextUtils.isEmpty(loadedUrl)) {
            //只有加载过图片才会到这里
            if (screenShot.getImgUrl() != null) {
                if (!loadedUrl.equals(screenShot.getImgUrl())) {
                    loadImage(screenShot.getImgUrl());
                }
            } else if (screenShot.getLocalPath() != null && !loadedUrl.equals(
                    screenShot.getLocalPath())) {
                loadImage(screenShot.getLocalPath());
            }
        }
        // The marker follows the new screenshot's isPoint value, using the same rule as initViews.
        if (showMarkView) {
            if (screenShot.isPoint()) {
                mMarkView.setVisibility(View.VISIBLE);
            } else {
                mMarkView.setVisibility(View.GONE);
            }
        } else {
            mMarkView.setVisibility(View.GONE);
        }
        // The new screenshot is stored last, so the checks above can still compare against the old
        // state.
        this.screenShot = screenShot;
    }

    /**
     * Visible pages only set shownToUser, because onVisible is empty. A hidden page cancels the
     * pending load only if it was shown before.
     */
    private void handleVisibility(boolean visible) {
        if (!viewReady) {
            return;
        }
        if (visible) {
            onVisible();
            shownToUser = true;
        } else if (shownToUser) {
            releaseImage();
        }
    }
}
