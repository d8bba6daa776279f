package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.lorrorex.courser.threescreen.rtc.RtcStatsManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the video views of a live room's users, one tile (a RelativeLayout around the user's
 * SurfaceView) per uid, laid side by side in equal widths. The container itself can shrink to
 * a corner tile while a second stream is shown, and grow back.
 */
public class MultiLiveContainer extends RelativeLayout {

    private final Map<Integer, RelativeLayout> tiles = new LinkedHashMap<>();
    private final List<Integer> mUidList = new ArrayList<>();
    private RtcStatsManager statsManager;
    private boolean small;
    private ViewGroup.LayoutParams fullParams;

    public MultiLiveContainer(Context context) {
        super(context);
    }

    public MultiLiveContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLiveContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatsManager(RtcStatsManager statsManager) {
        this.statsManager = statsManager;
    }

    /** The uids shown, in the order they were added. */
    public List<Integer> getmUidList() {
        return mUidList;
    }

    /** Shows the video view of uid; an earlier view of the same uid is replaced. */
    public void addVideo(int uid, SurfaceView view, boolean local) {
        if (view == null) {
            return;
        }
        removeTile(uid);
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        view.setZOrderMediaOverlay(!local);
        RelativeLayout tile = new RelativeLayout(getContext());
        tile.setTag(local);
        tile.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tile);
        tiles.put(uid, tile);
        mUidList.add(uid);
        if (statsManager != null) {
            statsManager.addUserStats(local ? 0 : uid);
        }
        refreshLayout();
    }

    public void addVideoView(int uid, SurfaceView view, boolean local) {
        addVideo(uid, view, local);
    }

    public void attachUserView(int uid, SurfaceView view, boolean local) {
        addVideo(uid, view, local);
    }

    public void addStreamView(int uid, SurfaceView view, boolean local) {
        addVideo(uid, view, local);
    }

    public void addSurfaceView(int uid, SurfaceView view, boolean local) {
        addVideo(uid, view, local);
    }

    /** Removes the video view of uid. */
    public void removeVideo(int uid, boolean local) {
        if (removeTile(uid) && statsManager != null) {
            statsManager.removeUserStats(local ? 0 : uid);
        }
        refreshLayout();
    }

    public void removeVideoView(int uid, boolean local) {
        removeVideo(uid, local);
    }

    public void removeUser(int uid, boolean local) {
        removeVideo(uid, local);
    }

    /** Shows or hides the video of uid, e.g. when its camera is turned off. */
    public void setStreamEnabled(int uid, boolean enabled) {
        RelativeLayout tile = tiles.get(uid);
        if (tile != null) {
            for (int i = 0; i < tile.getChildCount(); i++) {
                View child = tile.getChildAt(i);
                if (child instanceof SurfaceView) {
                    child.setVisibility(enabled ? VISIBLE : GONE);
                }
            }
        }
    }

    public void updateStreamState(int uid, boolean hasVideo) {
        setStreamEnabled(uid, hasVideo);
    }

    /** Hides every video without removing it. */
    public void pauseStreams() {
        for (int uid : mUidList) {
            setStreamEnabled(uid, false);
        }
    }

    /** Removes every video. */
    public void releaseStreams() {
        for (int uid : new ArrayList<>(mUidList)) {
            RelativeLayout tile = tiles.get(uid);
            removeVideo(uid, tile != null && Boolean.TRUE.equals(tile.getTag()));
        }
    }

    /** Shrinks the container to a corner tile a third of its parent's width, in 16:9. */
    public void switchToSmall() {
        if (small || !(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null || parent.getWidth() == 0) {
            return;
        }
        fullParams = copyParams(params);
        params.width = parent.getWidth() / 3;
        params.height = params.width * 9 / 16;
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(ALIGN_PARENT_END);
        }
        setLayoutParams(params);
        small = true;
    }

    /** Grows the container back to the size it had before switchToSmall. */
    public void switchToFull() {
        if (!small) {
            return;
        }
        if (fullParams != null) {
            setLayoutParams(fullParams);
        }
        small = false;
    }

    /** Lays the tiles out again, side by side in equal widths. */
    public void refreshLayout() {
        int count = mUidList.size();
        int width = getWidth();
        for (int i = 0; i < count; i++) {
            RelativeLayout tile = tiles.get(mUidList.get(i));
            if (tile == null) {
                continue;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width > 0 ? width / count : LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.leftMargin = width > 0 ? i * width / count : 0;
            tile.setLayoutParams(params);
        }
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout();
                }
            });
        }
    }

    private boolean removeTile(int uid) {
        RelativeLayout tile = tiles.remove(uid);
        mUidList.remove(Integer.valueOf(uid));
        if (tile != null) {
            tile.removeAllViews();
            removeView(tile);
            return true;
        }
        return false;
    }

    private static ViewGroup.LayoutParams copyParams(ViewGroup.LayoutParams params) {
        if (params instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) params);
        }
        if (params instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) params);
        }
        return new ViewGroup.LayoutParams(params);
    }
}
