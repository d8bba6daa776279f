/*
 * Shows a horizontal, paged list of recommended videos in a translucent panel that starts hidden,
 * with a close text above it. setRecommendData resets the shared state and asks loadPage for page
 * 1; scrolling to the right end asks for page + 1, and each reply appends its videos except the
 * one playing and updates page and hasMore. setRecommendVideo instead shows one fixed video and
 * stops paging by clearing apiUrl and hasMore. The adapter reads the same videos list, and taps
 * reach the RecommendListener. Requests are tagged with the view itself, so both setters can
 * cancel a pending one.
 */
package com.lorrorex.courser.view.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list of recommended videos shown over the player when a video ends. Pages come from the
 * api url the player is given (video_id, category and page in the query); the list asks for the
 * next page when it is scrolled to its end. A tap on a video or on close reaches the listener.
 */
public class RecomendVideoView extends LinearLayout {

    /** Receives a tap on a recommended video and on the close button. */
    public interface RecommendListener {
        void onPlayTrigged(int videoId);

        void onCloseClicked();
    }

    /** One recommended video, as the page reply lists it. */
    public static class RecommendVideo {
        public int video_id;
        public String video_title;
        public Cover video_cover;

        public static class Cover {
            public String url;
        }
    }

    /** One page of the reply. */
    public static class RecommendPage {
        public List<RecommendVideo> videos;
        public boolean has_more;
    }

    private final List<RecommendVideo> videos = new ArrayList<>();
    private final RecyclerView listView;
    private final TextView closeView;
    private RecommendListener listener;
    private int videoId;
    private String apiUrl;
    private String category;
    /**
     * Number of the last page that arrived; 0 until the first reply.
     */
    private int page;
    private boolean hasMore;
    /**
     * Set while a request is pending, so that repeated scroll events at the list's end start only
     * one request.
     */
    private boolean loading;

    public RecomendVideoView(Context context) {
        this(context, null);
    }

    public RecomendVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecomendVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Black with alpha 0xcc, about 80% opaque, so the player stays faintly visible behind the
        // list.
        setBackgroundColor(0xcc000000);
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setGravity(Gravity.END);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
        });
        addView(closeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(new VideoAdapter());
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollHorizontally(1) is false once the list cannot move further right,
                // either at its end or when the items do not fill it; onScrolled fires many times
                // there, and loadPage's guards drop the repeats.
                if (!recyclerView.canScrollHorizontally(1)) {
                    loadPage(page + 1);
                }
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until the caller shows it; nothing in the view makes it visible.
        setVisibility(GONE);
    }

    /**
     * Starts a new list for the video that is playing, loading its first page from apiUrl.
     */
    public void setRecommendData(int videoId, String apiUrl, String category) {
        this.videoId = videoId;
        this.apiUrl = apiUrl;
        this.category = category;
        videos.clear();
        listView.getAdapter().notifyDataSetChanged();
        // Cancelling by this tag keeps a late reply for the previous video out of the new list;
        // loading is cleared here because that request's callback is not awaited.
        NetworkQueue.cancel(this);
        loading = false;
        hasMore = true;
        // Page 0 with hasMore true lets the following loadPage(1) pass its guards.
        page = 0;
        loadPage(1);
    }

    private void loadPage(final int nextPage) {
        // No request while one is pending, after the last page, or without an api url (as after
        // setRecommendVideo).
        if (loading || !hasMore || TextUtils.isEmpty(apiUrl)) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("video_id", String.valueOf(videoId));
        if (category != null) {
            params.put("category", category);
        }
        params.put("page", String.valueOf(nextPage));
        NetworkQueue.add(new ApiRequest<>(Request.Method.GET, apiUrl, RecommendPage.class, params, response -> {
            loading = false;
            // page moves only on success, so after an error the next scroll asks again for the
            // same page number.
            page = nextPage;
            // A null reply counts as the last page.
            hasMore = response != null && response.has_more;
            if (response != null && response.videos != null) {
                for (RecommendVideo video : response.videos) {
                    // The video that is playing is not recommended to itself.
                    if (video.video_id != videoId) {
                        videos.add(video);
                    }
                }
                listView.getAdapter().notifyDataSetChanged();
            }
        }, error -> loading = false), this);
    }

    /**
     * Shows the one given video instead of pages from the server; a negative id clears the list.
     */
    public void setRecommendVideo(int videoId, String title, String coverUrl) {
        NetworkQueue.cancel(this);
        // A null apiUrl and false hasMore make every later loadPage return at once, so scrolling
        // cannot fetch pages over the single video.
        apiUrl = null;
        loading = false;
        hasMore = false;
        videos.clear();
        // For example setRecommendVideo(-1, ...) leaves the list empty, so hasRecommend() returns
        // false.
        if (videoId >= 0) {
            RecommendVideo video = new RecommendVideo();
            video.video_id = videoId;
            video.video_title = title;
            if (coverUrl != null) {
                video.video_cover = new RecommendVideo.Cover();
                video.video_cover.url = coverUrl;
            }
            videos.add(video);
        }
        listView.getAdapter().notifyDataSetChanged();
    }

    /** True once at least one video has been loaded. */
    public boolean hasRecommend() {
        return !videos.isEmpty();
    }

    /** Full screen shows the list larger: the close button and rows grow with it. */
    public void setFullScreen(boolean fullScreen) {
        closeView.setTextSize(fullScreen ? 24 : 18);
        // Bottom padding of a tenth of the screen height, e.g. 192 px on a 1920 px tall screen; 0
        // outside full screen.
        listView.setPadding(0, 0, 0, fullScreen ? getResources().getDisplayMetrics().heightPixels / 10 : 0);
    }

    public void setListener(RecommendListener listener) {
        this.listener = listener;
    }

    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(VERTICAL);
            // Each row is a quarter of the screen width with a 16:9 cover: on a 1080 px wide
            // screen, 270 px wide and 270 * 9 / 16 = 151 px high.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            item.addView(new ImageView(parent.getContext()), new LayoutParams(size, size * 9 / 16));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.WHITE);
            title.setMaxLines(2);
            item.addView(title, new LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, as RecyclerView.ViewHolder is abstract; the views are
            // found again by index in onBindViewHolder.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final RecommendVideo video = videos.get(position);
            LinearLayout item = (LinearLayout) holder.itemView;
            // Child 0 is the cover and child 1 the title, in the order onCreateViewHolder added
            // them.
            ImageView cover = (ImageView) item.getChildAt(0);
            if (video.video_cover != null && !TextUtils.isEmpty(video.video_cover.url)) {
                Glide.with(cover.getContext()).load(video.video_cover.url).into(cover);
            } else {
                // A recycled row may still have a load for an earlier video; clearing it keeps
                // that cover from appearing on this one.
                Glide.with(cover.getContext()).clear(cover);
                cover.setImageDrawable(null);
            }
            ((TextView) item.getChildAt(1)).setText(video.video_title);
            // Set again on every bind, so the listener gets the id of the video now shown in this
            // row.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPlayTrigged(video.video_id);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
