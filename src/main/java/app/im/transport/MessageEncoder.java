package app.im.transport;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.msg.LXCommandMessage;
import com.lorrorex.im.msg.LXIMQuotedMessage;
import com.lorrorex.im.msg.LXJoinChatRoomMessage;
import com.lorrorex.im.msg.LXLiveGameTransmissionMessage;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXQuitChatRoomMessage;
import com.lorrorex.im.msg.LXTextMessage;

import app.im.transport.payload.Payload;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

/**
 * Turns an outgoing message into the SDK's message, in the shapes MessageConverter reads back:
 * chat messages become text messages whose extra holds the payload JSON with its msgType, room
 * commands become command messages named by the type with the payload JSON as data.
 */
class MessageEncoder {

    private final Gson gson;

    MessageEncoder(Gson gson) {
        this.gson = gson;
    }

    /**
     * Null for a null message.
     */
    Message toRongMessage(LXMessage<?> message) {
        if (message == null) {
            return null;
        }
        MessageContent content = isCommand(message) ? toCommand(message) : toText(message);
        return Message.obtain(message.getTargetId(), convertConversationType(message.getConversationType()), content);
    }

    private boolean isCommand(LXMessage<?> message) {
        return message instanceof LXCommandMessage
                || message instanceof LXJoinChatRoomMessage
                || message instanceof LXQuitChatRoomMessage
                || message instanceof LXLiveGameTransmissionMessage;
    }

    private TextMessage toText(LXMessage<?> message) {
        Object payloadContent = message.getContent();
        String text = "";
        // Text and quoted messages carry their words as the text itself; the others only in the
        // extra.
        if (message instanceof LXTextMessage) {
            text = (String) message.getContent();
            payloadContent = null;
        } else if (message instanceof LXIMQuotedMessage) {
            text = (String) message.getContent();
            payloadContent = ((LXIMQuotedMessage) message).getQuoted();
        }
        TextMessage textMessage = TextMessage.obtain(text == null ? "" : text);
        Payload<Object> payload = new Payload<>(message.getType(), message.getSender(), message.getSource(), payloadContent);
        textMessage.setExtra(gson.toJson(payload));
        return textMessage;
    }

    private CommandMessage toCommand(LXMessage<?> message) {
        Object content = message.getContent();
        JsonObject data = null;
        // A command whose content is already a JSON object is sent as that object, with the
        // sender and source added when it has none.
        if (content instanceof String && !TextUtils.isEmpty((String) content)) {
            try {
                JsonElement element = new JsonParser().parse((String) content);
                if (element.isJsonObject()) {
                    data = element.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                data = null;
            }
        }
        if (data == null) {
            data = gson.toJsonTree(new Payload<>(message.getType(), message.getSender(), message.getSource(), content)).getAsJsonObject();
        } else {
            if (!data.has("sender") && message.getSender() != null) {
                data.add("sender", gson.toJsonTree(message.getSender()));
            }
            if (!data.has("source") && message.getSource() != null) {
                data.addProperty("source", message.getSource());
            }
        }
        return CommandMessage.obtain(message.getType(), data.toString());
    }

    private Conversation.ConversationType convertConversationType(LXConversationType type) {
        if (type == null) {
            return Conversation.ConversationType.CHATROOM;
        }
        switch (type) {
            case PRIVATE:
                return Conversation.ConversationType.PRIVATE;
            case GROUP:
                return Conversation.ConversationType.GROUP;
            case CHAT_ROOM:
            default:
                return Conversation.ConversationType.CHATROOM;
        }
    }
}
