/*
 * Pairs a long productId with a long animationTime, both public fields.
 */
package com.lorrorex.courser.bean.chat;

public class GiftAnimationData {
    public long productId;
    public long animationTime;
}
