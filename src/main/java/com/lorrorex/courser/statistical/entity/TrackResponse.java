package com.lorrorex.courser.statistical.entity;

import com.lorrorex.base.bean.BaseDataV2;

/**
 * Answer of the event report endpoint; its data holds the install- and start-report results.
 */
public class TrackResponse extends BaseDataV2<TrackData> {
}
