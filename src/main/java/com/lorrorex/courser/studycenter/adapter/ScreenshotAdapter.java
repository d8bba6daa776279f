/*
 * Shows screenshot records as swipeable cards in a RecyclerView, each with capture time, a
 * play-type icon, a count badge, a tag line that depends on the role, and a thumbnail. setData
 * replaces the records and rebuilds a parallel list of selection flags. setEditMode switches to a
 * mode where cards shift right with an animated left margin to reveal a check icon, and where play
 * and preview taps only show a toast. Taps go to the play, delete and selection listeners set from
 * outside, while a tap on the card body opens a preview screen directly. Records and flags are
 * both indexed by adapter position, so they must stay the same length.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;

import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.ScreenshotViewHolder> {

    /**
     * Compared with the role given to the constructor: a student sees the first type's tag name,
     * and a teacher sees the annotation and cannot swipe.
     */
    private static final String ROLE_TEACHER = "teacher";

    /**
     * With any role other than these two constants, the tag text stays empty.
     */
    private static final String ROLE_STUDENT = "student";

    private Context context;

    /**
     * Holds one flag per record, at the same index as contents. setData rebuilds it, the check
     * icon flips single entries, and selectAll sets every entry; the listener receives this same
     * list object.
     */
    private List<Boolean> selectedStates;

    /**
     * setData assigns the caller's list by reference, so later changes the caller makes to that
     * list are seen here.
     */
    private List<ScreenListBean.DataBean.ContentBean> contents;

    private boolean editMode;

    private OnSelectionChangeListener selectionListener;

    private OnDeleteClickListener deleteListener;

    private OnPlayClickListener playListener;

    /**
     * Equals the display width minus x44 and is the base for the card and picture sizes.
     */
    private int contentWidth;

    /**
     * Card height is contentWidth / 1.43, truncated; for a 1000 px content width, 1000 / 1.43 =
     * 699.3, so the height is 699.
     */
    private int itemHeight;

    private int edgeMargin;

    /**
     * Top margin for every card after the first, equal to edgeMargin minus x8; the first card uses
     * edgeMargin.
     */
    private int itemMargin;

    private int picWidth, picHeight;

    /**
     * One animator is shared by all rows; it drives the left margin from edgeMargin to edgeMargin
     * + x66.
     */
    private ValueAnimator showAnimator;

    /**
     * Runs the reverse of showAnimator, from edgeMargin + x66 back to edgeMargin.
     */
    private ValueAnimator hideAnimator;

    /**
     * Scratch field that the animator callbacks overwrite on every frame.
     */
    private ViewGroup.MarginLayoutParams marginLayoutParams;

    private RelativeLayout.LayoutParams itemLayoutParams;

    /**
     * Set when the show animation starts in edit mode and cleared when the hide animation starts
     * outside it. Because the flag belongs to the adapter, only the first row bound after a mode
     * change animates, and every later row gets static margins.
     */
    private boolean editAnimationPlayed = false;

    private Drawable liveIcon;

    private Drawable videoIcon;

    private String role;

    public ScreenshotAdapter(Context context, String role) {
        this.context = context;
        // The picture size below is derived from this width and from itemHeight, so changing
        // either of them also resizes the thumbnail.
        this.contentWidth = (int) (DeviceUtils.getDisplayWidth(context) - context.getResources().getDimension(R.dimen.x44));
        this.itemHeight = (int) (contentWidth / 1.43);
        this.edgeMargin = (int) context.getResources().getDimension(R.dimen.x22);
        // Example: if x22 is 22 px and x8 is 8 px, itemMargin is 14 px.
        this.itemMargin = edgeMargin - (int) context.getResources().getDimension(R.dimen.x8);
        this.picWidth = contentWidth - (int) context.getResources().getDimension(R.dimen.x60);
        this.picHeight = itemHeight - (int) context.getResources().getDimension(R.dimen.x128);
        // The end value matches the x88 left margin that edit-mode binding sets only if edgeMargin
        // + x66 equals x88 in the dimension resources.
        this.showAnimator = ValueAnimator.ofInt(edgeMargin, (int) (edgeMargin + context.getResources().getDimension(R.dimen.x66)));
        this.hideAnimator = ValueAnimator.ofInt((int) (edgeMargin + context.getResources().getDimension(R.dimen.x66)), edgeMargin);
        this.liveIcon = context.getResources().getDrawable(R.drawable.live);
        this.videoIcon = context.getResources().getDrawable(R.drawable.video);
        // Starts empty so that getItemCount and binding work before setData is called.
        this.selectedStates = new ArrayList<>();
        this.contents = new ArrayList<>();
        this.role = role;
    }

    @Override
    public int getItemCount() {
        // Returns zero when contents is null, so an empty adapter draws nothing.
        return contents != null ? contents.size() : 0;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.deleteListener = onDeleteClickListener;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.playListener = onPlayClickListener;
    }

    @Override
    public void onBindViewHolder(final ScreenshotViewHolder screenshotViewHolder, @SuppressLint("RecyclerView") final int position) {
        // Skips binding the content when the list is empty or the entry is null, but the click
        // listeners below are still attached.
        if (contents != null && contents.size() > 0 && contents.get(position) != null) {
            screenshotViewHolder.viewLayout.getLayoutParams().height = itemHeight;

            screenshotViewHolder.timeText.setText(DateTimeUtils.formatTime(contents.get(position).getShotTime()));
            if (contents.get(position).getScreenshots() != null) {
                // The badge appears only for two or more screenshots; one screenshot, or a null
                // list, hides it.
                if (contents.get(position).getScreenshots().size() < 2) {
                    screenshotViewHolder.countText.setVisibility(View.GONE);
                } else {
                    screenshotViewHolder.countText.setVisibility(View.VISIBLE);
                    screenshotViewHolder.countText.setText(String.valueOf(contents.get(position).getScreenshots().size()));
                }
            } else {
                screenshotViewHolder.countText.setVisibility(View.GONE);
            }
            String playType = contents.get(position).getPlayType();
            // Any play type other than VIDEO or LIVE clears the icon, because a recycled holder
            // could still show the icon of an earlier row.
            if (TextUtils.equals(playType, "VIDEO")) {
                screenshotViewHolder.timeText.setCompoundDrawablesWithIntrinsicBounds(videoIcon, null, null, null);
            } else if (TextUtils.equals(playType, "LIVE")) {
                screenshotViewHolder.timeText.setCompoundDrawablesWithIntrinsicBounds(liveIcon, null, null, null);
            } else {
                screenshotViewHolder.timeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Cleared first for the same recycling reason, since neither role branch sets the text
            // when its source is empty.
            screenshotViewHolder.tagText.setText("");
            if (ROLE_STUDENT.equals(role)) {
                if (contents.get(position) != null && contents.get(position).getTypes() != null && contents.get(position).getTypes().size() > 0 && !TextUtils.isEmpty(contents.get(position).getTypes().get(0).getTagName())) {
                    screenshotViewHolder.tagText.setText(contents.get(position).getTypes().get(0).getTagName());
                }
            } else if (ROLE_TEACHER.equals(role)) {
                if (contents.get(position) != null && !TextUtils.isEmpty(contents.get(position).getAnnotation())) {
                    screenshotViewHolder.tagText.setText(contents.get(position).getAnnotation());
                }
            }
            if (editMode) {
                screenshotViewHolder.checkIcon.setVisibility(View.VISIBLE);
                // Only the first row bound after edit mode turns on plays the slide. It gets fixed
                // x88 params first, and then the animator overrides the left margin frame by frame
                // with an overshoot.
                if (!editAnimationPlayed) {
                    itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
                    if (position == 0) {
                        itemLayoutParams.setMargins((int) context.getResources().getDimension(R.dimen.x88), edgeMargin, 0, 0);
                    } else {
                        itemLayoutParams.setMargins((int) context.getResources().getDimension(R.dimen.x88), itemMargin, 0, 0);
                    }
                    screenshotViewHolder.itemLayout.setLayoutParams(itemLayoutParams);
                    showAnimator.setDuration(200);
                    showAnimator.setTarget(screenshotViewHolder.itemLayout);
                    showAnimator.setInterpolator(new OvershootInterpolator());
                    // Old listeners are removed because the animator is shared. Without this,
                    // earlier holders would also receive every frame.
                    showAnimator.removeAllUpdateListeners();
                    showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Reads back the current params so the top margin and height set above
                            // are kept while only leftMargin changes.
                            marginLayoutParams = (ViewGroup.MarginLayoutParams) screenshotViewHolder.itemLayout.getLayoutParams();
                            marginLayoutParams.leftMargin = (Integer) animation.getAnimatedValue();
                            screenshotViewHolder.itemLayout.setLayoutParams(marginLayoutParams);
                        }
                    });
                    showAnimator.start();
                    editAnimationPlayed = true;
                } else {
                    // Rows bound after the animation has started take the final edit-mode margins
                    // directly.
                    itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
                    if (position == 0) {
                        itemLayoutParams.setMargins((int) context.getResources().getDimension(R.dimen.x88), edgeMargin, 0, 0);
                    } else {
                        itemLayoutParams.setMargins((int) context.getResources().getDimension(R.dimen.x88), itemMargin, 0, 0);
                    }
                    screenshotViewHolder.itemLayout.setLayoutParams(itemLayoutParams);
                }
                // Needs a flag at this position, which setData guarantees as long as contents is
                // not changed outside it.
                if (selectedStates.get(position)) {
                    screenshotViewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_selection_n));
                } else {
                    screenshotViewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_not_selection_n));
                }
                // Swiping is turned off in edit mode so that the delete menu cannot open while
                // items are being selected.
                screenshotViewHolder.swipeLayout.setSwipeEnable(false);
            } else {
                screenshotViewHolder.checkIcon.setVisibility(View.GONE);
                // The first row bound after leaving edit mode slides back and clears the flag, so
                // later rows take the static branch.
                if (editAnimationPlayed) {
                    hideAnimator.setDuration(200);
                    hideAnimator.setTarget(screenshotViewHolder.itemLayout);
                    hideAnimator.setInterpolator(new OvershootInterpolator());
                    hideAnimator.removeAllUpdateListeners();
                    hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            marginLayoutParams = (ViewGroup.MarginLayoutParams) screenshotViewHolder.itemLayout.getLayoutParams();
                            marginLayoutParams.leftMargin = (Integer) animation.getAnimatedValue();
                            screenshotViewHolder.itemLayout.setLayoutParams(marginLayoutParams);
                        }
                    });
                    hideAnimator.start();
                    editAnimationPlayed = false;
                } else {
                    // Normal mode gives the card edgeMargin on its left and right sides; the first
                    // card also gets edgeMargin on top, and the other cards get itemMargin.
                    itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
                    if (position == 0) {
                        itemLayoutParams.setMargins(edgeMargin, edgeMargin, edgeMargin, 0);
                    } else {
                        itemLayoutParams.setMargins(edgeMargin, itemMargin, edgeMargin, 0);
                    }
                    screenshotViewHolder.itemLayout.setLayoutParams(itemLayoutParams);
                }
                screenshotViewHolder.swipeLayout.setSwipeEnable(true);
                // Both callbacks are empty, so opening or closing the menu has no effect beyond
                // the layout's own behavior.
                screenshotViewHolder.swipeLayout.setSwipeMenuLayoutListener(new SwipeMenuLayout.SwipeMenuListener() {
                    @Override
                    public void onMenuOpened() {

                    }

                    @Override
                    public void onMenuClosed() {

                    }
                });
            }

            // Changes the picture's existing params in place to picWidth by picHeight; no
            // setLayoutParams call follows.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) screenshotViewHolder.picView.getLayoutParams();
            layoutParams.width = picWidth;
            layoutParams.height = picHeight;

            // Loads the first screenshot's thumbnail when one is present. Otherwise load receives
            // null with the same none_bg placeholder, error and fallback images and the same white
            // border.
            if (contents.get(position).getScreenshots() != null && contents.get(position).getScreenshots().size() > 0 && !StringUtils.isEmpty(contents.get(position).getScreenshots().get(0).getThumbnailUrl())) {
                ImageLoader.with(context).placeholder(R.drawable.none_bg, true).errorImage(R.drawable.none_bg)
                        .fallbackImage(R.drawable.none_bg)
                        .border((int) context.getResources().getDimension(R.dimen.x5), AppRes.getColor(R.color.white))
                        .load(contents.get(position).getScreenshots().get(0).getThumbnailUrl()).into(screenshotViewHolder.picView);
            } else {
                ImageLoader.with(context).placeholder(R.drawable.none_bg, true).errorImage(R.drawable.none_bg)
                        .border((int) context.getResources().getDimension(R.dimen.x5), AppRes.getColor(R.color.white))
                        .fallbackImage(R.drawable.none_bg).load(null).into(screenshotViewHolder.picView);
            }

            // For teachers this runs after the mode branches and overrides the swipe enabling done
            // in normal mode.
            if (ROLE_TEACHER.equals(role)) {
                screenshotViewHolder.swipeLayout.setSwipeEnable(false);
            }
        }

        // Listeners are attached on every bind and capture this bind's position.
        screenshotViewHolder.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    ToastManager.getInstance().showToastSingleLine(context.getResources().getString(R.string.course_screen_finish_thisjop));
                } else {
                    if (NetworkUtils.isConnected(context)) {
                        // The listener gets true only for a LIVE play type; VIDEO or any other
                        // value gives false.
                        if (playListener != null && contents.get(position) != null) {
                            playListener.onPlayClick(TextUtils.equals(contents.get(position).getPlayType(), "LIVE"), position);
                        }
                    } else {
                        ToastManager.getInstance().showToastCenter(R.string.checknetwork, ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }
        });

        screenshotViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    ToastManager.getInstance().showToastSingleLine(context.getResources().getString(R.string.course_screen_finish_thisjop));
                } else {
                    // Opens the preview with the whole list and the tapped item's topic and
                    // current page. The network check comes after navigation and only shows a
                    // warning toast.
                    if (position < contents.size()) {
                        ActivityNavigator.openErrorNotePicPreviewFromScreen(context, contents.get(position).getTopicId(), contents, contents.get(position).getCurrentPage(), role);
                        StatLogger.logInfo("screenshotpage_viewpicture");
                        if (!NetworkUtils.isConnected(context)) {
                            ToastManager.getInstance().showToastCenter(R.string.checknetwork, ToastManager.TOAST_TYPE.ERROR);
                        }
                    }
                }
            }
        });

        screenshotViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting requires a connection and a listener. The menu closes only after the
                // listener has been called.
                if (NetworkUtils.isConnected(context)) {
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(position);
                        screenshotViewHolder.swipeLayout.closeMenu();
                    }
                } else {
                    ToastManager.getInstance().showToastCenter(R.string.checknetwork, ToastManager.TOAST_TYPE.ERROR);
                }
            }
        });

        screenshotViewHolder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and reports the whole list but does not notify the adapter, so
                // the check image changes only when the row is rebound.
                selectedStates.set(position, !selectedStates.get(position));
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(selectedStates);
                }
            }
        });
    }

    @Override
    public ScreenshotViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_screen, viewGroup, false);
        return new ScreenshotViewHolder(view);
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Sets only the flags that exist and then rebinds every row so the check icons update.
        for (int i = 0; i < selectedStates.size(); i++) {
            selectedStates.set(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the flags as all false and then marks each selected index. Example: with five
     * records and selected [1, 3], the flags are [false, true, false, true, false]. Duplicate
     * indices have no further effect, and an index outside 0 to size − 1 throws. A null record
     * list throws at contents.size().
     */
    public void setData(List<ScreenListBean.DataBean.ContentBean> mScreenshots, List<Integer> selected) {
        this.contents = mScreenshots;
        selectedStates.clear();
        for (int i = 0; i < contents.size(); i++) {
            selectedStates.add(false);
        }
        if (selected != null && selected.size() > 0) {
            for (int s : selected) {
                selectedStates.set(s, true);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding does not search
     * the view tree again.
     */
    class ScreenshotViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout viewLayout;

        ImageView checkIcon;

        TextView timeText;

        TextView countText;

        SimpleDraweeView picView;

        RelativeLayout itemLayout;

        Button deleteButton;

        TextView tagText;

        SwipeMenuLayout swipeLayout;


        public ScreenshotViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeMenuLayout);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.itemRL);
            viewLayout = (RelativeLayout) itemView.findViewById(R.id.viewRL);
            checkIcon = (ImageView) itemView.findViewById(R.id.checkIV);
            timeText = (TextView) itemView.findViewById(R.id.timeTV);
            countText = (TextView) itemView.findViewById(R.id.countTV);
            picView = (SimpleDraweeView) itemView.findViewById(R.id.picView);
            deleteButton = (Button) itemView.findViewById(R.id.btnDelete);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag_desc);
        }
    }

    /**
     * 编辑模式
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The rebind lets the first row bound afterwards run the show or hide animation.
        notifyDataSetChanged();
    }


    public interface OnSelectionChangeListener {

        /**
         * Receives the adapter's own flag list, indexed like the records.
         */
        void onSelectionChanged(List<Boolean> selectedList);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener selectionChangeListener) {
        this.selectionListener = selectionChangeListener;
    }

    public interface OnDeleteClickListener {
        /**
         * Receives the adapter position of the row whose delete button was pressed.
         */
        void onDeleteClick(int position);
    }

    public interface OnPlayClickListener {
        /**
         * isLive is true only when the record's play type is LIVE.
         */
        void onPlayClick(boolean isLive, int position);
    }

}
