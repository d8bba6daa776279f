/*
 * Binds a list of error-note cards, each with a screenshot thumbnail, a play-type marker, a title,
 * up to two tag chips and a creation time. It switches all cards between a normal mode, which has
 * a swipe-out delete menu, and an edit mode, which has per-card check icons. setData stores the
 * notes with the record and time context that the picture preview needs, and builds a selection
 * flag list parallel to the notes. setEditMode flips the mode and rebinds everything, and taps
 * become navigation, toasts, or callbacks to the play, delete and selection listeners. One
 * adapter-wide expanded flag and two shared margin animators decide whether a bind slides a card's
 * left margin in or out.
 */
package com.lorrorex.courser.errorbook.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;
import com.lorrorex.courser.studycenter.adapter.ScreenshotAdapter;
import image.loader.core.ImageLoader;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ErrorListAdapter extends RecyclerView.Adapter<ErrorListAdapter.ListViewHolder> {
    private static final String TAG = "ErrorNoteListAdapter";
    private List<ErrorNoteListBean.DataBean.ContentBean> items;
    /**
     * Selection state by position, kept the same length as items by setData and toggled by the
     * check icon.
     */
    private List<Boolean> selectedFlags;
    /**
     * These listener fields use ScreenshotAdapter's interface types, not the same-named interfaces
     * nested at the end of this class.
     */
    private ScreenshotAdapter.OnSelectionChangeListener selectionListener;
    private ScreenshotAdapter.OnDeleteClickListener deleteListener;
    private ScreenshotAdapter.OnPlayClickListener playListener;
    private boolean editMode;
    private int thumbWidth;
    private int thumbHeight;
    private Context context;
    private int padding;
    private int tagMargin;
    private int contentWidth;
    private int contentHeight;
    private RelativeLayout.LayoutParams itemLayoutParams;
    private RelativeLayout.LayoutParams contentLayoutParams;
    private int iconSize;
    private int swipeOffset;
    /**
     * Created once and shared by all rows; each run is retargeted to the holder being bound, and
     * its earlier update listeners are removed first.
     */
    private ValueAnimator openAnimator, closeAnimator;
    /**
     * True while cards are laid out shifted for edit mode; set by the first edit-mode bind or by a
     * check tap, and cleared by the first normal-mode bind after that.
     */
    private boolean expanded = false;
    private ViewGroup.MarginLayoutParams animParams;
    private Drawable liveDrawable, videoDrawable;
    /**
     * Record context, passed unchanged to the picture preview when a card is tapped.
     */
    private long startTime, endTime;
    private String recordId;
    /**
     * Int source type for the preview; onBindViewHolder declares a String local of the same name,
     * so the click handler reaches this one through ErrorListAdapter.this.
     */
    private int sourceType;
    private String topicSource;

    public void setSelectionListener(ScreenshotAdapter.OnSelectionChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setDeleteListener(ScreenshotAdapter.OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPlayListener(ScreenshotAdapter.OnPlayClickListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ListViewHolder holder, final int position) {
        // Nothing is bound while the list is empty, and a null entry leaves the recycled holder
        // showing whatever it last held.
        if (items == null || items.size() <= 0) {
            return;
        }
        final ErrorNoteListBean.DataBean.ContentBean contentBean = items.get(position);
        if (contentBean==null){
            return;
        }
        // The count badge appears only when a note has two or more screenshots, and it shows their
        // number.
        if (contentBean.getScreenshots() != null && contentBean.getScreenshots().size() >= 2) {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(String.valueOf(contentBean.getScreenshots().size()));
        } else {
            holder.countText.setVisibility(View.GONE);
        }
        String playType = contentBean.getPlayType();
        // VIDEO and LIVE put their icon beside the time, and IMAGE hides the time. An empty or
        // other value shows the time without an icon.
        holder.timeText.setVisibility(View.VISIBLE);
        // Clears any icon left from an earlier binding of this recycled holder before the play
        // type is checked.
        holder.timeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!StringUtils.isEmpty(playType)) {
            if (playType.equals("VIDEO")) {
                holder.timeText.setCompoundDrawablesWithIntrinsicBounds(videoDrawable, null, null, null);
            } else if (playType.equals("LIVE")) {
                holder.timeText.setCompoundDrawablesWithIntrinsicBounds(liveDrawable, null, null, null);
            } else if (playType.equals("IMAGE")){
                holder.timeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
                holder.timeText.setVisibility(View.GONE);
            }
        }
        // The shot time is formatted by DateTimeUtils for every play type, even when the label has
        // just been hidden.
        holder.timeText.setText(DateTimeUtils.formatTime(contentBean.getShotTime()));

        // In edit mode, only the first row bound while expanded is false runs the open animation,
        // because the flag flips right after start; rows bound later get the final x88 left margin
        // directly.
        if (editMode) {//当前为编辑状态
            MyLogger.e(TAG, "当前编辑状态");
            holder.checkIcon.setVisibility(View.VISIBLE);//编辑状态对号图标显示
            if (!expanded) {//不展开
                MyLogger.e(TAG, "需要动画");
                contentLayoutParams = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
                contentLayoutParams.setMargins((int) context.getResources().getDimension(R.dimen.x88), tagMargin, 0, 0);
                holder.itemLayout.setLayoutParams(contentLayoutParams);
                // The animator moves the left margin from padding to padding plus x66; with 22 px
                // and 66 px dimensions that is 22 to 88 over 200 ms, overshooting past the end
                // before settling.
                openAnimator.setDuration(200);
                openAnimator.setTarget(holder.itemLayout);
                openAnimator.setInterpolator(new OvershootInterpolator());
                // Dropping earlier listeners stops a previously bound row from also receiving
                // margin updates.
                openAnimator.removeAllUpdateListeners();
                openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animParams = (ViewGroup.MarginLayoutParams) holder.itemLayout.getLayoutParams();
                        animParams.leftMargin = (Integer) animation.getAnimatedValue();
                        holder.itemLayout.setLayoutParams(animParams);
                    }
                });
                openAnimator.start();
                expanded = !expanded;
            } else {
                MyLogger.e(TAG, "不需要动画");
                contentLayoutParams = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
                contentLayoutParams.setMargins((int) context.getResources().getDimension(R.dimen.x88), tagMargin, 0, 0);
                holder.itemLayout.setLayoutParams(contentLayoutParams);
            }
            // selectedFlags needs an entry for this position, which setData provides for every
            // note.
            if (selectedFlags.get(position)) {//当前位置是否被选中
                holder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_selection_n));
            } else {
                holder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_not_selection_n));
            }
            // Swiping is turned off so the delete menu cannot open while cards are being selected.
            holder.swipeLayout.setSwipeEnable(false);//编辑状态关闭侧滑
        } else {//当前为正常状态
            MyLogger.e(TAG, "当前正常状态");
            holder.checkIcon.setVisibility(View.GONE);
            // When edit mode ends, the first row bound while expanded runs the close animation
            // from padding plus x66 back to padding and clears the flag; later rows take the plain
            // margins below.
            if (expanded) {//之前是展开的
                MyLogger.e(TAG, "之前是打开的，进入正常后动画还原");
                //如果之前是展开的 进入正常动画还原
                closeAnimator.setDuration(200);
                closeAnimator.setTarget(holder.itemLayout);
                closeAnimator.setInterpolator(new OvershootInterpolator());
                closeAnimator.removeAllUpdateListeners();
                closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animParams = (ViewGroup.MarginLayoutParams) holder.itemLayout.getLayoutParams();
                        animParams.leftMargin = (Integer) animation.getAnimatedValue();
                        holder.itemLayout.setLayoutParams(animParams);
                    }
                });
                closeAnimator.start();
                expanded = !expanded;
            } else {
                MyLogger.e(TAG, "平平无奇");
                contentLayoutParams = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
                // Normal layout uses padding on the left and right and tagMargin on top, with the
                // size fixed in the constructor.
                contentLayoutParams.setMargins(padding, tagMargin, padding, 0);
                holder.itemLayout.setLayoutParams(contentLayoutParams);
            }
            holder.swipeLayout.setSwipeEnable(true);
            holder.swipeLayout.setSwipeMenuLayoutListener(new SwipeMenuLayout.SwipeMenuListener() {
                @Override
                public void onMenuOpened() {

                }

                @Override
                public void onMenuClosed() {

                }
            });
        }

        // Only the first screenshot's thumbnail is loaded; with no screenshots or an empty
        // thumbnail URL, a null load is made so the placeholder shows with the same rounded
        // corners.
        if (contentBean.getScreenshots() != null && contentBean.getScreenshots().size() > 0) {
            if (!StringUtils.isEmpty(contentBean.getScreenshots().get(0).getThumbnailUrl())) {
                ImageLoader.with(context).placeholder(R.drawable.none_bg, true)
                        .retryImage(R.drawable.none_bg)
                        .failureImage(R.drawable.none_bg)
                        .roundedCorners((int) context.getResources().getDimension(R.dimen.x5), AppRes.getColor(R.color.transparent))
                        .load(contentBean.getScreenshots().get(0).getThumbnailUrl())
                        .into(holder.picView);
            } else {
                ImageLoader.with(context).placeholder(R.drawable.none_bg, true)
                        .retryImage(R.drawable.none_bg)
                        .failureImage(R.drawable.none_bg)
                        .roundedCorners((int) context.getResources().getDimension(R.dimen.x5), AppRes.getColor(R.color.transparent))
                        .load(null)
                        .into(holder.picView);
            }
        } else {
            ImageLoader.with(context).placeholder(R.drawable.none_bg, true)
                    .retryImage(R.drawable.none_bg)
                    .failureImage(R.drawable.none_bg)
                    .roundedCorners((int) context.getResources().getDimension(R.dimen.x5), AppRes.getColor(R.color.transparent))
                    .load(null)
                    .into(holder.picView);
        }
        // An empty course title hides the title whatever the play type.
        if (!StringUtils.isEmpty(contentBean.getCourseTitle())) {
            // IMAGE cards never show a title; a card without a play type shows it.
            if ("IMAGE".equals(contentBean.getPlayType())) {
                holder.titleText.setVisibility(View.GONE);
            } else {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(contentBean.getCourseTitle());
            }
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
        // Source tag name, left empty when the note has no source or its tag name is empty.
        String sourceType = "";
        // Chips and the time label are rebuilt on each bind, so views left from the holder's
        // previous note are removed first.
        if (holder.typeContainer.getChildCount() > 0) {
            holder.typeContainer.removeAllViews();
        }
        if (contentBean.getSource() != null && !StringUtils.isEmpty(contentBean.getSource().getTagName())) {
            sourceType = contentBean.getSource().getTagName();
        }
        // Tags are ordered with the source tag first, then each non-empty type tag. With source
        // "Quiz" and types "其他", "Algebra" and "Geometry", the list is Quiz, 其他, Algebra,
        // Geometry; the filter drops 其他 and the trim keeps Quiz and Algebra.
        List<String> tagNames = new ArrayList<>();
        List<String> types = new ArrayList<>();
        if (contentBean.getTypes() != null && contentBean.getTypes() != null) {
            for (ErrorNoteListBean.DataBean.ContentBean.TypesBean type : contentBean.getTypes()
            ) {
                types.add(type.getTagName());
            }
        }
        if (!StringUtils.isEmpty(sourceType)) {
            tagNames.add(sourceType);
        }
        for (String type : types
        ) {
            if (!StringUtils.isEmpty(type)) {
                tagNames.add(type);
            }
        }

        List<String> otherTag = new ArrayList<>();
        //处理要排除的'其它'标签
        for (String str : tagNames) {
            if (str.equals("其它") || str.equals("其他")) {
                otherTag.add(str);
            }
        }
        tagNames.removeAll(otherTag);//排除'其它' '其他'标签

        if (tagNames.size() > 2) {//最多只保留前两个标签
            // Removing from the end keeps indexes 0 and 1 in place while the list shrinks.
            for (int i = tagNames.size() - 1; i > 1; i--) {
                tagNames.remove(i);
            }
        }
        // Always true after the trim above, so the chip row and the time check run for every note,
        // including one with no tags.
        if (tagNames.size() <= 2) {
            LinearLayout linearLayoutTag = new LinearLayout(context);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayoutParams.setLayoutDirection(LinearLayout.HORIZONTAL);
            linearLayoutTag.setLayoutParams(linearLayoutParams);
            linearLayoutTag.setGravity(Gravity.CENTER_VERTICAL);
            for (int i = 0; i < tagNames.size(); i++) {
                TextView textView = new TextView(context);
                String text = tagNames.get(i);
                // Names longer than four characters are cut to four characters plus an ellipsis,
                // so "Geometry" shows as "Geom...".
                if (text.length() > 4) {
                    text = text.substring(0, 4) + "...";
                }
                textView.setText(text);
                textView.setTextColor(context.getResources().getColor(R.color.cl_ff999999));
                textView.setIncludeFontPadding(true);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_error_type));
                textView.setPadding((int) context.getResources().getDimension(R.dimen.x16), (int) context.getResources().getDimension(R.dimen.x5), (int) context.getResources().getDimension(R.dimen.x16), (int) context.getResources().getDimension(R.dimen.x5));
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Chips after the first get an x20 left gap.
                if (i != 0) {
                    textParams.setMargins((int) context.getResources().getDimension(R.dimen.x20), 0, 0, 0);
                } else {
                    textParams.setMargins(0, 0, 0, 0);
                }

                textParams.setLayoutDirection(RelativeLayout.CENTER_VERTICAL);
                textView.setLayoutParams(textParams);
                linearLayoutTag.addView(textView);
            }
            // The chip row is added first and the creation-time label second; the label is aligned
            // to the container's right edge.
            holder.typeContainer.addView(linearLayoutTag);
            // A creation time of zero or less leaves out the label; the value is read as epoch
            // milliseconds and formatted in the device's default time zone.
            if (contentBean.getCreateTime() > 0) {
                String cTime = "创建于" + new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(contentBean.getCreateTime()));
                TextView time = new TextView(context);
                time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                time.setTextColor(context.getResources().getColor(R.color.cl_ff999999));
                time.setText(cTime);
                RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                timeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                timeParams.addRule(RelativeLayout.CENTER_VERTICAL);
                time.setGravity(Gravity.CENTER_VERTICAL);
                time.setLayoutParams(timeParams);
                holder.typeContainer.addView(time);
            }
        }

        if (contentBean.isKeyPoint()) {
            holder.keyNoteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.keyNoteIcon.setVisibility(View.GONE);
        }
        // Tapping the time label starts playback only outside edit mode and with a network
        // connection; the live flag is true only for play type LIVE.
        holder.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    ToastManager.getInstance().showToastSingleLine(context.getResources().getString(R.string.course_screen_finish_thisjop));
                } else {
                    if (NetworkUtils.isConnected(context)) {
                        if (playListener != null) {
                            playListener.onPlayClick("LIVE".equals(contentBean.getPlayType()),position);
                        }
                    } else {
                        ToastManager.getInstance().showToastCenter(R.string.checknetwork, ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }
        });
        // Outside edit mode the card opens the picture preview with the whole current note list;
        // the view event is logged on every tap, including edit-mode taps that only show the
        // toast.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    ToastManager.getInstance().showToastSingleLine(context.getResources().getString(R.string.course_screen_finish_thisjop));
                } else {
                    ActivityNavigator.openErrorNotePicPreviewWithNotes(context, recordId, contentBean.getTopicId(),
                            contentBean.getCurrentPage(), startTime, endTime, ErrorListAdapter.this.sourceType, topicSource, items);
                }

                StatLogger.logInfo("subjectrecordlist_viewpicture");
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is handed to the listener with the bind-time position, and the swipe
                // menu closes only when a listener is set.
                if (NetworkUtils.isConnected(context)) {
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(position);
                        holder.swipeLayout.closeMenu();
                    }
                } else {
                    ToastManager.getInstance().showToastCenter(R.string.checknetwork, ToastManager.TOAST_TYPE.ERROR);
                }
            }
        });
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag list changes here, and the full list goes to the listener; the
                // check icon image is picked on the next bind of this row. Setting expanded keeps
                // later edit-mode binds from rerunning the open animation.
                selectedFlags.set(position, !selectedFlags.get(position));
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(selectedFlags);
                }
                expanded = true;
            }
        });
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_list, parent, false);
        return new ListViewHolder(v);
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        SwipeMenuLayout swipeLayout;
        RelativeLayout itemLayout;
        RelativeLayout viewLayout;
        Button deleteButton;
        TextView timeText, countText;
        ImageView checkIcon;
        SimpleDraweeView picView;
        RelativeLayout typeContainer;
        ImageView keyNoteIcon;
        TextView titleText;
        RelativeLayout titleLayout;

        public ListViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipeMenuLayout);
            itemLayout = itemView.findViewById(R.id.itemRL);
            viewLayout = itemView.findViewById(R.id.viewRL);
            checkIcon = itemView.findViewById(R.id.checkIV);
            timeText = itemView.findViewById(R.id.timeTV);
            countText = itemView.findViewById(R.id.countTV);
            picView = itemView.findViewById(R.id.picView);
            deleteButton = itemView.findViewById(R.id.btnDelete);
            typeContainer = itemView.findViewById(R.id.typeAndCreateTimeRL);
            keyNoteIcon = itemView.findViewById(R.id.keyNoteIV);
            titleText = itemView.findViewById(R.id.titleTV);
            titleLayout = itemView.findViewById(R.id.titleRL);
        }
    }

    /**
     * All sizes, animators and drawables are fixed here from the display width at construction and
     * shared by every row.
     */
    public ErrorListAdapter(Context context) {
        this.context = context;
        this.thumbWidth = DeviceUtils.getDisplayWidth(context) - (int) (context.getResources().getDimension(R.dimen.x100));
        this.thumbHeight = (int) (thumbWidth / 1.78);
        this.padding = (int) (context.getResources().getDimension(R.dimen.x22));
        this.tagMargin = padding - (int) context.getResources().getDimension(R.dimen.x8);
        // With a 1080 px display and a 22 px padding, contentWidth is 1080 - 44 = 1036 and
        // contentHeight is (int) (1036 / 1.27) = 815.
        this.contentWidth = DeviceUtils.getDisplayWidth(context) - padding * 2;
        this.contentHeight = (int) (contentWidth / 1.27);
        this.iconSize = (int) (context.getResources().getDimension(R.dimen.x30));
        this.swipeOffset = (int) (padding + context.getResources().getDimension(R.dimen.x52));
        // The open and close animators use the same two margins in opposite directions, padding
        // and padding plus x66.
        this.openAnimator = ValueAnimator.ofInt(padding, (int) (padding + context.getResources().getDimension(R.dimen.x66)));
        this.closeAnimator = ValueAnimator.ofInt((int) (padding + context.getResources().getDimension(R.dimen.x66)), padding);
        this.liveDrawable = context.getResources().getDrawable(R.drawable.live);
        this.videoDrawable = context.getResources().getDrawable(R.drawable.video);
        // Both lists start empty, so getItemCount returns zero before setData runs.
        this.selectedFlags = new ArrayList<>();
        items = new ArrayList<>();
    }

    /**
     * Replaces the notes and preview context, rebuilds selectedFlags as one false per note, then
     * marks the given indexes: five notes with selectedItems 1 and 3 give false, true, false,
     * true, false. items must be non-null, and every selected index must lie from 0 to size minus
     * one, or ArrayList.set throws IndexOutOfBoundsException.
     */
    public void setData(long startTime, long endTime, String recordId, String topicSource,
                        List<ErrorNoteListBean.DataBean.ContentBean> items,
                        List<Integer> selectedItems) {
        this.items = items;
        this.startTime = startTime;
        this.endTime = endTime;
        this.recordId = recordId;
        this.topicSource = topicSource;
        selectedFlags.clear();
        for (int i = 0; i < this.items.size(); i++) {
            selectedFlags.add(false);
        }

        if (selectedItems != null) {
            if (selectedItems.size() > 0) {
                for (int selectedItem : selectedItems) {
                    selectedFlags.set(selectedItem, true);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Rebinding all rows is what runs the open or close animation and switches swipe and check
     * icons.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Receives the whole positional flag list after each toggle.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged(List<Boolean> selectedFlags);
    }

    /**
     * Stored only for the preview navigation; no rebind follows.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }


    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }


    public interface OnPlayClickListener {
        /**
         * isLive is true when the note's play type is LIVE.
         */
        void onPlayClick(boolean isLive, int position);
    }
}
