/*
 * Generic envelope for live-game messages. The type and msgType strings label the message,
 * sendType and receives describe its delivery, and data carries the typed payload T.
 * RongGameSendType lists the sendType codes: 0 for channel and 1 for point-to-point.
 */
package com.lorrorex.im.model.livegame;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class LiveGameBaseBean<T> {

    private String type; //学生_801_question // im_live_game_1234

    private String msgType; //学生_801_question // im_live_game_1234

    /**
     * Boxed Integer, so an absent value stays null rather than 0, and callers must check for null
     * before unboxing.
     */
    private Integer sendType; //1  p2p

    private List<String> receives; //大于0时  p2p

    /**
     * Because the payload type comes from T, deserializing needs the full parameterized type; with
     * a raw type Gson cannot build a T here.
     */
    private T data;

    public T getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public List<String> getReceives() {
        return receives;
    }

    public Integer getSendType() {
        return sendType;
    }

    public String getType() {
        return type;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setReceives(List<String> receives) {
        this.receives = receives;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface RongGameSendType {
        int CHANNEL = 0, P2P = 1;
    }
}
