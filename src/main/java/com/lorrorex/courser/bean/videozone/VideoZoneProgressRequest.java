/*
 * Request body with collection and video ids and a list of LearnRangeSet entries, each giving a
 * start and an end play position.
 */
package com.lorrorex.courser.bean.videozone;

import java.util.List;

public class VideoZoneProgressRequest {


    public long collectionId;
    public long videoId;


    /**
     * playRangeEnd : 0
     * playRangeStart : 0
     */

    public List<LearnRangeSet> learnRangeSet;


    public static class LearnRangeSet {
        public long playRangeEnd;

        public long playRangeStart;


    }
}
