/*
 * Reply of the address list call: a status, error text, a size and the addresses. MyAddressModel
 * reads only addresses when it decides whether the list is empty.
 */
package com.lorrorex.courser.model.contact;

import java.util.List;

public class MyAddressData {
    private int currentSize;
    private int status;
    private String errorInfo;
    private List<Object> videos;
    public List<MyAddressInfo> addresses;

    public int getCurrentSize() {
        return currentSize;
    }

    public int getStatus() {
        return status;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public List<Object> getVideos() {
        return videos;
    }
}
