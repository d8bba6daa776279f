package com.lorrorex.courser.threescreen.manager;

import android.content.Context;

import com.lorrorex.courser.bean.rtm.RtmMessageCommonResult;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.live.api.RtmStudentContract;
import com.lorrorex.courser.livetool.RtmManager;
import com.lorrorex.courser.threescreen.contract.LiveStatsHolder;

/**
 * The student's mic signalling of the older live rooms: an RtmManager (same RTM login, channel
 * and messages) whose events reach the screen as LiveStatsHolder.StatsListener calls, with the
 * request names those screens use. It logs in and joins the channel when made. Mic messages for
 * the teacher go to the peer set with setTeacherId.
 */
public class ChannelManager extends RtmManager {

    public ChannelManager(Context context, LiveStatsHolder.StatsListener listener, String unifiedId,
                          String channelName, String rtmToken, String rtmUserId) {
        super(context, new ListenerView(listener), unifiedId, channelName, rtmToken, rtmUserId,
                null, null, null);
        // RtmManager's login-and-join entry point.
        onMuteAll();
    }

    /** Raises the hand to ask for the mic. */
    public void requestMicrophone(RtmStudentInfo info) {
        requestMic(info);
    }

    /** Takes back a raised hand. */
    public void cancelMicrophoneRequest(RtmStudentInfo info) {
        cancelHandUp(info);
    }

    /** Same as cancelMicrophoneRequest. */
    public void cancelRequest(RtmStudentInfo info) {
        cancelHandUp(info);
    }

    /** Accepts the teacher's invitation to the mic. */
    public void acceptSingleInvite(RtmStudentInfo info) {
        acceptSingleMic(info);
    }

    /** Same as acceptSingleInvite. */
    public void acceptSeparate(RtmStudentInfo info) {
        acceptSingleMic(info);
    }

    /** Turns the teacher's invitation down. */
    public void refuseSingleInvite(RtmStudentInfo info) {
        rejectSingleMic(info);
    }

    /** Same as refuseSingleInvite. */
    public void rejectMic(RtmStudentInfo info) {
        rejectSingleMic(info);
    }

    /** Same as hangUp: the student leaves the mic. */
    public void leaveMic(RtmStudentInfo info) {
        hangUp(info);
    }

    /** Tells the room the student picked by the teacher is on the mic now. */
    public void confirmSelected(RtmStudentInfo info) {
        startSingleMic(info);
    }

    /** Same as confirmSelected. */
    public void grantMic(RtmStudentInfo info) {
        startSingleMic(info);
    }

    /** The engine's uplink quality (1 best … 6 down), sent with the student's mic messages. */
    public void checkNetworkQuality(int txQuality) {
        setSignal(txQuality);
    }

    /** Same as checkNetworkQuality. */
    public void onUserLeft(int txQuality) {
        setSignal(txQuality);
    }

    /** Leaves the channel and logs out. */
    public void release() {
        logout();
    }

    /**
     * Turns RtmManager's view calls into the listener's events: a raise-hand round, the teacher
     * picking, hanging up or ending every connection, a single invitation and its withdrawal, a
     * student on the mic and a mic connection ended.
     */
    private static final class ListenerView implements RtmStudentContract.RtmStudentView {

        private final LiveStatsHolder.StatsListener listener;

        ListenerView(LiveStatsHolder.StatsListener listener) {
            this.listener = listener;
        }

        @Override
        public void showMessageResult(RtmMessageCommonResult bean) {
        }

        @Override
        public void showRtmReady() {
        }

        @Override
        public void showRtmLoading() {
        }

        @Override
        public void hideRtmLoading() {
        }

        @Override
        public void showRtmError() {
        }

        @Override
        public void showRtmNotice(String text) {
        }

        /** MICROPHONE_APP_AGREE from the channel: a student accepted and is on the mic. */
        @Override
        public void showStudentTurn(RtmStudentInfo studentInfo, int videoType) {
            listener.onMicoAppAgree(studentInfo);
        }

        /** MICROPHONE_END: from the teacher to this student a hang-up, in the channel anyone's end. */
        @Override
        public void showStudentPermission(RtmStudentInfo studentInfo, int videoType, boolean fromTeacher) {
            if (fromTeacher) {
                listener.onTeacherHangUp(studentInfo);
            } else {
                listener.onMicoEnd(studentInfo);
            }
        }

        @Override
        public void showStudentDetail(RtmStudentInfo studentInfo) {
        }

        /** MICROPHONE_SINGLE_AGREE: the teacher invited studentInfo. */
        @Override
        public void showStudentStatus(int timeout, RtmStudentInfo studentInfo, int videoType) {
            listener.onSingleConnect(timeout, studentInfo);
        }

        /** MICROPHONE_END_ALL. */
        @Override
        public void showStudentSpeaking(RtmStudentInfo studentInfo, int videoType, boolean fromTeacher) {
            listener.onTeacherEndAll(studentInfo);
        }

        /** MICROPHONE_AGREE: the teacher picked studentInfo. */
        @Override
        public void showStudentRank(RtmStudentInfo studentInfo, int videoType) {
            listener.onTeacherSelectStudent(studentInfo);
        }

        /** MICROPHONE_SINGLE_CANCEL. */
        @Override
        public void showStudentScore(RtmStudentInfo studentInfo, int videoType) {
            listener.onSingleCancel(studentInfo);
        }

        /** MICROPHONE_START: the raise-hand round is open for timeout. */
        @Override
        public void showGroupCount(int timeout, int videoType) {
            listener.onMicoRequest(timeout);
        }
    }
}
