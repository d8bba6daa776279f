package com.lorrorex.courser.live.api;

/**
 * 标记接口
 */
public interface ViewMarker {
}
