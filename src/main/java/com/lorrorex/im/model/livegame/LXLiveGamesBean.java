/*
 * Serializable Gson model of an interactive classroom game: its id, theme and URL, whether a
 * published game exists and that game's id, and the users on linked video. Its one piece of logic,
 * getGameUrlWithParam, builds the container page address from a base the caller supplies. It then
 * appends this bean's game URL, published game id and theme as query parameters, skipping any that
 * are null or empty.
 */
package com.lorrorex.im.model.livegame;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LinkVideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 互动课堂实体
 */
public class LXLiveGamesBean implements Serializable {
    /**
     * gameUrl : a
     * gameTheme : b
     * gameId : c
     * linkVideoUsers : [{"userId":1,"usericon":"d","userName":"e"},{"userId":2,"usericon":"d1","userName":"e1"}]
     */
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("gameTheme")
    private String gameTheme;
    @SerializedName("gameUrl")
    private String gameUrl;
    @SerializedName("havePublishGame")
    private boolean havePublishGame;//是否有发布的游戏
    @SerializedName("publishGameId")
    private String publishGameId; //发布的游戏ID
    @SerializedName("linkVideoUsers")
    private List<LinkVideoInfo> linkVideoUsers;

    public String getGameId() {
        return gameId;
    }

    public String getGameTheme() {
        return gameTheme;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    /**
     * @return 拼接完成后的网页URL
     */
    public String getGameUrlWithParam(String baseUrl) {
        // A null or empty base is returned unchanged, so the result can be null and no parameters
        // are added.
        if (TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        Uri.Builder builder = Uri.parse(baseUrl + ".classroom.example/cocosContainer/").buildUpon();
        // appendQueryParameter percent-encodes each value, so a game URL that contains ? or &
        // stays a single parameter value.
        if (!TextUtils.isEmpty(getGameUrl()))
            builder.appendQueryParameter("gameUrl", getGameUrl());
        if (!TextUtils.isEmpty(getPublishGameId()))
            builder.appendQueryParameter("publishGameId", getPublishGameId());
        if (!TextUtils.isEmpty(getGameTheme()))
            builder.appendQueryParameter("gameTheme", getGameTheme());
        // For example, with gameUrl "g", theme "t" and no publishGameId, the result is the base
        // plus "/cocosContainer/?gameUrl=g&gameTheme=t".
        return builder.toString();
    }

    public List<LinkVideoInfo> getLinkVideoUsers() {
        return linkVideoUsers;
    }

    public String getPublishGameId() {
        return publishGameId;
    }

    public boolean isHavePublishGame() {
        return havePublishGame;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameTheme(String gameTheme) {
        this.gameTheme = gameTheme;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setHavePublishGame(boolean havePublishGame) {
        this.havePublishGame = havePublishGame;
    }

    public void setLinkVideoUsers(List<LinkVideoInfo> linkVideoUsers) {
        this.linkVideoUsers = linkVideoUsers;
    }

    public void setPublishGameId(String publishGameId) {
        this.publishGameId = publishGameId;
    }
}
