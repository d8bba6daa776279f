/*
 * Shows and hides the two buttons for a microphone link: handUpView requests a link and hangUpView
 * ends one. A caller reports each RtmMessageType through setConnectionMicroConnection, which
 * stores the status, the student it concerns and whether the viewer is the host. updateMicroState
 * then sets three flags and the buttons' visibility. Several cases compare the reported student's
 * le_id with the one from setMyStudentInfo, so that call must come first for the hang-up button to
 * ever appear. Button clicks go to the ConnectionListener, and setFullScreen moves the button
 * panel for each screen mode using a 16:9 width measured at construction.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.rtm.RtmMessageType;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;

public class ConnectionMicroPhoneView extends RelativeLayout implements View.OnClickListener {
    /**
     * 取消连麦
     */
    ImageView hangUpView;
    /**
     * 申请连麦
     */
    ImageView handUpView;
    RelativeLayout contentRoot;
    private ConnectionListener listener;
    /**
     * The last status passed in. setCurrentConnectionMicroState can change it without updating the
     * buttons, and onClick reads it to tell an app-approved link from the others.
     */
    private RtmMessageType currentMicroStatus;
    private boolean isHost;
    /**
     * 是否已经开始连麦
     */
    private boolean connected;
    /**
     * 开始连麦后是否已经结束
     */
    private boolean connectionEnded;
    /**
     * 是否是人工连麦
     */
    private boolean singleConnection;
    /**
     * The student named in the most recent update that carried one; a null studentInfo keeps the
     * previous value.
     */
    private RtmStudentInfo currentStudent;
    /**
     * 自己的学生信息
     */
    private RtmStudentInfo myStudentInfo;
    /**
     * The width of the centered 16:9 area of the screen and its left offset. Both are computed
     * once when the view is built, and setFullScreen reuses the width.
     */
    private int relRootWidth;
    private int relRootLeftMargin;

    public ConnectionMicroPhoneView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ConnectionMicroPhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ConnectionMicroPhoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public enum ScreenMode {
        THREE_SCREEN,
        THREE_SCREEN_FULL,
        INTERACTIVE_FULL_SCREEN,
        HAN_WU_SHI
    }

    /**
     * Fits a 16:9 area inside the real screen size. On a 2400×1080 screen, 2400×9 = 21600 exceeds
     * 1080×16 = 17280, so the width becomes 1080×16/9 = 1920 with a left margin of (2400 − 1920)/2
     * = 240. On a 1920×1200 screen the check fails, so the full 1920 width is used with a margin
     * of 0.
     */
    private void updateLayoutSize() {
        Point deviceWidth = DeviceUtils.getRealScreenSize(getContext());
        int deviceWidthWidth = deviceWidth.x;
        int deviceHeightWidth = deviceWidth.y;
        int width;
        // 限制为 16:9 的区域宽度
        if (deviceWidthWidth * 9 > deviceHeightWidth * 16) {
            width = deviceHeightWidth * 16 / 9;
        } else {
            width = deviceWidthWidth;
            int height = deviceWidthWidth * 9 / 16;
        }
        relRootWidth = width;
        relRootLeftMargin = (deviceWidth.x - width) / 2;
        MyLogger.d("currentRelRootWidth", "currentRelRootWidth=====" + relRootWidth + "============leftCurrentRelRootMargin" + relRootLeftMargin + "=====DeviceUtilsWidth===" + deviceWidth.x);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_connection_micro_phone_view, this);
        hangUpView = view.findViewById(R.id.ll_hang_up);
        handUpView = view.findViewById(R.id.ll_hand_up);
        handUpView.setOnClickListener(this);
        hangUpView.setOnClickListener(this);
        contentRoot = view.findViewById(R.id.relContentRoot);
        updateLayoutSize();
    }

    /**
     * Does nothing while no status has been set. Each case decides visibility from the status,
     * isHost, and whether currentStudent matches myStudentInfo by a non-empty, equal le_id.
     */
    private void updateMicroState() {
        if (currentMicroStatus != null) {
            switch (currentMicroStatus) {
                case MICROPHONE_APP_AGREE:
                    //同意App连麦
                    singleConnection = true;
                    connected = true;
                    connectionEnded = false;
                    // The hang-up button shows only when the approved student is this user; every
                    // other viewer sees neither button.
                    if (currentStudent != null && myStudentInfo != null && !TextUtils.isEmpty(myStudentInfo.le_id) && !TextUtils.isEmpty(currentStudent.le_id) && currentStudent.le_id.equals(myStudentInfo.le_id)) {
                        //显示挂断
                        hangUpView.setVisibility(VISIBLE);
                        handUpView.setVisibility(INVISIBLE);
                    } else {
                        //隐藏挂断
                        handUpView.setVisibility(INVISIBLE);
                        hangUpView.setVisibility(INVISIBLE);
                    }
                    break;
                case MICROPHONE_SINGLE_AGREE:
                    //同意连麦
                    singleConnection = false;
                    connected = false;
                    connectionEnded = false;
                    //隐藏挂断和申请
                    handUpView.setVisibility(INVISIBLE);
                    hangUpView.setVisibility(INVISIBLE);
                    break;
                // SINGLE_CANCEL and END_ALL hide both buttons in the same way and differ only in
                // leaving singleConnection true or false afterwards.
                case MICROPHONE_SINGLE_CANCEL:
                    //结束连麦
                    connected = false;
                    connectionEnded = false;
                    //隐藏挂断和申请
                    hangUpView.setVisibility(INVISIBLE);
                    handUpView.setVisibility(INVISIBLE);
                    singleConnection = true;
                    break;
                case MICROPHONE_END_ALL:
                    //结束连麦
                    connected = false;
                    connectionEnded = false;
                    //隐藏挂断和申请
                    hangUpView.setVisibility(INVISIBLE);
                    handUpView.setVisibility(INVISIBLE);
                    singleConnection = false;
                    break;
                case MICROPHONE_START:
                    //开始连麦
                    singleConnection = false;
                    connected = false;
                    connectionEnded = false;
                    // Only a host sees the request button when a session starts; the hang-up
                    // button is hidden for every role.
                    if (isHost) {
                        //如果是老师显示 关闭hangUp 开启handup
                        handUpView.setVisibility(VISIBLE);
                    } else {
                        handUpView.setVisibility(INVISIBLE);
                    }
                    hangUpView.setVisibility(INVISIBLE);
                    break;
                case MICROPHONE_AGREE:
                    connected = true;
                    //同意后应该显示挂断
                    singleConnection = false;
                    // If isHost is true but the student is someone else, neither button changes,
                    // so the view keeps whatever the previous status showed. A matching host sees
                    // hang-up unless an earlier MICROPHONE_END for them already set
                    // connectionEnded.
                    if (isHost) {
                        //是当前同意连麦的用户 显示挂断
                        if (currentStudent != null && myStudentInfo != null && !TextUtils.isEmpty(myStudentInfo.le_id) && !TextUtils.isEmpty(currentStudent.le_id) && currentStudent.le_id.equals(myStudentInfo.le_id)) {
                            //显示挂断
                            if (connectionEnded) {
                                hangUpView.setVisibility(INVISIBLE);
                            } else {
                                hangUpView.setVisibility(VISIBLE);
                            }
                            //老师隐藏申请
                            handUpView.setVisibility(INVISIBLE);
                        }
                    } else {
                        hangUpView.setVisibility(INVISIBLE);
                        handUpView.setVisibility(INVISIBLE);
                    }
                    break;
                // connectionEnded becomes true only for the matching student, and it persists.
                // MICROPHONE_AGREE leaves it set; only START, APP_AGREE,
                // SINGLE_AGREE, SINGLE_CANCEL and END_ALL clear it.
                case MICROPHONE_END:
                    connected = false;
                    // Sets connectionEnded only when the ended student is this user; a
                    // non-matching END leaves the flag as it was.
                    if (currentStudent != null && myStudentInfo != null && !TextUtils.isEmpty(myStudentInfo.le_id) && !TextUtils.isEmpty(currentStudent.le_id) && currentStudent.le_id.equals(myStudentInfo.le_id)) {
                        connectionEnded = true;
                    }
                    // For the host, both buttons are hidden only once connectionEnded is set;
                    // otherwise their visibility is left unchanged.
                    if (isHost) {
                        //如果是老师显示 关闭hangUp
                        //老师隐藏申请
                        if (connectionEnded) {
                            hangUpView.setVisibility(INVISIBLE);
                            handUpView.setVisibility(INVISIBLE);
                        }
                    } else {
                        hangUpView.setVisibility(INVISIBLE);
                        handUpView.setVisibility(INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @return 是否已经开始连麦了
     */
    public boolean getCurrentConnection() {
        return connected;
    }

    public RtmMessageType getCurrentMicroStatus() {
        return currentMicroStatus;
    }

    /**
     * @return 挂断按钮是否可见
     */
    public boolean getHasConncetion() {
        // Reports the hang-up button's visibility, not the connected flag, which
        // getCurrentConnection returns instead.
        if (hangUpView != null) {
            return hangUpView.getVisibility() == VISIBLE;
        }
        return false;
    }

    public boolean getHasHnadUp() {
        if (handUpView != null) {
            return handUpView.getVisibility() == VISIBLE;
        }
        return false;
    }

    public boolean getHasSingleConnectionMicro() {
        return singleConnection;
    }

    /**
     * Moves the button panel by changing contentRoot's margins, whose params must be
     * RelativeLayout.LayoutParams. THREE_SCREEN adds a quarter of the 16:9 width to the right
     * margin, for example 1920/4 = 480 pixels plus x30. The INTERACTIVE_FULL_SCREEN and HAN_WU_SHI
     * modes change only the right margin and keep the bottom margin from an earlier call.
     */
    public void setFullScreen(ScreenMode screenMode) {
        LayoutParams contentRootLayoutParams = (LayoutParams) contentRoot.getLayoutParams();
        switch (screenMode) {
            case THREE_SCREEN:
                contentRootLayoutParams.rightMargin = (int) AppRes.getDimension(R.dimen.x30) + relRootWidth / 4;
                contentRootLayoutParams.bottomMargin = (int) AppRes.getDimension(R.dimen.x40);
                break;
            case THREE_SCREEN_FULL:
                contentRootLayoutParams.rightMargin = (int) AppRes.getDimension(R.dimen.x30);
                contentRootLayoutParams.bottomMargin = (int) AppRes.getDimension(R.dimen.x40);
                break;
            case HAN_WU_SHI:
            case INTERACTIVE_FULL_SCREEN:
                contentRootLayoutParams.rightMargin = (int) AppRes.getDimension(R.dimen.x30);
                break;
            default:
                break;
        }
        contentRoot.setLayoutParams(contentRootLayoutParams);
        invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_hand_up:
                //申请连麦
                if (listener != null) {
                    // Once this user's link has ended, tapping request hides the button with GONE
                    // instead of asking the listener. With no listener set, the tap does nothing.
                    if (connectionEnded) {
                        handUpView.setVisibility(GONE);
                    } else {
                        listener.onHandUp();
                    }
                }
                break;
            case R.id.ll_hang_up:
                if (listener != null) {
                    // Passes true only when the current status is MICROPHONE_APP_AGREE, which lets
                    // the listener tell an app-approved link apart from the others.
                    listener.onHangUp(currentMicroStatus == RtmMessageType.MICROPHONE_APP_AGREE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The status and the host flag are stored before updateMicroState reads them; isTeacher is
     * kept as isHost.
     */
    public void setConnectionMicroConnection(RtmMessageType status, RtmStudentInfo studentInfo, boolean isTeacher) {
        if (studentInfo != null) {
            currentStudent = studentInfo;
        }
        this.isHost = isTeacher;
        currentMicroStatus = status;
        updateMicroState();
    }

    public void setConnectionMicroPhoneViewClickListener(ConnectionListener connectionMicroPhoneListener) {
        this.listener = connectionMicroPhoneListener;
    }

    /**
     * Stores the status without calling updateMicroState, so the buttons keep their current
     * visibility until the next setConnectionMicroConnection.
     */
    public void setCurrentConnectionMicroState(RtmMessageType type) {
        currentMicroStatus = type;
    }

    /**
     * Must precede the status updates that compare students; until it is set, no hang-up button is
     * shown.
     */
    public void setMyStudentInfo(RtmStudentInfo myStudentInfo) {
        this.myStudentInfo = myStudentInfo;
    }

    /**
     * 连麦按钮点击回调
     */
    public interface ConnectionListener {
        /**
         * 点击结束连麦
         */
        void onHangUp(boolean appconnection);

        /**
         * 点击申请连麦
         */
        void onHandUp();
    }
}
