package com.lorrorex.base.bean;

/**
 * Body of the password decoding request.
 */
public class PasswordRequest {
    /** The copied text to decode. */
    public String shareView;
}
