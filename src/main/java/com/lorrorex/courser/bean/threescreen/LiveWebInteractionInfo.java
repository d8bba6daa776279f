/*
 * Holds one web interaction, which Gson maps from JSON: an interactionType string marked with the
 * Interaction constants, plus a game payload and a test paper payload. Nothing links the type to
 * which payload is set, so the payload matching the type may still be null.
 */
package com.lorrorex.courser.bean.threescreen;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;

import java.io.Serializable;

public class LiveWebInteractionInfo implements Serializable {

    @SerializedName(value = "interactionType")
    @Interaction
    private String interactionType;
    @SerializedName(value = "game")
    private LXLiveGamesBean game;
    @SerializedName(value = "testPaper")
    private TestPaperPublishBean testPaper;

    @Interaction
    public String getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(@Interaction String interactionType) {
        this.interactionType = interactionType;
    }

    public LXLiveGamesBean getGame() {
        return game;
    }

    public void setGame(LXLiveGamesBean game) {
        this.game = game;
    }

    public TestPaperPublishBean getTestPaper() {
        return testPaper;
    }

    public void setTestPaper(TestPaperPublishBean testPaper) {
        this.testPaper = testPaper;
    }
}
