package com.lorrorex.courser.threescreen.widget;

import android.content.Context;

import com.lorrorex.courser.bean.rtm.RtmDialogType;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;

/**
 * The mic request dialog of the live screens: the connection dialog that also hands back the
 * student the request was shown for when the user confirms.
 */
public class MicoRequestDialog extends RtmConnectionDialog {

    /** Audio only; 2 would be a video link. */
    private static final int MEDIA_TYPE_AUDIO = 1;

    private RtmStudentInfo studentInfo;

    public MicoRequestDialog(Context context, MicoDialogListener listener) {
        this(context, new Forwarder(listener));
    }

    private MicoRequestDialog(Context context, Forwarder forwarder) {
        super(context, forwarder);
        forwarder.dialog = this;
    }

    public interface MicoDialogListener {
        /** The user accepted; studentInfo is the one given to show. */
        void onDialogConfirm(RtmDialogType dialogType, RtmStudentInfo studentInfo);

        /** The countdown ran out without an answer. */
        void onDialogTimeout();

        /** The user refused a mic request or invite. */
        void onDialogReject();
    }

    /**
     * Shows the dialog of the given type, counting down timeout seconds (0 or less: no countdown).
     */
    public void show(int timeout, RtmDialogType type, RtmStudentInfo studentInfo) {
        this.studentInfo = studentInfo;
        showWithTimeout(timeout, type, MEDIA_TYPE_AUDIO);
    }

    /** Passes the connection dialog's answers on, with the student of the current request. */
    private static class Forwarder implements RtmDialogListener {
        private final MicoDialogListener listener;
        private MicoRequestDialog dialog;

        Forwarder(MicoDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTimeout() {
            if (listener != null) {
                listener.onDialogTimeout();
            }
        }

        @Override
        public void onReject() {
            if (listener != null) {
                listener.onDialogReject();
            }
        }

        @Override
        public void onAccept(RtmDialogType type) {
            if (listener != null) {
                listener.onDialogConfirm(type, dialog == null ? null : dialog.studentInfo);
            }
        }
    }
}
