/*
 * Formats SDK messages into one-line text and writes received, sent and failed-send entries to
 * ImLog off the caller's thread. All three log methods post to one static handler whose background
 * thread is started when the class loads, so entries are written one at a time in posting order.
 * The message is only read when the task runs, so changes made to it before then show up in the
 * log.
 */
package app.im.transport;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.im.log.ImLog;

import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

public final class MessageLog {
    private static final Handler logHandler = createLogHandler();

    @NonNull
    public static String describeMessage(@Nullable io.rong.imlib.model.Message message) {
        if (message == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        MessageContent messageContent = message.getContent();
        sb.append("objectName=").append(message.getObjectName()).append(", ");
        sb.append("content={");
        if (messageContent instanceof TextMessage) {
            final TextMessage textMsg = (TextMessage) messageContent;
            sb.append(String.format("content=%s, extra=%s", textMsg.getContent(), textMsg.getExtra()));
        } else if (messageContent instanceof CommandMessage) {
            final CommandMessage commandMsg = (CommandMessage) messageContent;
            sb.append(String.format("name=%s, data=%s", commandMsg.getName(), commandMsg.getData()));
        } else {
            sb.append("content=").append(messageContent);
        }
        sb.append("}, ");
        sb.append("targetId=").append(message.getTargetId()).append(", ");
        sb.append("senderUserId=").append(message.getSenderUserId()).append(", ");
        sb.append("conversationType=").append(message.getConversationType()).append(", ");
        sb.append("messageId=").append(message.getMessageId()).append(", ");
        sb.append("sentTime=").append(message.getSentTime()).append(", ");
        sb.append("receivedTime=").append(message.getReceivedTime()).append(", ");
        sb.append("uId=").append(message.getUId());
        return sb.toString();
    }

    /**
     * The thread is never quit, so it lives for the rest of the process and serves every later
     * post.
     */
    private static Handler createLogHandler() {
        HandlerThread handlerThread = new HandlerThread("LorrorexImLogThread");
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    public static void logReceived(@Nullable final io.rong.imlib.model.Message message) {
        logHandler.post(new Runnable() {
            @Override
            public void run() {
                // Exceptions are caught here so that a failure while formatting or logging cannot
                // escape the looper and end the shared log thread.
                try {
                    ImLog.logVerbose(String.format("IMMessage onReceived: { %s } ", describeMessage(message)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void logSent(@Nullable final io.rong.imlib.model.Message message) {
        logHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ImLog.logVerbose(String.format("IMMessage onSend: { %s } ", describeMessage(message)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void logSendError(final int code, final String msg, @Nullable final io.rong.imlib.model.Message message) {
        logHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Send failures are logged at debug level with the error code and text, unlike
                    // the verbose received and sent entries.
                    ImLog.logDebug(String.format("IMMessage onSend error(%s,%s): { %s } ", code, msg, describeMessage(message)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
