package com.lorrorex.courser.threescreen.contract;

import com.lorrorex.courser.bean.rtm.RtmMessageData;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;

/**
 * The mic-connection signalling of the older live rooms as a screen takes it.
 */
public interface LiveStatsHolder {

    /**
     * Events ChannelManager reports from the teacher's mic messages. Every callback defaults to
     * doing nothing, so a screen overrides those it shows; the second name of each event (the one
     * some screens use) is reached from the first.
     */
    interface StatsListener {

        /** The teacher opened the raise-hand round; timeout is how long the offer stands. */
        default void onMicoRequest(int timeout) {
            onConnectionRequest(timeout);
        }

        /** Same event as onMicoRequest. */
        default void onConnectionRequest(int timeout) {
        }

        /** The teacher picked a student for the mic. */
        default void onTeacherSelectStudent(RtmStudentInfo studentInfo) {
            onMicroAccepted(studentInfo);
        }

        /** Same event as onTeacherSelectStudent. */
        default void onMicroAccepted(RtmStudentInfo studentInfo) {
        }

        /** The teacher took the mic from this student. */
        default void onTeacherHangUp(RtmStudentInfo studentInfo) {
            onMicroHangUp(studentInfo);
        }

        /** Same event as onTeacherHangUp. */
        default void onMicroHangUp(RtmStudentInfo studentInfo) {
        }

        /** The teacher ended every mic connection. */
        default void onTeacherEndAll(RtmStudentInfo studentInfo) {
            onAllMicroEnded(studentInfo);
        }

        /** Same event as onTeacherEndAll. */
        default void onAllMicroEnded(RtmStudentInfo studentInfo) {
        }

        /** The teacher invited one student to the mic; timeout is how long the invitation stands. */
        default void onSingleConnect(int timeout, RtmStudentInfo studentInfo) {
            onSingleMicroAgreed(timeout, studentInfo);
        }

        /** Same event as onSingleConnect. */
        default void onSingleMicroAgreed(int timeout, RtmStudentInfo studentInfo) {
        }

        /** The teacher withdrew the invitation or ended that connection. */
        default void onSingleCancel(RtmStudentInfo studentInfo) {
            onSingleMicroCancelled(studentInfo);
        }

        /** Same event as onSingleCancel. */
        default void onSingleMicroCancelled(RtmStudentInfo studentInfo) {
        }

        /** A student accepted an invitation and is on the mic. */
        default void onMicoAppAgree(RtmStudentInfo studentInfo) {
            onAppMicroAgreed(studentInfo);
        }

        /** Same event as onMicoAppAgree. */
        default void onAppMicroAgreed(RtmStudentInfo studentInfo) {
        }

        /** A student turned an invitation down. */
        default void onMicoSingleCancel(RtmStudentInfo studentInfo) {
            onSingleMicroRejected(studentInfo);
        }

        /** Same event as onMicoSingleCancel. */
        default void onSingleMicroRejected(RtmStudentInfo studentInfo) {
        }

        /** A student's mic connection ended. */
        default void onMicoEnd(RtmStudentInfo studentInfo) {
            onMicroEndedByOther(studentInfo);
        }

        /** Same event as onMicoEnd. */
        default void onMicroEndedByOther(RtmStudentInfo studentInfo) {
        }

        /** A question the teacher sent to the room. */
        default void onMessage(RtmMessageData message) {
        }

        /** The teacher closed the question. */
        default void onClearMessages() {
        }
    }
}
