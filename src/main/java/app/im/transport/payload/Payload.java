package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXUserInfo;

/**
 * JSON carried by a chat message (in a text message's extra or a command's data): who sent it,
 * from which room, and its typed content.
 */
public class Payload<T> {
    @SerializedName("msgType")
    private String msgType;
    @SerializedName("sender")
    private LXUserInfo sender;
    @SerializedName("source")
    private String source;
    @SerializedName("content")
    private T content;

    public Payload() {
    }

    public Payload(String msgType, LXUserInfo sender, String source, T content) {
        this.msgType = msgType;
        this.sender = sender;
        this.source = source;
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public LXUserInfo getSender() {
        return sender;
    }

    public String getSource() {
        return source;
    }

    public T getContent() {
        return content;
    }
}
