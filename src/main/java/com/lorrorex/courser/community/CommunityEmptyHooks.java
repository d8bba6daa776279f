/*
 * Holds four methods with empty bodies, so calling any of them does nothing.
 */
package com.lorrorex.courser.community;

/**
 * 空实现
 */

public class CommunityEmptyHooks {
    public void reset() {
    }

    public void release() {

    }

    public void clear() {
    }

    public void close() {

    }
}
