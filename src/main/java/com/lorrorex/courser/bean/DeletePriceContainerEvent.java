/*
 * Holds a single int video id in a public field that anyone can change.
 */
package com.lorrorex.courser.bean;

public class DeletePriceContainerEvent {
    public int videoId;
}
