/*
 * Holds a live-game message whose base payload is a String, plus a translated JSON string and a
 * trtc_id value, both kept as plain get/set fields.
 */
package com.lorrorex.courser.bean.live.game;

import com.lorrorex.im.model.livegame.LiveGameBaseBean;

public class LiveGameCocosMessage extends LiveGameBaseBean<String> {

    /**
     * Stored and returned as given; nothing in this class parses or checks it.
     */
    private String translateJSON;

    /**
     *  cocos  需要 传入 trtc_id
     */
    private String trtc_id = "";

    public String getTranslateJSON() {
        return translateJSON;
    }

    public String getTrtc_id() {
        return trtc_id;
    }

    public void setTranslateJSON(String translateJSON) {
        this.translateJSON = translateJSON;
    }

    public void setTrtc_id(String trtc_id) {
        this.trtc_id = trtc_id;
    }
}
