/*
 * Hosts the chat room panel: a center view that shows danmaku messages and a bottom view with the
 * input box and a teacher-only toggle. onCreateView inflates the layout, links the two views,
 * hands the bottom view the listener given to setMessageSender, and sets the window to keep the
 * soft keyboard hidden. Settings passed to updateChatRoom before the view exists are kept in
 * fields and applied once initViews runs. Danmaku reported by the center view go to the message
 * sender only while chatMode is 2, flagged as the user's own when the sender id matches the
 * logged-in user.
 */
package com.lorrorex.courser.chat.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.my.RctData;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.chat.contract.RctEventDispatcher;
import com.lorrorex.courser.chat.widget.ChatBottomView;
import com.lorrorex.courser.chat.widget.ChatCenterView;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.chat.listener.LiveEventListener;
import com.lorrorex.courser.livechat.view.ChatFragment;
import com.lorrorex.courser.studycenter.bean.NormalLive;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 互动页面，聊天室的视图
 */
public class ChatroomFragment extends BaseFragment implements View.OnClickListener, RctEventDispatcher.RctDataListener {

    private View rootView;
    private ChatCenterView centerView;
    private ChatBottomView bottomView;

    private InputMethodManager inputMethodManager;
    /**
     * Last values passed to updateChatRoom; initViews re-applies them so settings made before the
     * view exists are not lost.
     */
    private boolean teacherOnly = true;
    /**
     * Should be set through setMessageSender before onCreateView, because initViews passes this
     * reference to the bottom view once; a later call changes only the target used by
     * deliverDanmaku.
     */
    private LiveEventListener messageSender;
    private String roomId;
    /**
     * Starts at 1; danmakuListener forwards sent danmaku to deliverDanmaku only when this equals
     * 2.
     */
    private int chatMode = 1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        centerView = (ChatCenterView) rootView.findViewById(R.id.fragment_chat_center);
        bottomView = (ChatBottomView) rootView.findViewById(R.id.fragment_chat_bottom);
        // Both views must be looked up before linking, since the center view takes the bottom view
        // as its bottom operation target.
        centerView.setChatBottomOperation(bottomView);
        centerView.setChatCenterOperation(danmakuListener);

        // The dimension resource is truncated to whole pixels by the int cast.
        centerView.setTextSize((int) AppRes.getDimension(R.dimen.x30));
        centerView.setShowInPortrait(true);

        bottomView.setSendMessage(messageSender);

        // The cast to Activity relies on the fragment being attached to an activity, which holds
        // while onCreateView runs.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Replays settings stored by an earlier updateChatRoom call; the fragment is added at this
        // point, so the bottom view's toggle is set.
        updateChatRoom(teacherOnly, roomId);
    }

    /**
     * 设置消息发送者
     *
     * @param sender 发送者
     */
    public void setMessageSender(LiveEventListener sender) {
        this.messageSender = sender;
    }

    public void clearChatInput() {
        // Does nothing before the view is created, since bottomView is still null then.
        if (bottomView != null)
            bottomView.scheduleHideKeyboard();
    }

    public interface DanmakuCallback {
        void onDanmakuSent(NewDanmakuBean bean, String sendId);
    }

    public interface ChatAction {
        void execute();
    }

    @Override
    public void onRctDataReceived(RctData data) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreateView having run, since centerView is only assigned there.
        centerView.reset();
    }

    private ChatFragment.DanmakuSendListener danmakuListener = new ChatFragment.DanmakuSendListener() {
        @Override
        public void onDanmakuSend(NewDanmakuBean bean, String sendId) {
            // Handed to the center view in initViews; a null bean is dropped before the mode
            // check.
            if (bean == null) {
                return;
            }
            if (chatMode == 2) {
                deliverDanmaku(bean, sendId);
            }
        }
    };

    private void deliverDanmaku(NewDanmakuBean bean, String sendId) {
        if (bean != null && bean instanceof NewDanmakuBean) {
            String message = bean.getMsg();
            String credentials = null;
            UserInfoDetail userInfo = Session.initInstance().getUserInfo();
            if (userInfo != null) {
                credentials = userInfo.leid;
            }
            // self is true only when sendId is non-null and equals the user's leid. With no
            // logged-in user credentials stays null and self is false; for example sendId "u1"
            // with leid "u1" gives true, a null sendId gives false.
            boolean self = !(sendId == null || !sendId.equals(credentials));
            // With no sender set the message is dropped silently.
            if (messageSender != null) {
                messageSender.onStateChanged(message, false, self);
            }
        }
    }

    public void setTeacherOnly(boolean teacherOnly) {
        // Applies the filter to the views only; the teacherOnly field keeps whatever
        // updateChatRoom last stored, and calls made before the view exists have no effect.
        if (centerView != null) {
            centerView.setTeacherMsgFilter(teacherOnly);
            bottomView.setSeeTeacherSelected(teacherOnly);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        view.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void addDanmaku(NewDanmakuBean danmaku) {
        // Drops messages while the fragment is not added or is detached.
        if (!isAdded() || isDetached()) {
            return;
        }
        centerView.appendMessage(danmaku);
    }

    public String getInputText() {
        String msg = bottomView.getMsg();
        // Null or empty input both come back as an empty string, so callers never receive null.
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        return msg;
    }

    public void setInputText(String text) {
        bottomView.setMsg(text);
    }


    public void setStudyData(NormalLive data) {
        // Ignored before the view exists.
        if (bottomView != null) {
            bottomView.setData(data);
        }
    }

    public void updateChatRoom(boolean teacherOnly, String roomId) {
        // Both values are stored first so initViews can replay them; the toggle is updated right
        // away only if the fragment is added and not detached.
        this.teacherOnly = teacherOnly;
        this.roomId = roomId;
        if (!isAdded() || isDetached()) {
            return;
        }
        bottomView.setSeeTeacherSelected(this.teacherOnly);
    }
}
