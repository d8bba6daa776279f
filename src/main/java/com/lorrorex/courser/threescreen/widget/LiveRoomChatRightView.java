/*
 * A chat side panel for a live or recorded class: it inflates a message list, an input field, a
 * teacher-only toggle and a quick-reply button, and feeds incoming messages into a
 * RightDanmakuAdapter. A scroll listener records whether the user has moved away from the newest
 * message, and onNewDanmaku reads those flags to choose between jumping to the bottom and showing
 * a new-message banner. The quick-reply popup is built on first tap and reused, forwarding the
 * picked reply to the host's callback. The stored skin and the teacher-only flag together decide
 * which icon images load.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.chat.widget.FastReplyView;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.threescreen.adapter.RightDanmakuAdapter;
import com.lorrorex.courser.threescreen.view.NewRecordedActivity;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.lx_gold.bean.UserSkinBean;

import java.util.List;

import image.loader.core.ImageLoader;

public class LiveRoomChatRightView extends FrameLayout {

    private FrameLayout rootLayout;

    private RecyclerView danmakuRecycler;

    private ImageView onlyShowTeacherView;

    private SimpleDraweeView quickMessageView;

    private TextView inputView;

    /**
     * Current teacher-only state; flipped by tapping the icon, passed to the adapter as a filter,
     * and used to pick the selected or normal icon.
     */
    private boolean onlyShowTeacher = false;

    /**
     * Both flags change only when scrolling comes to rest, and always together: scrolledUp true
     * means autoScroll false, and the reverse.
     */
    private boolean scrolledUp = false;
    private boolean autoScroll = true;

    private LinearLayout newMessageLayout;

    private RightDanmakuAdapter danmakuAdapter;

    /**
     * Last visible adapter position, recorded each time the list goes idle.
     */
    private int lastVisiblePosition;

    private LorroRexDanmakuView.OnInputClickListener inputClickListener;

    private ResultCallback2 fastReplyListener;

    /**
     * Created on the first quick-reply tap, then kept and shown again on later taps.
     */
    private PopupWindow fastReplyPopup;
    private PopupWindow.OnDismissListener fastReplyDismissListener;

    /**
     * Handed to the adapter as its line width before every add; it stays 0 until setGradientWidth
     * is called.
     */
    private int gradientWidth;

    /**
     * Kept so refreshOnlyTeacherIcon can reload the skin images later; null selects the grey
     * fallback drawables.
     */
    private UserSkinBean skin;

    public LiveRoomChatRightView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public LiveRoomChatRightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * Shows the popup above the quick-reply button. The x offset of minus the button width shifts
     * it left. The y offset of minus (popup height plus button height) moves it from below the
     * anchor to above it. For example, with a 60px button and a 269px popup, the y offset is -329,
     * so the popup's bottom edge meets the button's top.
     */
    private void showFastReplyPopup() {
        int popupWidth = (int) getResources().getDimension(R.dimen.x244);
        int popupHeight = (int) getResources().getDimension(R.dimen.y269);

        if (fastReplyPopup == null) {
            FastReplyView fastReplyView = new FastReplyView(getContext());
            fastReplyPopup = new PopupWindow(fastReplyView,
                    popupWidth, popupHeight);
            fastReplyPopup.setBackgroundDrawable(new ColorDrawable(0));
            fastReplyPopup.setFocusable(false);
            fastReplyPopup.setOutsideTouchable(true);

            // Forwards the chosen reply and then dismisses, which also fires the dismiss listener
            // set on the popup.
            fastReplyView.setFastReplyMsgListenr(new ResultCallback2() {
                @Override
                public void onResult(String result) {
                    if (fastReplyListener != null) {
                        fastReplyListener.onResult(result);
                    }
                    fastReplyPopup.dismiss();
                }
            });

            // Uses whatever dismiss listener exists at creation; setFastReplyDismissListener also
            // updates an existing popup, so the call order does not matter.
            fastReplyPopup.setOnDismissListener(fastReplyDismissListener);
        }

        MyLogger.e(LiveRoomChatRightView.class.getSimpleName(),
                String.format("content view is visibly %s, height:%s",
                        fastReplyPopup.getContentView().getVisibility() == View.VISIBLE,
                        fastReplyPopup.getContentView().getHeight()));
        // Content hidden earlier is made visible again before reshowing.
        if (fastReplyPopup.getContentView() != null &&
                fastReplyPopup.getContentView().getVisibility() == View.GONE) {
            fastReplyPopup.getContentView().setVisibility(View.VISIBLE);
        }
        // The popup is shown while not focusable and the system UI is hidden on its content. Only
        // then is it made focusable, and update() is needed for that change to reach a popup that
        // is already showing.
        fastReplyPopup.setFocusable(false);
        fastReplyPopup.update();
        fastReplyPopup.showAsDropDown(quickMessageView, -quickMessageView.getMeasuredWidth(), -popupHeight - quickMessageView.getMeasuredHeight());
        DeviceUtils.hideSystemUI(fastReplyPopup.getContentView());
        fastReplyPopup.setFocusable(true);
        fastReplyPopup.update();
    }

    private void initViews(){
        // With attachToRoot true, inflate returns the root passed in, so rootLayout is this view
        // itself.
        rootLayout = (FrameLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.view_danmaku_layout, this,true);
        danmakuRecycler = rootLayout.findViewById(R.id.recycler_view);
        onlyShowTeacherView = (ImageView) rootLayout.findViewById(R.id.only_show_teacher);
        quickMessageView = (SimpleDraweeView)rootLayout.findViewById(R.id.quick_message_view);
        inputView=rootLayout.findViewById(R.id.input_view);
        newMessageLayout = rootLayout.findViewById(R.id.has_new_message_layout);

        // Inside NewRecordedActivity the layout manager reports that it cannot scroll vertically,
        // so the user cannot drag the list.
        if(!(getContext() instanceof NewRecordedActivity)){
            danmakuRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }else {
            danmakuRecycler.setLayoutManager(new LinearLayoutManager(getContext()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }

        danmakuAdapter = new RightDanmakuAdapter(getContext());
        danmakuRecycler.addItemDecoration(new EdgeSpacingDecoration((int)AppRes.getDimension(R.dimen.x20)));
        danmakuRecycler.setAdapter(danmakuAdapter);

        //Click event
        inputView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputClickListener != null) {
                    inputClickListener.onClick();
                }

            }
        });

        quickMessageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showFastReplyPopup();
            }
        });

        onlyShowTeacherView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips the flag, then setOnlyShowTeacherIv applies the filter, updates
                // the icon and scrolls to the newest item.
                onlyShowTeacher = !onlyShowTeacher;
                setOnlyShowTeacherIv(onlyShowTeacher);
            }
        });

        danmakuRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only at idle keeps mid-fling positions from flipping the flags. For
                // example, with 20 items, a last visible position of 17 marks the user as scrolled
                // up, and 19 marks them at the bottom and hides the banner. On an empty list the
                // position is -1, which equals a count of 0 minus 1, so the bottom branch runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //RecyclerView 处于空闲状态
                    LinearLayoutManager layoutManager = (LinearLayoutManager) danmakuRecycler.getLayoutManager();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition < danmakuAdapter.getItemCount() - 1) {
                        scrolledUp = true;
                        autoScroll = false;
                    } else if (lastVisiblePosition == danmakuAdapter.getItemCount() - 1) {
                        //移到最底
                        scrolledUp = false;
                        autoScroll = true;
                        newMessageLayout.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Jumps to the last item and hides the banner. The null checks guard against use before
        // initViews has set these fields.
        newMessageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (danmakuRecycler != null && danmakuAdapter != null) {
                    danmakuRecycler.scrollToPosition(danmakuAdapter.getItemCount() - 1);
                    newMessageLayout.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * The line width is applied first so the new item is laid out with the current gradient width.
     * The user's own messages always scroll to the bottom and hide the banner. Others show the
     * banner only while the user has scrolled up, and otherwise keep the list pinned to the newest
     * item.
     */
    public void onNewDanmaku(NewDanmakuBean danmakuBean) {
        danmakuAdapter.setLineWidth(gradientWidth);
        danmakuAdapter.addMessage(danmakuBean);

        if (scrolledUp && !danmakuBean.isMineMessage()) {
            newMessageLayout.setVisibility(VISIBLE);
        } else {
            newMessageLayout.setVisibility(GONE);
            danmakuRecycler.scrollToPosition(danmakuAdapter.getItemCount() - 1);
        }

        if (!autoScroll && !danmakuBean.isMineMessage()) {
            newMessageLayout.setVisibility(VISIBLE);
        } else {
            newMessageLayout.setVisibility(GONE);
            danmakuRecycler.scrollToPosition(danmakuAdapter.getItemCount() - 1);
        }

    }

    /**
     * Adds the batch without scrolling or touching the banner; callers can follow up with
     * scrollToBottomIfNeeded.
     */
    public void setDanmakuList(List<NewDanmakuBean> danmakuList) {
        danmakuAdapter.setLineWidth(gradientWidth);
        danmakuAdapter.addMessages(danmakuList);
    }

    /**
     * Empties the adapter and forces a full redraw; the scroll flags and banner are left
     * unchanged.
     */
    public void clearDanmakus() {
        danmakuAdapter.clearMessages();
        danmakuAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls only when there are at least two items; with zero or one item nothing happens.
     */
    public void scrollToBottomIfNeeded() {
        if (danmakuAdapter.getItemCount() > 1) {
            danmakuRecycler.scrollToPosition(danmakuAdapter.getItemCount() - 1);
        }
    }

    /**
     * The input field and the quick-reply button are enabled or disabled together, and the given
     * text replaces the input's text.
     */
    public void setEnableInput(boolean enable, String text) {
        if (inputView != null) {
            inputView.setEnabled(enable);
            inputView.setText(text);
        }
        if (quickMessageView != null) {
            quickMessageView.setEnabled(enable);
        }
    }

    /**
     * Stored for a popup that is created later, and applied right away if the popup already
     * exists.
     */
    public void setFastReplyDismissListener(PopupWindow.OnDismissListener fastReplyDismissListener) {
        this.fastReplyDismissListener = fastReplyDismissListener;
        if(fastReplyPopup != null){
            fastReplyPopup.setOnDismissListener(fastReplyDismissListener);
        }
    }

    public void setFastReplyMsgListener(ResultCallback2 fastReplyMsgListenr){
        fastReplyListener = fastReplyMsgListenr;
    }

    public void setGradientWidth(int width) {
        gradientWidth = width;
    }

    public void setInputClickListener(LorroRexDanmakuView.OnInputClickListener inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    /**
     * Looks the two views up on every call. Live mode shows the live controls and refreshes the
     * teacher icon, while recorded mode shows only the record label.
     */
    public void setIsLive(boolean isLive) {
        LinearLayout liveLayout = (LinearLayout) rootLayout.findViewById(R.id.live_layout);
        TextView recordLayout = (TextView) rootLayout.findViewById(R.id.record_layout);
        if (isLive) {
            liveLayout.setVisibility(VISIBLE);
            recordLayout.setVisibility(GONE);
            refreshOnlyTeacherIcon();
        }else{
            liveLayout.setVisibility(GONE);
            recordLayout.setVisibility(VISIBLE);
        }

    }

    /**
     * Passes the listener straight to the adapter, which owns the message bubbles.
     */
    public void setOnMsgBubbleImageClickListener(ViewBinder<LXIMImage> posterClickListener){
        danmakuAdapter.setPosterClickListener(posterClickListener);
    }

    public void setOnMsgBubbleLongClickListener(ViewUpdater<LXIMQuoted> quotedLongClickListener) {
        danmakuAdapter.setQuotedLongClickListener(quotedLongClickListener);
    }

    /**
     * Sets the state, filters the adapter, swaps the icon and jumps to the newest message, so the
     * filtered list opens at its end.
     */
    public void setOnlyShowTeacherIv(boolean onlyShowTeacherIv) {
        onlyShowTeacher = onlyShowTeacherIv;

        danmakuAdapter.setTeacherOnly(onlyShowTeacher);
        refreshOnlyTeacherIcon();
        scrollToBottomIfNeeded();
    }

    /**
     * The teacher icon follows the same rules as refreshOnlyTeacherIcon, but uses the argument
     * rather than the stored field. The quick-reply image uses white drawables when a skin exists
     * and grey ones for null, both as placeholder and on load error. The skin is also passed to
     * the adapter for message styling.
     */
    public void setSkin(UserSkinBean info){
        skin = info;

        if (!onlyShowTeacher) {
            ImageLoader.with(getContext())
                    .placeholder(R.drawable.ic_only_see_teacher_selected)
                    .load(info == null ? "" : info.getCrOnlyTeacherNormalImage())
                    .into(onlyShowTeacherView);
        }else{
            ImageLoader.with(getContext())
                    .placeholder(info == null ? R.drawable.ic_only_see_teacher_normal_grey : R.drawable.ic_only_see_teacher_normal_white)
                    .load(info == null ? "" : info.getCrOnlyTeacherSelectedImage())
                    .into(onlyShowTeacherView);
        }

        ImageLoader.with(getContext())
                .error(info == null ? R.drawable.ic_hot_word_normal_grey : R.drawable.ic_hot_words_normal_white, true)
                .placeholder(info != null ? R.drawable.ic_hot_words_normal_white : R.drawable.ic_hot_word_normal_grey)
                .load(info != null ? info.getCrFastReplyImage() : "")
                .into(quickMessageView);

        danmakuAdapter.setUserSkin(info);
    }

    public void setTextSize(@Px int textSize) {
        danmakuAdapter.setFontSize(textSize);
    }

    /**
     * Sets the adapter's level visibility only; the onlyShowTeacher flag and the icon are not
     * changed.
     */
    public void setTeacherOnlyFilter(boolean isOnlyTeacherVisible) {
        danmakuAdapter.setLevelVisible(isOnlyTeacherVisible);
    }

    /**
     * Loads the skin's normal image when the filter is off and its selected image when it is on.
     * The placeholder for the selected state is white when a skin is set and grey when it is null.
     */
    public void refreshOnlyTeacherIcon() {
        if (!onlyShowTeacher) {
            ImageLoader.with(getContext())
                    .placeholder(R.drawable.ic_only_see_teacher_selected)
                    .load(skin == null ? "" : skin.getCrOnlyTeacherNormalImage())
                    .into(onlyShowTeacherView);
        }else{
            ImageLoader.with(getContext())
                    .placeholder(skin == null ? R.drawable.ic_only_see_teacher_normal_grey : R.drawable.ic_only_see_teacher_normal_white)
                    .load(skin == null ? "" : skin.getCrOnlyTeacherSelectedImage())
                    .into(onlyShowTeacherView);
        }
    }
}
